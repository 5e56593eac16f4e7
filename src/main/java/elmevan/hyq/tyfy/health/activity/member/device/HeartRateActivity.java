/*
 * Lets the user switch a wearable's dangerous-heart-rate alarm on or off and pick its upper
 * threshold. The starting switch state and threshold come from the launching intent's
 * "heart_report" and "heart_temp" extras. Toggling the checkbox sends on/off, the high threshold
 * and the fixed low threshold to the band over Bluetooth. The band's result code is passed through
 * a main-thread Handler, which shows a toast. On success it also posts the same settings to the
 * server and announces "DeviceUpdate" on EventBus. Picking a value in the popup only changes the
 * stored threshold, which reaches the band the next time the checkbox changes.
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

public class HeartRateActivity extends BaseActivity {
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
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.ll_value)
    LinearLayout llValue;
    /**
     * Fixed low threshold; no control on this screen changes it, so every alarm write sends 30.
     */
    int lowHeart = 30;
    /**
     * Upper threshold sent to the band and the server; it stays 150 unless the intent extra or the
     * popup replaces it.
     */
    private int highHeart = 150;

    private OneCenterPopwindow popwindow;
    List<Music> list;
    /**
     * Alarm switch flag, 1 when checked and 0 when not, recomputed on every checkbox change.
     */
    private int on = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_heart_rate;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("危险心率预警");

        // The checkbox is set here, before its listener is attached below, so restoring the saved
        // state does not trigger a Bluetooth write.
        if (getIntent().getStringExtra("heart_report").equals("1")) {
            chMonitoring.setChecked(true);
        } else {
            chMonitoring.setChecked(false);
        }
        tvValue.setText(getIntent().getStringExtra("heart_temp"));
        // A blank extra keeps the 150 default; a value such as "160" makes later writes use 160.
        if(!ActivityUtil.isSpace(getIntent().getStringExtra("heart_temp"))){
            highHeart=Integer.parseInt(getIntent().getStringExtra("heart_temp"));
        }
        chMonitoring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    on = 1;
                } else {
                    on = 0;
                }
                // The band's reply may arrive off the UI thread, so the result code is only
                // forwarded through sendMessage rather than touching views here.
                YCBTUtil.settingHeartAlarm(on, highHeart, lowHeart, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {

                        sendMessage(i);
                    }
                });
            }
        });
    }

    /**
     * Packs the band's result code into arg1 and queues it on the handler, so the toast and the
     * server call run on the thread that created the handler.
     */
    private void sendMessage(int flag) {
        Message message = handler.obtainMessage();
        message.arg1 = flag;
        handler.sendMessage(message);
    }

    /**
     * Created with the no-argument constructor during activity construction, so it uses the main
     * thread's Looper. Code 0 means the band accepted the settings and 1 means it rejected them;
     * any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();

                // The server is updated only after the band confirms, so the two stay in step.
                updateDevice();
            } else if (msg.arg1 == 1) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    public void updateDevice() {
        MSSLoader.showLoading(context);
        // The server gets the checkbox state as "1" or "0" and the threshold as a decimal string,
        // e.g. checked with 150 gives "1" and "150".
        RequestParams params = ConstantUtil.watch_update_HeartParams(PreUtil.getString(context, Constant.TOKEN, ""), chMonitoring.isChecked() ? "1" : "0", "" + highHeart);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {

                Logger.e("设备信息", result.toString());
                String status = result.optString("status");
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();


                // Only status "1" tells other screens to refresh device data; any other status
                // only shows the server's message.
                if (status.equals("1")) {

                    EventBus.getDefault().post(
                            new MessageEvent("DeviceUpdate"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The loading indicator is closed here rather than in onSuccess or onError, so it
                // goes away whichever way the request ends.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());

            }


        });


    }

    @OnClick({R.id.btn_left, R.id.ll_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.ll_value:
                //危险心率值
                getPopuWindow("危险心率值", "", tvValue, "1");
                break;
        }
    }

    /**
     * Only number "1" fills the list; any other value opens the popup with no options.
     */
    private void getPopuWindow(String ttitle, String contente, TextView tex, String number) {
        list = new ArrayList<Music>();
        if (number.equals("1")) {


            // Choices run from 100 to 239 inclusive, which is 140 entries whose titles are the
            // numbers as text.
            for (int i = 100; i < 240; i++) {
                Music m = new Music();
                m.setMtitle(i + "");
                list.add(m);
            }
        }


        popwindow = new OneCenterPopwindow(this, list, tex.getText().toString());
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(tex.getText().toString());
        popwindow.setTitle(ttitle, contente);
        popwindow.showAtLocation(tex, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {

            @Override
            public void onConfirm(int position) {

                tex.setText(list.get(position).getMtitle());
                // The title is parsed back to an int so the next checkbox change sends the chosen
                // value, e.g. picking position 50 gives 150.
                highHeart = Integer.parseInt(list.get(position).getMtitle());


            }

            @Override
            public void onCancle() {
                popwindow.dismiss();

            }

        });


    }
}
