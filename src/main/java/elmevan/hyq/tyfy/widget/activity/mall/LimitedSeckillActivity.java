/*
 * Shows a two-page pager of goods lists, both pages built from the same type extra and a label
 * that tells the two lists apart. Two radio buttons and the pager are kept in step both ways.
 * Clicking a button selects its page, and a swipe checks the button for the page now shown. The
 * index of each page is set by the order in which afterCreate adds the fragments.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.adapter.ViewPagerAdapter;
import elmevan.hyq.tyfy.widget.fragment.mall.GoodsListFragment;

/**
 * Describe: 限时秒杀
 */
public class LimitedSeckillActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_now)
    RadioButton rbNow;
    @BindView(R.id.rb_later)
    RadioButton rbLater;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limited_seckill;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("限时秒杀");
        // The type extra is read here and passed to both fragments in afterCreate, so that code
        // relies on this method having run first. getStringExtra returns null when the launching
        // intent has no such extra.
        type = getIntent().getStringExtra(Constant.TYPE);
    }

    ViewPagerAdapter adapter;

    GoodsListFragment nowGoods, laterGoods;
    List<Fragment> list;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Adding order fixes the indexes: the first page is 0 and the second is 1, matching the
        // numbers used in onViewClicked and onPageSelected.
        adapter.addFragment(GoodsListFragment.newInstance(type, "正在疯抢"), "正在疯抢");

        adapter.addFragment(GoodsListFragment.newInstance(type, "即将开抢"), "即将开抢");
        // The adapter is notified after both pages are added, so the pager sees two pages.
        adapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(this);
    }

    String type;


    @OnClick({R.id.rb_now, R.id.rb_later, R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_now:
                // Selecting a page fires onPageSelected, which checks this same button again, so
                // the two listeners do not loop.
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_later:
                viewPager.setCurrentItem(1);
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item, which matches position when a page is selected. Indexes
        // other than 0 and 1 change no button.
        switch (viewPager.getCurrentItem()) {
            case 0:
                rbNow.setChecked(true);
                break;
            case 1:
                rbLater.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
