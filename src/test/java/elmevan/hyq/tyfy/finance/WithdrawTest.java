/*
 * Covers withdrawals from the income wallet through three entry routes: the member tab button, the
 * personal step screens and the company step screens. Each route reads the member and their bound
 * account from the server store, submits an amount with pay password 123456 and then checks the
 * stored earnings and the history or detail screens. The company route first binds an account
 * through two further step screens, which close and hand the masked card number back to the
 * withdrawal screen. A refusal case checks that no withdrawal row is written.
 */
package elmevan.hyq.tyfy.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.member.ImagePreviewActivity;
import elmevan.hyq.tyfy.widget.activity.member.bank.NewAddBankActivity;
import elmevan.hyq.tyfy.widget.activity.member.withdraw.WithdrawDetailActivity;
import elmevan.hyq.tyfy.widget.activity.member.withdraw.WithdrawStep1Activity;
import elmevan.hyq.tyfy.widget.activity.member.withdraw.WithdrawalActivity;

/** Withdrawals from the income (current entry, personal and company steps), their history and detail. */
public class WithdrawTest extends FinanceTestBase {

    @Test
    public void memberEntryChecksTheCardThenWithdrawsFromTheIncome() {
        JSONObject u = member("earnings", "500.00");
        MainActivity main = myTab();
        click(main, R.id.btn_withdraw);
        // A member with no bank details is sent to the add-bank screen instead of the withdrawal
        // form.
        assertEquals(NewAddBankActivity.class, awaitNext(main).getClass());
        synchronized (server.store()) { // the opened screen's request may be reading the user
            // Putting bank details under ehr lets the second tap open the withdrawal form.
            u.put("ehr", row("bank", "中国银行", "account", "6216610200016587010", "truename", "张三"));
        }
        click(main, R.id.btn_withdraw);
        Activity w = awaitNext(main);
        waitFor(() -> text(w, R.id.tv_balance).equals("可提现 500.00 元"));
        // The bank line shows the bank name and the last four digits of the account, here 7010.
        assertEquals("中国银行  尾号7010", text(w, R.id.tv_bank));
        type(w, R.id.et_money, "100");
        assertEquals("提现申请已提交", toast(() -> click(w, R.id.btn_submit)));
        assertEquals("400.00", u.getString("earnings"));
        Activity history = tapOpen(w, R.id.tv_right);
        // A 100 withdrawal arrives as 93.00, so 7.00 is kept back. The 200 in the personal case
        // follows the same rate and arrives as 186.00.
        assertEquals("到账: 93.00", text(row(list(history), 0), R.id.tv_banlance));
    }

    @Test
    public void personalWithdrawalInStepsThenItsDetail() {
        JSONObject u = member("earnings", "500.00");
        card(u, "6222020200112233445");
        Activity step1 = open(WithdrawStep1Activity.class);
        Activity w = tapOpen(step1, R.id.tv_person);
        // The card is masked to its first three and last four digits with eight stars between
        // them.
        waitFor(() -> text(w, R.id.tv_card_no).equals("622********3445"));
        type(w, R.id.et_money, "200");
        type(w, R.id.et_pay_pswd, "123456");
        click(w, R.id.btn_confirm);
        Activity step5 = awaitNext(w);
        assertTrue(text(step5, R.id.tv_detail).endsWith("实际到账：186.00 元"));
        type(step5, R.id.et_pswd, "123456");
        assertEquals("提现申请已提交", toast(() -> click(step5, R.id.btn_submit)));
        assertEquals("300.00", u.getString("earnings"));
        // Submitting closes the withdrawal form, while step1 stays open and can still reach the
        // history.
        assertTrue(w.isFinishing());

        Activity history = tapOpen(step1, R.id.tv_right);
        row(list(history), 0).performClick();
        Activity detail = openNext(history);
        waitFor(() -> text(detail, R.id.tv_amount).equals("200.00"));
        assertEquals("个人", text(detail, R.id.tv_type));
        assertEquals("186.00", text(detail, R.id.tv_amount2));
    }

