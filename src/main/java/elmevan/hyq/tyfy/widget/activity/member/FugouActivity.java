/*
 * Transfers an amount to another user identified by phone, in two steps the user starts by
 * tapping: an optional lookup that shows the payee's name, then the submit. onViewClicked checks
 * the inputs and builds request params through overridable hooks. post then sends them and uses
 * its submit flag to decide what a success means. Subclasses can change the title, the
 * missing-input message and both request builders without touching this flow.
 */
package elmevan.hyq.tyfy.widget.activity.member;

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
 * 复购钱包转账 (生活娱乐转账): tv_query looks the receiving phone up (fpoint_give_ajax, shows
 * data.truename), btn_submit transfers the amount (fpoint_give_submit); on status "1"
 * "balance_refresh" is posted and the screen closes. GiveIntegralActivity makes the same transfer
 * for points through the hooks below.
 */
public class FugouActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fugou;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText(title());
    }

    /**
     * Hook for the title, which post also uses as its log tag.
     */
    protected String title() {
        return "复购钱包转账";
    }

    /** The toast when the phone or the amount is missing. */
    protected String missingInput() {
        return "请输入手机号和金额";
    }

    /**
     * Hook that builds the payee lookup request from the token and phone.
     */
    protected RequestParams queryParams(String token, String phone) {
        return ConstantUtil.get_fpoint_give_ajaxParams(token, phone);
    }

    /**
     * Hook that builds the transfer request; the amount arrives already trimmed.
     */
    protected RequestParams submitParams(String token, String phone, String amount) {
        return ConstantUtil.get_fpoint_give_submitParams(token, phone, amount);
    }

    /**
     * Nothing to prepare here, because all work starts from a click.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.tv_query, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read for every click, btn_left included; an empty string if no token is stored.
        String token = PreUtil.getString(this, Constant.TOKEN, "");
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                return;
            case R.id.tv_query:
                // The lookup needs only the phone.
                if (ActivityUtil.isSpace(phone)) {
                    Toast.makeText(this, "请输入对方手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                post(queryParams(token, phone), false);
                break;
            case R.id.btn_submit:
                // The amount is checked untrimmed here but sent trimmed below.
                if (ActivityUtil.isSpace(phone) || ActivityUtil.isSpace(etMoney.getText().toString())) {
                    Toast.makeText(this, missingInput(), Toast.LENGTH_SHORT).show();
                    return;
                }
                post(submitParams(token, phone, etMoney.getText().toString().trim()), true);
                break;
        }
    }

    /**
     * submit false sends a lookup and true sends a transfer.
     */
    private void post(RequestParams params, final boolean submit) {
        MSSLoader.showLoading(this);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e(title(), result.toString());
                boolean ok = "1".equals(result.optString("status"));
                // A successful lookup writes 收款人： followed by data.truename, or nothing after the
                // colon when data is absent, and returns without a toast.
                if (!submit && ok) {
                    JSONObject data = result.optJSONObject("data");
                    tvName.setText("收款人：" + (data == null ? "" : data.optString("truename")));
                    return;
                }
                // Every other case toasts the server's msg: a failed lookup, or a transfer
                // whatever its status.
                Toast.makeText(FugouActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                if (submit && ok) {
                    // After a successful transfer, subscribers are told balances changed and this
                    // screen is finished explicitly.
                    EventBus.getDefault().post(new MessageEvent("balance_refresh"));
                    AppManager.getAppManager().finishActivity(FugouActivity.this);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure only logs, and the inputs stay for another try.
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
