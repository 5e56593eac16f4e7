/*
 * Confirms a personal withdrawal. getIntentValue fills the title bar and builds the summary text
 * from the amount and the optional tax breakdown in the intent, and afterCreate does nothing. On
 * submit it checks that a pay password was entered, shows a loading indicator and posts the
 * request. The reply's msg is always shown, and only a status "1" reply ends the flow.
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
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Personal withdrawal, last step: shows the amount (POS) and what confirm_shui worked out
 * (KEYWORD JSON: geshui, fee, amount2) and, with the pay password, submits it to confirm_geren
 * for card ID. On status "1" "close" is posted (WithdrawalActivity closes) and so does this screen.
 */
public class WithdrawStep5Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.et_pswd)
    EditText etPswd;
    /**
     * The amount and card ID as read from the intent, and both go into the request unchanged.
     */
    String money;
    String bankid;
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_step5;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("确认提现");
        tvRight.setText("提现明细");
        money = getIntent().getStringExtra(Constant.POS);
        bankid = getIntent().getStringExtra(Constant.ID);
        String text = "提现金额：" + money + " 元";
        String keyword = getIntent().getStringExtra(Constant.KEYWORD);
        // A blank or missing KEYWORD leaves only the amount line. For example, money "100" with
        // {"geshui":"2","fee":"1","amount2":"97"} gives four lines, the last being "实际到账：97 元".
        if (!ActivityUtil.isSpace(keyword)) {
            try {
                JSONObject data = new JSONObject(keyword);
                // A key missing from the JSON shows as an empty value before "元", because
                // optString returns "" for it.
                text += "\n个人所得税：" + data.optString("geshui") + " 元\n手续费：" + data.optString("fee")
                        + " 元\n实际到账：" + data.optString("amount2") + " 元";
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the screen still shows the amount line alone.
                e.printStackTrace();
            }
        }
        tvDetail.setText(text);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.tv_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                // Opens the withdrawal list on top of this screen without closing it.
                startActivity(new Intent(this, WithdrawListActivity.class));
                break;
            case R.id.btn_submit:
                if (ActivityUtil.isSpace(etPswd.getText().toString())) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                // The password is sent as typed, without trimming, and the token defaults to an
                // empty string when it is absent.
                params = ConstantUtil.get_confirm_gerenParams(PreUtil.getString(this, Constant.TOKEN, ""), money, bankid, etPswd.getText().toString());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("提交提现", result.toString());
                        Toast.makeText(WithdrawStep5Activity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        // Any status other than "1" keeps this screen open with the message shown,
                        // so the user can try again.
                        if ("1".equals(result.optString("status"))) {
                            EventBus.getDefault().post(new MessageEvent("close"));
                            AppManager.getAppManager().finishActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                        // A network error leaves the screen open with the password still entered.
                        Toast.makeText(WithdrawStep5Activity.this, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success, error or cancel, so the loading indicator always
                        // closes.
                        MSSLoader.stopLoading();
                    }
                });
                break;
        }
    }
}
