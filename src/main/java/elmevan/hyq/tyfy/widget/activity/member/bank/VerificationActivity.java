/*
 * Asks for the pay password before a bank card is added. When the custom PayPsdInputView reports a
 * finished entry, the typed password and the saved login token are posted to the pay-password
 * check. A status of "1" opens NewAddBankActivity and closes a screen through AppManager; any
 * other status shows the server's msg as a toast. The loading overlay is shown when the request
 * starts and is stopped in onFinished, which runs whatever the outcome.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.PayPsdInputView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VerificationActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_psd)
    PayPsdInputView etPsd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void getIntentValue() {
        // This screen reads no extras; getIntentValue only sets the fixed title.
        tvTitle.setText("添加银行卡");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Only inputFinished acts. The other three callbacks are empty, so partial or compared
        // input does nothing on this screen.
        etPsd.setonPasswordListener(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {

                MSSLoader.showLoading(VerificationActivity.this);
                // The token falls back to an empty string when none is stored, and it is still
                // sent.
                final RequestParams params = ConstantUtil.get_api_my_payword_verifyParams(PreUtil.getString(VerificationActivity.this, Constant.TOKEN, ""), inputPsd);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("验证密码", result.toString());
                        String status = result.optString("status");
                        // status is read with optString, so a missing key gives an empty string
                        // and falls to the default branch, which toasts msg (itself empty when
                        // absent).
                        switch (status) {
                            case "1": //成功

                                // The next screen is started from this activity's context before
                                // AppManager is asked to finish an activity.
                                startActivity(new Intent(VerificationActivity.this, NewAddBankActivity.class));
                                AppManager.getAppManager().finishActivity();

                                break;
                            default:
                                Toast.makeText(VerificationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network failures are only logged. The user sees no message, only the
                        // loader going away in onFinished.
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        // only the address is logged, the body holds the token and the pay password
                        Logger.e("参数", params.getUri());
                    }
                });
            }

            @Override
            public void inputIng(String inputIngPsd) {

            }
        });
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        // The back arrow closes through AppManager, the same way the success branch does.
        AppManager.getAppManager().finishActivity();
    }
}
