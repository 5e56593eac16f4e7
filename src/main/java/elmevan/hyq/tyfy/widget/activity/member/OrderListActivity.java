package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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
    private static final String[] STATUS = {"", "1", "2", "3", "4"};
    private static final String[] NAMES = {"全部", "待支付", "待发货", "待收货", "已完成"};
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void getIntentValue() {
        title = getIntent().getStringExtra(Constant.TITLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ViewPager viewPager = findViewById(R.id.view_pager);
        XTabLayout tabs = findViewById(R.id.tabs);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < STATUS.length; i++) {
            adapter.addFragment("积分兑换".equals(title) ? IntegralOrderListFragment.newInstance(STATUS[i])
                    : OrderListFragment.newInstance(STATUS[i]), NAMES[i]);
        }
        viewPager.setAdapter(adapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        tabs.setupWithViewPager(viewPager);
    }
}
