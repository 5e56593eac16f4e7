/*
 * First step of adding a bank card: the user enters the cardholder name and the card number.
 * onViewClicked then goes back, shows a toast for a blank field or a wrongly sized number, or
 * starts FillInBankCardActivity with both values.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void getIntentValue() {
        // The title is fixed text meaning "add bank card"; nothing is read from the intent.
        tvTitle.setText("添加银行卡");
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
                // Checks run in order and stop at the first failure: blank name, then blank
                // number, then length. A 15-character number fails the range check, while anything
                // from 16 to 19 characters passes, whatever those characters are.
                if (ActivityUtil.isSpace(etCardName.getText().toString())) {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                } else if (ActivityUtil.isSpace(etCardNo.getText().toString())) {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                } else if (etCardNo.getText().length() < 16 || etCardNo.getText().length() > 19) {
                    Toast.makeText(this, "银行卡号格式有误，请核对", Toast.LENGTH_SHORT).show();
                } else {
                    //向第二步传参数
                    Bundle bundle = new Bundle();
                    // The keys cardName and cardNo are the names the next screen must use to read
                    // these values from its extras.
                    bundle.putString("cardName", etCardName.getText().toString());
                    bundle.putString("cardNo", etCardNo.getText().toString());
                    startActivity(new Intent(this, FillInBankCardActivity.class).putExtras(bundle));
                }
                break;
        }
    }
}
