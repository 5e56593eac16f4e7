/*
 * Shows a withdrawal screen that loads the user's bound bank card and balance, then submits a
 * withdrawal request. On creation it reads a type extra ("1", "2" or "3"), registers with EventBus
 * and calls init(), which posts a load request chosen by type. A successful load fills the card
 * and balance views and enables confirm, while an unbound result opens a card-binding screen. The
 * confirm click checks for a non-blank amount and payment password, then posts a submit request
 * chosen by the same type and opens a next-step screen on success. The type, bankid and cardno
 * fields are shared by the load, submit and onActivityResult paths, and "Setup" events rerun
 * init().
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import elmevan.hyq.tyfy.widget.activity.member.bank.BankListActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.VerificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.ll_bank)
    RelativeLayout llBank;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_banlance)
    TextView tvBanlance;
    @BindView(R.id.et_pay_pswd)
    EditText etPayPswd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv)
    TextView tv;


    /**
     * Shared by the load and the submit requests; each type switch overwrites it just before the
     * post.
     */
    RequestParams params;
    /**
     * Selects the request builders and follow-up screens; only "1" uses a bank id and the bank
     * list screen.
     */
    String type;
    /**
     * Set from the load response or from a card picked under request code 1; only the type "1"
     * submit sends it.
     */
    String bankid;
    /**
     * Holds the raw account only briefly; once masked, the masked text replaces it.
     */
    String cardno;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    /**
     * init() switches on type, so type has to be set here before afterCreate runs it.
     */
    @Override
    protected void getIntentValue() {
        tvRight.setText("提现明细");
        tvTitle.setText("申请提现");
        type = getIntent().getStringExtra(Constant.TYPE);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registration is undone in onDestroy; while it is active, events can finish the screen or
        // reload it.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        // Stopped in onFinished, which runs after both success and error.
        MSSLoader.showLoading(this);
        // Types "2" and "3" use the same builder and differ only in the second argument, "1" or
        // "2"; the token falls back to "0" when none is stored.
        switch (type) {
            case "1":
                params = ConstantUtil.get_api_financeParams(PreUtil.getString(this, Constant.TOKEN, "0"));
                break;
            case "2":
                params = ConstantUtil.get_confirm_companyParams(PreUtil.getString(this, Constant.TOKEN, "0"), "1");
                break;
            case "3":
                params = ConstantUtil.get_confirm_companyParams(PreUtil.getString(this, Constant.TOKEN, "0"), "2");
                break;
        }
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取提现", result.toString());
                // optString returns "" for a missing status, so such a response falls to the
                // default branch.
                switch (result.optString("status")) {
                    case "1"://已绑定
                        tv.setText("重新绑定银行卡");
                        JSONObject object = result.optJSONObject("data");
                        tvBankName.setText(object.optString("bank"));
                        cardno = object.optString("account");
                        tvBanlance.setText("收益余额 " + object.optString("earnings") + " 元");
                        // Keeps the first 3 and last 4 characters around a fixed eight stars, e.g.
                        // "1234567890" becomes "123********7890".
                        cardno = cardno.substring(0, 3) + "********" + cardno.substring(cardno.length() - 4, cardno.length());
                        tvCardNo.setText(cardno);
                        bankid = object.optString("bankid");
                        // Besides onActivityResult, this is the only place that enables confirm.
                        btnConfirm.setEnabled(true);
                        break;
                    case "2"://未绑定
                        tv.setText("绑定银行卡");
                        // Type "1" opens VerificationActivity and other types open
                        // WithdrawStep2Activity with the type attached; neither is started for a
                        // result.
                        switch (type) {
                            case "1":
                                startActivity(new Intent(WithdrawalActivity.this, VerificationActivity.class));
                                break;
                            default:
                                startActivity(new Intent(WithdrawalActivity.this, WithdrawStep2Activity.class).putExtra(Constant.TYPE, type));
                                break;
                        }
                        ActivityUtil.showToastCenter(WithdrawalActivity.this, result.optString("msg"));
                        break;
                    default:
                        // Any other status blocks submission. A card returned under request
                        // code 1, or a later successful load, enables the button again.
                        btnConfirm.setEnabled(false);
                        ActivityUtil.showToastCenter(WithdrawalActivity.this, result.optString("msg"));
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                Logger.e("失败", ex.getMessage() + "");
                // A failed load blocks submission the same way as an unknown status.
                btnConfirm.setEnabled(false);
                ActivityUtil.showToastCenter(WithdrawalActivity.this, "加载失败，请稍后重试");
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


    /**
     * Called through the listeners set up in the binding class for these four ids.
     */
    @OnClick({R.id.btn_left, R.id.tv_right, R.id.ll_bank, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, WithdrawListActivity.class));
                break;
            case R.id.ll_bank:
                switch (type) {
                    case "1":
                        // Request code 1 is the only one onActivityResult reads; a return from
                        // code 2 does not update the card views here.
                        startActivityForResult(new Intent(this, BankListActivity.class).putExtra(Constant.TITLE, "选择银行卡"), 1);
                        break;
                    default:
                        startActivityForResult(new Intent(this, WithdrawStep2Activity.class).putExtra(Constant.TYPE, type), 2);
                        break;
                }
                break;

            case R.id.btn_confirm:
                // Only blank input is rejected; the amount is sent as typed, without any numeric
                // check here.
                if (ActivityUtil.isSpace(etMoney.getText().toString())) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etPayPswd.getText().toString())) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                switch (type) {
                    case "1":
                        // Type "1" sends the selected bankid, while types "2" and "3" send "1" or
                        // "2" in that position instead.
                        params = ConstantUtil.get_confirm_shuiParams(PreUtil.getString(this, Constant.TOKEN, "0"), etMoney.getText().toString(), bankid, etPayPswd.getText().toString());
                        break;
                    case "2":
                        params = ConstantUtil.get_confirm_company_shuiParams(PreUtil.getString(this, Constant.TOKEN, "0"), etMoney.getText().toString(), "1", etPayPswd.getText().toString());
                        break;
                    case "3":
                        params = ConstantUtil.get_confirm_company_shuiParams(PreUtil.getString(this, Constant.TOKEN, "0"), etMoney.getText().toString(), "2", etPayPswd.getText().toString());
                        break;

                }
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("提交提现", result.toString());
                        // On status "1" the response data goes on as a string under KEYWORD and
                        // the typed amount under POS. Type "1" also passes bankid and opens
                        // WithdrawStep5Activity, while types "2" and "3" open
                        // WithdrawStep6Activity.
                        switch (result.optString("status")) {
                            case "1":
                                switch (type) {
                                    case "1":
                                        startActivity(new Intent(WithdrawalActivity.this, WithdrawStep5Activity.class).
                                                putExtra(Constant.KEYWORD, result.optJSONObject("data").toString()).
                                                putExtra(Constant.ID, bankid).putExtra(Constant.TYPE, type).
                                                putExtra(Constant.POS, etMoney.getText().toString()));
                                        break;
                                    case "2":
                                    case "3":
                                        startActivity(new Intent(WithdrawalActivity.this, WithdrawStep6Activity.class).
                                                putExtra(Constant.KEYWORD, result.optJSONObject("data").toString()).
                                                putExtra(Constant.TYPE, type).
                                                putExtra(Constant.POS, etMoney.getText().toString()));
                                        break;
                                }
                                break;
                            default:
                                // Any other status just shows the server message and keeps the
                                // form as it is.
                                Toast.makeText(WithdrawalActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();

                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        Logger.e("失败", ex.getMessage() + "");
                        // Unlike a failed load, a failed submit leaves the confirm button enabled
                        // so the user can retry.
                        Toast.makeText(WithdrawalActivity.this, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a card picked from BankListActivity and confirmed with RESULT_OK replaces the shown
        // card and bank id.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            bankid = data.getStringExtra(Constant.ID);
            tvBankName.setText(data.getStringExtra("bank"));
            cardno = data.getStringExtra("cardNo");
            // Masked the same way as in the load response.
            cardno = cardno.substring(0, 3) + "********" + cardno.substring(cardno.length() - 4, cardno.length());
            tvCardNo.setText(cardno);
            btnConfirm.setEnabled(true);
        }
    }


    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "close"://关闭
                AppManager.getAppManager().finishActivity();
                break;
            // "Setup" reloads the card and balance by repeating the full load request.
            case "Setup":
                init();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in afterCreate so that events stop reaching this screen.
        EventBus.getDefault().unregister(this);
    }
}
