/*
 * Shows the ledger screen for one of four account kinds, chosen by the title extra. getIntentValue
 * reads the title and the starting tab, sets the header text and leaves at most one action row
 * visible. afterCreate then relies on that title to fill a ViewPager with BanlanceListFragment
 * pages, each given a type code plus the title, and selects the starting tab. Summary figures
 * arrive as BalanceEvent posts on the default EventBus and are written into the header views
 * according to the event's message. The activity registers on the bus in afterCreate and
 * unregisters in onDestroy. Clicks on the action rows open the matching follow-up screens.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.BalanceEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.activity.member.FugouActivity;
import elmevan.hyq.tyfy.widget.activity.member.withdraw.NewWithdrawActivity;
import elmevan.hyq.tyfy.widget.adapter.ViewPagerAdapter;
import elmevan.hyq.tyfy.widget.fragment.member.BanlanceListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Descript: 余额明细
 */


public class BanlanceActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_achieve)
    TextView tvAchieve;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;

    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_give)
    TextView tvGive;

    @BindView(R.id.rl_give)
    RelativeLayout rlGive;

    @BindView(R.id.tv_get)
    TextView tvGet;

    @BindView(R.id.tv_zhuan)
    TextView tvZhuan;
    @BindView(R.id.rl_fugou)
    RelativeLayout rlFugou;


    @BindView(R.id.tv_red_envelopes)
    TextView tvRedEnvelopes;

    @BindView(R.id.rl_red_envelopes)
    RelativeLayout rlRedEnvelopes;


    /**
     * Title extra. It both labels the screen and picks the branch in getIntentValue and
     * afterCreate, and through that the tab set, so it must be set before afterCreate runs.
     */
    String title;

    ViewPagerAdapter adapter;
    List<Fragment> list;

    /**
     * Index of the tab shown first, read from the POS extra; it is 0 when the extra is absent.
     */
    int pos = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_banalance;
    }

    /**
     * A title matching none of the four cases leaves every action row at its layout visibility and
     * tvText unchanged.
     */
    @Override
    protected void getIntentValue() {
        title = getIntent().getStringExtra(Constant.TITLE);
        tvTitle.setText(title);
        pos = getIntent().getIntExtra(Constant.POS, 0);


        // Each case sets all four rows explicitly, so at most one of rlChange, rlFugou or
        // rlRedEnvelopes stays visible. rlGive is hidden in every case.
        switch (title) {
            case "收益钱包":
                rlChange.setVisibility(View.VISIBLE);
                rlGive.setVisibility(View.GONE);
                rlFugou.setVisibility(View.GONE);
                rlRedEnvelopes.setVisibility(View.GONE);
                // The label is the title with 余额 appended, so 收益钱包 becomes 收益钱包余额. 福积分 uses the
                // bare title and 店面分润 a fixed label.
                tvText.setText(title + "余额");
                break;
            case "复购钱包":
                rlChange.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                rlFugou.setVisibility(View.VISIBLE);
                rlRedEnvelopes.setVisibility(View.GONE);
                tvText.setText(title + "余额");
                break;
            case "福积分":
                rlChange.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                rlFugou.setVisibility(View.GONE);
                rlRedEnvelopes.setVisibility(View.GONE);
                tvText.setText(title);
                break;
            case "店面分润":
                rlChange.setVisibility(View.GONE);
                rlGive.setVisibility(View.GONE);
                rlFugou.setVisibility(View.GONE);
                rlRedEnvelopes.setVisibility(View.VISIBLE);
                tvText.setText("店面已分润");
                break;
        }
    }

    /**
     * Uses the title set in getIntentValue, so a title outside the four cases adds no pages and
     * leaves the pager empty.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager runs before any page is added, so the later notifyDataSetChanged is
        // what makes the adapter report the filled page list to the pager and tab strip.
        tabs.setupWithViewPager(viewPager);

        switch (title) {
            case "收益钱包":
                // The first argument to newInstance is a type code and the second is the wallet
                // title, so each page lists one kind of entry for this wallet. The same code, e.g.
                // "5", appears under different titles, so a page is identified by the pair, not by
                // the code alone.
                tabs.setTabMode(XTabLayout.MODE_FIXED);
                adapter.addFragment(BanlanceListFragment.newInstance("5", title), "批零差");
                adapter.addFragment(BanlanceListFragment.newInstance("7", title), "分享奖");
                adapter.addFragment(BanlanceListFragment.newInstance("2", title), "业绩返点");
                adapter.addFragment(BanlanceListFragment.newInstance("8", title), "进货奖励");

                break;

            case "复购钱包":
                tabs.setTabMode(XTabLayout.MODE_FIXED);
                adapter.addFragment(BanlanceListFragment.newInstance("5", title), "批零差");
                adapter.addFragment(BanlanceListFragment.newInstance("4", title), "自购奖励");
                adapter.addFragment(BanlanceListFragment.newInstance("8", title), "转出");
                adapter.addFragment(BanlanceListFragment.newInstance("9", title), "转入");
                break;
            case "福积分":

                tabs.setTabMode(XTabLayout.MODE_FIXED);
                adapter.addFragment(BanlanceListFragment.newInstance("2", title), "积分奖励(S)");
                adapter.addFragment(BanlanceListFragment.newInstance("6", title), "积分奖励(P)");
                adapter.addFragment(BanlanceListFragment.newInstance("3", title), "赠送");
                adapter.addFragment(BanlanceListFragment.newInstance("4", title), "数量");
                break;
            case "店面分润":
                // This branch has nine tabs, so the strip scrolls instead of fitting every tab
                // into the width as the four-tab cases do.
                tabs.setTabMode(XTabLayout.MODE_SCROLLABLE);
                adapter.addFragment(BanlanceListFragment.newInstance("10", title), "全部");
                adapter.addFragment(BanlanceListFragment.newInstance("0", title), "青铜");
                adapter.addFragment(BanlanceListFragment.newInstance("1", title), "玄铁");
                adapter.addFragment(BanlanceListFragment.newInstance("2", title), "白银");
                adapter.addFragment(BanlanceListFragment.newInstance("3", title), "黄金");
                adapter.addFragment(BanlanceListFragment.newInstance("4", title), "白金");
                adapter.addFragment(BanlanceListFragment.newInstance("5", title), "铂金");
                adapter.addFragment(BanlanceListFragment.newInstance("6", title), "钻石");
                adapter.addFragment(BanlanceListFragment.newInstance("7", title), "股东");
                break;
        }

        // The indicator and the selected tab's text share one colour, and unselected text uses
        // another.
        tabs.setSelectedTabIndicatorColor(Color.parseColor("#FC2D41"));
        tabs.setTabTextColors(Color.parseColor("#484747"), Color.parseColor("#FC2D41"));
        adapter.notifyDataSetChanged();
        // Registration happens only after the views and pages exist, so any event delivered from
        // here on finds the header views bound; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Runs after the pages are added so the index can reach them. ViewPager clamps a pos past
        // the last page to the last page and a negative pos to the first.
        viewPager.setCurrentItem(pos);




    }

    /**
     * One handler serves all five bound click targets, switching on view id. btn_left closes the
     * screen through AppManager rather than by calling finish here.
     */
    @OnClick({R.id.btn_left, R.id.tv_change, R.id.tv_give, R.id.tv_zhuan, R.id.tv_red_envelopes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_change:
                startActivity(new Intent(this, NewWithdrawActivity.class));
                break;
            case R.id.tv_give:
                startActivity(new Intent(this, GiveIntegralActivity.class));
                break;
            case R.id.tv_zhuan:
                startActivity(new Intent(this, FugouActivity.class));
                break;
            case R.id.tv_red_envelopes:
                startActivity(new Intent(this, RedEnvelopesActivity.class));
                break;
        }
    }

    /**
     * Updates the header figures according to the event's message; any message other than the
     * three handled here is ignored.
     */
    @Subscribe
    public void onEventMainThread(BalanceEvent event) {
        switch (event.getMessage()) {
            case "balance":
                // For "balance", fpoints is the large figure and income follows the fixed 已提现余额：
                // prefix. A role of 店主 hides rlChange even when getIntentValue showed it.
                tvAchieve.setText(event.getFpoints());
                tvMoney.setText("已提现余额：" + event.getIncome());
                if (!ActivityUtil.isSpace(event.getRole())) {
                    if (event.getRole().equals("店主"))
                        rlChange.setVisibility(View.GONE);
                }
                break;
            case "fujifen":
                tvAchieve.setText(event.getFpoints());
                // A blank income shows as 0.00 rather than an empty figure after the prefix.
                tvGet.setText("已累积获得积分：" + (ActivityUtil.isSpace(event.getIncome()) ? "0.00" : event.getIncome()));
                break;
            case "shop":
                // A blank fpoints shows as 0.
                if (ActivityUtil.isSpace(event.getFpoints()))
                    tvAchieve.setText("0");
                else
                    tvAchieve.setText(event.getFpoints());
                break;
        }
    }


    /**
     * The default bus keeps a reference to every registered subscriber, so without this unregister
     * the destroyed activity would stay reachable and keep receiving BalanceEvents.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
