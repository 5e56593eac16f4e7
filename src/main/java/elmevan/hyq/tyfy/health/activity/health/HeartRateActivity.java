/*
 * Shows one day of a single health reading as a paged list and a scatter chart; the title extra
 * picks the reading type (heart rate, breathing rate, blood oxygen or temperature). afterCreate
 * sets the date label to today, attaches the adapter and calls initData. initData posts a request
 * for the labelled day and the current page, then parses the rows, replaces or appends them in the
 * adapter and redraws the chart through initBarChart, which takes its points from
 * generateScatterData. Day arrows go through changeTime, and pull-to-refresh goes through
 * onRefresh; both reset page, linesize and isRefresh before reloading, while load-more only clears
 * isRefresh. The share icon sends a screenshot and reports the outcome through umShareListener.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.model.health.Breathing;
import elmevan.hyq.tyfy.model.health.HeartRate;
import elmevan.hyq.tyfy.model.health.Oxygen;
import elmevan.hyq.tyfy.model.health.Temperature;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 心率/呼吸频率/温度/血氧列表
 */
public class HeartRateActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * HeartRateActivity_ViewBinding fills these annotated view fields from the layout and sets
     * them back to null when it unbinds.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * Holds the selected day as yyyy-MM-dd. Its text is the only record of the date: it is sent
     * with each request, checked against each response and parsed by changeTime.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private SimpleDateFormat dateFormat;
    private Date today;
    private LinearLayoutManager manager;
    private CommonsAdapter adapter;
    /**
     * Once a response arrives this is reassigned to the newly parsed page, so it holds only the
     * latest page's rows; the rows on screen are read through adapter.getDatas().
     */
    private ArrayList<T> dataList;
    private ArrayList<BarEntry> pointbar;
    /**
     * Next page to request, starting at 1. It goes up only after a status-1 response and is reset
     * to 1 by changeTime and onRefresh.
     */
    int page = 1;
    /**
     * Records whether the next request comes from a refresh or a load-more. onFinished uses it to
     * choose which gesture to finish.
     */
    boolean isRefresh=true;
    /**
     * Row count at the last chart draw. It is reset to 0 before a reload, so a new day with the
     * same number of rows is still redrawn.
     */
    private int linesize=0;
    private String sharerul = Constant.BASE_URL;
    private String shareImg = "ss";
    private String shareTitle = "dd";
    private String shareDesc = "cc";

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_heart_rates;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The same title extra also chooses the request type, the model class, the chart labels,
        // the values and the colour elsewhere in this class.
        btnLeft.setText(getIntent().getStringExtra(Constant.TITLE));
        ivRight.setImageResource(R.mipmap.share);
        // One pattern both formats and parses the date label, and changeTime relies on that round
        // trip.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        time.setText(dateFormat.format(today));
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        dataList = new ArrayList<>();
        adapter = new CommonsAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);

        // The loader shown here is hidden by onFinished when the first request ends.
        MSSLoader.showLoading(context);
        // isRefresh starts true and page starts at 1, so the first load replaces the list and ends
        // with finishRefresh.
        initData(smartrefresh);


    }

    @OnClick({R.id.btn_left, R.id.iv_right, R.id.iv_left, R.id.im_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comfirm:
                startActivity(new Intent(this, BloodPressureCalibrationActivity.class));
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_right:
                // 分享当前页面截图
                UMImage image = new UMImage(this, Tools.myShot(this));//bitmap文件

                // The web object gets the title, description and screenshot thumbnail, but only
                // the image goes into withMedia. The share therefore carries the screenshot,
                // offered to WeChat and WeChat Moments.
                UMWeb web = new UMWeb(sharerul);
                web.setTitle(shareTitle);//标题
                web.setDescription(shareDesc);//描述
                web.setThumb(image);
                new ShareAction(HeartRateActivity.this)
                        .withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_left:
                // Moves the shown day back one day and reloads it.
                changeTime(-1);
                break;
            case R.id.im_right:
                try {
                    // Stepping forward stops at today. If the label already shows today the click
                    // is ignored; if the check throws, the step forward still happens.
                    if (TimeUtil.isToday(time.getText().toString().trim(), "yyyy-MM-dd")) return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeTime(1);
                break;
        }
    }


    /**
     * Loads one page for the labelled day. On success it fills the list and the chart; in
     * onFinished it hides the loader and ends the refresh or load-more gesture.
     */
    private void initData(final RefreshLayout refreshableView) {
        // Heart rate has its own request type; every other title is sent as get_other.
        String type = getIntent().getStringExtra(Constant.TITLE).equals("心率") ? "get_heart" : "get_other";
        // The day and the refresh mode are captured now because the user can change both before
        // the response arrives.
        final String day = time.getText().toString().trim();
        final boolean refreshing = isRefresh;
        // If no token is stored, "0" is sent instead.
        final RequestParams params = ConstantUtil.watch_get_historyDataParams(PreUtil.getString(context, Constant.TOKEN, "0"), type, day,
                getIntent().getStringExtra("uid"), page + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("其他列表",result.toString());
                // A response for a day that no longer matches the label is dropped. For example,
                // the user tapped back a day while this request was in flight, and the newer
                // request will fill the list.
                if (!day.equals(time.getText().toString().trim())) {
                    return;
                }
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        // Parses the data array into the model class for the title. A title that
                        // matches no case leaves dataList unchanged.
                        switch (getIntent().getStringExtra(Constant.TITLE)) {
                            case "心率":
                                dataList = (ArrayList<T>) JSON.parseArray(result.optJSONArray("data").toString(), HeartRate.class);
                                break;
                            case "呼吸频率":
                                dataList = (ArrayList<T>) JSON.parseArray(result.optJSONArray("data").toString(), Breathing.class);
                                break;
                            case "血氧":
                                dataList = (ArrayList<T>) JSON.parseArray(result.optJSONArray("data").toString(), Oxygen.class);
                                break;
                            case "温度":
                                dataList = (ArrayList<T>) JSON.parseArray(result.optJSONArray("data").toString(), Temperature.class);
                                break;
                        }
                        // Page 1 replaces the shown rows, as after a day change or a refresh;
                        // later pages are appended.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(dataList);
                        } else {
                            adapter.getDatas().addAll(dataList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page means there are no more rows. Load-more stays off until
                        // changeTime or onRefresh turns it back on.
                        if (dataList.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        // The page only advances here, so a page that failed is requested again
                        // with the same number.
                        page++;
                        initBarChart();

                        break;
                    default:
                        // Any status other than "1" shows the server's msg and leaves page and the
                        // list unchanged.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // Uses the flag captured at request time, because a later gesture may have changed
                // isRefresh by now.
                if (refreshing) {
                    refreshableView.finishRefresh();//传入false表示刷新失败
                } else {
                    refreshableView.finishLoadMore();
                }
                Logger.e("参数",params.toString());
            }
        });
    }

    /**
     * 散点图
     */
    private void initBarChart() {
        // With no rows the chart is cleared, and linesize keeps its old value.
        if(adapter.getDatas().size()==0){
            chart.clear();
            chart.invalidate();
            return;
        }
        // No redraw happens when the row count is the same as at the last draw, for example after
        // a load-more that returned nothing.
        if(linesize==adapter.getDatas().size()){
            return;
        }
        linesize=adapter.getDatas().size();
        // More points get a larger minimum horizontal zoom. For example, 150 rows give 6x, 25 rows
        // give 1.5x, and 20 or fewer give 1x.
        if (linesize > 200) {
            chart.setScaleMinima(10f, 1f);
        } else if (linesize > 100) {
            chart.setScaleMinima(6f, 1f);
        } else if (linesize > 30) {
            chart.setScaleMinima(4f, 1f);
        } else if (linesize > 20) {
            chart.setScaleMinima(1.5f, 1f);
        } else {
            chart.setScaleMinima(1f, 1f);
        }
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        // Only the scatter layer is drawn.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.SCATTER
        });

        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = chart.getAxisRight();
        // The right axis is hidden. The left axis is fixed at 0–150 for every reading type.
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(getResources().getColor(R.color.white_e6e6e6));
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(150f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.white_e6e6e6));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(150f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // With a step of 1, labels fall on whole positions, and these match the entry indexes.
        xAxis.setGranularity(1f);


        // One time label per row, at the same index as that row's scatter x value.
        String[] months = new String[linesize];
        for (int i = 0; i < adapter.getDatas().size(); i++) {

            switch (getIntent().getStringExtra(Constant.TITLE)) {
                case "心率":
                    months[i] = TimeUtil.timeStampTpDate(((HeartRate) adapter.getDatas().get(i)).getHeart_start_time());
                    break;
                case "呼吸频率":
                    months[i] = TimeUtil.timeStampTpDate(((Breathing) adapter.getDatas().get(i)).getStart_time());

                    break;
                case "血氧":
                    months[i] = TimeUtil.timeStampTpDate(((Oxygen) adapter.getDatas().get(i)).getStart_time());
                    break;
                case "温度":
                    months[i] = TimeUtil.timeStampTpDate(((Temperature) adapter.getDatas().get(i)).getStart_time());
                    break;
            }
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis position to its row's time label. The modulo keeps the index in
                // range: with 5 rows, position 5 shows label 0.
                return months[(int) value % months.length];
            }
        });
        CombinedData data = new CombinedData();
        data.setData(generateScatterData());
        // Adds a quarter-step margin after the last index; for example, 10 rows give a maximum of
        // 9.25.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        chart.setData(data);
        chart.invalidate();
    }

    private ScatterData generateScatterData() {

        ScatterData d = new ScatterData();

        ArrayList<Entry> entries = new ArrayList<>();

        // Each row becomes one entry whose x is its list index and whose y is its reading.
        // Readings are strings, parsed with Integer.parseInt, which throws NumberFormatException
        // on text that is not an integer.
        for (int index = 0; index < adapter.getDatas().size(); index++) {
            switch (getIntent().getStringExtra(Constant.TITLE)) {
                case "心率":
                    entries.add(new Entry(index, Integer.parseInt(((HeartRate) adapter.getDatas().get(index)).getHeart_value())));

                    break;
                case "呼吸频率":
                    entries.add(new Entry(index, Integer.parseInt(((Breathing) adapter.getDatas().get(index)).getRespiratory_rate_value())));

                    break;
                case "血氧":
                    entries.add(new Entry(index, Integer.parseInt(((Oxygen) adapter.getDatas().get(index)).getOo_value())));

                    break;
                case "温度":
                    // Temperature joins the two parsed fields as text: integer 36 and fraction 5
                    // give "36.5", which becomes 36.5. A fraction of "05" also parses to 5, so it
                    // too gives 36.5. When the fraction field is 15, only the integer part is
                    // used.
                    if (Integer.parseInt(((Temperature) adapter.getDatas().get(index)).getTemp_float_value()) != 15) {//float值如果为15则直接显示int
                        double asdc = Double.parseDouble(Integer.parseInt(((Temperature) adapter.getDatas().get(index)).getTemp_int_value()) + "." +Integer.parseInt(((Temperature) adapter.getDatas().get(index)).getTemp_float_value()));//int + 浮点 = 最终温度值
                        entries.add(new Entry(index, Float.parseFloat(String.valueOf(asdc))));
                    }else {
                        entries.add(new Entry(index, Float.parseFloat(((Temperature) adapter.getDatas().get(index)).getTemp_int_value())));
                    }

                    break;
            }


        }

        ScatterDataSet set = new ScatterDataSet(entries, "Scatter DataSet");
        // Sets a colour per title; a title that matches no case keeps the library's default
        // colour.
        switch (getIntent().getStringExtra(Constant.TITLE)) {
            case "心率":
                set.setColors(new int[]{0xFFFB3858});

                break;
            case "呼吸频率":
                set.setColors(new int[]{0xFF1CBD9D});

                break;
            case "血氧":
                set.setColors(new int[]{0xFFFB3858});

                break;
            case "温度":
                set.setColors(new int[]{0xFFFFAF15});

                break;
        }

        set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set.setScatterShapeSize(16f);
        // Values are not drawn, so the text size has no visible effect.
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        d.addDataSet(set);

        return d;

    }


    private void changeTime(int i) {
        try {
            // Calendar carries the shift across month and year: the first of a month minus one
            // gives the last day of the month before. If parsing fails, the label stays the same
            // but the reload below still runs.
            today = dateFormat.parse(time.getText().toString().trim());
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DAY_OF_MONTH, i);
            Date date = cal.getTime();
            time.setText(dateFormat.format(date));

        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        // Resets the chart count, the page and the mode so the new day replaces the list and
        // always redraws.
        linesize=0;
        MSSLoader.showLoading(this);
        page=1;
        isRefresh=true;
        // Turns load-more back on in case an empty page of the previous day turned it off.
        smartrefresh.setEnableLoadMore(true);
        initData(smartrefresh);

    }

    /**
     * Shows a toast for each share outcome; on error it also logs the throwable's message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HeartRateActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HeartRateActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HeartRateActivity.this, "分享取消", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that sharing flows started from this
        // screen can finish.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page still holds the value advanced by the last success, so this asks for the following
        // page. linesize is kept, so the chart redraws only if the row count grows.
        isRefresh=false;
        initData(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same reset as changeTime, but without moving the day or showing the loader.
        linesize=0;
        page=1;
        isRefresh=true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshlayout);

    }
}
