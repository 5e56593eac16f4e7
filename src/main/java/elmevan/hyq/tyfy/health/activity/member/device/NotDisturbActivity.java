/*
 * Shows and edits a paired band's do-not-disturb switch and its start and end times. The first
 * state comes from the intent extras "disturb", "disturb_stime" and "disturb_etime", and tapping a
 * time label opens a picker that updates the four hour and minute fields. Toggling the checkbox
 * sends the switch and the current times to the band through YCBTUtil. The band's reply code is
 * passed to the handler, and on 0 updateDevice posts the same values to the server and broadcasts
 * "DeviceUpdate" on EventBus when the server answers status "1". A changed time alone is not sent
 * anywhere until the checkbox is toggled again.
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

import java.util.HashMap;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.health.view.TwoCenterPopwindow;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NotDisturbActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.ch_remind)
    CheckBox chRemind;
    private TwoCenterPopwindow popwindow;
    // arg1 carries the band's response code: 0 success, 1 failure
    private Handler handler = new Handler() {
        // sendMessage routes the band's reply here, so the toast and updateDevice start on the
        // handler's thread. Reply codes other than 0 and 1 are dropped without any message.
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
                // The server is updated only after the band reports success, so the server record
                // follows what the band accepted.
                updateDevice();
            } else if (msg.arg1 == 1) {
                Toast.makeText(context,"设置失败",Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * These are the values sent to both the band and the server. Each stays 0 when the matching
     * extra has no ":".
     */
    private int startTimeHour,startTimeMin,endTimeHour,endTimeMin;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("勿扰");
        // getStringExtra returns null when an extra is absent, so callers must pass all three
        // extras. Only the exact value "1" checks the box.
        if(getIntent().getStringExtra("disturb").equals("1")){
            chRemind.setChecked(true);
        }else {
            chRemind.setChecked(false);
        }
        timeStart.setText("开始时间 "+getIntent().getStringExtra("disturb_stime"));
        // For example, "22:30" gives hour 22 and minute 30, and "7:5" gives 7 and 5. A non-numeric
        // part throws NumberFormatException.
        if(getIntent().getStringExtra("disturb_stime").indexOf(":")>-1){
            startTimeHour = Integer.parseInt(getIntent().getStringExtra("disturb_stime").split(":")[0]);
            startTimeMin = Integer.parseInt(getIntent().getStringExtra("disturb_stime").split(":")[1]);
        }
        timeEnd.setText("结束时间 "+getIntent().getStringExtra("disturb_etime"));
        if(getIntent().getStringExtra("disturb_etime").indexOf(":")>-1){
            endTimeHour = Integer.parseInt(getIntent().getStringExtra("disturb_etime").split(":")[0]);
            endTimeMin = Integer.parseInt(getIntent().getStringExtra("disturb_etime").split(":")[1]);

        }
        // The listener is attached after the initial setChecked, so showing the saved state does
        // not send a command to the band.
        chRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends 1 or 0 with whatever the four time fields hold right now. The band's reply
                // code is handed to sendMessage.
                YCBTUtil.settingNotDisturb(isChecked ? 1 : 0, startTimeHour,startTimeMin, endTimeHour, endTimeMin, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        sendMessage(i);
                    }
                });
            }
        });
    }
    /**
     * obtainMessage takes a Message from the handler's pool instead of building a new one. arg1
     * carries the band's reply code.
     */
    private void sendMessage(int message){
        Message m = handler.obtainMessage();
        m.arg1 = message;
        handler.sendMessage(m);
    }
    /**
     * Reads the checkbox at call time, which matches the state that was just sent to the band.
     */
    public void updateDevice() {
        MSSLoader.showLoading(context);
        String token = PreUtil.getString(context, Constant.TOKEN, "");
        String disturb = "0";
        if (chRemind.isChecked()) {
            disturb = "1";
        }
        // Pads single digits with a zero. For example, 7 and 5 become "07:05", while 12 and 30
        // stay "12:30".
        String stime = (startTimeHour>9?startTimeHour:"0"+startTimeHour) + ":" + (startTimeMin>9?startTimeMin:"0"+startTimeMin);
        String etime = (endTimeHour>9?endTimeHour:"0"+endTimeHour) + ":" + (endTimeMin>9?endTimeMin:"0"+endTimeMin);
        RequestParams params = ConstantUtil.watch_update_DisturbParams(token, disturb, stime, etime);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("设备信息", response.toString());
                // Only status "1" triggers the "DeviceUpdate" broadcast. Any other status is only
                // logged.
                if (response.optString("status").equals("1")) {
                    EventBus.getDefault().post(new MessageEvent("DeviceUpdate"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // onFinished runs after either success or error, so the loading indicator started
                // above is hidden on both paths.
                Toast.makeText(context,"设置失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_not_disturb;
    }

    @Override
    protected void getIntentValue() {

    }

    @OnClick({R.id.btn_left, R.id.time_start, R.id.time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.time_start:
                getTime(timeStart, "1");
                break;
            case R.id.time_end:
                getTime(timeEnd, "2");
                break;
        }
    }

    /**
     * Scratch values handed to the picker. getTime overwrites them on every open.
     */
    private String hour = "00", minute = "00";

    private void getTime(TextView textView, final String type) {
        // Expects text shaped like the label set in afterCreate: a prefix, the hour, a colon, then
        // the minute. Text without ":" opens the picker at 00:00.
        if (textView.getText().toString().indexOf(":") > -1) {
            // split(":")[0] leaves the label prefix plus the hour, and substring(5) drops the
            // five-character prefix (four characters and a space). For example, "开始时间 22:30" gives
            // "22" and "30".
            hour = textView.getText().toString().split(":")[0].substring(5, textView.getText().toString().split(":")[0].length());
            minute = textView.getText().toString().split(":")[1];
        } else {
            hour = "00";
            minute = "00";
        }
        popuWinow(type);
    }

    private void popuWinow(final String type) {
        // A new popup is built on every tap, and the popwindow field then points at the newest
        // one.
        popwindow = new TwoCenterPopwindow(this, hour, minute, "0");
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(hour, minute);
        popwindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new TwoCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(String hours, String mins) {
                // The type passed from onViewClicked picks the field: "1" sets the start time and
                // "2" the end time. The label shows the picker's strings as given, and parseInt
                // stores them as numbers.
                switch (type) {
                    case "1":
                        timeStart.setText("开始时间 "+hours + ":" + mins);
                        startTimeHour = Integer.parseInt(hours);
                        startTimeMin = Integer.parseInt(mins);
                        break;
                    case "2":
                        timeEnd.setText("结束时间 "+hours + ":" + mins);
                        endTimeHour = Integer.parseInt(hours);
                        endTimeMin = Integer.parseInt(mins);
                        break;
                }
            }

            @Override
            public void onCancle() {
                popwindow.dismiss();
            }
        });
    }
}
