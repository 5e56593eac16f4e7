/*
 * Exercises the mall's cart, order confirmation and payment screens against the test server's
 * store. Tests seed a member, put cart rows or goods straight into the store, drive the screens,
 * and then check both the amounts shown and what the store holds afterwards: balances, order
 * status and remaining cart rows. Totals are compared as displayed strings, so each expected
 * figure follows from the seeded goods; the cart totals show good 239 at 299.00 a unit. A member
 * starts with money 1000.00, as the asserts show, and pays with the password 654321.
 */
package elmevan.hyq.tyfy.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmDonshiOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmHaiFuCardActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmIntegralActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfrimNoBonusOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.DonshiDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.PayConfirmOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ShopCarActivity;
import elmevan.hyq.tyfy.widget.activity.member.WithdrawPswdActivity;
import elmevan.hyq.tyfy.widget.fragment.cart.CartFragment;
import elmevan.hyq.tyfy.widget.view.select.DropDownView;

/** The cart, confirming orders and paying them. */
public class CartOrderTest extends MallTestBase {

    /**
     * Inserts a cart row straight into the store under the store's lock, with id as its key
     * column. goods_num and gifts_price are kept as strings, like the other store values.
     */
    static void inCart(JSONObject u, String goodsId, int n, String gift, String giftPrice) {
        JSONObject row = new JSONObject();
        row.put("userid", u.getString("userid"));
        row.put("goods_id", goodsId);
        row.put("goods_num", String.valueOf(n));
        row.put("gifts", gift);
        row.put("gifts_price", giftPrice);
        row.put("note", "");
        synchronized (server.store()) {
            server.store().insert("carts", "id", row);
        }
    }

    /**
     * All orders of the member; tests read index 0 as the order just placed.
     */
    static List<JSONObject> orders(JSONObject u) {
        return server.store().where("orders", "userid", u.getString("userid"));
    }

    /**
     * Opens a good's detail with position 9 and returns once the title is filled, which means the
     * detail load has answered.
     */
    static GoodDetailActivity detail(String id, String type) {
        GoodDetailActivity d = open(GoodDetailActivity.class, MallBrowseTest.detail(id, type).putExtra(Constant.POS, "9"));
        waitFor(() -> !text(d, R.id.tv_title).isEmpty());
        return d;
    }

    @Test
    public void cartShowsLoginWhenLoggedOutThenTicksCountsDeletesAndChecksOut() {
        // An empty token logs the app out, so the cart tab shows its login panel instead of rows.
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, "");
        MainActivity out = open(MainActivity.class);
        click(out, R.id.rb_shopcar);
        View login = out.getSupportFragmentManager().findFragmentByTag("cart").getView().findViewById(R.id.linear_login);
        waitFor(() -> login.getVisibility() == View.VISIBLE);

