/*
 * Takes the card holder and number from the incoming extras and asks for bank, branch and phone.
 * After validating, it sends an SMS code to that phone. On success it passes the same Bundle, now
 * extended, to VerifyPhoneActivity. The Bundle read in getIntentValue is the one that travels
 * forward, so cardName and cardNo reach the next screen without being copied by hand.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import org.xutils.x;

/**
 * Step 2 of adding a card: shows cardName/cardNo from AddBankCardActivity and asks bank, branch
 * ("net") and the card's phone. Next sends the SMS code (send_verify, model "2") and on status "1"
 * opens VerifyPhoneActivity with phone, bank, net, cardNo and cardName; that screen closes this one.
 */
public class FillInBankCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_net)
    EditText etNet;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The extras of the launching Intent, read in getIntentValue and extended with phone, bank and
     * net in onSuccess before being forwarded.
     */
    Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_bank_card;
    }

    @Override
    protected void getIntentValue() {
        bundle = getIntent().getExtras();
        tvTitle.setText("填写银行卡信息");
        // Extras that are absent are shown as the text "null" by string concatenation.
        tvCard.setText("持卡人：" + bundle.getString("cardName") + "\n卡号：" + bundle.getString("cardNo"));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_next:
                // Trimmed before the length check, so leading or trailing spaces do not count
                // toward the 11 characters.
                final String phone = etPhone.getText().toString().trim();
                // Bank and branch must both be non-blank. The phone is checked separately below.
                if (ActivityUtil.isSpace(etBank.getText().toString()) || ActivityUtil.isSpace(etNet.getText().toString())) {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked. "13800138000" (11 chars) passes, and "1380013800"
                // (10) is rejected.
                if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                // Posts the phone with model "2" to request the code. No token is sent with this
                // call.
                x.http().post(ConstantUtil.get_send_verifyParams(phone, "2"), new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("发送验证码", result.toString());
                        Toast.makeText(FillInBankCardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        // Only status "1" moves on. Any other status leaves the user here with the
                        // server's msg already shown.
                        if ("1".equals(result.optString("status"))) {
                            // Writes into the shared Bundle. A second successful tap overwrites
                            // these same keys rather than adding new ones.
                            bundle.putString("phone", phone);
                            bundle.putString("bank", etBank.getText().toString().trim());
                            bundle.putString("net", etNet.getText().toString().trim());
                            startActivity(new Intent(FillInBankCardActivity.this, VerifyPhoneActivity.class).putExtras(bundle));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                        // Unlike the other screens, a failed request is also reported to the user,
                        // not only logged.
                        Toast.makeText(FillInBankCardActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Removes the loading overlay once the request ends, whichever callback
                        // ran.
                        MSSLoader.stopLoading();
                    }
                });
                break;
        }
    }
}
