/*
 * Exercises the reward screens reached from the member tab and the finance overview against rows
 * seeded in the server store. Each case seeds a member's fields or log rows, walks to a screen,
 * waits for its asynchronous load and then asserts the text on screen. Several cases also check
 * how the member's own fields change after an action, such as a transfer, a claim or a payment.
 * Confirmation dialogs go through FinanceTestBase::confirm inside toast() so the resulting toast
 * message can be compared.
 */
package elmevan.hyq.tyfy.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.model.member.Diomans;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

/** Health beans, device profit, performance and the luxury car, red envelopes, diamonds, shareholdings, prizes. */
public class RewardsTest extends FinanceTestBase {

    @Test
    public void healthBeansAndDeviceProfitShowTheirTotalsAndEntries() {
        JSONObject u = member("apoints", "8.00");
        // Two log rows, one for the health-bean wallet and one for device profit, give each screen
        // one entry to list and a total to show.
        entry(u, "apoints", "", "8.00", "购物赠送健康豆");
        entry(u, "shebei", "", "3.50", "设备分润");
        MainActivity main = myTab();
        Activity beans = tapOpen(main, R.id.ll_health);
        // The total is loaded asynchronously and shown with a currency sign and two decimals, so
        // the test waits for the exact string.
        waitFor(() -> text(beans, R.id.tv_achieve).equals("￥8.00"));
        assertEquals("已累计获得健康豆：8.00", text(beans, R.id.tv_get));
        row(list(beans), 0);
        Activity device = tapOpen(tapOpen(main, R.id.btn_caiwu), R.id.tv2);
        waitFor(() -> text(device, R.id.tv_achieve).equals("￥3.50"));
    }

    @Test
    public void performanceTurnsIntoIncomeAndPaysTheLuxuryCar() {
        JSONObject u = member("credit", "400000.00", "rest", "100500.00", "earnings", "0.00");
        Activity a = tapOpen(tapOpen(myTab(), R.id.btn_caiwu), R.id.ll_personal);
        waitFor(() -> text(a, R.id.tv_achievement).equals("可转业绩 : 100500.00(转换率16%)"));
        ((Spinner) a.findViewById(R.id.tv_money)).setSelection(2);
        assertEquals("转入成功", toast(() -> click(a, R.id.tv_change)));
        assertEquals("80.00", u.getString("earnings"));
        assertEquals("100000.00", u.getString("rest"));

        Activity cars = tapOpen(a, R.id.iv_haoche);
        tap(row(cars.findViewById(R.id.rv_good), 0), R.id.tv_book);
        Activity car = openNext(cars);
        waitFor(() -> text(car, R.id.tv_goods_title).equals("车型宝马5系"));
        click(car, R.id.tv_down);
        // Paying the down payment takes rest from 100000.00 to 40000.00, which is 60000.00, the
        // same amount that cpoint holds afterwards.
        assertEquals("首付成功", toast(FinanceTestBase::confirm));
        assertEquals("40000.00", u.getString("rest"));
        click(car, R.id.tv_liquidation);
        // With 40000.00 left in rest the full payment is refused, and cpoint still holds only the
        // down payment.
        assertEquals("剩余业绩不足", toast(FinanceTestBase::confirm));
        assertEquals("60000.00", u.getString("cpoint"));
    }

    @Test
    public void redEnvelopeOfTheShopGradeIsClaimedOnceADay() {
        JSONObject u = member("grade", "黄金", "earnings", "0.00");
        Activity shop = tapOpen(tapOpen(myTab(), R.id.btn_caiwu), R.id.tv3);
        Activity red = tapOpen(shop, R.id.tv_red_envelopes);
        // The 黄金 grade gives a red envelope of 4.00 for today.
        waitFor(() -> text(red, R.id.today_price).equals("4.00"));
        assertEquals("领取成功，红包已存入收益钱包", toast(() -> click(red, R.id.iv_get)));
        assertEquals("4.00", u.getString("earnings"));
        // A new instance of the same screen class reloads today's state, so the second claim is
        // refused and earnings stay at the first 4.00.
        Activity again = open(red.getClass());
        assertEquals("今日红包已领取", toast(() -> click(again, R.id.iv_get)));
        assertEquals("4.00", u.getString("earnings"));
    }

    @Test
    public void diamondMonthsAndShareholdingsComeFromTheMembersRecords() {
        JSONObject u = member("level", "2");
        server.store().insert("wallet_logs", "itemid", row("userid", u.getString("userid"), "wallet", "credit", "types", "",
                "amount", "6000.00", "addtime", "2021-03-15 10:00:00"));
        server.store().insert("gudong", "itemid", row("userid", u.getString("userid"), "company", "南山店", "gudong_num", "3", "amounts", "900.00"));
        MainActivity main = myTab();
        Activity d = tapOpen(main, R.id.ll_diomands);
        waitFor(() -> text(d, R.id.tv_finish).equals("本月您个人业绩已完成：0.00"));
        CommonsAdapter<?> y2021 = (CommonsAdapter<?>) ((RecyclerView) d.findViewById(R.id.recyclerview_21)).getAdapter();
        // Index 2 in that year's list is marked with a diamond and index 3 is not, so only the
        // entry holding the seeded log is marked.
        assertTrue(((Diomans) y2021.getDatas().get(2)).isIszuan());
        assertFalse(((Diomans) y2021.getDatas().get(3)).isIszuan());
        Activity finance = tapOpen(main, R.id.btn_caiwu);
        // The shareholder link appears only after the overview has loaded the member, so the test
        // waits for it to become visible.
        waitFor(() -> finance.findViewById(R.id.iv_gudon).getVisibility() == View.VISIBLE);
        assertEquals("南山店", text(row(list(tapOpen(finance, R.id.iv_gudon)), 0), R.id.tv_shop));
    }

    @Test
    public void prizeIsClaimedToTheChosenAddressOnceItsTaskIsDone() {
        JSONObject u = member("credit", "20000.00");
        JSONObject home = server.store().insert("addresses", "address_id", row("userid", u.getString("userid"), "receiver", "张三",
                "receiver_phone", u.getString("username"), "pcd", "广东省广州市天河区", "address", "体育西路1号"));
        Activity rr = tapOpen(tapOpen(myTab(), R.id.btn_caiwu), R.id.tv1);
        View scale = row(list(rr), 0);
        tap(scale, R.id.iv_get);
        Activity detail = awaitNext(rr);
        waitFor(() -> text(detail, R.id.tv_detail).endsWith("状态：可领取"));
        // Clicking the row before any address has been picked is refused with a toast, even though
        // the detail screen shows the prize as claimable.
        assertEquals("请先选择收货地址", toast(scale::performClick));

        click(rr, R.id.ll_address);
        Address chosen = new Address();
        chosen.setAddress_id(home.getString("address_id"));
        Intent picker = shadowOf(rr).getNextStartedActivityForResult().intent;
        // The address picker is answered with a result carrying an Address that has only its
        // address_id set, which is all the claim request needs to be stored against that address.
        shadowOf(rr).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Constant.RECORD, chosen));
        scale.performClick();
        assertEquals("领取成功，奖品将寄往所选地址", toast(FinanceTestBase::confirm));
        // The claim row written by the server must point at the chosen address.
        assertEquals(home.getString("address_id"), server.store().find("reward_claims", "userid", u.getString("userid")).getString("address_id"));
        row(list(rr), 1).performClick();
        // The second prize row still has an unfinished task, so its claim is refused after
        // confirmation.
        assertEquals("任务未完成，暂不能领取", toast(FinanceTestBase::confirm));
    }
}
