/*
 * Runs the profile ("my") tab. On creation it resets three stored profile-presence flags,
 * registers with EventBus and loads the user profile from the server. The loaded name, sleep and
 * step goals, avatar and unit settings fill the screen and local storage; if weight, height or age
 * is blank it opens `MyProfileActivity`. Tapping the step or sleep row opens a picker, and a
 * confirmed value is sent to the watch through `YCBTUtil.settingGoal`. The watch's result code
 * goes through a `Handler` which, on success, saves the shown goals and device MAC to the server.
 * `onResume` and connect/disconnect events keep the device label matching `YCBTClient`'s
 * connection state.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.activity.member.AboutActivity;
import elmevan.hyq.tyfy.health.activity.member.FacebookActivity;
import elmevan.hyq.tyfy.health.activity.member.HelpActivity;
import elmevan.hyq.tyfy.health.activity.member.MyProfileActivity;
import elmevan.hyq.tyfy.health.activity.member.UnitSettingActivity;
import elmevan.hyq.tyfy.health.activity.member.device.DeviceListActivity;
import elmevan.hyq.tyfy.health.activity.member.device.MyDeviceActivity;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.health.view.OneChosePopwindow;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyFragment extends BaseFragment {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_wchat)
    LinearLayout llWchat;
    @BindView(R.id.ll_sport)
    LinearLayout llSport;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    /**
     * Set to true before every `getMessage` call; while true, a successful load checks whether
     * weight, height and age are present.
     */
    private boolean isFirst = false;
    /**
     * Shared by every avatar load: shows the user mipmap on error, fits to center, skips animation
     * and caches the decoded resource on disk.
     */
    private RequestOptions options;
    /**
     * The goal picker last opened, kept so its cancel callback can dismiss it.
     */
    private OneChosePopwindow popwindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the asynchronous callbacks below, which use it for preferences, toasts, Glide
        // and starting activities.
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_fragment_my;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in `onDestroy`; between the two, `onEventMainThread`
        // receives posted `MessageEvent`s.
        EventBus.getDefault().register(this);
        options = new RequestOptions().error(R.mipmap.user).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The flags start at 0, meaning "missing", until `getMessage` stores 1 for each value the
        // server returns.
        PreUtil.putInt(context, "weight", 0);
        PreUtil.putInt(context, "height", 0);
        PreUtil.putInt(context, "age", 0);
        isFirst = true;
        getMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 10: 已连接
        if (YCBTClient.connectState() != 10) {
            // Only state 10 counts as connected. Otherwise the stored watch name is shown, falling
            // back to "未连接" when none is stored.
            tvDevice.setText("未连接");
        } else {
            tvDevice.setText(PreUtil.getString(context, Constant.WACTCHNAME, "未连接"));
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent 	event) {
        // A `ConnectEvent` also pushes the stored MAC to the server with empty step and sleep
        // values. Messages not listed here are ignored.
        switch (event.getMessage()) {
            case "changeNickName":
                tvName.setText(event.getResult());
                break;
            case "updateUserInfo"://更新个人信息
                isFirst = true;
                getMessage();
                break;
            case "ConnectEvent":
                tvDevice.setText(PreUtil.getString(context, Constant.WACTCHNAME, ""));
                saveMessage("","",PreUtil.getString(context, Constant.MAC, ""));
                break;
            case "DisConnected":
                tvDevice.setText("未连接");
                break;
        }
    }

    /**
     * Posts the stored token to the profile endpoint. A status of "1" fills the screen and
     * preferences; any other status shows the server's `msg` as a toast, and a network error is
     * only logged.
     */
    private void getMessage() {
        RequestParams params = ConstantUtil.watch_profile_listParams(
                PreUtil.getString(context, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                Logger.e("个人信息", object.toString());
                switch (object.optString("status")) {
                    case "1":
                        JSONObject jsonObject = object.optJSONObject("data");
                        // Blank fields fall back to an empty name, or to "0" for the sleep and
                        // step goals.
                        if (ActivityUtil.isSpace(jsonObject.optString("nicename"))) {
                            tvName.setText("");
                        } else {
                            tvName.setText(jsonObject.optString("nicename"));
                        }
                        if (ActivityUtil.isSpace(jsonObject.optString("target_sleep"))) {
                            tvSleep.setText("0");
                        } else {
                            tvSleep.setText(jsonObject.optString("target_sleep"));
                        }
                        if (ActivityUtil.isSpace(jsonObject.optString("target_steps"))) {
                            tvStep.setText("0");
                        } else {
                            tvStep.setText(jsonObject.optString("target_steps"));
                        }

                        // Absolute http/https avatar URLs load as they are. Relative paths are
                        // joined to `Constant.BASE_URL`: "../img/a.png" drops its first two
                        // characters and becomes BASE_URL + "/img/a.png", while "img/a.png" is
                        // appended unchanged.
                        if (jsonObject.optString("head_img").startsWith("http://") || jsonObject.optString("head_img").startsWith("https://")) {
                            Glide.with(context).load(jsonObject.optString("head_img")).apply(options).into(ivHead);
                        } else {
                            if (jsonObject.optString("head_img").startsWith("..")) {
                                Glide.with(context).load(Constant.BASE_URL + jsonObject.optString("head_img").substring(2, jsonObject.optString("head_img").length())).apply(options).into(ivHead);
                            } else {
                                Glide.with(context).load(Constant.BASE_URL + jsonObject.optString("head_img")).apply(options).into(ivHead);
                            }
                        }

                        // Only a presence flag is stored, 1 when the server has a value and 0 when
                        // blank, not the weight itself. The same pattern applies to height and
                        // age.
                        if (ActivityUtil.isSpace(jsonObject.optString("weight"))) {
                            PreUtil.putInt(context, "weight", 0);
                        } else {
                            PreUtil.putInt(context, "weight", 1);
                        }

                        if (ActivityUtil.isSpace(jsonObject.optString("height"))) {
                            PreUtil.putInt(context, "height", 0);
                        } else {
                            PreUtil.putInt(context, "height", 1);
                        }

                        if (ActivityUtil.isSpace(jsonObject.optString("age"))) {
                            PreUtil.putInt(context, "age", 0);
                        } else {
                            PreUtil.putInt(context, "age", 1);
                        }

                        if (isFirst) {
                            Log.e("xxxxxxxx", "" + PreUtil.getInt(context, "weight", 0) + PreUtil.getInt(context, "height", 0) + PreUtil.getInt(context, "age", 0));
                            // Any one missing value is enough to show the prompt and open the
                            // profile editor.
                            if (PreUtil.getInt(context, "weight", 0) == 0 || PreUtil.getInt(context, "height", 0) == 0 || PreUtil.getInt(context, "age", 0) == 0) {
                                ActivityUtil.showToastCenter(context, "请先完善个人信息");
                                startActivity(new Intent(context, MyProfileActivity.class));
                            }
                        }

                        // `Tools.saveUnit` slots used here: 1 distance, 2 weight, 3 time, 4
                        // temperature, 5 size. A blank value saves 0, and `optInt` also yields 0
                        // when the value is not numeric.
                        if (ActivityUtil.isSpace(jsonObject.optString("weight_unit"))) {
                            Tools.saveUnit(2 ,0 ,context);
                        } else {
                            Tools.saveUnit(2 ,jsonObject.optInt("weight_unit") ,context);
                        }

                        if (ActivityUtil.isSpace(jsonObject.optString("time_unit"))) {
                            Tools.saveUnit(3 ,0 ,context);
                        } else {
                            Tools.saveUnit(3 ,jsonObject.optInt("time_unit") ,context);
                        }

                        if (ActivityUtil.isSpace(jsonObject.optString("temperature_unit"))) {
                            Tools.saveUnit(4 ,0 ,context);
                        } else {
                            Tools.saveUnit(4 ,jsonObject.optInt("temperature_unit") ,context);
                        }

                        if (ActivityUtil.isSpace(jsonObject.optString("size_unit"))) {
                            Tools.saveUnit(5 ,0 ,context);
                        } else {
                            Tools.saveUnit(5 ,jsonObject.optInt("size_unit") ,context);
                        }

                        if (ActivityUtil.isSpace(jsonObject.optString("distance_unit"))) {
                            Tools.saveUnit(1 ,0 ,context);
                        } else {
                            Tools.saveUnit(1 ,jsonObject.optInt("distance_unit") ,context);
                        }

                        break;
                    default:
                        Toast.makeText(context, object.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // `onFinished` runs after success, error or cancellation, so the request
                // parameters are logged on every outcome.
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.back, R.id.tv_name, R.id.ll_feedback, R.id.ll_wchat, R.id.ll_sport, R.id.ll_sleep, R.id.ll_device, R.id.ll_about, R.id.ll_unit, R.id.ll_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Posts `backHome` on the default EventBus rather than navigating from here.
                EventBus.getDefault().post(new MessageEvent("backHome"));
                break;
            case R.id.tv_name://个人信息
                startActivity(new Intent(context, MyProfileActivity.class));
                break;
            case R.id.ll_feedback://意见反馈
                startActivity(new Intent(context, FacebookActivity.class));
                break;
            case R.id.ll_wchat://第三方登录
                Toast.makeText(context, "开发中...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_sport:
                getPopuWindow("运动目标", "建议每日运动不少于8000步", tvStep, "1");
                break;
            case R.id.ll_sleep:
                getPopuWindow("睡眠目标", "建议每日睡眠不少于8小时", tvSleep, "2");
                break;
            case R.id.ll_device:
                Log.e("获取设备蓝牙连接状态", "" + YCBTClient.connectState());
                // 10 is the connected state, as in `onResume`. Any other state leads to the device
                // list for adding a device.
                if (YCBTClient.connectState() == 10) {//如果连接，进入已连接设备
                    startActivity(new Intent(context, MyDeviceActivity.class));
                } else {//如果没有连接，进入添加界面
                    startActivity(new Intent(context, DeviceListActivity.class));
                }
                break;
            case R.id.ll_about://关于我们
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.ll_unit://单位设置
                startActivity(new Intent(context, UnitSettingActivity.class));
                break;
            case R.id.ll_help://帮助与指南
                startActivity(new Intent(context, HelpActivity.class));
                break;
        }
    }

    /**
     * Options of the picker last opened. `onConfirm` indexes into this list by position, and each
     * `getPopuWindow` call replaces it.
     */
    List<Music> list;

    /**
     * Builds the picker options from `type`. "1" gives 20 step counts, from 8000 up to 8000+500×19
     * = 17500. "2" gives sleep hours 5 through 14. Any other type leaves the list empty.
     */
    private void getPopuWindow(String title, String hint, TextView tv, String type) {//弹出目标选择框
        list = new ArrayList<>();
        if (type.equals("1")) {
            for (int i = 0; i < 20; i++) {
                Music msc = new Music();
                // The integer arithmetic happens before the string concatenation, so i = 3 yields
                // "9500" and not a joined string.
                msc.setMtitle(8000 + 500 * i + "");
                list.add(msc);
            }
        } else if (type.equals("2")) {
            for (int i = 5; i < 15; i++) {
                Music msc = new Music();
                msc.setMtitle(i + "");
                list.add(msc);
            }
        }
        // The current label text is passed in as the preselected value.
        popwindow = new OneChosePopwindow(context, list, tv.getText().toString());
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(tv.getText().toString());
        popwindow.setTitle(title, hint);
        popwindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new OneChosePopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(int position) {
                // The label changes right away, before the watch replies to `settingGoal`.
                tv.setText(list.get(position).getMtitle());
                if (type.equals("1")) {//更改运动目标
                    // Goal type 0 carries the step count and type 3 the sleep hours; the unused
                    // arguments are passed as 0.
                    settingGoal(0, Integer.parseInt(list.get(position).getMtitle()), 0, 0);
                } else if (type.equals("2")) {//更改睡眠目标
                    settingGoal(3, 0, Integer.parseInt(list.get(position).getMtitle()), 0);
                }
            }

            @Override
            public void onCancle() {
                popwindow.dismiss();
            }
        });
    }

    /**
     * Sends the goal to the watch and relays the response code to `handler`. The toast and server
     * save therefore run on the thread that created `handler`, not on the thread that delivers the
     * callback.
     */
    public void settingGoal(int type, int step, int sleep, int calein) {
        YCBTUtil.settingGoal(type, step, sleep, calein, new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
                sendMessage(i);
            }
        });
    }

    /**
     * Shows a loading indicator and posts the token, step, sleep and device values. `onFinished`
     * stops the indicator whatever the outcome.
     */
    private void saveMessage(String step, String sleep,String device) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_update_TagParams(
                PreUtil.getString(context, Constant.TOKEN, ""), step, sleep,device);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The response is only logged; its status is not inspected.
                Logger.e("目标信息", jsonObject.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", "" + ex.getMessage());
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
     * `arg1` carries the watch response code: 0 means success and triggers the server save, 1
     * means failure, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                // The server save sends the goals currently on screen and the stored MAC address.
                // A device shown as 未连接 is sent as an empty string.
                saveMessage(tvStep.getText().toString().trim(),tvSleep.getText().toString().trim(),tvDevice.getText().toString().trim().equals("未连接") ? "":PreUtil.getString(context, Constant.MAC, ""));
            } else if (msg.arg1 == 1) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void sendMessage(int code) {
        // `obtainMessage` takes a pooled `Message` already targeted at `handler`.
        Message message = handler.obtainMessage();
        message.arg1 = code;
        handler.sendMessage(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `afterCreate`.
        EventBus.getDefault().unregister(this);
    }
}
