/*
 * Shows one day's step history for a user fetched from the server: totals, distance, calories,
 * progress toward a target, a paged list of step records and a bar chart of steps per record.
 * afterCreate loads page 1 for today, and the day arrows, pull-to-refresh and the step exchange
 * all reset the paging state before calling initData again. Load-more reuses the current page
 * counter. Each successful response fills the text views, merges the records into the adapter's
 * list and rebuilds the chart from that list. The chart is rebuilt only when the record count has
 * changed.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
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
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.model.health.Step;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 步数
 */
public class StepsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_total_step)
    TextView tvTotalStep;
    @BindView(R.id.calorie)
    TextView calorie;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.steps)
    TextView steps;
    private SimpleDateFormat dateFormat;
    private Date today;
    /**
     * Next page number to request; starts at 1 and is incremented after every successful load, so
     * load-more continues where the last response ended.
     */
    int page = 1;
    /**
     * True for a fresh load of page 1, false for load-more; initData copies it so the matching
     * finish call is made on the refresh layout.
     */
    boolean isRefresh = true;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_change)
    TextView tvChange;

    private LinearLayoutManager manager;
    private CommonsAdapter adapter;
    private List<Step> stepList;
    /**
     * Daily step target passed in by the caller; a blank value is treated as 0 when computing the
     * remaining steps.
     */
    private String target_steps = "0";
    /**
     * Used as the upper bound of both Y axes, so bars are scaled against the day's total rather
     * than the largest single record.
     */
    private int total_step;
    @BindView(R.id.no_data)
    TextView noData;
    private ArrayList<BarEntry> pointbar;
    /**
     * Record count the chart was last built with; resetting it to 0 forces initBarChart to rebuild
     * even if the new count happens to match.
     */
    private int linesize = 0;
    private String sharerul = Constant.BASE_URL;
    private String shareImg = "ss";
    private String shareTitle = "dd";
    private String shareDesc = "cc";

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("步数");
        ivRight.setImageResource(R.mipmap.share);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        time.setText(dateFormat.format(today));
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        stepList = new ArrayList<>();
        adapter = new CommonsAdapter<>(context, stepList);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Read before the first load because initData uses it to compute the "steps to goal"
        // message.
        target_steps = getIntent().getStringExtra("target_steps");
        // The loading indicator shown here is stopped in initData's onFinished, which runs on
        // success and on error.
        MSSLoader.showLoading(context);
        initData(smartrefresh);
    }

    @OnClick({R.id.btn_left, R.id.iv_left, R.id.im_right, R.id.tv_change, R.id.tv_tip, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_left:
                changeTime(-1);
                break;
            case R.id.im_right:
                try {
                    // Moving forward stops at today. If the displayed date cannot be checked, the
                    // exception is only printed and the day still advances.
                    if (TimeUtil.isToday(time.getText().toString().trim(), "yyyy-MM-dd")) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeTime(1);
                break;
            case R.id.iv_right:
                // Shares a screenshot of the current screen as an image, offering WeChat and
                // WeChat Moments; results arrive in umShareListener via onActivityResult.
                UMImage image = new UMImage(this, Tools.myShot(this));
                UMWeb web = new UMWeb(sharerul);
                web.setTitle(shareTitle);
                web.setDescription(shareDesc);
                web.setThumb(image);
                new ShareAction(this).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).open();
                break;
            case R.id.tv_change:
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("是否将步数全部兑换为福积分？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MSSLoader.showLoading(StepsActivity.this);
                                // Asks the server to exchange all of the user's steps for points,
                                // identified by the stored token (default "0" if none is saved).
                                final RequestParams params = ConstantUtil.changejifenParams(PreUtil.getString(context, Constant.TOKEN, "0"), "step_exchange");
                                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        Logger.e("兑换步数", response.toString());
                                        String status = response.optString("status");
                                        Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                                        // Only status "1" continues; every response, success or
                                        // not, has its msg shown as a toast first.
                                        switch (status) {
                                            case "1":
                                                // After a successful exchange the band's health
                                                // history is deleted through the SDK; only a result
                                                // code of 0 resets paging and reloads the day, so
                                                // the list and chart show the post-exchange state.
                                                YCBTClient.deleteHealthHistoryData(1344, new BleDataResponse() {
                                                    @Override
                                                    public void onDataResponse(int i, float v, HashMap hashMap) {
                                                        Log.e("手环删除历史数据", i + "--i");
                                                        if (i == 0) {
                                                            linesize = 0;
                                                            page = 1;
                                                            isRefresh = true;
                                                            smartrefresh.setEnableLoadMore(true);
                                                            initData(smartrefresh);
                                                        }
                                                    }


                                                });
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        Logger.e("失败", "" + ex.getMessage());
                                    }

                                    @Override
                                    public void onCancelled(CancelledException cex) {

                                    }

                                    @Override
                                    public void onFinished() {
                                        MSSLoader.stopLoading();
                                        Logger.e("参数", params.toString());
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_tip:
                startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "21"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_step;
    }

    @Override
    protected void getIntentValue() {

    }

    private void initData(final RefreshLayout refreshLayout) {
        // The date and refresh mode are captured at call time because the user can change the day
        // or start a load-more before this response arrives.
        final String day = time.getText().toString().trim();
        final boolean refreshing = isRefresh;
        // The uid comes from the launching intent, so the screen can show another user's data;
        // page is sent as a string.
        final RequestParams params = ConstantUtil.watch_get_historyDataParams(PreUtil.getString(context, Constant.TOKEN, "0"), "get_sport", day, getIntent().getStringExtra("uid"), page + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("好友列表", response.toString());
                // Drops a response for a day that is no longer displayed, so a slow reply to an
                // earlier day cannot overwrite the current one.
                if (!day.equals(time.getText().toString().trim())) {
                    return;
                }
                String status = response.optString("status");
                switch (status) {
                    case "1":
                        if (ActivityUtil.isSpace(response.optJSONObject("data").optString("total_distance"))) {
                            // total_distance is divided by metres per mile or per kilometre, so it
                            // is treated as metres: 5000 gives "3.107英里" in unit mode 1 and
                            // "5.000千米" otherwise.
                            if (Tools.readUnit(1, context) == 1) {
                                distance.setText("0英里");
                            } else {
                                distance.setText("0千米");
                            }

                        } else {
                            if (Tools.readUnit(1, context) == 1) {
                                distance.setText(String.format("%.3f", Float.valueOf(response.optJSONObject("data").optString("total_distance")) / 1609.344F) + "英里");
                            } else {
                                distance.setText(String.format("%.3f", Float.valueOf(response.optJSONObject("data").optString("total_distance")) / 1000F) + "千米");
                            }


                        }
                        if (ActivityUtil.isSpace(response.optJSONObject("data").optString("steps"))) {
                            tvTotalStep.setText("0步");
                        } else {
                            tvTotalStep.setText(response.optJSONObject("data").optString("steps") + "步");
                        }
                        if (ActivityUtil.isSpace(response.optJSONObject("data").optString("exchange_steps"))) {
                            tvStep.setText("0步");
                        } else {
                            tvStep.setText(response.optJSONObject("data").optString("exchange_steps") + "步");
                        }
                        if (ActivityUtil.isSpace(response.optJSONObject("data").optString("unexchange_steps"))) {
                            tvStep1.setText("0步");
                        } else {
                            tvStep1.setText(response.optJSONObject("data").optString("unexchange_steps") + "步");
                        }
                        if (ActivityUtil.isSpace(response.optJSONObject("data").optString("total_step"))) {
                            steps.setText("0步");
                        } else {
                            steps.setText(response.optJSONObject("data").optString("total_step") + "步");
                            // Remaining steps = target minus the day's total, clamped at 0: target
                            // 8000 and total 6500 show 1500, and total 9000 shows 0. A blank
                            // target counts as 0, so it always shows 0.
                            int heat = (ActivityUtil.isSpace(target_steps) ? 0 : Integer.parseInt(target_steps)) - Integer.parseInt(response.optJSONObject("data").optString("total_step"));
                            tvMsg.setText("您距离目标还有 " + (heat <= 0 ? 0 : heat) + " 步");
                            // Updated only when total_step is present, so a blank value keeps the
                            // previous day's total as the chart's Y maximum.
                            total_step = response.optJSONObject("data").optInt("total_step");
                        }
                        if (ActivityUtil.isSpace(response.optJSONObject("data").optString("total_calorie"))) {
                            calorie.setText("0千卡");
                        } else {
                            calorie.setText(response.optJSONObject("data").optString("total_calorie") + "千卡");
                        }
                        stepList = JSON.parseArray(response.optJSONObject("data").optJSONArray("datalist").toString(), Step.class);
                        // Page 1 replaces the adapter's list and later pages append to it; the
                        // adapter owns the list shown, while stepList only holds the latest page.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(stepList);
                        } else {
                            adapter.getDatas().addAll(stepList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page means no more records, so load-more is disabled until a
                        // refresh or day change turns it back on.
                        if (stepList.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        if (adapter.getDatas().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        // Incremented only on status "1", so a failed load-more retries the same
                        // page next time.
                        page++;
                        initBarChart();
                        break;
                    default:
                        Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // Uses the mode captured when the request started, so the spinner that triggered
                // this request is the one closed even if isRefresh has changed since.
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
     * 初始化图表
     */
    private void initBarChart() {
        // With no records the previous day's bars are cleared and the chart is left empty.
        if (adapter.getDatas().size() == 0) {
            chart.clear();
            chart.invalidate();
            return;
        }
        // Load-more responses that add no records keep the current chart and its zoom untouched.
        if (linesize == adapter.getDatas().size()) {
            return;
        } else {
            linesize = adapter.getDatas().size();
        }
        // Longer lists get a larger minimum horizontal zoom so bars stay readable and the user
        // scrolls instead: 150 records need at least 6x, 25 need 1.5x, 20 or fewer fit at 1x.
        if (adapter.getDatas().size() > 200) {
            chart.setScaleMinima(10f, 1f);
        } else if (adapter.getDatas().size() > 100) {
            chart.setScaleMinima(6f, 1f);
        } else if (adapter.getDatas().size() > 30) {
            chart.setScaleMinima(4f, 1f);
        } else if (adapter.getDatas().size() > 20) {
            chart.setScaleMinima(1.5f, 1f);
        } else {
            chart.setScaleMinima(1f, 1f);
        }
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the 0..total_step range set below always stays in
        // view.
        chart.setScaleYEnabled(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR
        });
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(getResources().getColor(R.color.white_e6e6e6));
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(total_step);
        YAxis leftAxis = chart.getAxisLeft();
        // The left axis is hidden but keeps the same range as the right one, because the bar data
        // set is bound to the left axis and is scaled by it.
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.white_e6e6e6));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(total_step);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // One label per record, taken from its start timestamp and indexed the same way as the bar
        // x positions from generateBarData.
        final String months[] = new String[adapter.getDatas().size()];
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            months[i] = TimeUtil.timeStampTpDate(((Step) adapter.getDatas().get(i)).getSport_start_time());
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The modulo keeps any requested x value inside the label array, for example 12
                // with 10 labels gives the label at index 2.
                return months[(int) value % months.length];
            }
        });
        CombinedData data = new CombinedData();
        float groupSpace;
        data.setData(generateBarData());
        groupSpace = 0.25f;
        // Bars sit at x = 0..n-1, so with 10 records xMax is 9 and the axis ends at 9.25, leaving
        // room for the last bar's half-width.
        xAxis.setAxisMaximum(data.getXMax() + groupSpace);
        chart.setData(data);
        chart.invalidate();
    }


    /**
     * Builds one bar per adapter record, with x as its list index and height as its sport_step
     * parsed to an int; a non-numeric value throws while the chart is being built.
     */
    private BarData generateBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            entries.add(new BarEntry(i, Integer.parseInt(((Step) adapter.getDatas().get(i)).getSport_step())));
        }
        BarDataSet bar = new BarDataSet(entries, "Bar 1");
        bar.setColor(getResources().getColor(R.color.blue_6db7ff));
        bar.setValueTextColor(getResources().getColor(R.color.blue_6db7ff));
        bar.setValueTextSize(10f);
        bar.setDrawValues(false);
        bar.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Bars take a quarter of each unit slot, matching the 0.25 padding added to the X axis
        // maximum in initBarChart.
        float barWidth = 0.25f;

        BarData d = new BarData(bar);
        d.setBarWidth(barWidth);
        return d;
    }

    /**
     * @param i 切换时间
     */
    private void changeTime(int i) {
        // Parses the displayed date, moves it by i days (negative goes back) and writes it back;
        // the Calendar handles month and year rollover, for example 2024-03-01 minus 1 gives
        // 2024-02-29.
        try {
            today = dateFormat.parse(time.getText().toString().trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date tomorrow = calendar.getTime();
            time.setText(dateFormat.format(tomorrow));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Resets paging, the chart guard and load-more so the new day starts from page 1 with a
        // fresh chart.
        linesize = 0;
        MSSLoader.showLoading(this);
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(smartrefresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result forwarded here to report success, failure or cancel to
        // umShareListener.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上拉更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the current page counter and adapter contents so the next page is appended to the
        // list.
        isRefresh = false;
        initData(refreshLayout);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as a day change, except the spinner is the pull-to-refresh one rather than
        // the loading dialog.
        linesize = 0;
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    /**
     * Reports the outcome of the screenshot share with a toast; the error case also logs the
     * throwable's message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(StepsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(StepsActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(StepsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
}
