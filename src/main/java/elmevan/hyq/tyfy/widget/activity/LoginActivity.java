/*
 * Sends every request with x.http().post and keeps its params in the shared field for logging.
 * Password login, code login and code requests share post(), whose login flag decides whether
 * status "1" counts as a sign-in. A sign-in, from post() or the WeChat path, stores username and
 * token through PreUtil and posts LOGIN_SUCCESS. This screen's own subscriber then finishes it.
 * The EventBus registration in afterCreate is paired with the unregister in onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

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

/**
 * Login by phone and password, or by phone and SMS code (tv_switch toggles the two), and by
 * WeChat. A WeChat account that is not bound yet goes on to PhoneRegisterActivity type "2".
 * On status "1" the user id and token are stored and LOGIN_SUCCESS is posted; the screen also
 * closes when a register or bind screen posts LOGIN_SUCCESS.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * False shows the password row; each tv_switch tap flips it, and both rows' visibility
     * follows.
     */
    boolean codeLogin;
    /**
     * The last request sent; post() and the WeChat path both overwrite it, so onFinished logs
     * whichever was set most recently.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registering here lets a LOGIN_SUCCESS posted by a register or bind screen close this
        // one.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_left, R.id.tv_getCode, R.id.tv_switch, R.id.btn_login,
            R.id.tv_register, R.id.tv_forget, R.id.tv_yinsi, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_switch:
                // Only visibility changes; text typed in the hidden field stays but is not read.
                codeLogin = !codeLogin;
                llCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                llPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
                tvSwitch.setText(codeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_getCode:
                // A code request shows no loader and, with login false, always ends by toasting
                // the server's msg, success included.
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // SMS purpose "2": a code for an existing account
                post(ConstantUtil.get_send_verifyParams(etPhone.getText().toString(), "2"), false);
                break;
            case R.id.btn_login:
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One field serves both modes: the field checked here is the one sent below.
                EditText secret = codeLogin ? etCode : etPassword;
                if (ActivityUtil.isSpace(secret.getText().toString())) {
                    Toast.makeText(this, codeLogin ? "请输入验证码" : "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loader is shown only for logins; stopLoading in onFinished closes it after
                // any outcome.
                MSSLoader.showLoading(this);
                // Code login sends login_tel params and password login sends api_indexLogin
                // params, both with the phone first.
                post(codeLogin ? ConstantUtil.get_login_telParams(etPhone.getText().toString(), secret.getText().toString())
                        : ConstantUtil.get_api_indexLoginParams(etPhone.getText().toString(), secret.getText().toString()), true);
                break;
            case R.id.tv_register:
                // TYPE "1" here, against "2" with a unionid from the WeChat path, is what tells
                // PhoneRegisterActivity which case it serves.
                startActivity(new Intent(this, PhoneRegisterActivity.class).putExtra(Constant.TYPE, "1"));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "13"));
                break;
            case R.id.tv_wechat:
                // The result arrives in authListener, once the WeChat reply has been forwarded to
                // UMShareAPI in onActivityResult.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    /**
     * Sends a login (login = true) or code request; status "1" of a login stores the account and
     * posts LOGIN_SUCCESS, every other answer shows the server's msg.
     */
    private void post(RequestParams requestParams, final boolean login) {
        // Overwritten on every call; if two requests overlap, both onFinished calls log the later
        // params.
        params = requestParams;
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("登录结果", result.toString());
                // A sent code also returns status "1", but with login false it falls through to
                // the toast branch.
                if (login && "1".equals(result.optString("status"))) {
                    JSONObject data = result.optJSONObject("data");
                    // The account's username is stored under USER_ID and the token under TOKEN.
                    PreUtil.putString(LoginActivity.this, Constant.USER_ID, data.optString("username"));
                    PreUtil.putString(LoginActivity.this, Constant.TOKEN, data.optString("token"));
                    // The screen closes through its own onEvent subscriber rather than here.
                    EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
                } else {
                    Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // This network toast applies to logins and code requests alike.
                Toast.makeText(context, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancel. For code requests no loader was shown, and
                // stopLoading does nothing when no dialog is showing.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * WeChat answers with its unionid; login_wechat logs in a bound account, any other status
     * opens the binding screen with that unionid.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The unionid from the platform info map identifies the WeChat account to the server
            // and is carried on to the binding screen.
            final String unionid = data.get("unionid");
            params = ConstantUtil.get_login_wechatParams(unionid);
            x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    // Same storage and event as a password login. Any other status, including a
                    // server error, leads to binding.
                    if ("1".equals(result.optString("status"))) {
                        JSONObject user = result.optJSONObject("data");
                        PreUtil.putString(LoginActivity.this, Constant.USER_ID, user.optString("username"));
                        PreUtil.putString(LoginActivity.this, Constant.TOKEN, user.optString("token"));
                        EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
                    } else {
                        // This screen stays open underneath and finishes when the bind screen
                        // posts LOGIN_SUCCESS.
                        startActivity(new Intent(LoginActivity.this, PhoneRegisterActivity.class)
                                .putExtra(Constant.TYPE, "2").putExtra("unionid", unionid));
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Failures here are only logged; no toast is shown and there is no loader to
                    // close.
                    Logger.e("失败", ex.getMessage() + "");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // A null message from the throwable appears as the text "null".
            Toast.makeText(context, "微信登录失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context, "取消微信登录", Toast.LENGTH_SHORT).show();
        }
    };

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Any other MessageEvent message is ignored.
        if ("LOGIN_SUCCESS".equals(event.getMessage())) {
            // This also receives the event this screen posts itself, which is how a successful
            // login here closes it.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI deliver the WeChat auth outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching a screen being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
