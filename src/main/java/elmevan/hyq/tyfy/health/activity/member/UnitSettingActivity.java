/*
 * Lets the user pick five unit settings: distance, weight, time format, temperature and size. Each
 * is a pair of text views, and a right-side checkmark marks the chosen option. On creation the
 * current values are loaded from the server into five int fields, and taps on the options
 * overwrite those fields. On Save, four of the values go to the watch through YCBTUtil first. Only
 * a success code relayed through the Handler starts the server update, which then stores all five
 * values locally with Tools.saveUnit, posts a MessageEvent and closes the screen.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yucheng.ycbtsdk.Response.BleDataResponse;

import java.util.HashMap;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UnitSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rad_km)
    TextView radKm;
    @BindView(R.id.rad_mile)
    TextView radMile;
    @BindView(R.id.rad_kg)
    TextView radKg;
    @BindView(R.id.rad_lb)
    TextView radLb;
    @BindView(R.id.rad_24)
    TextView rad24;
    @BindView(R.id.rad_12)
    TextView rad12;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rad_c)
    TextView radC;
    @BindView(R.id.rad_f)
    TextView radF;
    @BindView(R.id.rad_cm)
    TextView radCm;
    @BindView(R.id.rad_in)
    TextView radIn;

    /**
     * These unit codes are shared by the loader, the option taps and both save paths: 0 selects
     * the first option of each pair (km, kg, 24-hour, Celsius, cm) and 1 selects the second.
     */
    private int distanceUnit = 0;
    private int weightUnit = 0;
    private int timeFormat = 0;
    private int temperatureUnit = 0;
    private int size_unit = 0;
    /**
     * Checkmark for the selected option, created once in afterCreate and reused for every view, so
     * checkStatus must not run before it exists.
     */
    private Drawable drawable;

    /**
     * 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_unit_set;
    }

    /**
     * 获取Intent传的值
     */
    @Override
    protected void getIntentValue() {

    }

    /**
     * 绘制界面
     *
     * @param savedInstanceState
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("单位设置");
        tvRight.setText("保存");
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size here; otherwise the bounds would stay empty and the checkmark would not
        // show.
        drawable = getResources().getDrawable(R.mipmap.hook);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radKm.setOnClickListener(this);
        radMile.setOnClickListener(this);
        radKg.setOnClickListener(this);
        radLb.setOnClickListener(this);
        rad24.setOnClickListener(this);
        rad12.setOnClickListener(this);
        radC.setOnClickListener(this);
        radF.setOnClickListener(this);
        radCm.setOnClickListener(this);
        radIn.setOnClickListener(this);

        // Loading runs after the drawable and listeners are set up, because its success callback
        // calls checkStatus.
        getUnit();
    }


    /**
     * Posts the stored token to the profile endpoint. On status "1" it copies each unit from the
     * data object into its field and moves that pair's checkmark; any other status shows the
     * server's msg.
     */
    private void getUnit() {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.watch_profile_listParams(PreUtil.getString(context, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("个人信息", result.toString());
                switch (result.optString("status")) {
                    case "1"://成功
                        JSONObject jsonObject1 = result.optJSONObject("data");
                        // The field takes optInt while the checkmark compares optString with "0".
                        // For a missing key the field becomes 0, but optString returns "", so the
                        // second option gets marked.
                        size_unit = jsonObject1.optInt("size_unit");
                        if (jsonObject1.optString("size_unit").equals("0")) {
                            checkStatus(radCm, radIn);
                        } else {
                            checkStatus(radIn, radCm);
                        }
                        weightUnit = jsonObject1.optInt("weight_unit");
                        if (jsonObject1.optString("weight_unit").equals("0")) {
                            checkStatus(radKg, radLb);
                        } else {
                            checkStatus(radLb, radKg);
                        }
                        distanceUnit = jsonObject1.optInt("distance_unit");
                        if (jsonObject1.optString("distance_unit").equals("0")) {
                            checkStatus(radKm, radMile);
                        } else {
                            checkStatus(radMile, radKm);
                        }
                        timeFormat = jsonObject1.optInt("time_unit");

                        if (jsonObject1.optString("time_unit").equals("0")) {
                            checkStatus(rad24, rad12);
                        } else {
                            checkStatus(rad12, rad24);
                        }
                        temperatureUnit = jsonObject1.optInt("temperature_unit");
                        if (jsonObject1.optString("temperature_unit").equals("0")) {
                            checkStatus(radC, radF);
                        } else {
                            checkStatus(radF, radC);
                        }

                        break;
                    default://失败
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(context, "获取单位失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // xUtils calls this after success, error or cancel alike, so the loading dialog shown
            // at the start is dismissed on every outcome.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Built during activity construction, so it is tied to that thread's looper; the toast and
     * saveUnit therefore run there rather than on whichever thread delivers the watch response.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 holds the watch response code. 0 counts as success and goes on to the server
            // save, 1 shows a failure toast, and any other code is dropped without feedback.
            if (msg.arg1 == 0) {//设置手环
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                saveUnit();
            } else if (msg.arg1 == 1) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Wraps the watch response code into a message for the handler above.
     */
    private void sendMessage(int status) {
        Message message = handler.obtainMessage();
        message.arg1 = status;
        handler.sendMessage(message);
    }

    /**
     * Sends all five values to the server as strings, including size_unit, which the watch call
     * never receives. For example, distanceUnit 1 is sent as "1".
     */
    private void saveUnit() {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.watch_update_UnitParams(PreUtil.getString(context, Constant.TOKEN, ""),
                weightUnit + "",
                size_unit + "",
                distanceUnit + "",
                timeFormat + "",
                temperatureUnit + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("单位信息", result.toString());

                switch (result.optString("status")) {
                    case "1"://成功
                        // Local copies are written only after the server accepts. Keys 1 to 5 map
                        // to distance, weight, time format, temperature and size.
                        Tools.saveUnit(1, distanceUnit, context);
                        Tools.saveUnit(2, weightUnit, context);
                        Tools.saveUnit(3, timeFormat, context);
                        Tools.saveUnit(4, temperatureUnit, context);
                        Tools.saveUnit(5, size_unit, context);
                        // Notifies subscribers with the "UnitSetting" message before this screen
                        // finishes.
                        EventBus.getDefault().post(new MessageEvent("UnitSetting"));
                        AppManager.getAppManager().finishActivity();
                        break;
                    default://失败
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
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

    /**
     * Back closes the screen without saving anything; Save starts the watch-first, server-second
     * sequence.
     */
    @OnClick({R.id.btn_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                Log.e("xxxxxxxxx",distanceUnit+"");
                // Arguments go in the order distance, weight, temperature, time format. The
                // response code is forwarded to the Handler rather than handled inside the
                // callback.
                YCBTUtil.settingUnit(distanceUnit, weightUnit, temperatureUnit, timeFormat, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int code, float v, HashMap hashMap) {
                        sendMessage(code);
                    }
                });
                break;
        }
    }

    /**
     * Puts the checkmark on check and clears unCheck, so exactly one option of a pair stays
     * marked.
     */
    private void checkStatus(TextView check, TextView unCheck) {
        check.setCompoundDrawables(null, null, drawable, null);
        unCheck.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Each option sets its pair's field to 0 or 1 and moves the checkmark. For example, tapping
     * rad_mile sets distanceUnit to 1 and clears rad_km. Nothing is sent until Save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rad_km:
                distanceUnit = 0;
                checkStatus(radKm, radMile);
                break;
            case R.id.rad_mile:
                distanceUnit = 1;
                checkStatus(radMile, radKm);
                break;
            case R.id.rad_kg:
                weightUnit = 0;
                checkStatus(radKg, radLb);
                break;
            case R.id.rad_lb:
                weightUnit = 1;
                checkStatus(radLb, radKg);
                break;
            case R.id.rad_12:
                timeFormat = 1;
                checkStatus(rad12, rad24);
                break;
            case R.id.rad_24:
                timeFormat = 0;
                checkStatus(rad24, rad12);
                break;
            case R.id.rad_c:
                temperatureUnit = 0;
                checkStatus(radC, radF);
                break;
            case R.id.rad_f:
                temperatureUnit = 1;
                checkStatus(radF, radC);
                break;
            case R.id.rad_cm:
                size_unit = 0;
                checkStatus(radCm, radIn);
                break;
            case R.id.rad_in:
                size_unit = 1;
                checkStatus(radIn, radCm);
                break;
        }
    }
}
