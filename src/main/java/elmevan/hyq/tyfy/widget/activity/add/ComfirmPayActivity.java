/*
 * Payment-confirmation screen whose views are injected by ButterKnife into the @BindView fields.
 * getIntentValue only sets the title, afterCreate does nothing, and a click on the left button
 * closes the screen through AppManager.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;

public class ComfirmPayActivity extends BaseActivity {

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
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm_pay;
    }

    @Override
    protected void getIntentValue() {
        // This relies on tvTitle already being bound when the hook runs; before binding the field
        // is still null.
        tvTitle.setText("确认支付");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * The binding class routes taps on both ids to this method. The switch acts on btn_left by
     * finishing the current activity through AppManager.
     */
    @OnClick({R.id.btn_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
