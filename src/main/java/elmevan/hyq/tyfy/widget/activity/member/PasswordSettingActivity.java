/*
 * Lets the user fill new, repeat and old boxes for both the login and the pay password, checks
 * them locally in save, then posts everything in one xUtils request. getIntentValue reads two
 * stored flags that decide whether each old-password box is shown and required; a reply with
 * status "1" rewrites the flag to "0" for each part that was sent and closes the screen. A loading
 * overlay covers the request until onFinished, and tv_look switches all six boxes between masked
 * and plain text together.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 密码设置: sets or changes the login password and/or the pay password in one request
 * (api_my.php?action=password). A part left blank is not changed. The old password of a part is
 * asked only when that password exists (PreUtil flag other than "1"); a repeat that differs is
 * refused before anything is sent.
 */
public class PasswordSettingActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_new_login_pswd)
    EditText etNewLoginPswd;
    @BindView(R.id.et_repeat_login_pswd)
    EditText etRepeatLoginPswd;
    @BindView(R.id.et_old_login_pswd)
    EditText etOldLoginPswd;
    @BindView(R.id.et_new_pay_pswd)
    EditText etNewPayPswd;
    @BindView(R.id.et_repeat_pay_pswd)
    EditText etRepeatPayPswd;
    @BindView(R.id.et_old_pay_pswd)
    EditText etOldPayPswd;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_look)
    TextView tvLook;

    /**
     * Whether a login / pay password exists; "1" in PreUtil means none is set yet.
     */
    boolean hasLogin, hasPay;
    /**
     * Masking state for tv_look; it starts false, so the first tap switches the boxes to plain
     * text and sets the label to 隐藏密码.
     */
    boolean shown;
    /**
     * Rebuilt on every save call.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("密码设置");
        // A missing key reads as "", which is not "1", so hasLogin becomes true and the old login
        // password is required.
        hasLogin = !"1".equals(PreUtil.getString(this, Constant.LOGINPASSWORD, ""));
        hasPay = !"1".equals(PreUtil.getString(this, Constant.PAYPASSWORD, ""));
        // GONE takes the old-password box out of the layout when there is no existing password to
        // confirm.
        etOldLoginPswd.setVisibility(hasLogin ? View.VISIBLE : View.GONE);
        etOldPayPswd.setVisibility(hasPay ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.btn_save, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_look:
                shown = !shown;
                // All six boxes share the one state, hidden old boxes included, so they never
                // disagree after a tap.
                for (EditText et : new EditText[]{etNewLoginPswd, etRepeatLoginPswd, etOldLoginPswd, etNewPayPswd, etRepeatPayPswd, etOldPayPswd}) {
                    // HideReturnsTransformationMethod shows characters as typed;
                    // PasswordTransformationMethod masks them.
                    et.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                }
                tvLook.setText(shown ? "隐藏密码" : "显示密码");
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        final String login = etNewLoginPswd.getText().toString();
        final String pay = etNewPayPswd.getText().toString();
        // Checks run in order: at least one new password, then for each filled part a matching
        // repeat and, if that password exists, a filled old box; the first failure shows a toast
        // and returns without sending.
        if (ActivityUtil.isSpace(login) && ActivityUtil.isSpace(pay)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ActivityUtil.isSpace(login)) {
            // Compared exactly with no trimming, so "abc" and "abc " count as different.
            if (!login.equals(etRepeatLoginPswd.getText().toString())) {
                Toast.makeText(this, "两次输入的登录密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only enforced when the login password exists; with the flag "1" the old box is
            // hidden and may stay empty.
            if (hasLogin && ActivityUtil.isSpace(etOldLoginPswd.getText().toString())) {
                Toast.makeText(this, "请输入原登录密码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!ActivityUtil.isSpace(pay)) {
            if (!pay.equals(etRepeatPayPswd.getText().toString())) {
                Toast.makeText(this, "两次输入的支付密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            if (hasPay && ActivityUtil.isSpace(etOldPayPswd.getText().toString())) {
                Toast.makeText(this, "请输入原支付密码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The loader appears only after every check has passed, so an early return never leaves it
        // on screen.
        MSSLoader.showLoading(this);
        // The builder sends its 3rd argument as oldpassword, 4th as payword and 5th as oldpayword.
        params = ConstantUtil.get_api_my_passwordParams(PreUtil.getString(this, Constant.TOKEN, ""),
                login, etOldLoginPswd.getText().toString(), pay, etOldPayPswd.getText().toString());
        // The callbacks run after save returns; login and pay are final so onSuccess can tell
        // which parts were sent.
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("密码设置", result.toString());
                // The server message is shown whatever the status.
                Toast.makeText(PasswordSettingActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                // Only status "1" counts as success; any other reply keeps the screen open after
                // the toast.
                if ("1".equals(result.optString("status"))) {
                    if (!ActivityUtil.isSpace(login)) {
                        // "0" is not "1", so the next visit treats the login password as existing
                        // and asks for the old one.
                        PreUtil.putString(PasswordSettingActivity.this, Constant.LOGINPASSWORD, "0");
                    }
                    if (!ActivityUtil.isSpace(pay)) {
                        PreUtil.putString(PasswordSettingActivity.this, Constant.PAYPASSWORD, "0");
                    }
                    AppManager.getAppManager().finishActivity(PasswordSettingActivity.this);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; onFinished still removes the loader.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
            }
        });
    }
}
