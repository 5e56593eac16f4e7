/*
 * Tests that open content screens from the "my" tab with tapOpen and check what they show and
 * write. They cover the message centre, case upload with photos, health reports, the business
 * card, the double-11 prize page and the member's videos. Most tests create a new member and seed
 * the server store directly; two use loginDemo(). Results are checked against on-screen text and
 * against the rows the server leaves in the store.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.BackgroundMusic;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.member.AccountDetailActivity;
import elmevan.hyq.tyfy.widget.activity.member.card.LookCardActivity;

/** Message centre, cases, health reports, business card, double-11 prize, my videos. */
public class MyContentTest extends MemberTestBase {

    @Test
    public void messageCentreOpensItsThreeEntries() {
        loginDemo();
        // Each of the three entries is opened from the same message centre activity: two lead to
        // titled screens and the third to FinanceActivity.
        Activity messages = tapOpen(myTab(), R.id.tv_msg);
        assertEquals("系统公告", text(tapOpen(messages, R.id.ll_notice), R.id.tv_title));
        assertEquals("客服中心", text(tapOpen(messages, R.id.ll_kefu), R.id.tv_title));
        assertEquals("FinanceActivity", tapOpen(messages, R.id.ll_assets).getClass().getSimpleName());
    }

    @Test
    public void uploadACaseWithPhotos() {
        member();
        Activity list = tapOpen(myTab(), R.id.btn_upload_example);
        Activity upload = tapOpen(list, R.id.tv_right);
        type(upload, R.id.et_name, "韩梅梅");
        type(upload, R.id.et_age, "35");
        type(upload, R.id.et_day, "90");
        type(upload, R.id.et_job, "教师");
        type(upload, R.id.et_before_weight, "70");
        type(upload, R.id.et_after_weight, "60");
        // Every text field is filled but no photo is picked yet, so submitting is refused with a
        // toast asking for photos.
        assertEquals("请上传减重前后的照片", toastOf(upload, R.id.btn_upload));
        // the first pick asks for the permission; granting it must not crash the screen
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With the permissions denied, this tap asks for them instead of opening the picker.
        click(upload, R.id.tv_before_add);
        grantPictures();
        // The test grants the permissions and delivers the result itself, with request code 1, to
        // the screen's callback.
        upload.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Now that the permissions are held, the tap starts the picker, which pickImage answers.
        click(upload, R.id.tv_before_add);
        pickImage(upload);
        click(upload, R.id.tv_after_add);
        pickImage(upload);
        // The case is accepted once both photos are set; the list screen below reloads and shows
        // the new case as pending.
        assertEquals("提交成功，请等待审核", toastOf(upload, R.id.btn_upload));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("待审核", text(row(rv, 0), R.id.tv_price));
        // The store keeps the case under the typed name as title, with the typed age.
        assertEquals("35", server.store().find("examples", "title", "韩梅梅").getString("age"));
    }

    @Test
    public void healthReportOpensAsPdf() {
        loginDemo();
        Activity list = tapOpen(myTab(), R.id.btn_report);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The demo account has a report row titled "2024年体检评估". Tapping it opens a PDF viewer
        // whose right text reads "共1页" once the file has loaded.
        assertEquals("2024年体检评估", text(row(rv, 0), R.id.tv_time));
        row(rv, 0).performClick();
        Activity pdf = openNext(list);
        waitFor(() -> text(pdf, R.id.tv_right).equals("共1页"));

        member();
        // A new member's report tap leads to AccountDetailActivity instead of the report list.
        Activity refused = tapOpen(myTab(), R.id.btn_report);
        assertEquals(AccountDetailActivity.class, awaitNext(refused).getClass());
    }

    @Test
    public void designAndViewBusinessCard() {
        member();
        MainActivity main = myTab();
        Activity card = tapOpen(main, R.id.btn_card);
        Activity design = tapOpen(card, R.id.btn_design);
        // The design form fills from the server before the typed values, so typing waits for that
        // fill to finish and is not overwritten.
        waitFor(() -> !text(design, R.id.et_name).isEmpty());
        type(design, R.id.et_name, "韩梅梅");
        type(design, R.id.et_autograph, "健康每一天");
        type(design, R.id.et_phone, "13911112222");
        click(design, R.id.tv_head_add);
        pickImage(design);
        // Registers the track's URL with ShadowMediaPlayer, with a duration of 1000 ms and no
        // preparation delay, so that choosing music can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/upload/music1.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(design, R.id.tv_choose);
        tap(popup(), R.id.btn_myinfo_sure);
        assertEquals("轻音乐", text(design, R.id.tv_choose));
        assertTrue(BackgroundMusic.getInstance(design).isBackgroundMusicPlaying());
        // A successful save makes the card screen reload, and it shows the phone as "电话：" followed
        // by the number.
        assertEquals("名片保存成功", toastOf(design, R.id.btn_submit));
        waitFor(() -> text(card, R.id.tv_name).equals("韩梅梅"));
        assertEquals("电话：13911112222", text(card, R.id.tv_phone));

        Activity look = tapOpen(card, R.id.btn_look);
        waitFor(() -> text(look, R.id.tv_sign).equals("健康每一天"));
        RecyclerView feed = look.findViewById(R.id.recyclerView);
        // The viewer's feed starts with news of typeid 12; the store holds one such item.
        assertEquals(server.store().find("news", "typeid", "12").getString("title"), text(row(feed, 0), R.id.tv_content));
        ((LookCardActivity) look).onLoadMore(look.findViewById(R.id.refresh_view)); // page 2 of the one-item feed is empty
        // settle lets the empty second page arrive before the count is checked, so the one-item
        // feed must stay at 1.
        settle();
        assertEquals(1, feed.getAdapter().getItemCount());
        // The about button switches the feed to news of typeid 6.
        click(look, R.id.btn_about);
        waitFor(() -> text(row(feed, 0), R.id.tv_content).equals(server.store().find("news", "typeid", "6").getString("title")));
        Activity help = tapOpen(look, R.id.tv_help);
        // The help link opens a screen with its help tab already checked.
        assertTrue(((RadioButton) help.findViewById(R.id.rb_help)).isChecked());
    }