    @Test
    public void companyWithdrawalBindsTheAccountThenSendsTheInvoiceByPost() {
        JSONObject u = member("earnings", "1000.00");
        grantPictures();
        Activity w = tapOpen(open(WithdrawStep1Activity.class), R.id.tv_company);
        Activity step2 = awaitNext(w);
        settle(); // the screen fills its fields from the server first
        // Each company field gets the same placeholder text, which is enough to pass the step's
        // checks and move on.
        for (int id : new int[]{R.id.et_company, R.id.et_license, R.id.et_corporation, R.id.et_tel, R.id.et_address}) type(step2, id, "示例");
        click(step2, R.id.btn_next);
        Activity step4 = awaitNext(step2);
        settle();
        type(step4, R.id.tv_bank_company, "招商银行");
        type(step4, R.id.et_company_name, "示例公司");
        type(step4, R.id.et_bank, "6214830200001111222");
        type(step4, R.id.et_net_company, "科技园支行");
        click(step4, R.id.tv_add_apply);
        // Pressing tv_add_apply starts an image pick, which pickImage answers, relying on the
        // picture permission granted earlier.
        pickImage(step4);
        click(step4, R.id.btn_next);
        // Binding the company account closes step2 and step4 and puts the new masked account back
        // on the first withdrawal screen.
        waitFor(() -> text(w, R.id.tv_card_no).equals("621********1222"));
        assertTrue(step2.isFinishing() && step4.isFinishing());

        type(w, R.id.et_money, "300");
        type(w, R.id.et_pay_pswd, "123456");
        click(w, R.id.btn_confirm);
        Activity step6 = awaitNext(w);
        click(step6, R.id.rb_hand);
        ((Spinner) step6.findViewById(R.id.tv_choose)).setSelection(1);
        // The option, the spinner choice and this tracking number are what the detail screen later
        // shows for the posted invoice.
        type(step6, R.id.et_express, "SF1001");
        assertEquals("提现申请已提交", toast(() -> click(step6, R.id.btn_open)));
        assertEquals("700.00", u.getString("earnings"));
        assertTrue(w.isFinishing());

        JSONObject made = server.store().find("withdrawals", "userid", u.getString("userid"));
        made.put("invoice", made.getString("prov")); // as if an electronic invoice had come with it
        Activity detail = open(WithdrawDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawDetailActivity.class).putExtra(Constant.ID, made.getString("itemid")));
        waitFor(() -> text(detail, R.id.tv_type).equals("公司"));
        assertEquals("SF1001", text(detail, R.id.tv_numbers));
        Activity preview = tapOpen(detail, R.id.iv_prov);
        assertEquals(ImagePreviewActivity.class, preview.getClass());
        // The preview is opened with a path that ends in the stored file name of the uploaded
        // image.
        assertTrue(preview.getIntent().getStringExtra("path").endsWith(made.getString("prov")));
        assertTrue(tapOpen(detail, R.id.iv_invoice).getIntent().getStringExtra("path").endsWith(made.getString("invoice")));
    }

    @Test
    public void withdrawalRefusesAWrongPayPasswordAndMoreThanTheIncome() {
        JSONObject u = member("earnings", "100.00");
        card(u, "6222020200112233445");
        WithdrawalActivity w = open(WithdrawalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra(Constant.TYPE, "1"));
        waitFor(() -> text(w, R.id.tv_banlance).equals("收益余额 100.00 元"));
        type(w, R.id.et_money, "50");
        type(w, R.id.et_pay_pswd, "654321");
        assertEquals("支付密码错误", toast(() -> click(w, R.id.btn_confirm)));
        type(w, R.id.et_money, "100.01");
        type(w, R.id.et_pay_pswd, "123456");
        // Once the password is right, 100.01 against a 100.00 balance is refused. Neither refusal
        // writes a withdrawal row.
        assertEquals("提现金额超过收益余额", toast(() -> click(w, R.id.btn_confirm)));
        assertEquals("100.00", u.getString("earnings"));
        assertTrue(server.store().where("withdrawals", "userid", u.getString("userid")).isEmpty());
    }
}
