/*
 * Covers the content screens: web pages opened by type, the page bridge, store lists by city, the
 * school feed, short videos and the help centre. Screens are opened directly or by clicking, and
 * the next started screen is taken with openNext. Lists are read through row(), which forces a
 * layout when a row is not yet bound. Each check compares what a screen shows or loads with the
 * test server's store or its address, and the server pages a screen loads are also fetched over
 * HTTP.
 */
package elmevan.hyq.tyfy.start;

import static elmevan.hyq.tyfy.start.AccountJobsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.FeedBackListActivity;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.SchoolActivity;
import elmevan.hyq.tyfy.widget.activity.SplashActivity;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;
import elmevan.hyq.tyfy.widget.activity.help.HelpActivity;
import elmevan.hyq.tyfy.widget.activity.measure.BodyFatMainActivity;
import elmevan.hyq.tyfy.widget.activity.member.doubleeve.DoubleEvelenActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.FinanceActivity;

/** Web pages and their bridge, stores, school, short videos, help centre and lists. */
public class ContentJobsTest extends AppTestBase {

    /** The row at pos of the list, laid out first when it is not yet. */
    static View row(RecyclerView rv, int pos) {
        // Waits until the adapter holds more than pos items. If that row has no bound holder,
        // measuring and laying out the list at a fixed 1080×1920 binds the rows that fit. A row
        // outside that area still has no holder, so the last line then throws.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The cast is unchecked, so an id that is not a TextView throws ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the activity's queue, so each call sees a new one; with
     * none queued it throws.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String url(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Opens the web detail screen for a TYPE and ID, always with the same path extra. The table
     * below shows that type 17 loads exactly that path, while the other types build their own
     * address.
     */
    static Activity web(String type, String id) {
        Application app = RuntimeEnvironment.getApplication();
        return open(WbInfoDetailActivity.class, new Intent(app, WbInfoDetailActivity.class)
                .putExtra(Constant.TYPE, type).putExtra(Constant.ID, id).putExtra("path", server.url() + "/member/news_show.php?itemid=204"));
    }

    @Test
    public void webPagesLoadTheirUrlsAndTheBridgeOpensScreens() throws Exception {
        String token = loginDemo();
        String m = server.url() + "/member/";
        String card = m + "cardnewsshow.php?itemid=207&id=13800000000";
        // Types 6 to 12 (not 11) open the card page for the id passed plus id=13800000000, and
        // type 0 opens it without that. Types -7 and -5 carry the login token, and type 19 is an
        // outside address that is not fetched.
        String[][] pages = {{"6", card}, {"7", card}, {"8", card}, {"9", card}, {"10", card}, {"12", card},
                {"-7", m + "haibao.php?token=" + token}, {"-6", m + "operation_manual.php"}, {"-5", m + "vip_prize4.php?token=" + token},
                {"-4", m + "wuwang.php"}, {"-3", m + "vip_1212chou.php"}, {"-2", m + "vip_prize2.php"}, {"0", m + "cardnewsshow.php?itemid=207"},
                {"13", m + "register_xy.php"}, {"14", m + "geshui_remark.php"}, {"15", m + "chengzhang.php"},
                {"16", m + "app_agreement.php?itemid=1972"}, {"17", m + "news_show.php?itemid=204"}, {"18", m + "yxrg_remark.php"},
                {"20", m + "app_agreement.php?itemid=2089"}, {"21", m + "app_agreement.php?itemid=2184"},
                {"19", "https://bizh5.zbj.com/join/invitation?customerId=325"}};
        for (String[] p : pages) {
            assertEquals(p[0], p[1], url(web(p[0], "207")));
            // Each server page must also answer 200 with an HTML content type.
            if (p[1].startsWith(m)) {
                HttpURLConnection c = (HttpURLConnection) new URL(p[1]).openConnection();
                assertEquals(p[1], 200, c.getResponseCode());
                assertTrue(p[1], c.getContentType().startsWith("text/html"));
            }
        }

        // the agreement from the consent dialog and from the login screen
        Activity splash = open(SplashActivity.class);
        // The consent dialog's first clickable span opens the same agreement as type 20, and the
        // login and wallet links open the pages of types 13 and 18.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(m + "app_agreement.php?itemid=2089", url(openNext(splash)));
        Activity login = open(LoginActivity.class);
        click(login, R.id.tv_yinsi);
        assertEquals(m + "register_xy.php", url(openNext(login)));
        Activity wallet = open(FinanceActivity.class);
        click(wallet, R.id.tv_xieyi);
        assertEquals(m + "yxrg_remark.php", url(openNext(wallet)));

        // sharing an article goes through the share stand-in, which has no WeChat
        Activity news = web("9", "210");
        // Sharing is checked only by the toast it raises.
        assertEquals("WEIXIN 分享失败啦", toastAfter(news, R.id.btn_share));

        // the page's bridge
        Object js = shadowOf((WebView) news.findViewById(R.id.webview)).getJavascriptInterface("AndroidWebView");
        bridge(js, "MyPrize");
        assertEquals(DoubleEvelenActivity.class.getName(), started(news));
        bridge(js, "MyWallet");
        assertEquals(FinanceActivity.class.getName(), started(news));
        bridge(js, "MyLogin");
        assertEquals(LoginActivity.class.getName(), started(news));
        // MyDevice also stores the token the page passes in.
        bridge(js, "MyDevice", "page-token");
        assertEquals(BodyFatMainActivity.class.getName(), started(news));
        assertEquals("page-token", PreUtil.getString(news, Constant.TOKEN, ""));
        // Reset so that the wait below needs a toast raised by CardShare itself.
        ShadowToast.reset();
        bridge(js, "CardShare", "标题", m + "announce.php?itemid=210", "/upload/n210.png");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
        bridge(js, "MyGO");
        assertTrue(news.isFinishing());
    }

    /**
     * Looks up a public method taking one String per argument, so the name and the count must
     * match exactly. setAccessible lets the call through even if the bridge's class is not public.
     * An exception thrown by the method comes back wrapped in InvocationTargetException.
     */
    private static void bridge(Object js, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = js.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(js, (Object[]) args);
    }

    @Test
    public void storesOfTheStoredCityAndStoreDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored city and coordinates decide which stores are listed and the distance shown:
        // two stores for this city, the first at 0.69KM.
        PreUtil.putString(app, Constant.CITY, "广州市");
        PreUtil.putString(app, Constant.Latitude, "23.13");
        PreUtil.putString(app, Constant.Longitude, "113.32");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_help);
        View tab = main.getSupportFragmentManager().findFragmentByTag("shop").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        View first = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("天河体验店", text(first, R.id.tv_name));
        assertEquals("0.69KM", text(first, R.id.tv_koil));

        click(main, R.id.wv_city);
        ListPopupWindow cities = shadowOf(app).getLatestListPopupWindow();
        // Picking the third city reloads the list with that city's single store and relabels the
        // city view.
        cities.performItemClick(2);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "南山店".equals(text(row(list, 0), R.id.tv_name)));
        assertEquals("深圳市", text(main, R.id.wv_city));

