/*
 * Exercises the account screens against the test server. Each test drives a screen by typing and
 * clicking, then checks the toast it raised, whether it finished, and what the server's store
 * holds for the phone used. Verification codes are read from what the server recorded for the
 * phone. Who is logged in is found by looking up the stored token in the store.
 */
package elmevan.hyq.tyfy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.PhoneRegisterActivity;

/** Log in (password, SMS code), register, WeChat (absent) and binding, forgotten password. */
public class AccountJobsTest extends AppTestBase {

    /** Clicks and waits for the toast the click leads to. */
    static String toastAfter(View v) {
        // Clearing first means a toast from an earlier step cannot end the wait. Any new toast
        // ends it, and its text is returned for the caller to compare.
        ShadowToast.reset();
        v.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String toastAfter(Activity a, int id) {
        return toastAfter(a.findViewById(id));
    }

    /** The user the stored token belongs to (its phone), or null. */
    static String loggedInPhone() {
        // An empty or unknown token finds no user and gives null; the tests compare the user's
        // username field with phone numbers.
        JSONObject u = server.store().userByToken(PreUtil.getString(RuntimeEnvironment.getApplication(), Constant.TOKEN, ""));
        return u == null ? null : u.getString("username");
    }

    /** Asks the screen for a code and types the one the SMS gateway would deliver. */
    static void typeCode(Activity a, String phone) {
        // The code request must succeed first, so the code typed is the last one the server
        // recorded for this phone.
        assertEquals("验证码已发送", toastAfter(a, R.id.tv_getCode));
        type(a, R.id.et_code, server.lastCode(phone));
    }

    @Test
    public void loginWithPasswordAndWithSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("13800000000", loggedInPhone());
        assertEquals("13800000000", PreUtil.getString(login, Constant.USER_ID, ""));

        // Clearing the token lets the next check show that the code login itself logged the user
        // in.
        PreUtil.putString(login, Constant.TOKEN, "");
        login = open(LoginActivity.class);
        click(login, R.id.tv_switch);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        type(login, R.id.et_phone, "13800000000");
        typeCode(login, "13800000000");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("13800000000", loggedInPhone());
    }

    @Test
    public void loginRefusalsShowMessageAndStay() {
        LoginActivity login = open(LoginActivity.class);
        // Refusals come in order: no phone, a wrong password, then in code mode a code that was
        // never requested. None of them finishes the screen or logs a user in.
        assertEquals("请输入手机号", toastAfter(login, R.id.btn_login));
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "999999");
        assertEquals("密码错误", toastAfter(login, R.id.btn_login));
        click(login, R.id.tv_switch);
        type(login, R.id.et_code, "000000");
        assertEquals("验证码错误", toastAfter(login, R.id.btn_login));
        assertFalse(login.isFinishing());
        assertNull(loggedInPhone());
    }

    @Test
    public void registerByPhoneComesBackLoggedIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity reg = openNext(login);
        type(reg, R.id.et_phone, "13512340001");
        typeCode(reg, "13512340001");
        type(reg, R.id.et_ma, "13800000000");
        // The submit button stays disabled until the agreement box is ticked.
        assertFalse(reg.findViewById(R.id.btn_login).isEnabled());
        click(reg, R.id.cb_agree);
        assertTrue(reg.findViewById(R.id.btn_login).isEnabled());
        click(reg, R.id.btn_login);
        waitFor(reg::isFinishing);
        // Registering finishes both the register screen and the login screen under it. With
        // 13800000000 typed into et_ma, the new user's pid is stored as "1".
        assertTrue(login.isFinishing());
        assertEquals("13512340001", loggedInPhone());
        assertEquals("1", server.store().userByPhone("13512340001").getString("pid"));
    }

    @Test
    public void registerRefusesKnownPhoneAndWrongCode() {
        Activity reg = open(PhoneRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneRegisterActivity.class).putExtra(Constant.TYPE, "1"));
        type(reg, R.id.et_phone, "13800000000");
        // A phone already in the store is refused at the code request, before any code is sent.
        assertEquals("该手机号已注册", toastAfter(reg, R.id.tv_getCode));
        type(reg, R.id.et_phone, "13512340002");
        type(reg, R.id.et_code, "000000");
        type(reg, R.id.et_ma, "13800000000");
        click(reg, R.id.cb_agree);
        assertEquals("验证码错误", toastAfter(reg, R.id.btn_login));
        assertFalse(reg.isFinishing());
        // The refused registration stores no user for this phone.
        assertNull(server.store().userByPhone("13512340002"));
    }

    @Test
    public void wechatAbsentThenBindByPhone() {
        LoginActivity login = open(LoginActivity.class);
        String msg = toastAfter(login, R.id.tv_wechat);
        // The third-party login fails with a toast naming the missing app and opens no screen. The
        // binding screen is then opened directly with TYPE "2" and a unionid, which ends up on the
        // new user.
        assertTrue(msg, msg.startsWith("微信登录失败") && msg.contains("not installed"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // an unbound WeChat account goes on to the binding screen with its unionid
        Activity bind = open(PhoneRegisterActivity.class, new Intent(login, PhoneRegisterActivity.class)
                .putExtra(Constant.TYPE, "2").putExtra("unionid", "wx-union-7"));
        type(bind, R.id.et_phone, "13512340003");
        typeCode(bind, "13512340003");
        click(bind, R.id.btn_login);
        waitFor(bind::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("13512340003", loggedInPhone());
        assertEquals("wx-union-7", server.store().userByPhone("13512340003").getString("unionid"));
    }

    @Test
    public void forgetPasswordThenOnlyTheNewOneLogsIn() {
        // The user starts with password 111111; the later refusal shows it has been replaced by
        // 222222.
        server.store().newUser("13512340004").put("password", "111111");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        Activity forget = openNext(login);
        type(forget, R.id.et_phone, "13512340004");
        typeCode(forget, "13512340004");
        type(forget, R.id.et_pswd, "222222");
        assertEquals("密码修改成功", toastAfter(forget, R.id.btn_comfirm));
        assertTrue(forget.isFinishing());

        // Back on the still-open login screen, the old password is refused and the new one logs
        // in.
        type(login, R.id.et_phone, "13512340004");
        type(login, R.id.et_password, "111111");
        assertEquals("密码错误", toastAfter(login, R.id.btn_login));
        type(login, R.id.et_password, "222222");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("13512340004", loggedInPhone());
    }
}
