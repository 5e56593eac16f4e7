/*
 * Tests the friends tab of the health MainActivity: adding friends by phone, answering requests,
 * changing a remark, deleting a friend, and viewing a friend's band data. Users are created in the
 * server store, and login and switchTo change which user is acting. Friendships are either made
 * through the screens or inserted directly. Each test then checks every user's own view of the
 * friend list.
 */
package elmevan.hyq.tyfy.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yucheng.ycbtsdk.DevicesFile;
import com.yucheng.ycbtsdk.YCBTClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.activity.MainActivity;
import elmevan.hyq.tyfy.health.activity.love.AddFriendActivity;
import elmevan.hyq.tyfy.health.activity.love.FriendActivity;

/** Jobs of the friends tab (关爱): add by phone, answer requests, remark, delete, a friend's data. */
public class FriendJobsTest extends SportTestBase {

    private static JSONObject user(String phone) {
        synchronized (server.store()) {
            // Creates a user in the store without logging in, holding the store's lock like the
            // other store writes here.
            return server.store().newUser(phone);
        }
    }

    /** Friends both ways, as after an agreed request. */
    private static void befriend(JSONObject a, JSONObject b) {
        synchronized (server.store()) {
            // Inserts one row per direction, a→b and b→a, with an empty remark, so that each user
            // lists the other.
            for (JSONObject[] pair : new JSONObject[][]{{a, b}, {b, a}}) {
                JSONObject f = new JSONObject();
                f.put("userid", pair[0].getString("userid"));
                f.put("fid", pair[1].getString("userid"));
                f.put("remarkname", "");
                server.store().insert("friends", "itemid", f);
            }
        }
    }

    /** The friends tab of a new health screen. */
    private static View loveTab() {
        // Opens a new health screen each time, so the tab loads for whoever is logged in at that
        // point.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_love);
        return main.getSupportFragmentManager().findFragmentByTag("love").getView();
    }

    /** Types the phone on the add-friend screen and sends; the answer shown is expected. */
    private static void apply(Activity add, String phone, String expected) {
        type(add, R.id.et_phone, phone);
        clickToToast(add.findViewById(R.id.btn_comfirm), expected);
    }

    /** Taps agree or refuse on the request of that phone and confirms. */
    private static void answer(Activity requests, String phone, int button, String expected) {
        // Waits for the request row of that phone, since the list loads from the server.
        waitFor(() -> find(requests.getWindow().getDecorView(), phone) != null);
        row(requests.getWindow().getDecorView(), phone).findViewById(button).performClick();
        // The confirmation is an appcompat AlertDialog, and its positive button sends the answer.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        clickToToast(ask.getButton(DialogInterface.BUTTON_POSITIVE), expected);
        // the answer reloads the list; a second answer while it reloads would find its reload refused
        waitFor(() -> find(requests.getWindow().getDecorView(), phone) == null);
    }

    @Test
    public void addByPhoneAndAnswerRequestsSeenByBothUsers() {
        // Only a is logged in; b and c exist just as store users to apply to and from.
        JSONObject a = login("13616160011");
        JSONObject b = user("13616160012");
        JSONObject c = user("13616160013");
        View love = loveTab();
        love.findViewById(R.id.right_img).performClick();
        Activity add = openNext((Activity) love.getContext());
        // An unknown phone, a's own phone and b's phone give three different answers; only the
        // last closes the add screen.
        apply(add, "13616169999", "该用户不存在");
        apply(add, "13616160011", "不能添加自己为好友");
        apply(add, "13616160012", "申请已发送");
        assertTrue(add.isFinishing());
        switchTo(c);
        // c applies to b as well, so b has two pending requests.
        apply(open(AddFriendActivity.class), "13616160012", "申请已发送");

        switchTo(b);
        View bLove = loveTab();
        View badge = bLove.findViewById(R.id.number);
        // The badge counts b's two pending requests.
        waitFor(() -> badge.isShown() && "2".equals(text((Activity) bLove.getContext(), R.id.number)));
        bLove.findViewById(R.id.ll_new_friend).performClick();
        Activity requests = openNext((Activity) bLove.getContext());
        answer(requests, "13616160011", R.id.tv_agree, "已添加好友");
        answer(requests, "13616160013", R.id.tv_refuse, "已拒绝");
        // Once both requests are answered, a is in b's list and the badge hides.
        waitFor(() -> find(bLove, "13616160011") != null && !badge.isShown());

        switchTo(a);
        View aLove = loveTab();
        // Agreeing befriends both ways, so a lists b; c was refused and has no friends.
        waitFor(() -> find(aLove, "13616160012") != null);
        switchTo(c);
        View cLove = loveTab();
        waitFor(() -> cLove.findViewById(R.id.no_data).isShown());
    }

