/*
 * Tests that drive the "my" tab of MainActivity against the test server's store. The first test
 * writes values into the member's user row and checks how the tab shows them. It then taps a news
 * row to open an article, and changes the balance before a pull refresh to see the new value. The
 * second test starts logged out, logs in through the login screen, logs out, and logs in as a
 * second member. member() stores a fresh token before each test, so the app starts logged in.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;

/** The member home and logging out and in again. */
public class MemberHomeTest extends MemberTestBase {

    @Test
    public void homeShowsAccountWalletsAndNewsAndRefreshes() {
        // The test keeps the row object member() returns and changes it in place before the screen
        // loads, and it relies on the server answering from that same object.
        JSONObject u = member();
        u.put("level", "2");
        u.put("userclass", "金牌");
        u.put("money", "88.00");
        u.put("earnings", "12.50");
        u.put("ypoints", "7");
        MainActivity main = myTab();
        assertEquals(u.getString("username"), text(main, R.id.tv_username));
        // The shown grade is userclass with "掌柜" appended, so "金牌" becomes "金牌掌柜"; balance and
        // income get a "￥" prefix.
        assertEquals("金牌掌柜", text(main, R.id.tv_grade));
        assertEquals("￥88.00", text(main, R.id.tv_balance));
        assertEquals("￥12.50", text(main, R.id.tv_income));
        assertEquals("7", text(main, R.id.tv_integral));

        // home(main) limits the lookup to the member fragment, because other tabs also use the
        // recyclerView id.
        RecyclerView news = home(main).findViewById(R.id.recyclerView);
        row(news, 0).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article screen gets the news itemid as the Constant.ID extra, so looking that id up
        // in the store shows the first row is a news item of typeid 3.
        assertEquals("3", server.store().find("news", "itemid", article.getStringExtra(Constant.ID)).getString("typeid"));

        // The balance changes only after the screen has loaded, so the tab can show 99.00 only if
        // the refresh reloads it; the wait at the end covers the asynchronous reload.
        u.put("money", "99.00");
        ((SmartRefreshLayout) home(main).findViewById(R.id.smartrefresh)).autoRefresh();
        waitFor(() -> text(main, R.id.tv_balance).equals("￥99.00"));
    }

    /** Logs in through the login screen, logs out (back on the mall tab, login open), logs in as another member. */
    @Test
    public void logoutClearsTokenAndLoginReloadsHome() {
        // member() logs in each member it creates, so the token belongs to the second one; the
        // next line clears it so the app opens logged out.
        JSONObject first = member(), second = member();
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, "");
        MainActivity main = open(MainActivity.class);
        // While logged out, the "my" tab opens the login screen, which openNext picks up.
        click(main, R.id.rb_my);
        logIn((LoginActivity) openNext(main), first);
        // The tab is tapped again after login so that it loads for the new token.
        click(main, R.id.rb_my);
        waitFor(() -> text(main, R.id.tv_username).equals(first.getString("username")));

        // Exit must clear the stored token and switch back to the mall tab while opening the login
        // screen again.
        click(main, R.id.btn_exit);
        assertEquals("", PreUtil.getString(main, Constant.TOKEN, ""));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mall").isVisible());
        logIn((LoginActivity) openNext(main), second);
        waitFor(() -> text(main, R.id.tv_username).equals(second.getString("username")));
    }

    /**
     * Uses the username as the phone and the fixed password that member() sets, then waits until
     * the login screen finishes.
     */
    private static void logIn(LoginActivity login, JSONObject u) {
        type(login, R.id.et_phone, u.getString("username"));
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitFor(((Activity) login)::isFinishing);
    }
}
