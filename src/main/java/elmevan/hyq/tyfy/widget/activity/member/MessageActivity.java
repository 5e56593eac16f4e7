/*
 * A message-center screen with three rows that open other screens, plus a back button that closes
 * it through AppManager. afterCreate does no work, and the three unread TextViews are bound but
 * not written in this class. A single click handler picks the target screen by view id.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.activity.FeedBackListActivity;
import elmevan.hyq.tyfy.widget.activity.add.MessageBoardActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.FinanceActivity;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_notice)
    RelativeLayout llNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_kefu)
    RelativeLayout llKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_assets)
    RelativeLayout llAssets;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.unread1)
    TextView unread1;
    @BindView(R.id.unread2)
    TextView unread2;
    @BindView(R.id.unread3)
    TextView unread3;

    /**
     * Only sets the title, because this screen reads no intent extras.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("消息中心");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.btn_left, R.id.ll_notice, R.id.ll_kefu, R.id.ll_assets})
    public void onViewClicked(View view) {
        // Each row starts a new screen and leaves this one open. Only back finishes it.
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_notice:
                // The list screen receives TYPE set to "3" as a string.
                startActivity(new Intent(this, FeedBackListActivity.class).putExtra(Constant.TYPE, "3"));
                break;
            case R.id.ll_kefu:
                startActivity(new Intent(this, MessageBoardActivity.class));
                break;
            case R.id.ll_assets:
                startActivity(new Intent(this, FinanceActivity.class));
                break;
        }
    }
}
