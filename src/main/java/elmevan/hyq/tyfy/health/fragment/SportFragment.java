/*
 * The pager's pages are created once in afterCreate, and both title-bar clicks leave this
 * fragment: back goes out over the event bus and the right-hand text opens another activity.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.activity.sport.RunActivity;
import elmevan.hyq.tyfy.widget.adapter.ViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 运动: one tab per sport type, each a SportListFragment for the types "0" to "6"; the title bar's
 * 计时 opens the stopwatch run screen.
 */
public class SportFragment extends BaseFragment {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String[] titles = {"跑步", "健走", "骑行", "登山", "游泳", "健身", "瑜伽"};

    @Override
    protected int getLayoutId() {
        return R.layout.health_fragment_sport;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            // The index becomes the type string, so tab order fixes the type; for example 骑行 at
            // index 2 gets "2".
            adapter.addFragment(SportListFragment.newInstance(i + ""), titles[i]);
        }
        viewPager.setAdapter(adapter);
        // Scrollable mode lets the seven tabs run past the width instead of squeezing them.
        tabs.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // This fragment only posts "backHome"; the subscribers to that event carry out the
                // navigation.
                EventBus.getDefault().post(new MessageEvent("backHome"));
                break;
            case R.id.tv_right:
                startActivity(new Intent(context, RunActivity.class));
                break;
        }
    }
}
