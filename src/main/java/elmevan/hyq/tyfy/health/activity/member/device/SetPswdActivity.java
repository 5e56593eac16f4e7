/*
 * Resets a band's Bluetooth password on the server after SMS verification. The MAC and device name
 * come from the intent; getCode posts the typed phone number with type "2" and, on status "1",
 * starts a 60-second countdown on tvGetCode, during which running blocks further code requests.
 * Confirm checks phone, code and password in that order, rejects denylisted passwords, then reset
 * posts the token, phone, password, MAC and code and finishes on status "1". onDestroy stops the
 * countdown and cancels a pending code request.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @desc 健康-重置手环蓝牙连接密码：短信验证码验证后为该 MAC 设置新密码
 */
public class SetPswdActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    /**
     * Filled from the Constant.MAC extra in getIntentValue and sent unchanged with the reset
     * request.
     */
    String mac = "";
    /**
     * Set true on each tick and false in onFinish, so it tracks whether the countdown is showing.
     */
    private boolean running = false;
    /**
     * The same denylist DeviceListActivity applies when a password is first set.
     */
    private List<String> weak = Arrays.asList("123456", "111111", "222222", "333333", "444444", "555555",
            "666666", "777777", "888888", "999999", "000000", "654321");
    /**
     * Counts 60 s in 1 s steps; onTick shows whole seconds by integer division, so 42700 ms shows
     * "42s". When it ends the label returns to "重新获取" and taps are accepted again.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            running = true;
            tvGetCode.setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            running = false;
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_set_pswd;
    }

    @Override
    protected void getIntentValue() {
        mac = getIntent().getStringExtra(Constant.MAC);
        tvDevice.setText(getIntent().getStringExtra(Constant.DEVICENAME) + "  " + mac);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("重置蓝牙密码");
    }

    @OnClick({R.id.btn_left, R.id.tv_getCode, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_getCode:
                // Ignores taps while the countdown runs, which allows one code request per 60
                // seconds after a successful send.
                if (running) {
                    return;
                }
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCode();
                break;
            case R.id.btn_comfirm:
                // Only the password is trimmed here; phone and code are checked as typed with
                // isSpace and trimmed later when the request is built.
                String pswd = etPswd.getText().toString().trim();
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(pswd)) {
                    Toast.makeText(context, "请输入蓝牙密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compared after trimming, so " 123456 " is rejected too.
                if (weak.contains(pswd)) {
                    Toast.makeText(context, "密码过于简单，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                reset(pswd);
                break;
        }
    }

    /**
     * Kept so onDestroy can cancel a code request still in flight.
     */
    Callback.Cancelable codeCancelable;

    private void getCode() {
        RequestParams params = ConstantUtil.get_send_verifyParams(etPhone.getText().toString().trim(), "2");
        codeCancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取验证码", result.toString());
                // The countdown starts only on status "1", so a refused request leaves the button
                // usable at once; the server's msg is shown either way.
                if (result.optString("status").equals("1")) {
                    downTimer.start();
                }
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(context, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Logger.e("参数", params.toString());
            }
        });
    }

    private void reset(String pswd) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.get_bluetooth_resetParams(PreUtil.getString(context, Constant.TOKEN, ""),
                etPhone.getText().toString().trim(), pswd, mac, etCode.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("重置蓝牙密码", result.toString());
                // The server message is shown for every status; only "1" finishes the screen,
                // otherwise the user can correct the fields and retry.
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (result.optString("status")) {
                    case "1":
                        AppManager.getAppManager().finishActivity();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(context, "重置密码失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loader shown in reset is always
                // hidden.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to tvGetCode after the
        // screen is gone.
        downTimer.cancel();
        if (codeCancelable != null) {
            codeCancelable.cancel();
        }
        super.onDestroy();
    }
}
