/*
 * Shows the goods detail layout and handles its two actions: the back view finishes the current
 * activity through AppManager and the buy view opens ComfirmPayActivity. Field binding and click
 * routing come from InviteGoodDetailActivity_ViewBinding, and onViewClicked tells the two views
 * apart by their ids.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;

public class InviteGoodDetailActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;


    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_good_detail;
    }


    @OnClick({R.id.btn_left, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_buy:
                startActivity(new Intent(this, ComfirmPayActivity.class));
                break;
        }
    }

}
