/*
 * Covers the member's goods orders and points orders against the in-process backend, using orders
 * written straight into the store as the mall would leave them. Each test opens a list or a detail
 * screen, acts on it, and then checks both the toast and the order row, which is the live store
 * object. Some tests change a row's status after its screen has loaded. This shows that the
 * backend checks its own row, not what the screen shows.
 */
package elmevan.hyq.tyfy.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.mall.PayConfirmOrderActivity;
import elmevan.hyq.tyfy.widget.activity.member.OrderDetailActivity;

/** Orders by status, their detail (pay, cancel, receipt, pickup), invoices, after-sales and points orders. */
public class OrdersTest extends FinanceTestBase {

    /**
     * Waiting for the order number shows that the detail request has answered before a test taps
     * anything.
     */
    private static Activity detail(JSONObject o) {
        Activity d = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra(Constant.ID, o.getString("itemid")));
        waitFor(() -> text(d, R.id.tv_order_no).equals("订单编号:" + o.getString("order_number")));
        return d;
    }

    @Test
    public void orderTabsListByStatusAndAnUnpaidOrderIsPaidOrCancelled() {
        JSONObject u = member();
        // Status "1" is unpaid and gettype "2" is by post; the second order, status "2", awaits
        // shipping.
        JSONObject unpaid = order(u, "1", "2");
        order(u, "2", "2");
        MainActivity main = myTab();
        Activity list = tapOpen(tapOpen(main, R.id.btn_shouhou), R.id.btn_order);
        assertEquals("订单列表", text(list, R.id.tv_title));
        RecyclerView all = tab(list, 0);
        // The all tab shows the order added later first, so the awaiting-shipping order sits above
        // the unpaid one.
        assertEquals("待发货", text(row(all, 0), R.id.tv_order_status));
        assertEquals("待支付", text(row(all, 1), R.id.tv_order_status));
        // Tab 1 lists unpaid orders only, so its first row is the unpaid order.
        RecyclerView toPay = tab(list, 1);
        row(toPay, 0).performClick();
        Activity d = openNext(list);
        waitFor(() -> text(d, R.id.tv_order_status).equals("待支付"));
        Activity pay = tapOpen(d, R.id.tv_pay);
        assertEquals(PayConfirmOrderActivity.class, pay.getClass());
        waitFor(() -> text(pay, R.id.pay_money).equals("￥199.00"));

        // The stock is read before cancelling, because the cancel gives the one unit of good 38
        // back.
        int stock = server.store().find("goods", "itemid", "38").getIntValue("stock");
        assertEquals("订单已取消", toast(() -> click(d, R.id.tv_cancel)));
        // "5" is the cancelled status written on the order row itself.
        assertEquals("5", unpaid.getString("status"));
        assertEquals(stock + 1, server.store().find("goods", "itemid", "38").getIntValue("stock"));
        // The open to-pay tab reloads and drops the cancelled order.
        waitFor(() -> toPay.getAdapter().getItemCount() == 0);
    }

    @Test
    public void shippedOrderIsReceivedThenItsInvoiceIsRequested() {
        // A balance of 50.00 is given for paying the invoice later on.
        JSONObject u = member("money", "50.00");
        JSONObject o = order(u, "3", "2");
        o.put("send_no", "SF1001");
        Activity d = detail(o);
        // The status is set back to "2" only after the screen has loaded, so the refusal comes
        // from the backend's own check.
        o.put("status", "2");
        assertEquals("订单未发货，不能确认收货", toast(() -> click(d, R.id.tv_confirm)));
        o.put("status", "3");
        assertEquals("确认收货成功", toast(() -> click(d, R.id.tv_confirm)));
        waitFor(() -> d.findViewById(R.id.btn_invoice).getVisibility() == View.VISIBLE);
        Activity inv = tapOpen(d, R.id.btn_invoice);
        waitFor(() -> text(inv, R.id.tv_money).equals("￥199.00"));
        click(inv, R.id.rb_ems);
        click(inv, R.id.rb_banlnce);
        assertTrue(inv.findViewById(R.id.et_kaihuaddr).isShown() && !inv.findViewById(R.id.et_shuihao).isShown()); // 个人 hides the tax number only
        type(inv, R.id.et_kaihuaddr, "天河路1号");
        type(inv, R.id.et_bank, "中国银行");
        type(inv, R.id.et_account, "6216610200016587010");
        type(inv, R.id.et_compamy_phone, "02088886666");
        type(inv, R.id.et_taitou, "韩梅梅");
        assertEquals("发票申请已提交", toast(() -> click(inv, R.id.btn_open)));
        // Choosing balance payment takes 10.00, bringing 50.00 down to 40.00.
        assertEquals("40.00", u.getString("money"));
        // The invoice request is stored against the order number with status "2".
        assertEquals("2", server.store().find("invoices", "ordernumber", o.getString("order_number")).getString("status"));
        // Reopening with the same intent loads the saved request instead of an empty form.
        Activity again = open(inv.getClass(), inv.getIntent());
        waitFor(() -> text(again, R.id.tv_money).equals("￥199.00"));
        assertEquals("韩梅梅", text(again, R.id.et_taitou)); // the title asked for shows again
    }

    @Test
    public void pickupOrderShowsItsCodeAndIsPickedUpAtTheShop() {
        JSONObject u = member();
        // Status "2" with gettype "3" is a pickup order at the 天河体验店 shop.
        JSONObject o = order(u, "2", "3");
        Activity d = detail(o);
        String no = o.getString("order_number");
        // The pickup code is the last six characters of the order number, e.g. "2024030112000057"
        // gives "000057".
        assertEquals("送货方式: 到店自提（提货码 " + no.substring(no.length() - 6) + "）", text(d, R.id.tv_send_way));
        assertEquals("店面名称: 天河体验店", text(d, R.id.tv_receiver_name));
        click(d, R.id.btn_ziti);
        confirm();
        // After the confirm dialog the pickup button hides, and the row's status becomes "4".
        waitFor(() -> d.findViewById(R.id.btn_ziti).getVisibility() == View.GONE);
        assertEquals("4", o.getString("status"));
    }

    @Test
    public void pointsOrdersListByStatusAndAreReceivedFromTheirDetail() {
        JSONObject u = member();
        // A points order written straight into "point_orders" with status "3", which awaits
        // receipt.
        JSONObject p = row("userid", u.getString("userid"), "order_number", "20240301120000" + server.store().newId(), "title", "积分兑换保温杯",
                "thumb", "/upload/g105.png", "price_ypoint", "100", "goods_id", "105", "price", "10.00", "number", "1", "gifts", "",
                "gifts_price", "0.00", "fee", "5", "amount", "10.00", "ypoint", "105.00", "addtime", Store.now(), "status", "3");
        server.store().insert("point_orders", "itemid", p);
        Activity list = tapOpen(myTab(), R.id.btn_jf_r);
        // Tab 3 of the points orders screen lists status "3", so this order is its first row.
        View r = row(tab(list, 3), 0);
        // The total joins the cash amount 10.00 and the points 105.00.
        assertEquals("合计: 10.00元 + 105.00积分", text(r, R.id.tv_total_price));
        r.performClick();
        Activity d = openNext(list);
        waitFor(() -> text(d, R.id.tv_order_status).equals("待收货"));
        // For a points order awaiting receipt, the tv_pay button confirms receipt; the status
        // becomes "4" and shows as 交易完成.
        assertEquals("确认收货成功", toast(() -> click(d, R.id.tv_pay)));
        assertEquals("4", p.getString("status"));
        waitFor(() -> text(d, R.id.tv_order_status).equals("交易完成"));
    }
}
