/*
 * Tests the account screens reached from the "my" tab: avatar upload, the personal info and
 * settings screens, and closing the account. Each test creates its own member and checks both
 * toasts and the member's user row in the store. The version check changes a shared setting in the
 * store and restores it in a finally block. The account-closing test ends by trying to log in
 * again with the closed account.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;

/** The avatar, settings with personal info, WeChat unbind and version check, closing the account. */
public class SettingsTest extends MemberTestBase {

    @Test
    public void avatarUploadedAndServed() throws Exception {
        JSONObject u = member();
        MainActivity main = myTab();
        // Tapping the head picture starts the picker, which pickImage answers with a small PNG.
        click(main, R.id.iv_head);
        File picked = pickImage(main);
        // Waits until the upload has set the row's headimgurl, then checks that the server serves
        // exactly the picked bytes from that path.
        waitFor(() -> u.getString("headimgurl").startsWith("/upload/u"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), served(u.getString("headimgurl")));
    }

    @Test
    public void personalInfoWechatUnbindAndVersion() throws Exception {
        JSONObject u = member();
        // Gives the member a WeChat binding that the unbind at the end must clear to an empty
        // string.
        u.put("unionid", "wx-union-1");
        Activity setting = tapOpen(myTab(), R.id.tv_setting);
        Activity info = tapOpen(setting, R.id.tv_person_info);
        // The info screen has loaded once it shows the member's phone.
        waitFor(() -> text(info, R.id.tv_phone).equals(u.getString("username")));
        click(info, R.id.rl_nick);
        typeInDialog(R.id.et_content, "韩梅梅");
        assertEquals("修改成功", toastOf(MemberTestBase::confirm));
        assertEquals("韩梅梅", text(info, R.id.tv_nick));
        click(info, R.id.rl_wechat);
        typeInDialog(R.id.et_content, "hanmeimei");
        assertEquals("修改成功", toastOf(MemberTestBase::confirm));
        // The WeChat id is saved into the row's wechat field.
        assertEquals("hanmeimei", u.getString("wechat"));
        click(info, R.id.rl_wechat_img);
        pickImage(info);
        waitFor(() -> info.findViewById(R.id.iv_wechat).getVisibility() == View.VISIBLE);
        // After the QR upload the image view turns visible, and wechatimg holds an /upload/u path.
        assertTrue(u.getString("wechatimg").startsWith("/upload/u"));

        click(setting, R.id.tv_wechat_unbind);
        assertEquals("解绑成功", toastOf(MemberTestBase::confirm));
        assertEquals("", u.getString("unionid"));
        // The server's version is "1", so the check reports the app as up to date.
        assertEquals("已是最新版本", toastOf(setting, R.id.tv_version));
        JSONObject version = server.store().object("settings").getJSONObject("version");
        // Raising the server version to "2" makes the check offer an update. The finally block
        // puts "1" back so later tests see the same setting.
        version.put("version", "2");
        try {
            click(setting, R.id.tv_version);
            // the loading dialog shows first; the offer to update is the screen's own AlertDialog
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.put("version", "1");
        }
    }

    @Test
    public void closedAccountCanNoLongerLogIn() {
        JSONObject u = member();
        // The ID number stored here is the one the close screen must match.
        u.put("idnumber", "440106199001011234");
        MainActivity main = myTab();
        Activity setting = tapOpen(main, R.id.tv_setting);
        Activity close = tapOpen(setting, R.id.tv_account_logout);
        waitFor(() -> text(close, R.id.tv_phone).equals(u.getString("username")));
        // Confirming without a code is refused before anything is sent.
        assertEquals("请输入验证码", toastOf(close, R.id.btn_comfirm));
        assertEquals("验证码已发送", toastOf(close, R.id.tv_getCode));
        // Reads the code the test server recorded for this phone.
        type(close, R.id.et_code, server.lastCode(u.getString("username")));
        type(close, R.id.et_ID, "440106199001019999");
        click(close, R.id.image);
        pickImage(close);
        // The ID differs from the stored one only in its last four digits, so it is refused even
        // with a correct code and a picked image.
        assertEquals("身份证号不正确", toastOf(close, R.id.btn_comfirm));
        type(close, R.id.et_ID, "440106199001011234");
        // A correct ID closes the account, clears the token and returns to the mall tab.
        assertEquals("账号已注销", toastOf(close, R.id.btn_comfirm));
        assertEquals("", PreUtil.getString(main, Constant.TOKEN, ""));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mall").isVisible());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, u.getString("username"));
        type(login, R.id.et_password, "123456");
        // The same phone and password now get "该账号不存在".
        assertEquals("该账号不存在", toastOf(login, R.id.btn_login));
    }
}
