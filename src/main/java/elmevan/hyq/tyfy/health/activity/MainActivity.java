/*
 * Home screen with four tabs. Each tab is a fragment in one FrameLayout, and switching tabs hides
 * all fragments and shows one rather than replacing them. getIntentValue sets CURRENT, which
 * afterCreate reads to choose the starting tab. afterCreate also registers for EventBus and
 * initializes DBHelper. Tab button clicks call replaceFragment with a tab constant. Fragments are
 * looked up by tag ("health", "sport", "love", "my") before any is created, so each is added at
 * most once. After the activity is recreated, the fragments the manager restored are reused.
 */
package elmevan.hyq.tyfy.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.fragment.HealthFragment;
import elmevan.hyq.tyfy.health.fragment.LoveFragment;
import elmevan.hyq.tyfy.health.fragment.MyFragment;
import elmevan.hyq.tyfy.health.fragment.SportFragment;
import elmevan.hyq.tyfy.health.tools.DBHelper;
import elmevan.hyq.tyfy.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:主页
 */
public class MainActivity extends BaseActivity {
    public static final int MAIN_HEALTH = 0;   //健康
    public static final int MAIN_SPORT = 1;   //运动
    public static final int MAIN_LOVE = 2;   //关爱
    /**
     * MAIN_MY is 4, not 3. Callers passing Constant.POS must use these constants: a value of 3
     * matches no case in afterCreate, so no fragment is added and the frame stays empty.
     */
    public static final int MAIN_MY = 4;   //我的
    private int CURRENT = MAIN_HEALTH;
    private RadioButton active;
    /**
     * Button picked by the latest click; replaceFragment copies it into active.
     */
    private RadioButton target;
    /**
     * Holds only the most recent transaction; each replaceFragment call opens a new one.
     */
    private FragmentTransaction ft;
    private BluetoothStateListener mBluetoothStateListener;
    String mac;
    String watchName;
    HealthFragment healthFragment;
    SportFragment sportFragment;
    LoveFragment loveFragment;
    MyFragment myFragment;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.rb_health)
    RadioButton rbHealth;
    @BindView(R.id.rb_sport)
    RadioButton rbSport;
    @BindView(R.id.rb_love)
    RadioButton rbLove;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_main;
    }

    @Override
    protected void getIntentValue() {
        // Falls back to the health tab when the intent has no Constant.POS extra.
        CURRENT = getIntent().getIntExtra(Constant.POS, MAIN_HEALTH);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Called for its side effect; the returned instance is discarded.
        DBHelper.getInstance(this);
        switch (CURRENT) {
            case MAIN_HEALTH://健康
                replaceFragment(MAIN_HEALTH);
                // replaceFragment has just copied target, still null at startup, into active, so
                // this assignment after the call is what leaves active on the starting button.
                active = rbHealth;
                break;
            case MAIN_SPORT://运动
                replaceFragment(MAIN_SPORT);
                active = rbSport;
                break;
            case MAIN_LOVE://关爱
                replaceFragment(MAIN_LOVE);
                active = rbLove;
                break;
            case MAIN_MY://我的
                replaceFragment(MAIN_MY);
                active = rbMy;
                break;
        }
    }

    @OnClick({R.id.rb_health, R.id.rb_sport, R.id.rb_love, R.id.rb_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_health:
                target = rbHealth;
                replaceFragment(MAIN_HEALTH);
                break;
            case R.id.rb_sport:
                target = rbSport;
                replaceFragment(MAIN_SPORT);
                break;
            case R.id.rb_love:
                target = rbLove;
                replaceFragment(MAIN_LOVE);
                break;
            case R.id.rb_my:
                target = rbMy;
                replaceFragment(MAIN_MY);
                break;
        }
    }

    //加载碎片fragment
    public void replaceFragment(int index) {
        Fragment findFragment;
        // Hides and the show go into one transaction and commit together, so no frame ever
        // displays two tabs at once.
        ft = getSupportFragmentManager().beginTransaction();
        //隐藏所有的frgment页
        hideAllFg(ft);
        switch (index) {
            case MAIN_HEALTH:
                // Looking up by tag first prevents a duplicate after recreation, when the fragment
                // manager has restored the fragment but this field is null again.
                findFragment = getSupportFragmentManager().findFragmentByTag("health");
                if (null == findFragment) {
                    healthFragment = new HealthFragment();
                    ft.add(R.id.framelayout, healthFragment, "health");
                } else {
                    healthFragment = (HealthFragment) findFragment;
                }
                ft.show(healthFragment);
                // The null check covers a call made before the views are bound. setChecked keeps
                // the button in step when a tab is chosen from code rather than by a click.
                if (this.rbHealth != null) {
                    this.rbHealth.setChecked(true);
                }
                break;
            case MAIN_SPORT:
                findFragment = getSupportFragmentManager().findFragmentByTag("sport");
                if (null == findFragment) {
                    sportFragment = new SportFragment();
                    ft.add(R.id.framelayout, sportFragment, "sport");
                } else {
                    sportFragment = (SportFragment) findFragment;
                }
                ft.show(sportFragment);
                if (this.rbSport != null) {
                    this.rbSport.setChecked(true);
                }
                break;
            case MAIN_LOVE:
                findFragment = getSupportFragmentManager().findFragmentByTag("love");
                if (null == findFragment) {
                    loveFragment = new LoveFragment();
                    ft.add(R.id.framelayout, loveFragment, "love");
                } else {
                    loveFragment = (LoveFragment) findFragment;
                }
                ft.show(loveFragment);
                if (this.rbLove != null) {
                    this.rbLove.setChecked(true);
                }
                break;
            case MAIN_MY:
                findFragment = getSupportFragmentManager().findFragmentByTag("my");
                if (null == findFragment) {
                    myFragment = new MyFragment();
                    ft.add(R.id.framelayout, myFragment, "my");
                } else {
                    myFragment = (MyFragment) findFragment;
                }
                ft.show(myFragment);
                if (this.rbMy != null) {
                    this.rbMy.setChecked(true);
                }
                break;
        }
        // At startup target is still null here, so active becomes null until afterCreate sets it.
        active = target;
        // Unlike commit, this does not throw when called after state has been saved; in that case
        // the tab change can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    //隐藏所有的fragment页
    public void hideAllFg(FragmentTransaction ft) {
        // The fields can be null after recreation, so each one is first recovered by tag. A tab
        // never added yields null and is skipped by the hide checks below.
        if (healthFragment == null) {
            healthFragment = (HealthFragment) getSupportFragmentManager().findFragmentByTag("health");
        }
        if (sportFragment == null) {
            sportFragment = (SportFragment) getSupportFragmentManager().findFragmentByTag("sport");
        }
        if (myFragment == null) {
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("my");
        }
        if (loveFragment == null) {
            loveFragment = (LoveFragment) getSupportFragmentManager().findFragmentByTag("love");
        }
        if (healthFragment != null) {
            ft.hide(healthFragment);
        }
        if (sportFragment != null) {
            ft.hide(sportFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
        if (loveFragment != null) {
            ft.hide(loveFragment);
        }
    }


    /**
     * 接收EventBus消息
     *
     * @param msgEvent
     */
    @Subscribe
    public void onEventMainThread(MessageEvent msgEvent) {
        // Only "backHome" is handled; "connect" and any other message are ignored here.
        switch (msgEvent.getMessage()) {
            case "backHome":
                AppManager.getAppManager().finishActivity();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding and calling this finished activity.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }

}
