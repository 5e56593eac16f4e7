/*
 * Runs a withdrawal screen through one request method, post, in two modes. afterCreate calls it
 * with submit false to load the withdrawable amount and the target card. btn_submit checks that an
 * amount was typed and calls it with submit true. In load mode a success fills the labels with no
 * toast. Otherwise the server's message is shown, and a successful submit also broadcasts
 * "balance_refresh" and closes the screen.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

/**
 * 提现 (card verified through ehr_sh): cash shows the withdrawable income (data.earnings) and the
 * card it goes to (data.bank, data.account); btn_submit asks ehr_cash for the amount. On status
 * "1" "balance_refresh" is posted and the screen closes; tv_right opens the withdrawal history.
 */
public class NewWithdrawActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_withdraw;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("申请提现");
        tvRight.setText("提现明细");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The overload without an amount is the load request; the one with an amount, used by
        // btn_submit, is the withdrawal.
        post(ConstantUtil.get_api_finance_cashParams(PreUtil.getString(this, Constant.TOKEN, "")), false);
    }

    @OnClick({R.id.btn_left, R.id.tv_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, WithdrawListActivity.class));
                break;
            case R.id.btn_submit:
                // Blank input stops here with a prompt and sends nothing; otherwise the trimmed
                // text goes to the server as the amount.
                if (ActivityUtil.isSpace(etMoney.getText().toString())) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                post(ConstantUtil.get_api_finance_cashParams(PreUtil.getString(this, Constant.TOKEN, ""), etMoney.getText().toString().trim()), true);
                break;
        }
    }

    /**
     * submit picks the mode: false fills the labels, true handles a withdrawal result. The spinner
     * shown here is stopped in onFinished.
     */
    private void post(RequestParams params, final boolean submit) {
        MSSLoader.showLoading(this);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("提现", result.toString());
                boolean ok = "1".equals(result.optString("status"));
                // A failed load falls through to the message toast below and leaves the labels
                // unchanged.
                if (!submit && ok) {
                    JSONObject data = result.optJSONObject("data");
                    String account = data.optString("account");
                    tvBalance.setText("可提现 " + data.optString("earnings") + " 元");
                    // Shows only the last four characters, e.g. account "1234567890" gives
                    // "尾号7890"; Math.max keeps shorter accounts whole, e.g. "12" stays "12".
                    tvBank.setText(data.optString("bank") + "  尾号" + account.substring(Math.max(0, account.length() - 4)));
                    return;
                }
                Toast.makeText(NewWithdrawActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                if (submit && ok) {
                    // The event is posted before this screen closes, so its subscribers can reload
                    // the balance.
                    EventBus.getDefault().post(new MessageEvent("balance_refresh"));
                    AppManager.getAppManager().finishActivity(NewWithdrawActivity.this);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // Errors on the load are only logged; only a failed withdrawal shows a toast.
                if (submit) {
                    Toast.makeText(NewWithdrawActivity.this, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the spinner is always cleared.
                MSSLoader.stopLoading();
            }
        });
    }
}
