/*
 * Shows the paired wearable's settings and keeps three copies of them in step: the labels on
 * screen, the device over Bluetooth, and a server-side profile. afterCreate loads the profile from
 * the server into labels and string fields, and getIntentValue asks the device for its theme count
 * and index. A tap either changes a setting on the device directly, opens a picker popup, or opens
 * a sub-screen with the cached values as extras. Each Bluetooth result goes through sendMessage to
 * the handler. On success the handler posts the cached fields to the server, and the server reply
 * triggers a fresh profile load; a "DeviceUpdate" event also triggers a reload.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.NotificationsUtils;
import elmevan.hyq.tyfy.health.util.PermissionTool;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.health.view.MyAlertView;
import elmevan.hyq.tyfy.health.view.OneCenterPopwindow;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.ActivityUtil;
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

//我的设备
public class MyDeviceActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.disconnect)
    TextView disconnect;

    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_theme)
    TextView tvTheme;

    @BindView(R.id.ll_theme)
    LinearLayout llTheme;
    @BindView(R.id.ll_heart_rate)
    LinearLayout llHeartRate;
    @BindView(R.id.ll_alarm)
    LinearLayout llAlarm;
    @BindView(R.id.ll_recovery)
    LinearLayout llRecovery;
    @BindView(R.id.ll_loss)
    LinearLayout llLoss;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_photograph)
    LinearLayout llPhotograph;

    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.ch_light)
    ImageView chLight;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_brightness)
    LinearLayout llBrightness;

    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.ll_temperature)
    LinearLayout llTemperature;
    @BindView(R.id.ll_sedentary)
    LinearLayout llSedentary;


    /**
     * themeTotal sets how many entries the theme picker lists and stays 7 until the device reply
     * in getIntentValue replaces it. themeCurrentIndex is zero-based and is written by the server
     * load, the device query or the picker; updateDevice posts it.
     */
    private int themeTotal = 7, themeCurrentIndex = 0;

    /**
     * Server profile values kept exactly as optString returns them, so a missing key is held as an
     * empty string; they are forwarded unchanged as extras to the sub-screens.
     */
    private String disturb = "", disturb_stime = "", disturb_etime = "";
    private String temperature_monitor = "", temperature_interval = "", temperature_report = "", temperature_temp = "";
    private String heart_report = "", heart_temp = "";
    private String sedentary_reminder = "", sedentary_stime1 = "", sedentary_etime1 = "", sedentary_stime2 = "", sedentary_etime2 = "", sedentary_cycle = "";

    /**
     * These five fields, with themeCurrentIndex, are what updateDevice posts back. Each picker
     * writes its field before the Bluetooth call, so that a successful result syncs the new value
     * to the server.
     */
    private String heart_monitor = "", heart_interval = "",leftOrRight="";

    private String screen_on="",screen_level="";
    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_my_device;
    }

    /**
     * Mirrors the loaded screen_on value ("1" gives true). Only getDeviceMsg writes it, so the
     * raise-to-wake tap toggles from the last loaded state.
     */
    private boolean isChLight = false;
    private String sedentary_interval = "";

    @Override
    protected void getIntentValue() {
        // Asks the device for its themes. Only on code 0 are the defaults overwritten; any other
        // code keeps themeTotal at 7 and the current index as it was.
        YCBTUtil.getThemeInfo(new BleDataResponse() {//获取当前的主题
            @Override
            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                if (code == 0) {
                    themeTotal = (int) resultMap.get("themeTotal");//总主题数
                    themeCurrentIndex = (int) resultMap.get("themeCurrentIndex");//当前主题索引
                }
            }
        });
    }

    /**
     * Carries the Bluetooth result code in arg1 so that handleMessage reacts to it on the
     * handler's thread rather than inside the SDK callback.
     */
    private void sendMessage(int code) {//设置结果
        Message msg = handler.obtainMessage();
        msg.arg1 = code;
        handler.sendMessage(msg);
    }
    /**
     * Created without a Looper, so it binds to the thread constructing the activity, the main
     * thread, where toasts and updateDevice can run. Code 0 shows success and pushes the cached
     * fields to the server; code 1 shows failure; any other code is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                updateDevice();
            } else if (msg.arg1 == 1) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("我的设备");
        options = new RequestOptions()
                .error(R.mipmap.user)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Registered before the first load so a "DeviceUpdate" event can trigger a reload;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getDeviceMsg();
    }

    private RequestOptions options;

    /**
     * Loads the server profile with the stored token. The loader shown here is stopped in
     * onFinished, which runs after success, error or cancel alike.
     */
    private void getDeviceMsg() {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.watch_profile_listParams(PreUtil.getString(context, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("我的设备", response.toString());
                // Status "1" means success. Any other status only toasts the server's msg and
                // leaves every label and field as it was.
                switch (response.optString("status")) {
                    case "1":
                        JSONObject dataObject = response.optJSONObject("data");
                        // themeType is zero-based and the label adds one: "2" shows "主题3" and sets
                        // index 2. An empty value shows "主题0" and leaves the index untouched.
                        if (ActivityUtil.isSpace(dataObject.optString("themeType"))) {
                            tvTheme.setText("主题0");
                        } else {
                            tvTheme.setText("主题" + (Integer.parseInt(dataObject.optString("themeType")) + 1));
                            themeCurrentIndex = Integer.parseInt(dataObject.optString("themeType"));
                        }

                        // The heart label shows the interval only when heart_monitor is "1"; for
                        // example "1" with interval "30" shows "30min". An empty value or any
                        // other value shows "关闭".
                        heart_monitor = dataObject.optString("heart_monitor");//心率自动监测开关：0 / 1 = 关/开
                        heart_interval = dataObject.optString("heart_interval");//心率监测时间间隔,单位分钟
                        if (ActivityUtil.isSpace(dataObject.optString("heart_monitor"))) {
                            tvHeartRate.setText("关闭");
                        } else {
                            if (dataObject.optString("heart_monitor").equals("1")) {
                                tvHeartRate.setText(dataObject.optString("heart_interval") + "min");
                            } else {
                                tvHeartRate.setText("关闭");
                            }
                        }
                        // Same pattern for abnormal heart-rate alerts: only "1" shows the raw
                        // heart_temp threshold as text.
                        if (ActivityUtil.isSpace(dataObject.optString("heart_report"))) {
                            tvWarning.setText("关闭");
                        } else {
                            if (dataObject.optString("heart_report").equals("1")) {
                                tvWarning.setText(dataObject.optString("heart_temp"));
                            } else {
                                tvWarning.setText("关闭");
                            }
                        }

                        // Only "1" gives the checked icon and isChLight true; an empty or any
                        // other value gives unchecked and false.
                        screen_on = dataObject.optString("screen_on");
                        if (ActivityUtil.isSpace(dataObject.optString("screen_on"))) {
                            chLight.setImageResource(R.mipmap.huncheck);
                            isChLight = false;
                        } else {
                            if (dataObject.optString("screen_on").equals("1")) {
                                chLight.setImageResource(R.mipmap.hcheck);
                                isChLight = true;
                            } else {
                                chLight.setImageResource(R.mipmap.huncheck);
                                isChLight = false;
                            }
                        }
                        // Only "1" means right hand; an empty or any other value shows left hand.
                        leftOrRight=dataObject.optString("leftOrRight");
                        if(ActivityUtil.isSpace(dataObject.optString("leftOrRight"))){
                            tvPosition.setText("左手");
                        }else{
                            if(dataObject.optString("leftOrRight").equals("1")){
                                tvPosition.setText("右手");
                            }else{
                                tvPosition.setText("左手");
                            }
                        }
                        screen_level=dataObject.optString("screen_level");
                        if(ActivityUtil.isSpace(dataObject.optString("screen_level"))){
                            tvBrightness.setText("低");
                        }else{
                            // Levels 0 to 5 map to labels in the same order as the brightness
                            // picker array, so a picker index equals its level. A value outside 0
                            // to 5 leaves the previous text.
                            switch (dataObject.optString("screen_level")){
                                case "0":
                                    tvBrightness.setText("低");
                                    break;
                                case "1":
                                    tvBrightness.setText("中");
                                    break;
                                case "2":
                                    tvBrightness.setText("高");
                                    break;
                                case "3":
                                    tvBrightness.setText("自动");
                                    break;
                                case "4":
                                    tvBrightness.setText("较低");
                                    break;
                                case "5":
                                    tvBrightness.setText("较高");
                                    break;
                            }
                        }
                        // The remaining values get no label here; they are only cached to pass to
                        // the sub-screens.
                        disturb = dataObject.optString("disturb");//勿扰模式：0 / 1 = 关/开
                        disturb_stime = dataObject.optString("disturb_stime");//勿扰开时间
                        disturb_etime = dataObject.optString("disturb_etime");//勿扰关时间

                        temperature_monitor = dataObject.optString("temperature_monitor");//体温自动监测开关：0 / 1 = 关/开
                        temperature_interval = dataObject.optString("temperature_interval");//体温监测时间间隔,单位分钟
                        temperature_report = dataObject.optString("temperature_report");//体温异常提醒开关：0 / 1 = 关/开
                        temperature_temp = dataObject.optString("temperature_temp");//体温异常提醒的阈值（异常值）

                        heart_report = dataObject.optString("heart_report");//心率异常提醒开关：0 / 1 = 关/开
                        heart_temp = dataObject.optString("heart_temp");//心率异常提醒的阈值（异常值）

                        sedentary_reminder = dataObject.optString("sedentary_reminder");//久坐提醒开关：0 / 1 = 关/开
                        sedentary_interval = dataObject.optString("sedentary_interval");//久坐时间间隔,单位分钟
                        sedentary_stime1 = dataObject.optString("sedentary_stime1");//久坐提醒开始时间 1
                        sedentary_etime1 = dataObject.optString("sedentary_etime1");//久坐提醒结束时间 1
                        sedentary_stime1 = dataObject.optString("sedentary_stime1");
                        sedentary_stime2 = dataObject.optString("sedentary_stime2");//久坐提醒开始时间 2
                        sedentary_etime2 = dataObject.optString("sedentary_etime2");//久坐提醒结束时间 2
                        sedentary_cycle = dataObject.optString("sedentary_cycle");//久坐提醒星期配置
                        break;
                    default:
                        Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure is only logged: no toast, and the labels keep their previous values.
                Logger.e("失败", ex.getMessage() + "");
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

    @OnClick({R.id.ll_disturb, R.id.btn_left, R.id.ll_recovery, R.id.ll_theme, R.id.ll_heart_rate, R.id.ll_loss, R.id.ll_light, R.id.ll_position, R.id.ll_temperature, R.id.ll_sedentary, R.id.ll_brightness, R.id.ll_photograph, R.id.ll_notice, R.id.disconnect, R.id.ll_warning, R.id.ll_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photograph://拍照遥控
                startActivity(new Intent(context, CameraActivity.class));
                break;
            case R.id.ll_notice://通知权限
                checkPromiss();
                break;
            case R.id.disconnect://断开设备连接
                // Drops the Bluetooth link first, then closes this screen.
                YCBTClient.disconnectBle();
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_left://点击返回键
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_heart_rate://心率设置
                getPopuWindow("心率自动检测", "", tvHeartRate, "2");
                break;
            case R.id.ll_alarm://闹钟提醒
                Toast.makeText(this,"开发中...",Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_theme://主题设置
                getPopuWindow("主题", "", tvTheme, "1");
                break;
            case R.id.ll_loss://防丢提醒
                Toast.makeText(this,"开发中...",Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_warning://心率异常提醒
                startActivity(new Intent(this, HeartRateActivity.class).putExtra("heart_report",heart_report).putExtra("heart_temp",heart_temp));
                break;
            case R.id.ll_light://抬手亮屏
                // The target value is written before the call: with isChLight true, screen_on
                // becomes "0" and 0 is sent. A non-zero code restores the old value. The icon and
                // isChLight change only after success leads through updateDevice to getDeviceMsg.
                screen_on=isChLight?"0":"1";
                YCBTUtil.settingRaiseScreen(isChLight?0:1, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int code, float ratio, HashMap resultMap) {
                        if (code != 0) {
                            screen_on = isChLight ? "1" : "0";
                        }
                        sendMessage(code);
                    }
                });
                break;
            case R.id.ll_position://佩戴位置
                // The label and leftOrRight change at once, before the device answers. For
                // example, position 1 shows "右手", stores "1" and sends 1 to settingHandWear.
                // Negative positions are ignored.
                final String[] message = {"左手","右手"};
                new MyAlertView(null, null, "取消",null, message, this, MyAlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position>=0){
                            tvPosition.setText(message[position]);
                            leftOrRight=position+"";
                            YCBTUtil.settingHandWear(position==0?0:1, new BleDataResponse() {
                                @Override
                                public void onDataResponse(int code, float ratio, HashMap resultMap) {
                                    sendMessage(code);
                                }
                            });
                        }
                    }
                }).setCancelable(true).show();
                break;
            case R.id.ll_brightness://屏幕亮度
                getPopuWindow("屏幕亮度", "", tvBrightness, "3");
                break;
            case R.id.ll_disturb://勿扰模式
                // Sub-screens receive the values as last loaded from the server, not as changed
                // since on the device.
                startActivity(new Intent(this, NotDisturbActivity.class).putExtra("disturb", disturb).putExtra("disturb_etime", disturb_etime).putExtra("disturb_stime", disturb_stime));
                break;
            case R.id.ll_temperature://温度检测
                startActivity(new Intent(this, TemperatureActivity.class).putExtra("temperature_interval", temperature_interval).putExtra("temperature_monitor", temperature_monitor).putExtra("temperature_report", temperature_report).putExtra("temperature_temp", temperature_temp));
                break;
            case R.id.ll_sedentary://久坐提醒
                startActivity(new Intent(this, SedentaryActivity.class).putExtra("sedentary_reminder", sedentary_reminder)
                        .putExtra("sedentary_interval", sedentary_interval).putExtra("sedentary_cycle", sedentary_cycle).putExtra("sedentary_etime1", sedentary_etime1)
                        .putExtra("sedentary_etime2", sedentary_etime2).putExtra("sedentary_stime1", sedentary_stime1).putExtra("sedentary_stime2", sedentary_stime2)
                );
                break;
            case R.id.ll_recovery://恢复出厂设置
                // Factory reset reuses the popup as a confirmation. tvHeartRate serves only as
                // anchor and source of the current text, and the item list stays empty.
                getPopuWindow("提示", "是否将设备恢复出厂设置", tvHeartRate, "4");
                break;
        }
    }

    /**
     * If notifications are off, asks for them; otherwise only confirms with a centered toast.
     */
    private void checkPromiss() {
        //通知权限
        //判断是否开启通知
        if (!NotificationsUtils.isNotificationEnabled(context)) {
            PermissionTool.requestNotify(context);
        } else {
            ActivityUtil.showToastCenter(context, "通知权限已打开");
        }
    }

    private List<Music> list;

    /**
     * Builds the picker items by type. "1" gives themeTotal items titled 主题1 to 主题N, whose itemid
     * is the zero-based index. "2" gives heart intervals, "3" gives brightness levels, and "4"
     * gives no items. The list field is replaced on each call, so onConfirm reads the items of the
     * popup now open.
     */
    private void getPopuWindow(String title, String content, TextView tv, String type) {
        list = new ArrayList<>();
        if (type.equals("1")) {
            for (int i = 0; i < themeTotal; i++) {
                Music m = new Music();
                m.setMtitle("主题" + (i + 1));
                m.setItemid(i + "");
                list.add(m);
            }
        } else if (type.equals("2")) {
            // Seven steps of ten minutes: i=3 gives title "30min" and level 30, and the range runs
            // from "0min" to "60min".
            for (int i = 0; i < 7; i++) {
                Music m = new Music();
                m.setMtitle(i * 10 + "min");
                m.setLevel(i * 10);
                list.add(m);
            }
        } else if (type.equals("3")) {
            String []head=new String[]{"低","中","高","自动","较低","较高"};
            int[] level=new int[]{0,1,2,3,4,5};
            for (int i = 0; i < head.length; i++) {
                Music m = new Music();
                m.setMtitle(head[i]);
                m.setLevel(level[i]);
                list.add(m);
            }
        }

        // Gets the tapped label's current text along with the items.
        popwindow = new OneCenterPopwindow(this, list, tv.getText().toString());
        // 设置动画效果
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(tv.getText().toString());
        popwindow.setTitle(title, content);
        popwindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(int position) {
                // The listener captures type, so confirm runs the branch for the popup that was
                // opened.
                if (type.equals("4")) {//恢复出厂设置
                    YCBTUtil.settingRestoreFactory(new BleDataResponse() {
                        @Override
                        public void onDataResponse(int code, float ratio, HashMap resultMap) {
                            sendMessage(code);
                        }
                    });
                } else if(type.equals("3")){
                    // screen_level is stored before sending. For example, choosing "自动" (position
                    // 3) stores "3" and sends level 3.
                    screen_level=list.get(position).getLevel()+"";
                    YCBTUtil.settingDisplayBrightness(list.get(position).getLevel(), new BleDataResponse() {
                        @Override
                        public void onDataResponse(int code, float ratio, HashMap resultMap) {
                            sendMessage(code);
                        }
                    });
                } else {
                    if (type.equals("2")) {
                        // Confirming always switches monitoring on with the chosen minutes.
                        // Position 2 stores interval "20" and sends (1, 20); even "0min" sends 1
                        // with interval 0.
                        heart_monitor="1";
                        heart_interval=list.get(position).getLevel()+"";
                        YCBTUtil.settingHeartMonitor(1, list.get(position).getLevel(), new BleDataResponse() {
                            @Override
                            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                                sendMessage(code);
                            }
                        });

                    } else if (type.equals("1")) {
                        // itemid holds the zero-based index, so choosing "主题4" sends and stores 3.
                        themeCurrentIndex = Integer.parseInt(list.get(position).getItemid());
                        YCBTUtil.settingMainTheme(themeCurrentIndex, new BleDataResponse() {
                            @Override
                            public void onDataResponse(int code, float ratio, HashMap resultMap) {
                                sendMessage(code);
                            }
                        });


                    } else {
                        // Any other type only copies the chosen title into the label, with no
                        // device call and no sync.
                        tv.setText(list.get(position).getMtitle());
                    }
                }
            }

            @Override
            public void onCancle() {
                // Cancel only closes the popup; nothing is sent and no field changes.
                popwindow.dismiss();
            }
        });
    }

    private OneCenterPopwindow popwindow;

    //设备信息设置
    public void updateDevice() {
        // Posts theme index, screen_on, screen_level, heart_monitor, heart_interval and
        // leftOrRight from the fields. The cached values go up even after a factory reset, which
        // changes none of them here.
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_update_DeviceParams(PreUtil.getString(context, Constant.TOKEN, ""), themeCurrentIndex+"", screen_on,screen_level,heart_monitor,heart_interval,leftOrRight);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("设备信息", response.toString());
                response.optString("status");
                // The server's msg is shown whatever the status, and the profile is then reloaded
                // so labels and isChLight follow what the server holds.
                Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                getDeviceMsg();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // On error a failure toast is shown and nothing is reloaded, so labels may still
                // show values the device already accepted.
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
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

    @Subscribe
    public void onEventMainThread(MessageEvent message) {
        // Only "DeviceUpdate" acts, by reloading the profile; any other message is ignored.
        switch (message.getMessage()) {
            case "DeviceUpdate":
                getDeviceMsg();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in afterCreate, so a closed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    public static final int CHOOSE_HEAD = 1;
}
