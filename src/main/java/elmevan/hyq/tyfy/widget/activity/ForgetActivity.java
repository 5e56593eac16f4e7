/*
 * Resets a password in two requests: one sends a verification code to the entered phone number,
 * the other submits phone, code and new password. After a code is sent, a 60-second CountDownTimer
 * disables the get-code control, and the runningThree flag it sets blocks repeat code requests
 * until it finishes. Both requests share the params field and keep their Cancelable handles so
 * onDestroy can stop them along with the timer. A successful reset closes the screen.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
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
     * Prefix for this screen's log tags.
     */
    String TAG = "找回密码--->";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Single handler for the back, get-code and confirm taps, dispatched by view id.
     */
    @OnClick({R.id.btn_left, R.id.tv_getCode, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_getCode:
                // Nothing is sent when ActivityUtil.isSpace rejects the phone text.
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Taps are ignored while the countdown runs; onTick also disables the view.
                if (!runningThree) {
                    // Stored in the shared params field so onFinished can log it.
                    params = ConstantUtil.get_send_verifyParams(etPhone.getText().toString(), "2");
                    codeCancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject o) {
                            Logger.e(TAG + "获取验证码--》结果", o.toString());
                            String status = o.optString("status");
                            // The server message is shown for every status, but only "1" starts
                            // the countdown, so a refused request can be retried at once.
                            Toast.makeText(ForgetActivity.this, o.optString("msg"), Toast.LENGTH_SHORT).show();
                            switch (status) {
                                case "1":
                                    downTimer.start();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean b) {
                            Logger.e("失败", "" + ex.getMessage());
                            Toast.makeText(ForgetActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            MSSLoader.stopLoading();
                            Logger.e(TAG + "获取验证码-->参数", params.toString());
                        }
                    });
                }
                break;
            // Fields are checked in the order phone, code, new password; the first blank one is
            // reported and nothing is sent.
            case R.id.btn_comfirm:
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etPswd.getText().toString())) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The indicator stays until onFinished, which runs after both success and error.
                MSSLoader.showLoading(this);
                params = ConstantUtil.get_forgetParams(etPhone.getText().toString(), etPswd.getText().toString(), "", etCode.getText().toString());
                cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        Logger.e(TAG + "结果", o.toString());
                        String status = o.optString("status");
                        Toast.makeText(ForgetActivity.this, o.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status) {
                            case "1":
                                // Status "1" closes the screen; any other status keeps the form
                                // open for another try after the toast.
                                AppManager.getAppManager().finishActivity();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        Logger.e("失败", "" + ex.getMessage());
                        Toast.makeText(ForgetActivity.this, "重置密码失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests and the timer so that no callback touches views after
        // the activity is destroyed.
        if (cancelable != null) {
            cancelable.cancel();
        }
        if (codeCancelable != null) {
            codeCancelable.cancel();
        }
        if (downTimer != null) {
            downTimer.cancel();
        }
    }


    /**
     * Shared by both requests and overwritten on each tap, so the code request's onFinished logs
     * whichever params were set last.
     */
    RequestParams params;
    // 取消对象
    Callback.Cancelable cancelable;
    /**
     * Handle of the code request, kept apart from cancelable so onDestroy can cancel both.
     */
    Callback.Cancelable codeCancelable;


    /**
     * 验证码倒记时
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        // Called about every 1000 ms across the 60000 ms span; l / 1000 is integer division, so
        // 59500 ms remaining shows as "59秒".
        @Override
        public void onTick(long l) {
            // The flag is set on each tick and cleared only in onFinish.
            runningThree = true;
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray_999999));
            tvGetCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the control with a retry label and the blue colour once time runs out.
            runningThree = false;
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.blue_3861ab));
            tvGetCode.setText("重新获取");
        }
    };
    /**
     * True from the first tick until onFinish; read by the get-code branch.
     */
    private boolean runningThree;
}
