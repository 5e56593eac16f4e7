package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;

/**
 * Last step of adding a card: confirms the card bound by VerifyPhoneActivity from its extras
 * (bank, cardName, cardNo shown with only the last 4 digits).
 */
public class BankSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_success;
    }

    @Override
    protected void getIntentValue() {
        Bundle bundle = getIntent().getExtras();
        String cardNo = bundle.getString("cardNo", "");
        ((TextView) findViewById(R.id.tv_title)).setText("绑定成功");
        ((TextView) findViewById(R.id.tv_card)).setText(bundle.getString("bank") + "  尾号"
                + cardNo.substring(Math.max(0, cardNo.length() - 4)) + "\n持卡人：" + bundle.getString("cardName"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        };
        findViewById(R.id.btn_left).setOnClickListener(close);
        findViewById(R.id.btn_finish).setOnClickListener(close);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }
}
