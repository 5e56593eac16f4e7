/*
 * Drives the bank-card screens end to end against the in-process backend, one new member per test,
 * and checks both the toasts and the rows left in the store. The member screen's card button leads
 * to the add screen with ID photos and an SMS code, and later to the card list. A withdrawal first
 * asks for the pay password, which must pass before the add screen opens. A two-step flow binds a
 * card through a code check, and the list then marks a default card and deletes one.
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

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.AddBankCardActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.BankListActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.BankSuccessActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.NewAddBankActivity;
import elmevan.hyq.tyfy.widget.activity.member.withdraw.WithdrawalActivity;

/** Bank cards (ID photos and SMS code, pay password first, the step flow, default and delete). */
public class BankCardTest extends FinanceTestBase {

    @Test
    public void memberEntryAddsTheCardWithIdPhotosThenListsIt() {
        JSONObject u = member();
        MainActivity main = myTab();
        grantPictures();
        click(main, R.id.btn_bank_card);
        Activity add = awaitNext(main);
        // The phone field is filled from the member's own data, so this waits until the screen has
        // loaded it before anything is typed.
        waitFor(() -> text(add, R.id.tv_phone).equals(u.getString("username")));
        click(add, R.id.iv_card_z);
        pickImage(add);
        click(add, R.id.iv_card_f);
        pickImage(add);
        assertEquals("验证码已发送", toast(() -> click(add, R.id.tv_getCode)));
        type(add, R.id.et_code, server.lastCode(u.getString("username")));
        type(add, R.id.et_card_name, "张三");
        type(add, R.id.tv_bank, "招商银行");
        type(add, R.id.et_net, "科技园支行");
        type(add, R.id.et_card_no, "6214830200009876");
        type(add, R.id.et_id_no, "440106199001011234");
        assertEquals("提交成功", toast(() -> click(add, R.id.btn_next)));
        // u is the member row the backend itself changes, so the stored back photo path shows the
        // upload went through with the form.
        assertTrue(u.getJSONObject("ehr").getString("idcard_back").startsWith("/upload/"));

        // The member now has a card, so the same button opens the list, and its first row shows
        // the number just entered.
        click(main, R.id.btn_bank_card);
        Activity list = awaitNext(main);
        assertEquals("卡号:6214830200009876", text(row(list(list), 0), R.id.tv_bank_no));
    }

    @Test
    public void payPasswordIsCheckedFirstAndIdPhotosAreRequired() {
        member();
        // With type "1" the withdrawal screen starts the pay password check at once, which
        // awaitNext opens.
        Activity w = open(WithdrawalActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra(Constant.TYPE, "1"));
        Activity v = awaitNext(w);
        // The password is checked as it is typed: six wrong digits give the error without any
        // button.
        assertEquals("支付密码错误", toast(() -> type(v, R.id.et_psd, "654321")));
        // Clearing the field first lets the right password be typed in as fresh input.
        type(v, R.id.et_psd, "");
        type(v, R.id.et_psd, "123456");
        Activity add = awaitNext(v);
        // Only once 123456 matches does the add screen open, and it is the one with ID photos.
        assertEquals(NewAddBankActivity.class, add.getClass());
        waitFor(() -> !text(add, R.id.tv_phone).isEmpty());
        type(add, R.id.et_card_name, "张三");
        type(add, R.id.tv_bank, "招商银行");
        type(add, R.id.et_net, "科技园支行");
        type(add, R.id.et_card_no, "6214830200009876");
        type(add, R.id.et_id_no, "440106199001011234");
        // Every text field is filled but neither photo was picked, so the submit is refused for
        // the photos alone.
        assertEquals("请上传身份证正反面照片", toast(() -> click(add, R.id.btn_next)));
    }

    @Test
    public void stepFlowBindsACardByTheSmsCodeThenDefaultAndDelete() {
        JSONObject u = member();
        // The card helper makes this first card the default, so the new one starts as not default.
        card(u, "6222020200112233445");
        // The list is opened before the flow and stays open, so the later count of 2 shows that it
        // refreshes by itself.
        BankListActivity list = open(BankListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankListActivity.class).putExtra(Constant.TITLE, "银行卡列表"));
        Activity step1 = open(AddBankCardActivity.class);
        type(step1, R.id.et_card_name, "张三");
        type(step1, R.id.et_card_no, "6217000010008888");
        Activity step2 = tapOpen(step1, R.id.btn_next);
        type(step2, R.id.et_bank, "中国建设银行");
        type(step2, R.id.et_net, "体育西支行");
        type(step2, R.id.et_phone, u.getString("username"));
        click(step2, R.id.btn_next);
        Activity verify = awaitNext(step2);
        type(verify, R.id.et_code, "x");
        assertEquals("验证码错误", toast(() -> click(verify, R.id.btn_next)));
        type(verify, R.id.et_code, server.lastCode(u.getString("username")));
        click(verify, R.id.btn_next);
        Activity done = awaitNext(verify);
        assertEquals(BankSuccessActivity.class, done.getClass());
        // The bank typed in step 2 plus the last four digits of 6217000010008888 give "尾号8888".
        assertEquals("中国建设银行  尾号8888\n持卡人：张三", text(done, R.id.tv_card));
        // Success closes both earlier steps, so going back does not return to a half-filled form.
        assertTrue(step1.isFinishing() && step2.isFinishing());

        RecyclerView rv = list(list);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 1), R.id.tv_default);
        waitFor(() -> text(row(rv, 1), R.id.tv_default).equals("默认银行卡"));
        List<JSONObject> cards = server.store().where("bank_cards", "userid", u.getString("userid"));
        // Store rows keep insertion order: index 1 is the new card, now default, and index 0 is
        // the old one, now cleared.
        assertEquals("1", cards.get(1).getString("is_default"));
        assertEquals("0", cards.get(0).getString("is_default"));
        // Row 0 is the older 6222… card; deleting it needs the dialog's confirm, and only the new
        // card remains.
        View first = row(rv, 0);
        tap(first, R.id.tv_delete);
        confirm();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("6217000010008888", server.store().find("bank_cards", "userid", u.getString("userid")).getString("account"));
    }
}
