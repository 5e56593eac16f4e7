/*
 * Reads the pay-password flag when the screen opens. The flag chooses the title, whether the
 * old-password row shows, and the paywordstatus sent on save. onViewClicked handles back, a
 * show/hide toggle shared by the three password boxes, and save. Save validates locally before
 * posting and toasts the server's msg whatever the status.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
 * 支付密码: sets the pay password, or changes it when one exists (PreUtil PAYPASSWORD other than
 * "1"; then the old one is asked too), through api_my.php?action=payword. Mismatched repeats are
 * refused. On status "1" PAYPASSWORD is stored as set ("0") and the screen closes.
 */
public class WithdrawPswdActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    @BindView(R.id.et_pswd1)
    EditText etPswd1;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_old_pswd)
    EditText etOldPswd;
    @BindView(R.id.ll_old_pswd)
    LinearLayout llOldPswd;
    @BindView(R.id.tv_look)
    TextView tvLook;

    /**
     * The stored pay-password flag, sent back as paywordstatus.
     */
    String status;
    /**
     * Whether the password boxes currently show plain text; starts false, and each tv_look tap
     * flips it.
     */
    boolean shown;
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_pswd;
    }

    @Override
    protected void getIntentValue() {
        // A missing flag reads as "", which is not "1", so a user without the stored flag gets the
        // change form with the old-password row.
        status = PreUtil.getString(this, Constant.PAYPASSWORD, "");
        String title = getIntent().getStringExtra(Constant.TITLE);
        boolean set = "1".equals(status);
        // An intent TITLE wins unless ActivityUtil.isSpace rejects it. Otherwise "1" gives 设置支付密码
        // and anything else 修改支付密码.
        tvTitle.setText(!ActivityUtil.isSpace(title) ? title : set ? "设置支付密码" : "修改支付密码");
        llOldPswd.setVisibility(set ? View.GONE : View.VISIBLE);
        tvText.setText("支付密码用于提现和余额支付，请牢记");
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
                // etOldPswd is switched even while its row is hidden, so the three boxes never
                // disagree.
                for (EditText et : new EditText[]{etPswd, etPswd1, etOldPswd}) {
                    et.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                }
                tvLook.setText(shown ? "隐藏密码" : "显示密码");
                break;
            case R.id.btn_save:
                // Checks run in a fixed order and stop at the first failure: empty new password,
                // then mismatch, then a missing old password. The old password is only required
                // while its row is visible.
                if (ActivityUtil.isSpace(etPswd.getText().toString())) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The repeat is compared exactly, with no trimming, so "1234" and "1234 " count as
                // different.
                if (!etPswd.getText().toString().equals(etPswd1.getText().toString())) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (llOldPswd.getVisibility() == View.VISIBLE && ActivityUtil.isSpace(etOldPswd.getText().toString())) {
                    Toast.makeText(this, "请输入原支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                // The old-password text is sent in both modes; in set mode its row is hidden, so
                // this is whatever the box holds.
                params = ConstantUtil.get_paywordParams(PreUtil.getString(this, Constant.TOKEN, ""), etPswd.getText().toString(),
                        etPswd1.getText().toString(), etOldPswd.getText().toString(), status);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("支付密码", result.toString());
                        Toast.makeText(WithdrawPswdActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        if ("1".equals(result.optString("status"))) {
                            // Storing "0" means the next opening shows the change form.
                            PreUtil.putString(WithdrawPswdActivity.this, Constant.PAYPASSWORD, "0");
                            AppManager.getAppManager().finishActivity(WithdrawPswdActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                        // Failures only toast; the entries stay so the user can retry.
                        Toast.makeText(WithdrawPswdActivity.this, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // xUtils calls onFinished after success, error or cancel, so the loader
                        // shown before the post is stopped in each case.
                        MSSLoader.stopLoading();
                    }
                });
                break;
        }
    }
}
