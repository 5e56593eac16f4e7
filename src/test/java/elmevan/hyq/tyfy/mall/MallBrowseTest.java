/*
 * Browses the mall as a Robolectric user: the home fragment inside MainActivity, keyword search,
 * category grids, the seckill pager, the card page, and a good's detail screen with its cart and
 * buy popups. Counts and texts on screen are compared with rows queried from server.store().
 * Navigation is checked by the intent each tap started, mostly through its TYPE or ID extra.
 * Because the store outlives a single test, a test that edits a stored row, as the seckill
 * sold-out case does, puts the old value back in a finally block.
 */
package elmevan.hyq.tyfy.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftGoodListActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfrimNoBonusOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GridGoodListActivity;
import elmevan.hyq.tyfy.widget.activity.mall.HaifuCardActivity;
import elmevan.hyq.tyfy.widget.activity.mall.LimitedSeckillActivity;
import elmevan.hyq.tyfy.widget.activity.mall.MallSearchActivity;
import elmevan.hyq.tyfy.widget.fragment.mall.MallFragment;

/** The mall home, search, the goods lists and a good's detail. */
public class MallBrowseTest extends MallTestBase {

    /**
     * Builds the intent the tests use to open a good's detail directly; type selects how the
     * screen treats the good, and the values used below are bonus, integral, haifu and no_bonus.
     */
    static Intent detail(String id, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra(Constant.ID, id).putExtra(Constant.TYPE, type);
    }

    @Test
    public void mallHomeShowsBannerNoticesGoodsAndOpensEachGoodsScreen() {
        JSONObject u = member();
        MainActivity main = open(MainActivity.class);
        // getView() is null until the fragment has created its view, so this lookup depends on
        // MainActivity showing the tab tagged "mall" as soon as it opens.
        View mall = main.getSupportFragmentManager().findFragmentByTag("mall").getView();
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        assertEquals("智能体脂秤", text(row(goods, 0), R.id.tv_name));
        int recommended = goods.getAdapter().getItemCount();
        // The home list must hold exactly the goods flagged recommend=1 in the store, no more and
        // no fewer.
        assertEquals(server.store().where("goods", "recommend", "1").size(), recommended);
        assertEquals(server.store().where("banners", "place", "index").size(), ((Banner) mall.findViewById(R.id.banner)).getRealCount());
        MarqueeView notices = mall.findViewById(R.id.marqueeView);
        // The notice marquee shows at most five of the type-3 news items, hence the min with 5:
        // with eight stored items it must hold five children, and with three it must hold three.
        assertEquals(Math.min(5, server.store().where("news", "typeid", "3").size()), notices.getChildCount());
        assertEquals("邀请有礼", text(mall, R.id.tv_gift));
        // The tv view shows the member's class exactly as the stored user row holds it.
        assertEquals(u.getString("userclass"), text(mall, R.id.tv));

        // The stored user object is edited in place, and a pull to refresh must show the new
        // class. The unchanged goods count that follows proves the refresh replaces the list
        // rather than appending to it.
        u.put("userclass", "金牌");
        ((SmartRefreshLayout) mall.findViewById(R.id.smartrefresh)).autoRefresh();
        waitFor(() -> text(mall, R.id.tv).equals("金牌"));
        assertEquals(recommended, goods.getAdapter().getItemCount());

        // Each entry is {button id, activity the tap must start, expected TYPE extra}, and null
        // means the intent carries no TYPE. btn8 and btn11 both pass "15" but open different
        // screens.
        Object[][] buttons = {{R.id.btn1, GridGoodListActivity.class, "1"}, {R.id.btn2, GridGoodListActivity.class, "7"},
                {R.id.btn3, GridGoodListActivity.class, "8"}, {R.id.btn4, GridGoodListActivity.class, "9"},
                {R.id.btn5, GridGoodListActivity.class, "13"}, {R.id.btn6, GridGoodListActivity.class, "14"},
                {R.id.btn7, GridGoodListActivity.class, "10"}, {R.id.btn8, LimitedSeckillActivity.class, "15"},
                {R.id.btn11, GridGoodListActivity.class, "15"}, {R.id.btn9, HaifuCardActivity.class, null},
                {R.id.btn10, InviteGiftGoodListActivity.class, null}, {R.id.rl_gift, InviteGiftActivity.class, null},
                {R.id.edit_search, MallSearchActivity.class, null}};
        for (Object[] b : buttons) {
            // started() takes the next started intent from the shadow queue, so each pass checks
            // only the intent its own tap produced.
            tap(mall, (Integer) b[0]);
            assertEquals(b[2], started(main, (Class<?>) b[1]).getStringExtra(Constant.TYPE));
        }
        // The first recommended good is the one with id 38.
        row(goods, 0).performClick();
        assertEquals("38", started(main, GoodDetailActivity.class).getStringExtra(Constant.ID));
    }

