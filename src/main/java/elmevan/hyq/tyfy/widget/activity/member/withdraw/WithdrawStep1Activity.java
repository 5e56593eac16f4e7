/*
 * Offers three withdrawal entries and a link to the withdrawal list. Each entry opens
 * WithdrawalActivity with its own TYPE extra, "3", "2" or "1". tv_right opens
 * WithdrawListActivity, and btn_left goes back through AppManager.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;

public class WithdrawStep1Activity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_persional)
    TextView tvPersional;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_step1;
    }

    @Override
    protected void getIntentValue() {
        // Also labels tv_right, which onViewClicked treats as the link to WithdrawListActivity.
        tvTitle.setText("申请提现");
        tvRight.setText("提现明细");
    }

    /**
     * Nothing to set up beyond the layout and bindings; all behaviour is in onViewClicked.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.tv_company, R.id.tv_persional, R.id.tv_person, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, WithdrawListActivity.class));
                break;
            case R.id.tv_company:
                // TYPE is passed as a String, so WithdrawalActivity must read it with
                // getStringExtra to see the value.
                startActivity(new Intent(this, WithdrawalActivity.class).putExtra(Constant.TYPE, "3"));
                break;
            case R.id.tv_persional:
                startActivity(new Intent(this, WithdrawalActivity.class).putExtra(Constant.TYPE, "2"));
                break;
            case R.id.tv_person:
                startActivity(new Intent(this, WithdrawalActivity.class).putExtra(Constant.TYPE, "1"));
                break;
        }
    }
}
