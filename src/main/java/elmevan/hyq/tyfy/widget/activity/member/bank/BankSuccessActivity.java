/*
 * Shows which card was just bound and closes the screen when the user is done.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;

/**
 * Last step of adding a card: confirms the card bound by VerifyPhoneActivity from its extras
 * (bank, cardName, cardNo shown with only the last 4 digits).
 */
public class BankSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card)
    TextView tvCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_success;
    }

    @Override
    protected void getIntentValue() {
        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty string so the substring below still works when cardNo is absent.
        String cardNo = bundle.getString("cardNo", "");
        tvTitle.setText("绑定成功");
        // Keeps the last four characters. "6222021234567890" (16 chars) gives substring(12) =
        // "7890". A short value such as "12" gives max(0, -2) = 0 and is shown whole.
        tvCard.setText(bundle.getString("bank") + "  尾号"
                + cardNo.substring(Math.max(0, cardNo.length() - 4)) + "\n持卡人：" + bundle.getString("cardName"));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
            // Falls through with btn_left, so both buttons simply finish the screen.
            case R.id.btn_finish:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
