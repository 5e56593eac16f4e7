/*
 * Lets the user grant a grade to another account. The entered account, the grade picked in rg_type
 * and the saved token are posted to the server, and the server's msg is shown in a toast. A
 * loading overlay covers the screen from submit until the request ends. The account box is cleared
 * only when the reply's status is "1", so a refused grant leaves the typed account in place for
 * another try.
 */
package elmevan.hyq.tyfy.widget.activity.member.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import org.xutils.x;

/**
 * 代理授权 (for 总代 and 董事): grants an account one of the grades AuditAgentDelagate names
 * (董事 "2", VIP "3", 海福卡 "5") through shdl_submit; the server decides and answers with msg.
 */
public class AuthorizationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("代理授权");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Handles both bound clicks. btn_left closes the screen through AppManager; btn_submit checks
     * the account, then posts the grant.
     */
    @OnClick({R.id.btn_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_submit:
                // Stops before any request when the account box is blank, so the server is never
                // asked with an empty account and no loading overlay is opened.
                if (ActivityUtil.isSpace(etAccount.getText().toString())) {
                    Toast.makeText(this, "请输入授权账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Picks the grade code from the checked radio button. rb_vip gives "3" and rb_hf
                // gives "5". Any other id, including -1 when nothing is checked, falls through to
                // "2".
                String type = rgType.getCheckedRadioButtonId() == R.id.rb_vip ? "3" : rgType.getCheckedRadioButtonId() == R.id.rb_hf ? "5" : "2";
                MSSLoader.showLoading(this);
                // The token is read from PreUtil under Constant.TOKEN, or an empty string if none
                // is stored. The account is trimmed before sending, so " 138 " goes out as "138".
                x.http().post(ConstantUtil.get_api_my_shdl_submitParams(PreUtil.getString(this, Constant.TOKEN, ""),
                        etAccount.getText().toString().trim(), type), new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("代理授权", result.toString());
                        // The msg is shown on every reply, whether the grant was accepted or
                        // refused.
                        Toast.makeText(AuthorizationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        if ("1".equals(result.optString("status"))) {
                            etAccount.setText("");
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Hides the overlay opened before the post once the request ends,
                        // whichever of the other callbacks ran.
                        MSSLoader.stopLoading();
                    }
                });
                break;
        }
    }
}
