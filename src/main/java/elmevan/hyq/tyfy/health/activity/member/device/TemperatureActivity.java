/*
 * Shows and edits a watch's temperature monitoring and high-temperature alarm settings.
 * afterCreate fills the two check boxes, the interval and the alarm value from intent extras.
 * Toggling a box sends that setting over Bluetooth through YCBTUtil, and the reply code goes
 * through sendMessage to handler, which on success calls updateDevice to save all four values to
 * the server. The pickers opened from onViewClicked only change the shared temp and interval
 * fields, which reach the watch at the next toggle. temp holds Celsius even when the screen shows
 * Fahrenheit.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yucheng.ycbtsdk.Response.BleDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.health.view.OneCenterPopwindow;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TemperatureActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ch_monitoring)
    CheckBox chMonitoring;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ch_warning)
    CheckBox chWarning;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.ll_temperature)
    LinearLayout llTemperature;
    /**
     * Picker currently shown; its cancel callback dismisses this instance.
     */
    private OneCenterPopwindow popwindow;
    /**
     * Options of the open picker; onConfirm reads the chosen entry back by position, and each
     * getPopuWindow call replaces the list.
     */
    List<Music> list;
    /**
     * Alarm threshold in Celsius, sent by the alarm toggle and by updateDevice; 0x0a stays when
     * the intent gives a blank value.
     */
    private int temp = 0x0a;
    /**
     * Monitoring interval in minutes, sent by the monitor toggle and by updateDevice.
     */
    private int interval = 0x0a;
    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_temperature;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("温度监测");
        // An extra of "1" means on and any other value leaves the box unchecked. The boxes are set
        // before their listeners are attached, so this sends nothing to the watch.
        if(getIntent().getStringExtra("temperature_monitor").equals("1")){
            chMonitoring.setChecked(true);
        }else {
            chMonitoring.setChecked(false);
        }

        if(getIntent().getStringExtra("temperature_report").equals("1")){
            chWarning.setChecked(true);
        }else {
            chWarning.setChecked(false);
        }
        tvTime.setText(getIntent().getStringExtra("temperature_interval") + "min");
        // Unit 1 shows Fahrenheit: a stored 38 gives 38 * 1.8 + 32 = 100.4, shown as 100℉, and a
        // blank extra falls back to the default temp of 10, shown as 50℉.
        if (Tools.readUnit(0x04, context) == 1) {
            tvTemperature.setText((int) ((ActivityUtil.isSpace(getIntent().getStringExtra("temperature_temp")) ? temp : Integer.parseInt(getIntent().getStringExtra("temperature_temp"))) * 1.8 + 32) + "℉");
        } else {
            tvTemperature.setText( getIntent().getStringExtra("temperature_temp") + "℃");
        }
        // The fields are parsed after the labels are set and change from their defaults only when
        // the extra is not blank.
        if(!ActivityUtil.isSpace(getIntent().getStringExtra("temperature_interval"))){
            interval =Integer.parseInt( getIntent().getStringExtra("temperature_interval"));
        }
        if(!ActivityUtil.isSpace(getIntent().getStringExtra("temperature_temp"))){
            temp =Integer.parseInt( getIntent().getStringExtra("temperature_temp"));
        }
        // Each toggle sends only its own setting with the current field value, so a value picked
        // earlier reaches the watch here.
        chMonitoring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                YCBTUtil.settingTemperatureMonitor(isChecked, interval, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        sendMessage(i);
                    }
                });

            }
        });
        chWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                YCBTUtil.settingTemperatureAlarm(isChecked, temp, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        sendMessage(i);
                    }
                });

            }
        });
    }
    /**
     * Hands the Bluetooth result code to handler, so the toast and server request run on the
     * handler's thread.
     */
    private void sendMessage(int arg1) {
        Message message = handler.obtainMessage();
        message.arg1 = arg1;
        handler.sendMessage(message);
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper. Code 0 confirms
     * and saves to the server, 1 reports failure, and other codes are ignored.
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
    /**
     * Posts both switch states, the interval and the Celsius temp with the saved token; on status
     * "1" it posts a DeviceUpdate event on EventBus. onFinished stops the loading indicator after
     * either success or error.
     */
    public void updateDevice() {
        MSSLoader.showLoading(context);
        RequestParams params=ConstantUtil.watch_update_TemperatureParams(PreUtil.getString(context, Constant.TOKEN,""),chMonitoring.isChecked()?"1":"0","" + interval ,chWarning.isChecked()?"1":"0","" + temp);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("设备信息", result.toString());
               if(result.optString("status").equals("1")){
                   EventBus.getDefault().post(new MessageEvent("DeviceUpdate"));
               }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败",ex.getMessage()+"");
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数",params.toString());

            }
        });

    }
    /**
     * Back finishes the activity through AppManager; the two rows open a picker of type "1" for
     * the alarm value or "2" for the interval, which writes its choice into the given label.
     */
    @OnClick({R.id.btn_left, R.id.ll_temperature, R.id.ll_time})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_temperature:
                getPopuWindow("高温报警值", "", tvTemperature, "1");
                break;
            case R.id.ll_time:
                getPopuWindow("间隔时间", "", tvTime, "2");
                break;
        }
    }
    /**
     * Builds the option list for the type, shows it at the bottom anchored to the label with the
     * current label text preselected, and on confirm writes the chosen title to the label and its
     * level into temp or interval.
     */
    private void getPopuWindow(String title, String hint, final TextView tv, final String type) {
        int max = 127;
        if (Tools.readUnit(0x04, context) == 1) {
            // The Celsius upper bound of 127 becomes 127 * 1.8 + 32 = 260.6, truncated to 260, so
            // the Fahrenheit list runs 32 to 259.
            max =  (int)(127 * 1.8 + 32);
        }
        list = new ArrayList<>();
        if (type.equals("1")) {
            // Celsius options run 0 to 126; Fahrenheit ones start at 32, and each level equals the
            // number shown.
            for (int i = Tools.readUnit(0x04, context) == 1 ? 32 : 0; i < max; i++) {
                Music music = new Music();
                music.setMtitle(i + (Tools.readUnit(0x04, context) == 1 ? "℉" : "℃"));
                music.setLevel(i);
                list.add(music);
            }
        } else if (type.equals("2")) {
            // Seven interval options: 0, 10, ... 60 minutes.
            for (int i = 0; i < 7; i++) {
                Music music = new Music();
                music.setMtitle(i * 10 + "min");
                music.setLevel(i * 10);
                list.add(music);
            }
        }
        popwindow = new OneCenterPopwindow(this, list, tv.getText().toString());
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(tv.getText().toString());
        popwindow.setTitle(title, hint);
        popwindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(int position) {
                tv.setText(list.get(position).getMtitle());
                if (type.equals("1")) {
                    temp = list.get(position).getLevel();
                    // Converts back to Celsius with truncation: choosing 100℉ gives (100 - 32) /
                    // 1.8 = 37.77, stored as 37.
                    if (Tools.readUnit(0x04, context) == 1) {
                        temp = (int)((temp-32)/1.8);
                    }
                } else {
                    interval = list.get(position).getLevel();
                }

            }

            @Override
            public void onCancle() {
                popwindow.dismiss();
            }
        });
    }

}