    @Test
    public void changeRemarkThenDeleteAfterConfirming() {
        JSONObject a = login("13616160021");
        JSONObject b = user("13616160022");
        befriend(a, b);
        View love = loveTab();
        waitFor(() -> find(love, "13616160022") != null);
        row(love, "13616160022").findViewById(R.id.iv_edit).performClick();
        Activity remark = openNext((Activity) love.getContext());
        // With an empty remark, the edit screen offers the phone as the name.
        assertEquals("13616160022", text(remark, R.id.et_name));
        type(remark, R.id.et_name, "老爸");
        clickToToast(remark.findViewById(R.id.tv_right), "修改成功");
        waitFor(() -> find(love, "老爸") != null);

        row(love, "老爸").performLongClick();
        // Cancelling the long-press popup keeps the friend.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_cancel).performClick();
        assertNotNull(find(love, "老爸"));
        row(love, "老爸").performLongClick();
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_sure);
        clickToToast(sure, "删除成功");
        waitFor(() -> love.findViewById(R.id.no_data).isShown());
        assertNull(find(love, "老爸"));
        switchTo(b);
        View bLove = loveTab();
        // Deleting removes b from a's list and also clears b's list.
        waitFor(() -> bLove.findViewById(R.id.no_data).isShown());
    }

    @Test
    public void friendsDashboardAndDayViewsShowTheFriendsBandDataToFriendsOnly() {
        JSONObject a = login("13616160031");
        JSONObject b = user("13616160032");
        befriend(a, b);
        switchTo(b);
        // Connects b's band, and b's refresh then uploads watch records until at least five are
        // stored.
        YCBTClient.connectBle("C0:00:00:00:00:01", code -> { });
        MainActivity bMain = open(MainActivity.class);
        ((SmartRefreshLayout) bMain.findViewById(R.id.smartrefresh)).autoRefresh();
        waitFor(() -> {
            synchronized (server.store()) {
                return server.store().where("watch_records", "userid", b.getString("userid")).size() >= 5;
            }
        });
        // The band's values become the expected figures on a's friend screen.
        DevicesFile band = DevicesFile.read();
        settle(); // b's screen sends its follow-up requests (read with b's token) before a logs in

        switchTo(a);
        View love = loveTab();
        waitFor(() -> find(love, "13616160032") != null);
        row(love, "13616160032").performClick();
        Activity friend = openNext((Activity) love.getContext());
        String heart = String.valueOf(band.i("band.heartRate", 0));
        waitFor(() -> heart.equals(text(friend, R.id.tv_heart_rate)));
        assertEquals(band.i("band.bp.systolic", 0) + "/" + band.i("band.bp.diastolic", 0), text(friend, R.id.tv_blood));
        // Distance is shown in km with three decimals, so 2345 m becomes "2.345".
        assertEquals(String.format("%.3f", band.i("band.distance", 0) / 1000f), text(friend, R.id.tv_sport_distance));

        click(friend, R.id.stepCircle);
        Activity steps = openNext(friend);
        // The step screen shows the band's step count followed by "步".
        waitFor(() -> (band.i("band.steps", 0) + "步").equals(text(steps, R.id.tv_total_step)));
        click(friend, R.id.ll_heart_rate);
        Activity hearts = openNext(friend);
        waitFor(() -> find(hearts.getWindow().getDecorView(), heart) != null);

        switchTo(user("13616160033"));
        // A user who is not b's friend opens b's data and sees "--" once the loading dialog
        // closes.
        Activity stranger = open(FriendActivity.class, new Intent(friend, FriendActivity.class).putExtra("uid", b.getString("userid")));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("--", text(stranger, R.id.tv_heart_rate));
    }
}