        row(list, 0).performClick();
        Activity shop = openNext(main);
        waitFor(() -> "南山店".equals(text(shop, R.id.tv_name)));
        assertEquals("09:30-21:30", text(shop, R.id.tv_time));
        assertEquals("0755-1234567", text(shop, R.id.tv_phone));
        // The store screen's banner holds five images; with no map app installed, navigating only
        // raises a toast.
        assertEquals(5, ((Banner) shop.findViewById(R.id.banner)).getRealCount());
        assertEquals("您没有安装任何地图类APP，无法导航", toastAfter(shop, R.id.tv_map));
    }

    @Test
    public void schoolDaysMoreArticleCopyAndSave() {
        Application app = RuntimeEnvironment.getApplication();
        SchoolActivity school = open(SchoolActivity.class);
        RecyclerView days = school.findViewById(R.id.recy1);
        waitFor(() -> ((Banner) school.findViewById(R.id.banner)).getRealCount() == 1);
        RecyclerView posts = school.findViewById(R.id.recy2);
        // The first day's posts show first; picking the second day replaces them, and recy3 then
        // holds one item.
        assertEquals("03-02", text(row(days, 0), R.id.tv_day));
        assertEquals("今日发圈：健康早餐", text(row(posts, 0), R.id.tv_title));
        row(days, 1).performClick();
        waitFor(() -> "今日发圈：测量打卡".equals(text(row(posts, 0), R.id.tv_title)));
        assertEquals(1, ((RecyclerView) school.findViewById(R.id.recy3)).getAdapter().getItemCount());

        row(posts, 0).findViewById(R.id.tv_save).performClick(); // asks for storage first; granting it saves nothing yet
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        school.onRequestPermissionsResult(SchoolActivity.WRITE_EXTERNAL, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowToast.reset();
        // Now that permission is granted, the click copies the post's text to the clipboard and
        // sends a media-scan broadcast whose file is non-empty.
        row(posts, 0).findViewById(R.id.tv_save).performClick();
        assertEquals("复制成功，请打开微信", ShadowToast.getTextOfLatestToast());
        assertEquals("今天也坚持测量了，体脂又降了！", app.getSystemService(ClipboardManager.class).getText().toString());
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && new java.io.File(i.getData().getPath()).length() > 0));

        // The more list holds both posts; opening the second shows its title, its time and server
        // page 301.
        click(school, R.id.tv_more1);
        Activity more = openNext(school);
        RecyclerView all = more.findViewById(R.id.recyclerView);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        row(all, 1).performClick();
        Activity article = openNext(more);
        waitFor(() -> "今日发圈：测量打卡".equals(text(article, R.id.tv_detail_title)));
        assertEquals("时间:2024-03-01 00:00:00", text(article, R.id.tv_detail_time));
        assertEquals(server.url() + "/member/news_show.php?itemid=301", shadowOf((WebView) article.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }

    @Test
    public void videoFeedPlayLikeAuthorAndTab() {
        loginDemo();
        SchoolActivity school = open(SchoolActivity.class);
        click(school, R.id.tv_more7);
        Activity feed = openNext(school);
        RecyclerView pages = feed.findViewById(R.id.recycler_view);
        View first = row(pages, 0);
        assertEquals("三分钟健康早餐", text(first, R.id.description));
        assertEquals(server.url() + "/upload/v403.mp4", playing(first));

        // The like count is read from the store before and after. One like adds one and updates
        // the row's count, and a second like is refused and leaves the count unchanged.
        int fav = server.store().find("videos", "itemid", "403").getIntValue("fav");
        assertEquals("点赞成功", toastAfter(first.findViewById(R.id.zan)));
        assertEquals(fav + 1, server.store().find("videos", "itemid", "403").getIntValue("fav"));
        assertEquals(String.valueOf(fav + 1), text(row(pages, 0), R.id.zan));
        assertEquals("您已经点过赞了", toastAfter(row(pages, 0).findViewById(R.id.zan)));
        assertEquals(fav + 1, server.store().find("videos", "itemid", "403").getIntValue("fav"));

        row(pages, 0).findViewById(R.id.iv_avatar).performClick();
        Activity author = openNext(feed);
        // The author screen counts that author's videos in the store. Its second item opens the
        // player on the second page, playing v402.
        waitFor(() -> ("作品：" + server.store().where("videos", "userid", "1").size()).equals(text(author, R.id.tv_count)));
        assertEquals("张三", text(author, R.id.name));
        row(author.findViewById(R.id.recyclerView), 1).performClick();
        Activity play = openNext(author);
        assertEquals(server.url() + "/upload/v402.mp4", playing(row(play.findViewById(R.id.recycler_view), 1)));

        // Opening the main screen with POS 1 lands on the video tab, whose first page shows the
        // same first video.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Constant.POS, 1));
        View tab = main.getSupportFragmentManager().findFragmentByTag("video").getView();
        assertEquals("三分钟健康早餐", text(row(tab.findViewById(R.id.recycler_view), 0), R.id.description));
    }

    /** The address the video page's player was given. */
    private static String playing(View page) {
        // Waits until the container's last child is an IjkVideoView, then reads the address given
        // to its first child, a VideoView. A player without a VideoView at index 0 fails the cast.
        ViewGroup container = page.findViewById(R.id.container);
        waitFor(() -> container.getChildCount() > 0 && container.getChildAt(container.getChildCount() - 1) instanceof IjkVideoView);
        IjkVideoView player = (IjkVideoView) container.getChildAt(container.getChildCount() - 1);
        return shadowOf((VideoView) player.getChildAt(0)).getVideoURIString();
    }

    @Test
    public void helpCentreTabsArticleShareAndNoticeLists() {
        HelpActivity help = open(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // There are two articles before filtering and one after btn_tye1. The article shows its
        // title, a view count and page 214, and sharing raises the failure toast.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(help, R.id.btn_tye1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Activity article = openNext(help);
        waitFor(() -> "如何提现".equals(text(article, R.id.tv_detail_title)));
        assertEquals("药食同源", text(article, R.id.tv_title));
        assertTrue(text(article, R.id.tv_detail_look).startsWith("浏览次数:"));
        assertEquals(server.url() + "/member/news_show.php?itemid=214", shadowOf((WebView) article.findViewById(R.id.wb_content)).getLastLoadedUrl());
        assertEquals("WEIXIN 分享失败啦", toastAfter(article, R.id.iv_right));

        // Each list type opens its first item. The item's category title must match, and its
        // article title must belong to a news item of that typeid in the store.
        String[][] lists = {{"1", "经典素材"}, {"2", "客户反馈"}, {"3", "系统公告"}};
        for (String[] l : lists) {
            Activity feed = open(FeedBackListActivity.class, new Intent(help, FeedBackListActivity.class).putExtra(Constant.TYPE, l[0]));
            row(feed.findViewById(R.id.recyclerView), 0).performClick();
            Activity a = openNext(feed);
            waitFor(() -> !text(a, R.id.tv_detail_title).isEmpty());
            assertEquals(l[1], text(a, R.id.tv_title));
            assertTrue(server.store().where("news", "typeid", l[0]).stream().anyMatch(n -> n.getString("title").equals(text(a, R.id.tv_detail_title))));
        }
    }
}
