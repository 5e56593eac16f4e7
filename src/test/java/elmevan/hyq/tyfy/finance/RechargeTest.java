/*
 * Drives the recharge screen from the member tab through both payment channels and checks the test
 * server's store after each attempt. Alipay fails at once with a toast. WeChat is answered by
 * handing a cancelled pay response to the WeChat result screen. Both orders must remain at status
 * "0", the screen must stay open, and the 5.00 balance must be unchanged.
 */
package elmevan.hyq.tyfy.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.wxapi.WXPayEntryActivity;

/** A recharge by Alipay or WeChat stays unpaid; the balance keeps and the screen says so. */
public class RechargeTest extends FinanceTestBase {

    @Test
    public void alipayAndWechatRechargesStayUnpaidAndTheBalanceKeeps() {
        JSONObject u = member("money", "5.00");
        Activity rc = tapOpen(myTab(), R.id.btn_recharge);
        type(rc, R.id.et_money, "100");
        click(rc, R.id.ali_pay);
        // The failure toast comes back only after the order row has been written, so the first
        // stored recharge can be checked straight away.
        assertEquals("支付失败", toast(() -> click(rc, R.id.btn_confirm)));
        List<JSONObject> orders = server.store().where("recharges", "userid", u.getString("userid"));
        assertEquals("alipay_jsapi", orders.get(0).getString("channel"));

        click(rc, R.id.wchat_pay);
        click(rc, R.id.btn_confirm);
        // The WeChat order is written by a background request, so the test polls until a second
        // recharge row exists before it answers for WeChat.
        waitFor(() -> server.store().where("recharges", "userid", u.getString("userid")).size() == 2);
        // WeChat is not installed here: its answer to the pay request comes back as cancelled
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity wx = open(WXPayEntryActivity.class);
        assertEquals("您已取消了当前的微信充值操作", toast(() -> wx.onResp(resp)));
        assertFalse(rc.isFinishing());
        // Every recharge row for this member, the Alipay one and the WeChat one, must still be at
        // status "0".
        for (JSONObject o : server.store().where("recharges", "userid", u.getString("userid"))) assertEquals("0", o.getString("status"));
        assertEquals("5.00", u.getString("money"));
    }
}
