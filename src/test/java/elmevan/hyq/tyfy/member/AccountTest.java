/*
 * Drives the account screens from the My tab as a user would, by tapping, typing and reading the
 * toast each submit shows, and then reads fields of the member record returned by member() to see
 * what the backend stored. The identity test goes through the account detail screen into the
 * identity and referrer screens, and the password test uses the pay-password screen first and the
 * combined password screen after it. The referrer test submits the same field several times in a
 * set order so that each rule is hit once: self, unknown account, success and then a second
 * change.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;

/** Account details, identity authentication, referrer, login and pay passwords. */
public class AccountTest extends MemberTestBase {

    @Test
    public void identityAuthenticationWithAreaAndReferrer() {
        JSONObject u = member();
        Activity detail = tapOpen(myTab(), R.id.btn_shenfen);
        // The status text reads "申请认证" only once the detail screen has loaded the member and found
        // no application, so the wait also keeps the next tap from racing the load.
        waitFor(() -> text(detail, R.id.tv_identityAuth).equals("申请认证"));
        Activity auth = tapOpen(detail, R.id.rl_identityAuth);
        // The phone line is filled from the account's username, so this wait also shows that the
        // authentication screen has loaded the member.
        waitFor(() -> text(auth, R.id.tv_phone).equals(u.getString("username")));
        type(auth, R.id.et_name, "李雷1");
        type(auth, R.id.et_card_no, "44010619900101123X");
        type(auth, R.id.et_phone, "13800000000");
        // The click is repeated on every poll until a popup is up, so the test does not depend on
        // the exact moment the screen becomes able to show the area picker.
        waitFor(() -> {
            auth.findViewById(R.id.tv_area).performClick();
            return popupShown();
        });
        // Confirming without scrolling keeps the picker's initial choice, which the next assertion
        // expects to be 广东省-广州市, stored below as areaid 440100.
        tap(popup(), R.id.btn_myinfo_sure);
        assertEquals("广东省-广州市", text(auth, R.id.tv_area));
        // The digit in "李雷1" breaks the name rule, so the apply is refused before anything reaches
        // the backend, and the record is checked only after the corrected name.
        assertEquals("姓名只能为中文或英文", toastOf(auth, R.id.btn_apply));
        type(auth, R.id.et_name, "李雷");
        assertEquals("提交成功，请等待审核", toastOf(auth, R.id.btn_apply));
        assertEquals("1", u.getString("idstatus"));
        assertEquals("440100", u.getString("areaid"));

        Activity recommend = tapOpen(detail, R.id.rl_extension);
        waitFor(() -> text(recommend, R.id.et_rm_username).equals("13800000000"));
        // The invite link carries the member's own username as pid.
        assertEquals("/member/register_xy.php?pid=" + u.getString("username"), text(recommend, R.id.tv_link));
    }

    @Test
    public void loginAndPayPasswordsSetAndChanged() {
        JSONObject u = member();
        MainActivity main = myTab();
        Activity pay = tapOpen(main, R.id.btn_withdraw);
        // With no pay password stored yet, the screen titles itself as setting one rather than
        // changing it.
        assertEquals("设置支付密码", text(pay, R.id.tv_title));
        type(pay, R.id.et_pswd, "111111");
        type(pay, R.id.et_pswd1, "111112");
        assertEquals("两次输入的密码不一致", toastOf(pay, R.id.btn_save));
        type(pay, R.id.et_pswd1, "111111");
        assertEquals("支付密码设置成功", toastOf(pay, R.id.btn_save));
        assertEquals("111111", u.getString("payword"));

        Activity pswd = tapOpen(main, R.id.btn_set_pswd);
        type(pswd, R.id.et_new_login_pswd, "654321");
        type(pswd, R.id.et_repeat_login_pswd, "654320");
        assertEquals("两次输入的登录密码不一致", toastOf(pswd, R.id.btn_save));
        type(pswd, R.id.et_repeat_login_pswd, "654321");
        // "123456" is accepted as the member's current login password, while the old pay password
        // must match the "111111" set above, so "000000" is refused first.
        type(pswd, R.id.et_old_login_pswd, "123456");
        type(pswd, R.id.et_new_pay_pswd, "222222");
        type(pswd, R.id.et_repeat_pay_pswd, "222222");
        type(pswd, R.id.et_old_pay_pswd, "000000");
        assertEquals("原支付密码错误", toastOf(pswd, R.id.btn_save));
        type(pswd, R.id.et_old_pay_pswd, "111111");
        // One save changes both passwords, and the record then holds the new login and pay
        // passwords.
        assertEquals("密码设置成功", toastOf(pswd, R.id.btn_save));
        assertEquals("654321", u.getString("password"));
        assertEquals("222222", u.getString("payword"));
    }

    @Test
    public void referrerIsSetOnceToAnotherExistingAccount() {
        JSONObject u = member();
        Activity recommend = tapOpen(myTab(), R.id.btn_recommend);
        waitFor(() -> !text(recommend, R.id.tv_link).isEmpty());
        type(recommend, R.id.et_rm_username, u.getString("username"));
        // Self-referral is rejected first, then an unknown number, then 13800000000 succeeds, and
        // a later change is refused. pid ends as the referrer's userid, "1", and not the
        // 13900000001 tried last.
        assertEquals("不能推荐自己", toastOf(recommend, R.id.btn_submit));
        type(recommend, R.id.et_rm_username, "13000000000");
        assertEquals("推荐人不存在", toastOf(recommend, R.id.btn_submit));
        type(recommend, R.id.et_rm_username, "13800000000");
        assertEquals("推荐人设置成功", toastOf(recommend, R.id.btn_submit));
        type(recommend, R.id.et_rm_username, "13900000001");
        assertEquals("推荐人已设置，不可修改", toastOf(recommend, R.id.btn_submit));
        assertEquals("1", u.getString("pid"));
    }
}