    @Test
    public void searchListsGoodsOfTheWordAndRefusesAnEmptyWord() {
        MallSearchActivity search = open(MallSearchActivity.class);
        // Searching with an empty keyword must be refused with the please-enter-a-keyword toast
        // and must start nothing.
        click(search, R.id.tv_right);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edit_search, "体脂");
        click(search, R.id.tv_right);
        GridGoodListActivity results = (GridGoodListActivity) openNext(search);
        RecyclerView rv = results.findViewById(R.id.recyclerView);
        // The keyword 体脂 matches two goods, and the second of them is the seckill scale.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("秒杀体脂秤", text(row(rv, 1), R.id.tv_name));
        tap(row(rv, 0), R.id.tv_order);
        Intent good = started(results, GoodDetailActivity.class);
        assertEquals("38", good.getStringExtra(Constant.ID));
        // A good opened from a plain search result carries the bonus type, along with its id.
        assertEquals("bonus", good.getStringExtra(Constant.TYPE));
    }

    @Test
    public void categoryListsTabsAndPointsMall() {
        // TYPE 13 opens the grid whose first row is 复购蛋白粉. Tapping the third tab button must
        // replace the first row, and the wait covers the asynchronous reload.
        GridGoodListActivity fugou = open(GridGoodListActivity.class, intent(GridGoodListActivity.class).putExtra(Constant.TYPE, "13"));
        RecyclerView rv = fugou.findViewById(R.id.recyclerView);
        assertEquals("复购蛋白粉", text(row(rv, 0), R.id.tv_name));
        click(fugou, R.id.btn_tye3);
        waitFor(() -> text(row(rv, 0), R.id.tv_name).equals("复购益生菌"));
        row(rv, 0).performClick(); // opening a good keeps the chosen tab for the next refresh
        started(fugou, GoodDetailActivity.class);
        // A one-element array lets the anonymous observer set the flag. onChanged fires on
        // notifyDataSetChanged, so waiting on it proves the refresh has landed before the first
        // row is read again.
        boolean[] reloaded = {false};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        ((SmartRefreshLayout) fugou.findViewById(R.id.refresh_view)).autoRefresh();
        waitFor(() -> reloaded[0]);
        // After the refresh the list still shows the tab chosen before the detail was opened.
        assertEquals("复购益生菌", text(row(rv, 0), R.id.tv_name));

        GridGoodListActivity points = open(GridGoodListActivity.class, intent(GridGoodListActivity.class).putExtra(Constant.TYPE, "10"));
        RecyclerView prv = points.findViewById(R.id.recyclerView);
        // The points grid, TYPE 10, shows money and points together in one price line, and a good
        // opened from it gets the integral type.
        assertEquals("10.00元 + 200积分", text(row(prv, 0), R.id.tv_price));
        row(prv, 0).performClick();
        assertEquals("integral", started(points, GoodDetailActivity.class).getStringExtra(Constant.TYPE));

        GridGoodListActivity tab = open(GridGoodListActivity.class, intent(GridGoodListActivity.class).putExtra(Constant.TYPE, "19"));
        row(tab.findViewById(R.id.recyclerView), 0).performClick();
        // A TYPE 19 grid opens its goods with the bonus type.
        assertEquals("bonus", started(tab, GoodDetailActivity.class).getStringExtra(Constant.TYPE));
    }

    @Test
    public void seckillShowsNowAndUpcomingAndRefusesASoldOutGood() {
        LimitedSeckillActivity seckill = open(LimitedSeckillActivity.class, intent(LimitedSeckillActivity.class).putExtra(Constant.TYPE, "15"));
        ViewPager pager = seckill.findViewById(R.id.view_pager);
        // The pager creates its page fragments only when it is measured and laid out at a concrete
        // size, so 1080 by 1920 is forced before the views of page 0 (now) and page 1 (upcoming)
        // are read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        List<androidx.fragment.app.Fragment> pages = seckill.getSupportFragmentManager().getFragments();
        RecyclerView now = pages.get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView later = pages.get(1).getView().findViewById(R.id.recyclerView);
        View row = row(now, 0);
        assertEquals("已抢12", text(row, R.id.tv_yiqiang));
        // The bar's progress field is read by reflection, without casting to the bar's class; it
        // must be 24 for this row.
        assertEquals(24, (int) ReflectionHelpers.getField(row.findViewById(R.id.pb_update_progress1), "progress"));
        assertEquals("99.00", text(row, R.id.tv_price));
        // The countdown depends on the clock, so only the presence of digits is checked.
        assertTrue(text(row, R.id.tv_time).matches(".*\\d+.*"));
        assertEquals("限量30件", text(row(later, 0), R.id.tv_count));
        assertEquals("明日10:00开抢", text(row(later, 0), R.id.tv_start_time));
        tap(row, R.id.tv_go);
        // The now row's go button passes a count extra of 2 to the detail screen.
        assertEquals(2, started(seckill, GoodDetailActivity.class).getIntExtra("count", -1));

        // Good 108, the first row of the now page, is made sold out by setting mssold equal to
        // msnums. The old value is restored in finally, so later tests see the seeded stock.
        JSONObject g = server.store().find("goods", "itemid", "108");
        String sold = g.getString("mssold");
        try {
            g.put("mssold", g.getString("msnums"));
            // A new activity is opened so that its list reloads from the edited row rather than
            // reusing the first screen's data.
            LimitedSeckillActivity again = open(LimitedSeckillActivity.class, intent(LimitedSeckillActivity.class).putExtra(Constant.TYPE, "15"));
            ViewPager p = again.findViewById(R.id.view_pager);
            p.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            p.layout(0, 0, 1080, 1920);
            RecyclerView rv = again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
            tap(row(rv, 0), R.id.tv_go);
            assertEquals("已售罄", ShadowToast.getTextOfLatestToast());
        } finally {
            g.put("mssold", sold);
        }
    }

    @Test
    public void haifuCardPageShowsCardStateAndCards() {
        member();
        HaifuCardActivity haifu = open(HaifuCardActivity.class);
        RecyclerView rv = haifu.findViewById(R.id.recyclerView);
        assertEquals("海福卡年卡", text(row(rv, 0), R.id.tv_name));
        // member() gives the new member no card, so the no-card block must be visible, and the
        // banner must hold exactly one image.
        assertEquals(View.VISIBLE, haifu.findViewById(R.id.ll_no_has).getVisibility());
        assertEquals(1, ((Banner) haifu.findViewById(R.id.banner)).getRealCount());
        tap(row(rv, 0), R.id.tv_order);
        // A card opened from this page carries the haifu type.
        assertEquals("haifu", started(haifu, GoodDetailActivity.class).getStringExtra(Constant.TYPE));
    }

    @Test
    public void goodDetailAddsToCartWithQuantityAndGiftAndShares() {
        JSONObject u = member();
        GoodDetailActivity d = open(GoodDetailActivity.class, detail("38", "bonus"));
        waitFor(() -> text(d, R.id.tv_title).equals("智能体脂秤"));
        // The price is split across two views: 199.00 shows as "￥199" in tv_price and ".00" in
        // tv_price1.
        assertEquals("￥199", text(d, R.id.tv_price));
        assertEquals(".00", text(d, R.id.tv_price1));
        // The description WebView loads the goodsshow page for the same itemid, 38.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/member/goodsshow.php?itemid=38"));
        click(d, R.id.add_shop_car);
        View pop = popup();
        // One tap on plus raises the quantity from 1 to 2, which must then be stored in the cart
        // line as goods_num "2".
        tap(pop, R.id.tv_add);
        RecyclerView gifts = pop.findViewById(R.id.recyclerView_mating);
        // Picking the first gift row must store that gift's name, 电池一套, on the cart line.
        row(gifts, 0).performClick();
        // The toast shadow is reset here, so the wait below can only succeed on the add-to-cart
        // toast and not on one left by an earlier step.
        ShadowToast.reset();
        tap(pop, R.id.sure);
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new member has no other cart lines, so finding by userid returns the line just added.
        JSONObject line = server.store().find("carts", "userid", u.getString("userid"));
        assertEquals("2", line.getString("goods_num"));
        assertEquals("电池一套", line.getString("gifts"));

        click(d, R.id.iv_share);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherKindsShowTheirPriceAndNoBonusPostageFollowsTheQuantity() {
        member();
        GoodDetailActivity points = open(GoodDetailActivity.class, detail("105", "integral"));
        // A points good shows its decimals together with the points part in tv_price1, and it must
        // show the exchange button.
        waitFor(() -> text(points, R.id.tv_price1).equals(".00元 + 200积分"));
        assertEquals(View.VISIBLE, points.findViewById(R.id.exchange).getVisibility());
        GoodDetailActivity haifu = open(GoodDetailActivity.class, detail("110", "haifu"));
        waitFor(() -> text(haifu, R.id.tv_title).equals("海福卡年卡"));

        // For a no_bonus good opened with POS "9", postage follows the quantity. Five taps on plus
        // raise it from 1 to 6, the express option must then read 12.00 per set, and the order
        // intent must carry number 6 and fee "12.00".
        GoodDetailActivity d = open(GoodDetailActivity.class, detail("104", "no_bonus").putExtra(Constant.POS, "9"));
        waitFor(() -> text(d, R.id.tv_title).equals("产品宣传册"));
        click(d, R.id.buy);
        View pop = popup();
        for (int i = 0; i < 5; i++) {
            tap(pop, R.id.tv_add);
        }
        waitFor(() -> text(pop, R.id.rb_express).equals("物流派送  12.00元/套"));
        tap(pop, R.id.sure);
        Intent order = started(d, ConfrimNoBonusOrderActivity.class);
        assertEquals(6, order.getIntExtra("number", 0));
        assertEquals("12.00", order.getStringExtra("fee"));
        // Only the presence of a TYPE is checked on the order intent, not its value.
        assertFalse(order.getStringExtra(Constant.TYPE).isEmpty());
    }
}
