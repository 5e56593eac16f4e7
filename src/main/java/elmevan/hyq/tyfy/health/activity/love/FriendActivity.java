/*
 * Shows one friend's health summary from a single homepage request and links each metric tile to
 * its detail screen. afterCreate reads the friend's uid from the launching intent, shows a loading
 * overlay and calls initData. Pull-to-refresh and load-more call the same initData, which posts
 * the stored token and the intent's uid and, when status is "1", fills the steps, heart, oxygen,
 * breath, temperature, sleep, blood pressure and sport views. The isRefresh flag, set by the two
 * listeners, decides in onFinished whether the refresh gesture or the load-more gesture is closed.
 * Clicks pass uid to the detail activities, and the steps screen also gets target_steps.
 */
package elmevan.hyq.tyfy.health.activity.love;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.activity.health.BloodPressure2Activity;
import elmevan.hyq.tyfy.health.activity.health.HeartHistoryActivity;
import elmevan.hyq.tyfy.health.activity.health.HeartRateActivity;
import elmevan.hyq.tyfy.health.activity.health.SleepActivity;
import elmevan.hyq.tyfy.health.activity.health.StepsActivity;
import elmevan.hyq.tyfy.health.step.view.StepArcView;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * tips:
 * 关爱好友信息
 */
public class FriendActivity extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    /**
     * Step goal as text. It starts as "0" and is replaced from each successful response's
     * target_steps, then passed on to StepsActivity, so tapping the arc before the first response
     * sends "0".
     */
    private String target_steps = "0";
    /**
     * Set by onRefresh (true) and onLoadMore (false) before each request and read in onFinished to
     * choose finishRefresh or finishLoadMore. It starts true, so the first request from
     * afterCreate is closed as a refresh.
     */
    boolean isRefresh = true;
    /**
     * Reset to 1 by onRefresh; the request built in initData does not take it.
     */
    int page = 1;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.step)
    TextView step;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.stepCircle)
    StepArcView stepCircle;
    @BindView(R.id.tv_sport_distance)
    TextView tvSportDistance;
    @BindView(R.id.d_unit)
    TextView dUnit;
    @BindView(R.id.tv_sport_calorie)
    TextView tvSportCalorie;
    @BindView(R.id.tv_sport_time)
    TextView tvSportTime;
    @BindView(R.id.tv_hrv)
    TextView tvHrv;
    @BindView(R.id.ll_heart_test)
    RelativeLayout llHeartTest;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.ll_blood_pressure)
    RelativeLayout llBloodPressure;
    @BindView(R.id.tv_sleep_hour)
    TextView tvSleepHour;
    @BindView(R.id.tv_sleep_min)
    TextView tvSleepMin;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.tv_oxygen)
    TextView tvOxygen;
    @BindView(R.id.ll_oxygen)
    RelativeLayout llOxygen;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.tv_breath)
    TextView tvBreath;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.t_unit)
    TextView tUnit;
    @BindView(R.id.ll_temperature)
    RelativeLayout llTemperature;
    @BindView(R.id.ll_breath)
    LinearLayout llBreath;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.ll_heart_rate)
    RelativeLayout llHeartRate;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartrefresh)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smartrefresh;
    /**
     * Friend id from the intent extra "uid", forwarded to every detail screen opened in
     * onViewClicked.
     */
    private String uid = "";

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_friend;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Draws the arc with a goal of 7000 and 0 steps until a response supplies the real goal
        // and count.
        stepCircle.setCurrentCount(7000, 0);
        btnLeft.setText("关爱");
        uid = getIntent().getStringExtra("uid");
        // The overlay shown here is closed in onFinished, which runs after success, error or
        // cancel.
        MSSLoader.showLoading(this);
        // Passing the bound layout lets onFinished finish a refresh on it, since isRefresh is
        // still true.
        initData(smartrefresh);
    }

    @OnClick({R.id.btn_left, R.id.ll_blood_pressure, R.id.ll_heart_test, R.id.ll_oxygen, R.id.ll_sleep, R.id.ll_temperature, R.id.ll_breath, R.id.ll_heart_rate, R.id.stepCircle})
    public void onViewClicked(View view) {
        // Every branch except btn_left opens a detail screen keyed by the friend's uid. The
        // oxygen, temperature, breath and heart-rate tiles all open HeartRateActivity and differ
        // only in the Constant.TITLE extra.
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.stepCircle:
                //健康-步数
                startActivity(new Intent(context, StepsActivity.class).putExtra("target_steps", target_steps).putExtra("uid", uid));
                break;
            case R.id.ll_heart_test:
                //心率检测历史列表
                startActivity(new Intent(context, HeartHistoryActivity.class).putExtra("uid", uid));
                break;
            case R.id.ll_blood_pressure:
                //血压
                startActivity(new Intent(context, BloodPressure2Activity.class).putExtra("uid", uid));
                break;
            case R.id.ll_sleep:
                //睡眠
                startActivity(new Intent(context, SleepActivity.class).putExtra("uid", uid));
                break;
            case R.id.ll_oxygen:
                //血氧
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "血氧").putExtra("uid", uid));
                break;
            case R.id.ll_temperature:
                //温度
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "温度").putExtra("uid", uid));
                break;
            case R.id.ll_breath:
                //呼吸
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "呼吸频率").putExtra("uid", uid));
                break;
            case R.id.ll_heart_rate:
                //心率
                startActivity(new Intent(context, HeartRateActivity.class).putExtra(Constant.TITLE, "心率").putExtra("uid", uid));
                break;
        }
    }


    /**
     * Reloads the same homepage data; only the isRefresh flag differs, so onFinished closes the
     * load-more gesture.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Load-more stays disabled while the refresh runs and is turned back on in onFinished,
        // because isRefresh is true.
        smartrefresh.setEnableLoadMore(false);
        initData(refreshLayout);
    }

    /**
     * 首页数据
     */
    private void initData(RefreshLayout refreshLayout) {
        // The uid is read straight from the intent rather than from the uid field, though both
        // hold the same extra. The token comes from PreUtil, with "" as the default when none is
        // stored.
        RequestParams params = ConstantUtil.watch_get_homepageParams(PreUtil.getString(context, Constant.TOKEN, ""), getIntent().getStringExtra("uid"));
        org.xutils.x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                Logger.e("首页信息", object.toString());

                // Any other status, or a missing data object, leaves every view as it was; only
                // the loader and the gesture are closed, in onFinished.
                if (object.optString("status").equals("1")) {
                    if (object.optJSONObject("data") != null) {
                        JSONObject data = object.optJSONObject("data");
                        // Stored before the views are set, so a later tap on the arc forwards the
                        // new goal; a missing key gives "".
                        target_steps = data.optString("target_steps");
                        tvTarget.setText("目标" + data.optString("target_steps"));
                        if (data.optJSONObject("other_data") != null) {
                            tvBreath.setText(data.optJSONObject("other_data").optString("respiratory_rate_value"));
                            tvOxygen.setText(data.optJSONObject("other_data").optString("oo_value"));
                            tvHrv.setText(data.optJSONObject("other_data").optString("hrv_value"));
                            // optInt returns 0 for a missing key. When the fractional field equals
                            // 0x0f the temperature stays 0; otherwise the two ints are joined as
                            // text and parsed, so 36 and 5 give 36.5.
                            int back_int = data.optJSONObject("other_data").optInt("temp_int_value");
                            int back_dec = data.optJSONObject("other_data").optInt("temp_float_value");
                            double temperature = 0;
                            if (back_dec != 0x0f) {
                                temperature = Double.parseDouble(back_int + "." + back_dec);
                            }
                            // When unit setting 4 equals 1, the value is shown in Fahrenheit,
                            // truncated to a whole number: 36.5 * 1.8 + 32 = 97.7, shown as 97.
                            // Otherwise the Celsius double is shown as it is, e.g. "36.5".
                            if (Tools.readUnit(4, context) == 1) {
                                tUnit.setText("℉");
                                tvTemperature.setText((int) (temperature * 1.8 + 32) + "");
                            } else {
                                tUnit.setText("℃");
                                tvTemperature.setText(temperature + "");
                            }
                        }
                        if (data.optJSONObject("sleep_data") != null) {
                            // Start and end are read as millisecond timestamps and formatted as
                            // hour:minute in the device's default time zone.
                            tvSleepTime.setText(new SimpleDateFormat("HH:mm").format(new Date(data.optJSONObject("sleep_data").optLong("start_time"))) + "-" + new SimpleDateFormat("HH:mm").format(new Date(data.optJSONObject("sleep_data").optLong("end_time"))));
                            // Light and deep totals are summed, and elements 0 and 1 of
                            // TimeUtil.getHmDate(total) fill the hour and minute views.
                            int total = data.optJSONObject("sleep_data").optInt("light_sleep_total") + data.optJSONObject("sleep_data").optInt("deep_sleep_total");
                            tvSleepHour.setText(TimeUtil.getHmDate(total)[0] + "");
                            tvSleepMin.setText(TimeUtil.getHmDate(total)[1] + "");
                        }
                        if (data.optJSONObject("blood_data") != null) {
                            // Shown as blood_dbp, then blood_sbp, separated by a slash.
                            tvBlood.setText(data.optJSONObject("blood_data").optString("blood_dbp") + "/" + data.optJSONObject("blood_data").optString("blood_sbp"));
                        }

                        if (data.optJSONObject("heart_data") != null) {
                            tvHeartRate.setText(data.optJSONObject("heart_data").optString("heart_value") + "");
                        }
                        if (data.optJSONObject("sport_data") != null) {
                            // target_steps must hold a whole number here. An empty or non-numeric
                            // value leaves the arc as it was.
                            try {
                                stepCircle.setCurrentCount(Integer.parseInt(target_steps), data.optJSONObject("sport_data").optInt("sport_step"));
                            } catch (NumberFormatException e) {
                                Logger.e("target_steps", target_steps + "");
                            }
                            if (Tools.readUnit(1, context) == 1) {
                                dUnit.setText("英里");
                                // The integer distance is divided by 1609.344 for miles or by 1000
                                // for kilometres and printed with three decimals in the default
                                // locale, so 5000 gives 3.107 or 5.000.
                                tvSportDistance.setText(String.format("%.3f", data.optJSONObject("sport_data").optInt("sport_distance") / (float) 1609.344));
                            } else {
                                dUnit.setText("千米");
                                tvSportDistance.setText(String.format("%.3f", data.optJSONObject("sport_data").optInt("sport_distance") / (float) 1000));
                            }
                            tvSportCalorie.setText(data.optJSONObject("sport_data").optString("sport_calorie") + "");
                            // The difference of the two times is divided by 60 in long arithmetic,
                            // so 1800 gives 30 and any remainder is dropped; missing times give 0.
                            Long date_min = (data.optJSONObject("sport_data").optLong("sport_end_time") - data.optJSONObject("sport_data").optLong("sport_start_time")) / 60;
                            tvSportTime.setText(date_min + "");

                        }


                    }

                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors are only logged; the views keep their previous values.
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loader and the
                // pull gesture are closed on every outcome.
                MSSLoader.stopLoading();
                // On a refresh, closing the gesture also re-enables load-more, undoing the disable
                // in onRefresh.
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }
        });
    }
}