    @Test
    public void cardThatFailedToLoadStillOpensItsWechatPopupAndIgnoresTheMusicIcon() {
        member();
        // An empty USER_ID makes the card lookup fail, so the viewer shows "名片不存在" and has no card
        // data.
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.USER_ID, "");
        Activity look = open(LookCardActivity.class);
        waitFor(() -> "名片不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The WeChat popup opens even without card data.
        click(look, R.id.tv_add_wechat);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(look, R.id.iv_music);
        click(look, R.id.iv_music); // the second tap finds the music paused, if the first paused it
    }

    @Test
    public void claimDoubleElevenPrizeFromThePage() throws Exception {
        JSONObject u = member();
        String id = u.getString("userid");
        synchronized (server.store()) {
            // The prize row starts unclaimed (vstatus "0", no address). Two addresses are added,
            // with 韩梅梅 as the default.
            server.store().insert("double11", "userid", row("userid", id, "prize", "体脂秤一台", "vstatus", "0", "address_id", ""));
            for (String name : new String[]{"韩梅梅", "李雷"}) {
                server.store().insert("addresses", "address_id", row("userid", id, "receiver", name, "receiver_phone", "13911112222",
                        "province", "440000", "city", "440100", "district", "440106", "pcd", "广东省广州市天河区", "address", "天河路1号",
                        "is_default", name.equals("韩梅梅") ? "1" : "0"));
            }
        }
        MainActivity main = myTab();
        Activity page = tapOpen(main, R.id.ll_double11);
        // Gets the object the page registered under "AndroidWebView" and calls MyPrize by
        // reflection, as the page's script would; setAccessible lets the call through even when
        // that class is not accessible from the test package.
        Object js = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("AndroidWebView");
        Method myPrize = js.getClass().getMethod("MyPrize");
        myPrize.setAccessible(true);
        myPrize.invoke(js);
        Activity prize = openNext(page);
        // The prize screen starts with the default address.
        waitFor(() -> text(prize, R.id.tv_name).equals("韩梅梅"));

        click(prize, R.id.ll_address);
        Intent choose = shadowOf(prize).getNextStartedActivity();
        // Opens the address list from the class named in the started intent, with that same
        // intent, so its extras reach the list.
        Activity list = open(Class.forName(choose.getComponent().getClassName()).asSubclass(Activity.class), choose);
        // Marks row 1 (李雷) as default, and the prize screen then shows that address.
        tap(row(list.findViewById(R.id.recyclerView), 1), R.id.cb_default);
        waitFor(() -> text(prize, R.id.tv_name).equals("李雷"));
        assertEquals("领取成功", toastOf(prize, R.id.exchange));
        JSONObject claim = server.store().find("double11", "userid", id);
        // Claiming sets vstatus to "1" and stores 李雷's address_id on the prize row.
        assertEquals("1", claim.getString("vstatus"));
        assertEquals(server.store().find("addresses", "receiver", "李雷").getString("address_id"), claim.getString("address_id"));

        Activity again = open(prize.getClass());
        // A new prize screen sees the claim and shows a disabled "您已经领过了" button.
        waitFor(() -> text(again, R.id.exchange).equals("您已经领过了"));
        assertFalse(again.findViewById(R.id.exchange).isEnabled());
    }

    @Test
    public void myVideosWithTheirReviewState() {
        JSONObject u = member();
        synchronized (server.store()) {
            // v_status "0" is the state the list shows as "待审核".
            server.store().insert("videos", "itemid", row("userid", u.getString("userid"), "title", "我的早餐", "imgurl", "/upload/v.png",
                    "vurl", "/upload/v.mp4", "fav", "0", "note", "", "addtime", "2020-01-01 08:00:00", "v_status", "0"));
        }
        Activity videos = tapOpen(myTab(), R.id.btn_video);
        RecyclerView rv = videos.findViewById(R.id.recyclerView);
        assertEquals("我的早餐", text(row(rv, 0), R.id.tv_type));
        assertEquals("待审核", ((TextView) row(rv, 0).findViewById(R.id.tv_price)).getText().toString());
    }
}
