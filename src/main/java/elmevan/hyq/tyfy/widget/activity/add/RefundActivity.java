/*
 * Shows a layout and handles three buttons. Back closes the activity through AppManager, the order
 * button opens the order list or the login screen, and the service button opens
 * MessageBoardActivity.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.member.OrderListActivity;

/**
 * After-sales service: how a return or exchange goes, with the way to the orders and to the
 * customer-service chat, where the request is made.
 */
public class RefundActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    /**
     * Empty: this screen reads no intent values and prepares nothing after creation.
     */
    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.btn_order, R.id.btn_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_order:
                // If ActivityUtil.isSpace accepts the stored token, including the "" default when
                // none is stored, the user is sent to LoginActivity. Otherwise OrderListActivity
                // opens with its title passed in the Constant.TITLE extra.
                if (ActivityUtil.isSpace(PreUtil.getString(this, Constant.TOKEN, ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, OrderListActivity.class).putExtra(Constant.TITLE, "订单列表"));
                }
                break;
            case R.id.btn_kefu:
                startActivity(new Intent(this, MessageBoardActivity.class));
                break;
        }
    }
}