        JSONObject u = member();
        inCart(u, "38", 1, "电池一套", "5.00");
        inCart(u, "239", 2, "", "0");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_shopcar);
        View cart = main.getSupportFragmentManager().findFragmentByTag("cart").getView();
        RecyclerView rv = cart.findViewById(R.id.recyclerview);
        // Ticking only row 0, good 38 with its 5.00 gift, gives 204.00.
        tap(row(rv, 0), R.id.check_box);
        assertEquals("￥204.00", text(cart, R.id.total_price_number));
        // Select-all adds row 1's two units of 239: 204 + 2 × 299 = 802.00.
        tap(cart, R.id.check_all);
        assertEquals("￥802.00", text(cart, R.id.total_price_number));
        // One more unit of 239 adds 299.00, for 1101.00.
        tap(row(rv, 1), R.id.bt_add);
        assertEquals("￥1101.00", text(cart, R.id.total_price_number));

        // The delete asks for confirmation, and the list shrinks only after the server answers.
        tap(row(rv, 0), R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().where("carts", "userid", u.getString("userid")).size());
        // The three remaining units of 239 cost 3 × 299 = 897.00.
        assertEquals("￥897.00", text(cart, R.id.total_price_number));
        tap(cart, R.id.btn_order);
        // Checkout passes the cart as type car, with the remaining good's id and its count.
        Intent confirm = started(main, ConfirmOrderActivity.class);
        assertEquals("car", confirm.getStringExtra(Constant.TYPE));
        assertEquals("239", confirm.getStringExtra(Constant.ID));
        assertEquals("3", confirm.getStringExtra("number"));
    }

    @Test
    public void cartTabAppendsTheNextPageAndUntickingEveryRowAfterSelectAllLeavesNoneTicked() {
        JSONObject u = member();
        // 21 rows is one more than the server's page of 20, so a second page exists.
        for (int i = 0; i < 21; i++) {
            inCart(u, "239", 1, "", "0");
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_shopcar);
        CartFragment f = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("cart");
        View cart = f.getView();
        RecyclerView rv = cart.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 20); // the server pages by 20
        // Load-more is called on the fragment directly instead of through a swipe.
        f.onLoadMore(cart.findViewById(R.id.refresh_view));
        // Waiting for any change and then asserting 21 reports a wrong count as a failed assert
        // rather than a timeout.
        waitFor(() -> rv.getAdapter().getItemCount() != 20);
        assertEquals(21, rv.getAdapter().getItemCount());

        tap(cart, R.id.check_all);
        // 21 × 299.00 = 6279.00.
        assertEquals("￥6279.00", text(cart, R.id.total_price_number));
        // After select-all, unticking every row one by one must bring the total to 0.00 and leave
        // the boxes unticked.
        for (int i = 0; i < 21; i++) {
            tap(row(rv, i), R.id.check_box);
        }
        assertEquals("￥0.00", text(cart, R.id.total_price_number));
        assertFalse(((CheckBox) row(rv, 0).findViewById(R.id.check_box)).isChecked());
    }

    @Test
    public void cartScreenChecksOutAndPaysWithBalanceAfterAWrongPassword() {
        JSONObject u = member();
        inCart(u, "38", 1, "电池一套", "5.00");
        inCart(u, "239", 2, "", "0");
        // The standalone cart screen, not the tab, with the same two rows.
        ShopCarActivity car = open(ShopCarActivity.class);
        waitFor(() -> ((RecyclerView) car.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        click(car, R.id.check_all);
        click(car, R.id.btn_order);
        ConfirmOrderActivity order = (ConfirmOrderActivity) openNext(car);
        // The confirm screen's amount of 832.00 is what the balance payment takes below.
        waitFor(() -> text(order, R.id.pay_money).equals("￥832.00"));
        assertEquals("王五", text(order, R.id.tv_name));
        chooseAddress(order);
        click(order, R.id.balance_pay);
        type(order, R.id.edit_password, "111111");
        // A wrong password must leave the balance untouched at 1000.00.
        assertEquals("支付密码错误", toastOf(() -> click(order, R.id.submit)));
        assertEquals("1000.00", u.getString("money"));
        type(order, R.id.edit_password, "654321");
        assertEquals("支付成功", toastOf(() -> click(order, R.id.submit)));
        assertTrue(order.isFinishing());
        // 1000.00 − 832.00 = 168.00. The order is stored with status 2 and the cart is emptied.
        assertEquals("168.00", u.getString("money"));
        JSONObject placed = orders(u).get(0);
        assertEquals("2", placed.getString("status"));
        assertEquals("832.00", placed.getString("money"));
        assertEquals("李四", placed.getString("receiver"));
        assertTrue(server.store().where("carts", "userid", u.getString("userid")).isEmpty());
    }

    @Test
    public void payingNeedsAPayPasswordTheRightChannelAndEnoughMoney() {
        JSONObject u = member();
        // Good 38 as a bonus item needs a matching product chosen in the buy popup before
        // confirming.
        GoodDetailActivity d = detail("38", "bonus");
        click(d, R.id.buy);
        View pop = popup();
        tap(pop, R.id.sure);
        assertEquals("请选择配套产品", ShadowToast.getTextOfLatestToast());
        // Choosing the first matching product lets the popup continue, and the confirm screen then
        // shows 209.00.
        row(pop.findViewById(R.id.recyclerView_mating), 0).performClick();
        tap(pop, R.id.sure);
        ConfirmOrderActivity order = (ConfirmOrderActivity) openNext(d);
        waitFor(() -> text(order, R.id.pay_money).equals("￥209.00"));
        chooseAddress(order);
        assertEquals("选择支付方式", toastOf(() -> click(order, R.id.submit)));
        click(order, R.id.balance_pay);
        // With PAYPASSWORD 1 the screen reports that no pay password is set and starts the screen
        // to set one. With 0 it asks for the password instead.
        PreUtil.putString(order, Constant.PAYPASSWORD, "1");
        assertEquals("您未设置支付密码,请先设置支付密码", toastOf(() -> click(order, R.id.submit)));
        started(order, WithdrawPswdActivity.class);
        PreUtil.putString(order, Constant.PAYPASSWORD, "0");
        assertEquals("请输入支付密码", toastOf(() -> click(order, R.id.submit)));
        type(order, R.id.edit_password, "654321");
        // A balance of 100.00 is below 209.00, so payment is refused and no order is placed.
        u.put("money", "100.00");
        assertEquals("余额不足", toastOf(() -> click(order, R.id.submit)));
        assertTrue(orders(u).isEmpty());
        // The earnings channel pays from earnings and leaves money at 100.00.
        click(order, R.id.earn_pay);
        assertEquals("支付成功", toastOf(() -> click(order, R.id.submit)));
        assertEquals("291.00", u.getString("earnings")); // what the screen showed
        assertEquals("100.00", u.getString("money"));
    }

    @Test
    public void goodTwoThirtyOneIsDeliveredToTheChosenAddress() {
        JSONObject u = member();
        synchronized (server.store()) {
            // Good 231 is added as a copy of 239 so the confirm screen can load it under that id.
            JSONObject good = server.store().find("goods", "itemid", "239").clone();
            good.put("itemid", "231");
            server.store().insert("goods", "itemid", good);
        }
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, intent(ConfirmOrderActivity.class).putExtra(Constant.ID, "231")
                .putExtra(Constant.TYPE, "bonus").putExtra("number", "1").putExtra("gifts", "").putExtra("gifts_price", "0").putExtra("note", "").putExtra("catid", "2"));
        waitFor(() -> !text(order, R.id.pay_money).isEmpty());
        chooseAddress(order);
        click(order, R.id.balance_pay);
        type(order, R.id.edit_password, "654321");
        assertEquals("支付成功", toastOf(() -> click(order, R.id.submit)));
        // The order carries the receiver of the address chosen on the screen.
        assertEquals("李四", orders(u).get(0).getString("receiver"));
    }

    @Test
    public void noBonusOrderByAlipayStaysUnpaidThenIsPaidFromTheOrder() {
        JSONObject u = member();
        GoodDetailActivity d = detail("104", "no_bonus");
        click(d, R.id.buy);
        tap(popup(), R.id.sure);
        ConfrimNoBonusOrderActivity order = (ConfrimNoBonusOrderActivity) openNext(d);
        waitFor(() -> text(order, R.id.pay_money).equals("￥26.00"));
        chooseAddress(order);
        // Alipay fails here, yet the order is already created with status 1 and no money is taken.
        click(order, R.id.ali_pay);
        assertEquals("支付失败", toastOf(() -> click(order, R.id.submit)));
        JSONObject unpaid = orders(u).get(0);
        assertEquals("1", unpaid.getString("status"));
        assertEquals("1000.00", u.getString("money"));

        JSONObject good = server.store().find("goods", "itemid", "104");
        // These values are set only while the pay screen loads and are removed once its amount
        // shows, so only this screen sees them.
        good.put("is_show", "2"); // delivery only
        u.put("seller", "4");
        PayConfirmOrderActivity pay = open(PayConfirmOrderActivity.class, intent(PayConfirmOrderActivity.class).putExtra(Constant.ID, unpaid.getString("itemid")));
        waitFor(() -> text(pay, R.id.pay_money).equals("￥26.00"));
        good.remove("is_show");
        // With those values the WeChat row shows, while type1 and the earnings row are hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_wepay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.type1).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_earn).getVisibility());
        click(pay, R.id.wchat_pay);
        click(pay, R.id.submit);
        waitFor(() -> "3".equals(PreUtil.getString(pay, "WXPAY", ""))); // the screen has handed the order to WeChat
        // Handing the order to WeChat records the channel but leaves it unpaid at status 1.
        assertEquals("wxpay_jsapi", unpaid.getString("channel"));
        assertEquals("1", unpaid.getString("status"));
        // Balance then pays it: 1000.00 − 26.00 = 974.00, with status 2.
        click(pay, R.id.balance_pay);
        type(pay, R.id.edit_password, "654321");
        assertEquals("支付成功", toastOf(() -> click(pay, R.id.submit)));
        assertEquals("2", unpaid.getString("status"));
        assertEquals("974.00", u.getString("money"));
    }

    @Test
    public void pointsExchangeTakesPointsAndTheCashPart() {
        JSONObject u = member();
        GoodDetailActivity d = detail("105", "integral");
        click(d, R.id.exchange);
        tap(popup(), R.id.sure);
        ConfirmIntegralActivity order = (ConfirmIntegralActivity) openNext(d);
        // The exchange screen counts as loaded once it shows the good's name.
        waitFor(() -> text(order, R.id.tv_name).equals("积分兑换保温杯"));
        chooseAddress(order);
        click(order, R.id.earn_pay);
        type(order, R.id.edit_password, "654321");
        // The exchange draws on earnings and ypoints and stores a point order with status 2.
        assertEquals("兑换成功", toastOf(() -> click(order, R.id.submit)));
        assertEquals("490.00", u.getString("earnings"));
        assertEquals("400.00", u.getString("ypoints"));
        assertEquals("2", server.store().find("point_orders", "userid", u.getString("userid")).getString("status"));
    }

    @Test
    public void haifuCardIsBoughtWithAShopAndSalesman() {
        JSONObject u = member();
        GoodDetailActivity d = detail("110", "haifu");
        // A buy tap that opens no popup is repeated until one is showing.
        waitFor(() -> {
            click(d, R.id.buy);
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View pop = popup();
        assertEquals("请选择店铺", toastOf(() -> tap(pop, R.id.sure)));
        // Province, city, area and shop are picked top down, each at index 0.
        int[] levels = {R.id.wv_pro, R.id.wv_city, R.id.wv_area, R.id.wv_shop};
        for (int id : levels) {
            pick((DropDownView) pop.findViewById(id), 0);
        }
        // Waiter index 1 comes out as WAITERID 12 and the chosen shop as SHOPID 1, both passed as
        // extras.
        pick((DropDownView) pop.findViewById(R.id.wv_waiter), 1);
        tap(pop, R.id.sure);
        Intent buy = started(d, ConfirmHaiFuCardActivity.class);
        assertEquals("1", buy.getStringExtra(Constant.SHOPID));
        assertEquals("12", buy.getStringExtra(Constant.WAITERID));
        ConfirmHaiFuCardActivity order = open(ConfirmHaiFuCardActivity.class, buy);
        waitFor(() -> text(order, R.id.tv_name).equals("海福卡"));
        click(order, R.id.balance_pay);
        type(order, R.id.edit_password, "654321");
        // An empty payword on the account makes the screen ask for one even with a password typed.
        u.put("payword", "");
        assertEquals("请先设置支付密码", toastOf(() -> click(order, R.id.submit)));
        u.put("payword", "654321");
        assertEquals("支付成功", toastOf(() -> click(order, R.id.submit)));
        // 1000.00 − 365.00 = 635.00. The order keeps salesman 12 as hssid, and a haifu_cards row
        // is made for good 110.
        assertEquals("635.00", u.getString("money"));
        assertEquals("12", orders(u).get(0).getString("hssid"));
        assertEquals("110", server.store().find("haifu_cards", "userid", u.getString("userid")).getString("itemid"));
    }

    @Test
    public void directorPackageReachesItsMinimumAndIsPaid() {
        JSONObject u = member();
        // Enough balance for the 1080.00 package.
        u.put("money", "5000.00");
        GoodDetailActivity d = open(GoodDetailActivity.class, MallBrowseTest.detail("101", "bonus"));
        // Good 101's detail at once starts the package screen, which is opened next.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        DonshiDetailActivity pack = (DonshiDetailActivity) openNext(d);
        RecyclerView rv = pack.findViewById(R.id.recyclerview);
        // Units added per row: confirm stays disabled until all six are in, after the third row.
        int[] counts = {3, 1, 2};
        for (int i = 0; i < counts.length; i++) {
            for (int n = 0; n < counts[i]; n++) {
                tap(row(rv, i), R.id.tv_add);
            }
            assertEquals(i == 2, pack.findViewById(R.id.btn_confirm).isEnabled());
        }
        click(pack, R.id.btn_confirm);
        waitFor(() -> shadowOf(pack).peekNextStartedActivity() != null);
        ConfirmDonshiOrderActivity order = (ConfirmDonshiOrderActivity) openNext(pack);
        // 1080.00 for the six units; paying it leaves 5000.00 − 1080.00 = 3920.00.
        waitFor(() -> text(order, R.id.pay_money).equals("￥1080.00"));
        chooseAddress(order);
        click(order, R.id.balance_pay);
        type(order, R.id.edit_password, "654321");
        assertEquals("支付成功", toastOf(() -> click(order, R.id.submit)));
        JSONObject placed = orders(u).get(0);
        // The placed order is marked chairman 1 and stored with status 2.
        assertEquals("1", placed.getString("chairman"));
        assertEquals("2", placed.getString("status"));
        assertEquals("3920.00", u.getString("money"));
    }
}
