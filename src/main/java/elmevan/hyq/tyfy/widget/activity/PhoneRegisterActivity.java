/*
 * Drives a phone-number screen that runs in one of two modes chosen by the TYPE intent extra. Mode
 * "1" shows llRegister and requires phone, code and etMa. Mode "2" hides llRegister and llYaoqin
 * and sends the unionid extra with its request. Tapping tvGetCode posts a verification-code
 * request and, on status "1", starts a 60-second countdown that blocks further requests. btnLogin
 * posts the register or bind request and, on status "1", stores the returned username and token,
 * posts a LOGIN_SUCCESS event and closes. TextChange and the cbAgree click keep btnLogin enabled
 * only while that mode's required inputs are filled.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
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

public class PhoneRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.btn_left)
    TextView btnLeft;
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
    @BindView(R.id.et_ma)
    EditText etMa;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_yaoqin)
    LinearLayout llYaoqin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Starts as "" until getIntentValue replaces it, and every later switch branches on it. A
     * value other than "1" or "2" matches no case, so no mode-specific setup, watcher or request
     * parameters are applied.
     */
    String type = "";
    String unionid;
    /**
     * Shared by the code request and the login request. Both onFinished callbacks log this field,
     * so each shows whichever params was assigned last, not necessarily the ones its own request
     * sent.
     */
    RequestParams params;
    TextChange textChange;
    /**
     * Kept along with codeCancelable so onDestroy can cancel any request still in flight.
     */
    Callback.Cancelable cancelable;
    Callback.Cancelable codeCancelable;
    /**
     * Set on every tick and cleared in onFinish. While it is true, a tvGetCode click sends
     * nothing.
     */
    private boolean runningThree;
    /**
     * Runs for 60000 ms with one tick every 1000 ms. The label shows the whole seconds left by
     * integer division, so 45300 ms left displays "45秒". tvGetCode stays disabled until onFinish
     * re-enables it.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register;
    }

    @Override
    protected void getIntentValue() {
        // unionid is read here but used only by the mode "2" login request.
        type = getIntent().getStringExtra(Constant.TYPE);
        unionid = getIntent().getStringExtra("unionid");
        switch (type) {
            case "1":
                llRegister.setVisibility(View.VISIBLE);
                tvTitle.setText("新用户注册");
                btnLogin.setText("注册");
                tvRegister.setVisibility(View.GONE);
                break;
            case "2":
                tvTitle.setText("微信登录");
                llRegister.setVisibility(View.GONE);
                btnLogin.setText("绑定登录");
                llYaoqin.setVisibility(View.GONE);
                tvRegister.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A single watcher serves every field because it re-reads all of them on each change,
        // whichever field triggered it.
        textChange = new TextChange();
        // Mode "2" does not watch etMa because its enable check never reads that field.
        switch (type) {
            case "1":
                etCode.addTextChangedListener(textChange);
                etMa.addTextChangedListener(textChange);
                etPhone.addTextChangedListener(textChange);
                break;
            case "2":
                etCode.addTextChangedListener(textChange);
                etPhone.addTextChangedListener(textChange);
                break;
        }

    }

    @OnClick({R.id.btn_left, R.id.tv_getCode, R.id.btn_login, R.id.tv_yinsi, R.id.tv_register, R.id.cb_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_getCode:
                // Ignored while the countdown runs. The second argument to get_send_verifyParams
                // is "1" in mode "1" and "3" in mode "2", passed through unchanged.
                if (!runningThree) {
                    switch (type) {
                        case "1":
                            params = ConstantUtil.get_send_verifyParams(etPhone.getText().toString(), "1");
                            break;
                        case "2":
                            params = ConstantUtil.get_send_verifyParams(etPhone.getText().toString(), "3");
                            break;
                    }
                    // The server's msg is toasted at screen centre for every status. Status "0"
                    // cancels any countdown and restores the button, status "1" starts the
                    // countdown, and any other status only shows the toast.
                    codeCancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("获取验证码--》结果" ,result.toString());
                            String status = result.optString("status");
                            Toast toast = Toast.makeText(PhoneRegisterActivity.this, result.optString("msg"), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            switch (status) {
                                case "0":
                                    downTimer.cancel();
                                    tvGetCode.setEnabled(true);
                                    tvGetCode.setText("重新获取");
                                    break;
                                case "1":
                                    downTimer.start();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败" ,ex.getMessage() +"");
                            Toast.makeText(PhoneRegisterActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            MSSLoader.stopLoading();
                            Logger.e("获取验证码-->参数" ,params.toString());
                        }
                    });
                }
                break;
            case R.id.btn_login:
                // Inputs are checked in order: phone, then code, then etMa in mode "1". The first
                // one ActivityUtil.isSpace flags gets its toast, and the method returns before any
                // loader or request starts.
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (type) {
                    case "1":
                        if (ActivityUtil.isSpace(etMa.getText().toString())) {
                            Toast.makeText(this, "请输入推荐人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The loader is shown only after validation passes. The onFinished
                        // callback below hides it on success and on failure alike.
                        MSSLoader.showLoading(this);
                        params = ConstantUtil.get_register_newParams(etPhone.getText().toString(), etCode.getText().toString(), etMa.getText().toString());
                        break;
                    case "2":
                        MSSLoader.showLoading(this);
                        // etMa's text is sent unchanged alongside unionid, whatever it holds in
                        // this mode.
                        params = ConstantUtil.get_register_wechatParams(etPhone.getText().toString(), etCode.getText().toString(), etMa.getText().toString(), unionid);
                        break;
                }
                // On status "1", the username and token from data are saved through PreUtil before
                // LOGIN_SUCCESS is posted, so subscribers that read them find them set, and then
                // the screen finishes. Any other status toasts msg and leaves the screen open.
                cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("注册绑定结果" ,result.toString());
                        String status = result.optString("status");
                        switch (status) {
                            case "1":
                                JSONObject data = result.optJSONObject("data");
                                PreUtil.putString(PhoneRegisterActivity.this, Constant.USER_ID, data.optString("username"));
                                PreUtil.putString(PhoneRegisterActivity.this, Constant.TOKEN, data.optString("token"));
                                EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
                                AppManager.getAppManager().finishActivity();
                                break;
                            default:
                                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败" ,ex.getMessage() +"");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数" ,params.toString());
                    }
                });
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "20"));
                break;
            case R.id.tv_register:
                // Opens a new instance of this screen in mode "1". The current one is not finished
                // and stays underneath.
                startActivity(new Intent(this, PhoneRegisterActivity.class).putExtra(Constant.TYPE, "1"));
                break;
            // TextChange does not see checkbox toggles, so a click reruns the same enable check
            // here. A CheckBox toggles before its click listener runs, so isChecked already
            // reflects the new state. In mode "2" only phone and code count.
            case R.id.cb_agree:
                switch (type) {
                    case "1":
                        if (ActivityUtil.isSpace(etCode.getText().toString()) || ActivityUtil.isSpace(etMa.getText().toString()) || ActivityUtil.isSpace(etPhone.getText().toString()) || !cbAgree.isChecked()) {
                            btnLogin.setEnabled(false);
                        } else {
                            btnLogin.setEnabled(true);
                        }
                        break;
                    case "2":
                        if (ActivityUtil.isSpace(etCode.getText().toString()) || ActivityUtil.isSpace(etPhone.getText().toString()) ) {
                            btnLogin.setEnabled(false);
                        } else {
                            btnLogin.setEnabled(true);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Only afterTextChanged acts. It recomputes btnLogin's enabled state from the current contents
     * of the fields, not from the edited text alone.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Repeats the cb_agree branch of onViewClicked, so the two checks must be changed
            // together or the button's state will depend on which input changed last.
            switch (type) {
                case "1":
                    if (ActivityUtil.isSpace(etCode.getText().toString()) || ActivityUtil.isSpace(etMa.getText().toString()) || ActivityUtil.isSpace(etPhone.getText().toString()) || !cbAgree.isChecked()) {
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setEnabled(true);
                    }
                    break;
                case "2":
                    if (ActivityUtil.isSpace(etCode.getText().toString()) || ActivityUtil.isSpace(etPhone.getText().toString()) ) {
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setEnabled(true);
                    }
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer change views after the screen is
        // gone, and cancels the requests still running so their callbacks do not reach this activity.
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (cancelable != null) {
            cancelable.cancel();
        }
        if (codeCancelable != null) {
            codeCancelable.cancel();
        }
    }
}
