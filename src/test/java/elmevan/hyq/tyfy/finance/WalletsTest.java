/*
 * Walks the finance overview, the individual wallet screens and the two transfer screens against
 * members seeded in the server store. Balances come from member fields. Each entry list comes from
 * a log row, which is placed in the tab matching its type. Transfers require a query that finds
 * the recipient's phone before submitting, and both members' fields are read back afterwards to
 * check what moved.
 */
package elmevan.hyq.tyfy.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.activity.member.FugouActivity;

/** The finance overview and its links, the wallets with their tabs, transfers to another member. */
public class WalletsTest extends FinanceTestBase {

    @Test
    public void overviewShowsTheWalletsAndOpensEachLink() {
        member("earnings", "12.50", "fpoints", "3.00", "level", "2");
        Activity f = tapOpen(myTab(), R.id.btn_caiwu);
        waitFor(() -> text(f, R.id.tv_income_wallet).equals("￥12.50"));
        assertEquals("￥3.00", text(f, R.id.tv_purchase_wallet));
        // Each pair holds a link id and the title the opened screen must show. The cast to int
        // unboxes the stored Integer when the link is opened.
        Object[][] links = {{R.id.ll_income, "收益钱包"}, {R.id.ll_purchase, "复购钱包"}, {R.id.ll_fortune, "福积分"}, {R.id.tv3, "店面分润"},
                {R.id.ll_beans, "健康豆"}, {R.id.tv2, "设备分润"}, {R.id.ll_personal, "个人业绩"}, {R.id.ll_total, "市场业绩"},
                {R.id.tv1, "领取奖励"}, {R.id.iv_gudon, "股东分红"}, {R.id.ll1, "新手教学"}, {R.id.tv_xieyi, "优先认购协议"}};
        for (Object[] link : links) {
            assertEquals(link[1], text(tapOpen(f, (int) link[0]), R.id.tv_title));
        }
        click(f, R.id.tv_go);
        // getNextStartedActivity takes the intent off the queue, so the next check sees only the
        // screen that tv_invite starts.
        assertEquals(GoodDetailActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        click(f, R.id.tv_invite);
        assertEquals(InviteGiftActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletsShowTheirBalanceAndTheEntriesOfEachTab() {
        JSONObject u = member("earnings", "20.00", "fpoints", "40.00", "ypoints", "50", "money", "60.00");
        entry(u, "earnings", "7", "20.00", "分享奖励");
        entry(u, "fpoints", "9", "40.00", "转入");
        entry(u, "ypoints", "3", "50.00", "好友赠送");
        entry(u, "money", "", "60.00", "银行汇款充值");
        MainActivity main = myTab();
        // Each row lists the wallet link, the tab that must hold the seeded entry, the balance
        // text and the entry's type label.
        Object[][] wallets = {{R.id.ll_income, 1, "20.00", "分享奖励"}, {R.id.ll_purchase, 3, "40.00", "转入"}, {R.id.ll_integral, 2, "50.00", "好友赠送"}};
        for (Object[] w : wallets) {
            Activity b = tapOpen(main, (int) w[0]);
            waitFor(() -> text(b, R.id.tv_achieve).equals(w[2]));
            assertEquals(w[3], text(row(tab(b, (int) w[1]), 0), R.id.tv_type));
            // Tab 0 of each wallet screen stays empty even though the member has a typed entry in
            // another tab.
            assertEquals(0, tab(b, 0).getAdapter().getItemCount());
        }
        Activity surplus = tapOpen(main, R.id.ll_yue);
        waitFor(() -> text(surplus, R.id.tv_money).equals("60.00"));
        assertEquals("金额:60.00", text(row(list(surplus), 0), R.id.tv_price));
    }

    @Test
    public void transfersMoveTheRepurchaseWalletAndPointsToTheCheckedPhone() {
        // The recipient is created first. The member created last is the one whose wallets the
        // assertions see debited.
        JSONObject to = member();
        JSONObject u = member("fpoints", "100.00", "ypoints", "80.00");
        MainActivity main = myTab();
        // Each row lists the transfer button, the amount, the wallet field and the sender's
        // balance afterwards: 100.00 − 30 = 70.00 and 80.00 − 20 = 60.00.
        Object[][] screens = {{R.id.btn_fugou, "30", "fpoints", "70.00"}, {R.id.btn_jf_g, "20", "ypoints", "60.00"}};
        for (Object[] s : screens) {
            Activity a = tapOpen(main, (int) s[0]);
            type(a, R.id.et_phone, to.getString("username"));
            click(a, R.id.tv_query);
            // The recipient's name appears only once the query has found the phone, and the submit
            // depends on that lookup.
            waitFor(() -> text(a, R.id.tv_name).equals("收款人：" + to.getString("username")));
            type(a, R.id.et_money, (String) s[1]);
            assertEquals("转账成功", toast(() -> click(a, R.id.btn_submit)));
            assertTrue(a.isFinishing());
            assertEquals(s[3], u.getString((String) s[2]));
            // The recipient's field ends up as the typed amount with two decimals, for example
            // "30" becomes "30.00".
            assertEquals(s[1] + ".00", to.getString((String) s[2]));
        }
    }

    @Test
    public void transferRefusesAnUnknownPhoneOneselfAndMoreThanTheBalance() {
        JSONObject u = member("fpoints", "10.00");
        FugouActivity a = open(FugouActivity.class);
        type(a, R.id.et_phone, "13999999999");
        // An unknown phone and the member's own phone are each refused at the query step.
        assertEquals("该用户不存在", toast(() -> click(a, R.id.tv_query)));
        type(a, R.id.et_phone, u.getString("username"));
        assertEquals("不能转给自己", toast(() -> click(a, R.id.tv_query)));
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_money, "10.01");
        // 10.01 is more than the 10.00 balance, so the submit is refused and the wallet field is
        // left unchanged.
        assertEquals("复购钱包余额不足", toast(() -> click(a, R.id.btn_submit)));
        assertEquals("10.00", u.getString("fpoints"));
    }
}
