/*
 * Shows one day's blood pressure readings for the user whose uid came in the intent, as a paged
 * list plus a candle chart, and lets the user step between days, share a screenshot or open
 * calibration. Every load goes through initData, which reads the day from the date text view and
 * the shared page and isRefresh fields. Opening the screen, pull-to-refresh, the date arrows and a
 * "BloodUpdate" bus event all reset those fields before calling it, while load-more only clears
 * isRefresh. A successful reply fills the highest and lowest labels, replaces or extends the
 * adapter list, advances page and redraws the chart from the whole adapter list. linesize records
 * how many entries were last drawn so the chart is rebuilt only when that count changes.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.model.health.Blood;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BloodPressure2Activity<T> extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.max)
    TextView max;
    @BindView(R.id.time_max)
    TextView timeMax;
    @BindView(R.id.min)
    TextView min;
    @BindView(R.id.time_min)
    TextView timeMin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.no_data)
    TextView noData;
    private SimpleDateFormat dateFormat;
    private Date today;
    private CommonsAdapter adapter;
    private List<elmevan.hyq.tyfy.model.health.Blood> bloodList;
    private LinearLayoutManager manager;
    /**
     * Next server page to request; reset to 1 whenever the day's data starts over, and advanced
     * only after a reply with status "1".
     */
    int page = 1;
    /**
     * Chooses whether the finished request closes the refresh header or the load-more footer;
     * initData copies it when the request starts.
     */
    boolean isRefresh = true;
    private ArrayList<BarEntry> pointbar;
    /**
     * Entry count last drawn by initBarChart; setting it to 0 forces the next call to rebuild the
     * chart even if the count is unchanged.
     */
    private int linesize = 0;
    private String sharerul = Constant.BASE_URL;
    private String shareImg = "ss";
    private String shareTitle = "dd";
    private String shareDesc = "cc";

    @Override
    protected void getIntentValue() {
    }

    /**
     * The date label is set before initData because initData reads the requested day from that
     * label, not from a field.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        btnLeft.setText("血压");
        ivRight.setImageResource(R.mipmap.share);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        time.setText(dateFormat.format(today));
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        bloodList = new ArrayList<>();
        adapter = new CommonsAdapter(context, bloodList);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        MSSLoader.showLoading(this);
        initData(smartrefresh);

    }

    //eventbus同步消息监听
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "BloodUpdate":
                linesize = 0;
                MSSLoader.showLoading(this);
                page = 1;
                isRefresh = true;
                smartrefresh.setEnableLoadMore(true);
                initData(smartrefresh);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_blood;
    }

    /**
     * The next-day arrow does nothing while the label shows today. If the today check throws, the
     * exception is only printed and the day still moves forward.
     */
    @OnClick({R.id.btn_left, R.id.iv_right, R.id.btn_comfirm, R.id.im_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_right:
                // The shared image is a screenshot taken at click time, so it shows whatever list
                // and chart are on screen.
                UMImage image = new UMImage(this, Tools.myShot(this));
                UMWeb web = new UMWeb(sharerul);
                web.setTitle(shareTitle);//标题
                web.setDescription(shareDesc);//描述
                web.setThumb(image);
                new ShareAction(this).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();

                break;
            case R.id.btn_comfirm:
                startActivity(new Intent(this, BloodPressureCalibrationActivity.class));
                break;
            case R.id.iv_left:
                changeTime(-1);
                break;
            case R.id.im_right:
                try {
                    if (TimeUtil.isToday(time.getText().toString().trim(), "yyyy-MM-dd")) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeTime(+1);
                break;
        }
    }

    /**
     * Requests one page of readings for the displayed day. Token, day and the refresh flag are
     * captured when the call starts, so the callbacks still see the values that belonged to this
     * request.
     */
    private void initData(final RefreshLayout refreshLayout) {
        // A missing token is sent as "0" rather than omitted.
        String token = PreUtil.getString(context, Constant.TOKEN, "0");
        final String day = time.getText().toString().trim();
        final boolean refreshing = isRefresh;
        final RequestParams params = ConstantUtil.watch_get_historyDataParams(token, "get_blood", day, getIntent().getStringExtra("uid"), page + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("血压列表", result.toString());
                // A reply for a day that is no longer displayed, for example after quick arrow
                // clicks, is dropped entirely so it cannot overwrite the new day's list;
                // onFinished still runs.
                if (!day.equals(time.getText().toString().trim())) {
                    return;
                }
                // Only status "1" counts as success; any other status shows the server's msg text
                // and leaves list, page and chart unchanged.
                switch (result.optString("status")) {
                    case "1":
                        if (result.optJSONObject("data").optJSONObject("highest") != null) {
                            max.setText(result.optJSONObject("data").optJSONObject("highest").optString("value"));
                            // A time of "0" is shown as 00:00 instead of being converted as a
                            // timestamp; a missing highest or lowest object resets the label to 0
                            // and 00:00.
                            timeMax.setText("时间 " + (result.optJSONObject("data").optJSONObject("highest").optString("time").equals("0") ? "00:00" : TimeUtil.timeStampTpDate(result.optJSONObject("data").optJSONObject("highest").optString("time"))));
                        } else {
                            max.setText("0");
                            timeMax.setText("时间 00:00");
                        }
                        if (result.optJSONObject("data").optJSONObject("lowest") != null) {
                            min.setText(result.optJSONObject("data").optJSONObject("lowest").optString("value"));
                            timeMin.setText("时间 " + (result.optJSONObject("data").optJSONObject("lowest").optString("time").equals("0") ? "00:00" : TimeUtil.timeStampTpDate(result.optJSONObject("data").optJSONObject("lowest").optString("time"))));
                        } else {
                            min.setText("0");
                            timeMin.setText("时间 00:00");
                        }
                        bloodList = JSON.parseArray(result.optJSONObject("data").optJSONArray("datalist").toString(), elmevan.hyq.tyfy.model.health.Blood.class);
                        // Page 1 replaces the adapter contents, and later pages are appended after
                        // what is already shown.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(bloodList);
                        } else {
                            adapter.getDatas().addAll(bloodList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off; only refresh, a day change or the bus
                        // event turn it back on.
                        if (bloodList.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        // page advances only here, so a failed or rejected load-more asks for the
                        // same page again next time.
                        page++;
                        initBarChart();
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            // Network failures show a toast only if the request's day is still displayed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Logger.e("失败", ex.getMessage() + "");
                if (day.equals(time.getText().toString().trim())) {
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Runs after success, error or cancel alike, so the loading dialog always closes and
            // the indicator matching this request's refresh flag is finished.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                if (refreshing) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Sorts the given list in place, ascending by blood_dbp parsed as an integer: "80" against
     * "90" gives -10, so 80 comes first. A non-numeric value throws NumberFormatException.
     */
    public static void listBeanSort(List<elmevan.hyq.tyfy.model.health.Blood> builder) {
        Collections.sort(builder, new Comparator<elmevan.hyq.tyfy.model.health.Blood>() {
            @Override
            public int compare(elmevan.hyq.tyfy.model.health.Blood o1, elmevan.hyq.tyfy.model.health.Blood o2) {
                return Integer.parseInt(o1.getBlood_dbp()) - Integer.parseInt(o2.getBlood_dbp());
            }
        });
    }


    /**
     * Rebuilds the chart from the full adapter list. An empty list clears the chart, and an
     * unchanged entry count skips the rebuild.
     */
    private void initBarChart() {
        if (adapter.getDatas().size() == 0) {
            chart.clear();
            chart.invalidate();
            return;
        }
        if (linesize == adapter.getDatas().size()) {
            return;
        } else {
            linesize = adapter.getDatas().size();
        }
        // The minimum horizontal zoom grows with the entry count so candles stay readable; 150
        // entries fall in the over-100 band and get a minimum X scale of 6, while 20 or fewer get
        // no zoom.
        if (linesize > 200) {
            chart.setScaleMinima(10, 1);
        } else if (linesize > 100) {
            chart.setScaleMinima(6, 1);
        } else if (linesize > 30) {
            chart.setScaleMinima(4, 1);
        } else if (linesize > 20) {
            chart.setScaleMinima(1.5f, 1);
        } else {
            chart.setScaleMinima(1f, 1);
        }
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        // Only the candle layer is drawn.
        CombinedChart.DrawOrder[] x = {CombinedChart.DrawOrder.CANDLE};
        chart.setDrawOrder(x);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(getResources().getColor(R.color.white_e6e6e6));
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        // Both Y axes are fixed to 0–150 whatever the readings are; the right axis is hidden, so
        // the left one carries the labels.
        rightAxis.setAxisMaximum(150f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.white_e6e6e6));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(150f);
        final XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // One label per entry index, taken from that reading's start timestamp.
        final String[] months = new String[adapter.getDatas().size()];
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            months[i] = TimeUtil.timeStampTpDate(((Blood) adapter.getDatas().get(i)).getBlood_start_time());
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float X value is truncated to an index and wrapped with the modulo so it
                // stays inside the array; with 5 labels, a value of 5.0 maps back to label 0.
                return months[(int) value % months.length];
            }
        });
        CombinedData data = new CombinedData();
        data.setData(generateCandleData());
        // The X range ends a quarter step after the last index, so with 10 entries the maximum is
        // 9 and the axis ends at 9.25, leaving room for the last candle.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Builds one candle per reading at its list index. The shadow-high and open values are
     * blood_dbp, and the shadow-low and close values are blood_sbp. A reading with dbp 80 and sbp
     * 120 therefore closes above its open and draws as an increasing red candle. Equal values are
     * neutral red, and dbp above sbp uses the orange decreasing color, because the later of the
     * two decreasing-color calls is the one that applies.
     */
    private CandleData generateCandleData() {
        CandleData d = new CandleData();
        ArrayList<CandleEntry> entries = new ArrayList<>();
        for (int index = 0; index < adapter.getDatas().size(); index++)
            entries.add(new CandleEntry(index, Integer.parseInt(((Blood) adapter.getDatas().get(index)).getBlood_dbp()), Integer.parseInt(((Blood) adapter.getDatas().get(index)).getBlood_sbp()), Integer.parseInt(((Blood) adapter.getDatas().get(index)).getBlood_dbp()), Integer.parseInt(((Blood) adapter.getDatas().get(index)).getBlood_sbp())));
        CandleDataSet set = new CandleDataSet(entries, "Candle DataSet");
        set.setDecreasingColor(Color.rgb(142, 150, 175));
        set.setNeutralColor(Color.RED);
        set.setDecreasingColor(getResources().getColor(R.color.orange_fa6521));
        set.setDecreasingPaintStyle(Paint.Style.FILL);
        set.setIncreasingColor(Color.RED);//红
        set.setIncreasingPaintStyle(Paint.Style.FILL);
        set.setNeutralColor(Color.RED);
        set.setShadowColorSameAsCandle(true);
        set.setBarSpace(0.2f);
        set.setShadowWidth(0.5f);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        d.addDataSet(set);
        return d;
    }

    /**
     * Reports the outcome of the share panel with toasts; the error message is logged only when a
     * throwable is supplied.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(BloodPressure2Activity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(BloodPressure2Activity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                Log.e("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(BloodPressure2Activity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Passes the activity result to the share API so that its callbacks can be delivered after
     * returning from the target app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the current page, which already points past the last loaded one, and marks the request
     * as a load-more.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    /**
     * Restarts the displayed day from page 1 and re-enables load-more; resetting linesize makes
     * the chart redraw even when the new count equals the old one.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        linesize = 0;
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    /**
     * Moves the displayed day by the given number of days through Calendar, so -1 on the first of
     * a month lands on the last day of the previous month. If the label cannot be parsed it stays
     * as it is, but the screen is still cleared and that day is reloaded.
     */
    private void changeTime(int date) {
        try {
            today = dateFormat.parse(time.getText().toString().trim());
            Calendar c = Calendar.getInstance();
            c.setTime(today);
            c.add(Calendar.DAY_OF_MONTH, date);
            Date newDate = c.getTime();
            time.setText(dateFormat.format(newDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Clearing the list and labels before the request prevents the previous day's data from
        // showing under the new date while it loads; initBarChart then sees an empty list and
        // clears the chart.
        adapter.getDatas().clear();
        adapter.notifyDataSetChanged();
        noData.setVisibility(View.VISIBLE);
        max.setText("0");
        timeMax.setText("时间 00:00");
        min.setText("0");
        timeMin.setText("时间 00:00");
        initBarChart();
        linesize = 0;
        MSSLoader.showLoading(this);
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(smartrefresh);
    }

    /**
     * Unregisters from the event bus so it no longer delivers events to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
