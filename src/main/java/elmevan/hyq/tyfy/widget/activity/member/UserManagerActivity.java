/*
 * Builds the four-tab referral screen and links it to the tabs through EventBus. afterCreate
 * registers the activity and fills the pager. The search button broadcasts the keyword, and count
 * events rewrite the summary line until onDestroy unregisters.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.AppealApproveCountEvent;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.adapter.ViewPagerAdapter;
import elmevan.hyq.tyfy.widget.fragment.member.UserListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 玩家管理: the user's referrals in tabs by member class ("" all, "3", "1", "4", the order of the
 * counts tuiguang returns). tv_search posts "user_refresh" with the keyword to every tab; the
 * counts arrive as AppealApproveCountEvent and are shown in tv_count.
 */
public class UserManagerActivity extends BaseActivity {
    /**
     * CLASSES and NAMES are read by the same index, so they must stay equal in length and order.
     * The loop runs to CLASSES.length and would overrun a shorter NAMES.
     */
    private static final String[] CLASSES = {"", "3", "1", "4"};
    private static final String[] NAMES = {"全部", "VIP", "总代", "体验"};
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("玩家管理");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registered here and released only in onDestroy, so count events are received for the
        // activity's whole life. EventBus accepts the registration because of the @Subscribe
        // method below.
        EventBus.getDefault().register(this);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < CLASSES.length; i++) {
            adapter.addFragment(UserListFragment.newInstance(CLASSES[i], ""), NAMES[i]);
        }
        // every tab keeps its view, so a search reaches all of them
        viewPager.setOffscreenPageLimit(CLASSES.length);
        viewPager.setAdapter(adapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.btn_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so an all-space entry sends an empty keyword. This
                // activity has no MessageEvent subscriber and does not receive its own post.
                EventBus.getDefault().post(new MessageEvent("user_refresh", etKeyword.getText().toString().trim()));
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(AppealApproveCountEvent event) {
        // With counts 12, 5, 2 and 5 this reads "全部 12   VIP 5   总代 2   体验 5"; count3 goes under
        // VIP and count1 under 总代, matching CLASSES.
        tvCount.setText(NAMES[0] + " " + event.getMemberCount() + "   " + NAMES[1] + " " + event.getCount3()
                + "   " + NAMES[2] + " " + event.getCount1() + "   " + NAMES[3] + " " + event.getCount4());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
