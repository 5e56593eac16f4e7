/*
 * Checks the health section's main screen: its tabs and back button, pairing a band through the
 * scan list and a password popup, and the dashboard filled by a synced band. Band state is shared
 * through the server store (watch_bands and watch_records) and the saved MAC in preferences.
 * openSynced gives a dashboard that already shows the band's readings. Writes to the store made
 * from the test thread are wrapped in synchronized blocks because the server may be reading it at
 * the same time.
 */
package elmevan.hyq.tyfy.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yucheng.ycbtsdk.YCBTClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.activity.member.device.SetPswdActivity;
import elmevan.hyq.tyfy.util.PreUtil;

/** The health section, pairing the band, today's dashboard. */
public class BandJobsTest extends HealthTestBase {

    @Test
    public void healthSectionOpensWithItsTabsAndBackReturns() {
        Activity health = openHealth(false);
        assertEquals("health.activity.MainActivity", health.getLocalClassName());
        // After the three tabs are clicked in turn, only the health fragment is visible and the
        // sport and love fragments are hidden.
        for (int tab : new int[]{R.id.rb_sport, R.id.rb_love, R.id.rb_health}) click(health, tab);
        for (String tag : new String[]{"sport", "love"}) {
            assertTrue(((FragmentActivity) health).getSupportFragmentManager().findFragmentByTag(tag).isHidden());
        }
        assertTrue(((FragmentActivity) health).getSupportFragmentManager().findFragmentByTag("health").isVisible());
        // The back button inside the health fragment finishes the whole section activity.
        clickIn(fragment(health, "health"), R.id.back);
        assertTrue(health.isFinishing());
    }

    @Test
    public void pairingSetsTheBandPasswordConnectsAndSyncs() {
        Activity health = openHealth(false);
        // With openHealth(false) the connect row is shown, and tapping it opens the scan list,
        // which finds exactly one band.
        waitFor(() -> shown(health, R.id.ll_connect));
        click(health, R.id.ll_connect);
        Activity list = openNext(health);
        waitFor(() -> rows(list) == 1);
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        View pop = nextPopup(null);
        assertEquals("请设置蓝牙连接密码", text(pop, R.id.tv1));
        typeIn(pop, R.id.et_pswd, "123456");
        clickIn(pop, R.id.tv_confirm);
        // 123456 is refused as too simple, and the popup stays open for another try.
        assertEquals("密码过于简单，请重新输入", ShadowToast.getTextOfLatestToast());
        typeIn(pop, R.id.et_pswd, "246810");
        clickIn(pop, R.id.tv_confirm);
        waitFor(list::isFinishing);
        // A successful pairing stores the band's MAC in preferences and its password in the
        // watch_bands row, and then closes the scan list.
        assertEquals(MAC, PreUtil.getString(app(), Constant.MAC, ""));
        assertEquals("246810", server.store().find("watch_bands", "mac", MAC).getString("password"));
        waitFor(() -> "77".equals(text(health, R.id.tv_heart_rate)));
        assertEquals(View.GONE, health.findViewById(R.id.ll_connect).getVisibility());
    }

    @Test
    public void wrongBandPasswordIsRefusedAndAForgottenOneIsReset() {
        JSONObject band = new JSONObject();
        band.put("mac", MAC);
        // A band already registered with a password makes the popup ask for that password instead
        // of a new one.
        band.put("password", "135790");
        synchronized (server.store()) {
            server.store().insert("watch_bands", "itemid", band);
        }
        Activity health = openHealth(false);
        waitFor(() -> shown(health, R.id.ll_connect));
        click(health, R.id.ll_connect);
        Activity list = openNext(health);
        waitFor(() -> rows(list) == 1);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        row(rv, 0).performClick();
        View pop = nextPopup(null);
        assertEquals("请输入蓝牙连接密码", text(pop, R.id.tv1));
        typeIn(pop, R.id.et_pswd, "135791");
        assertEquals("蓝牙密码错误", toastAfter(pop.findViewById(R.id.tv_confirm)));
        // After the wrong password the client's connect state reads 3.
        assertEquals(3, YCBTClient.connectState());

        row(rv, 0).performClick();
        // nextPopup is given the previous popup so that it waits for a newer one.
        View pop2 = nextPopup(latestPopup());
        clickIn(pop2, R.id.tv_pswd);
        Activity reset = openNext(list);
        assertTrue(reset instanceof SetPswdActivity);
        type(reset, R.id.et_phone, user.getString("username"));
        assertEquals("验证码已发送", toastAfter(reset.findViewById(R.id.tv_getCode)));
        // The code the server recorded for this phone is typed back, completing the reset.
        type(reset, R.id.et_code, server.lastCode(user.getString("username")));
        type(reset, R.id.et_pswd, "864209");
        assertEquals("密码重置成功", toastAfter(reset.findViewById(R.id.btn_comfirm)));
        // The band row held in the store is the same object, so the reset password can be read
        // straight from it.
        assertEquals("864209", band.getString("password"));
    }

    @Test
    public void dashboardSyncsTheReconnectedBandOnStartAndOnPull() {
        Activity health = openSynced();
        assertEquals(View.GONE, health.findViewById(R.id.ll_connect).getVisibility());
        waitFor(() -> "118/76".equals(text(health, R.id.tv_blood)));
        assertEquals("77", text(health, R.id.tv_heart_rate));
        assertEquals("18", text(health, R.id.tv_breath));
        assertEquals("97", text(health, R.id.tv_oxygen));
        assertEquals("36.6", text(health, R.id.tv_temperature));
        assertEquals("150", text(health, R.id.tv_sport_calorie));
        assertEquals("07", text(health, R.id.tv_sleep_hour));
        assertEquals("00", text(health, R.id.tv_sleep_min));
        assertEquals("目标8000", text(health, R.id.tv_target));
        assertEquals("5432", record("sport").getString("sport_step"));

        synchronized (server.store()) {
            server.store().remove("watch_records", "userid", user.getString("userid"));
        }
        ((SmartRefreshLayout) health.findViewById(R.id.smartrefresh)).autoRefresh();
        // Removing the member's records and then pulling to refresh makes the band upload again,
        // which writes five record rows.
        waitFor(() -> count("watch_records") == 5);
    }

    @Test
    public void aStepPushAfterTheDashboardIsGoneIsDropped() {
        Activity health = openSynced();
        FragmentManager fm = ((FragmentActivity) health).getSupportFragmentManager();
        fm.beginTransaction().remove(fm.findFragmentByTag("health")).commitNow();
        // The band pushes steps after the dashboard fragment has been removed. This case passes if
        // idling the main looper runs that push without throwing.
        YCBTClient.appRealSportFromDevice(1, null); // the band pushes today's steps to the gone dashboard
        shadowOf(Looper.getMainLooper()).idle();
    }
}
