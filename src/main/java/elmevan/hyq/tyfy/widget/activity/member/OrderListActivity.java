/*
 * Shows orders split into five tabs, one per status code, in a ViewPager linked to an XTabLayout.
 * The title from the intent labels the header and also picks the fragment type for every tab, so
 * it has to be read before afterCreate builds the pager. The back button closes the screen through
 * AppManager.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.adapter.ViewPagerAdapter;
import elmevan.hyq.tyfy.widget.fragment.member.IntegralOrderListFragment;
import elmevan.hyq.tyfy.widget.fragment.member.OrderListFragment;

/**
 * Order tabs by status (tstatus "" all, "1" 待支付, "2" 待发货, "3" 待收货, "4" 交易完成). TITLE "积分兑换"
 * shows points-exchange orders (IntegralOrderListFragment), any other title the shop orders
 * (OrderListFragment).
 */
public class OrderListActivity extends BaseActivity {
    /**
     * STATUS and NAMES run in parallel: index i gives the status code for the i-th fragment and
     * that tab's label, so both arrays must keep the same length and order.
     */
    private static final String[] STATUS = {"", "1", "2", "3", "4"};
    private static final String[] NAMES = {"全部", "待支付", "待发货", "待收货", "已完成"};
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null when the intent has no TITLE extra; the equals check in afterCreate then fails and
     * every tab gets a shop order fragment.
     */
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void getIntentValue() {
        title = getIntent().getStringExtra(Constant.TITLE);
        tvTitle.setText(title);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // For example, i = 1 adds the tab labelled 待支付 with a fragment created for status "1"; i =
        // 0 passes the empty code under 全部.
        for (int i = 0; i < STATUS.length; i++) {
            adapter.addFragment("积分兑换".equals(title) ? IntegralOrderListFragment.newInstance(STATUS[i])
                    : OrderListFragment.newInstance(STATUS[i]), NAMES[i]);
        }
        viewPager.setAdapter(adapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        // Linking comes after setAdapter so the tabs are built from the five pages just added.
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
