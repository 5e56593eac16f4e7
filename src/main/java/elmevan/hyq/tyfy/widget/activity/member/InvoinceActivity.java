/*
 * Shows the invoice record for one order and lets the user submit an invoice request for it.
 * afterCreate posts the order number from the intent and the saved token to the invoice-detail
 * API. A reply whose status is "1" fills in the amount, the radio choices, the form text and a
 * layout that depends on the invoice state, and any other status shows the server's msg. The item
 * id and the type, delivery and payment codes live in fields: only the load sets itemid, and the
 * load or the radio clicks set the three codes. The open button checks four fields, then posts
 * those values with the text of all nine edit fields.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 开发票
 */
public class InvoinceActivity extends BaseActivity {

    /**
     * The binder fills each view field below from the layout, and a layout without one of these
     * ids fails at binding time.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.et_taitou)
    EditText etTaitou;
    @BindView(R.id.et_shuihao)
    EditText etShuihao;
    @BindView(R.id.ll_shuihao)
    LinearLayout llShuihao;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_ems)
    RadioButton rbEms;
    @BindView(R.id.rb_shunf)
    RadioButton rbShunf;
    @BindView(R.id.rb_banlnce)
    RadioButton rbBanlnce;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_kaihuaddr)
    EditText etKaihuaddr;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_compamy_phone)
    EditText etCompamyPhone;
    /**
     * Order number from the intent extra under Constant.ID. Both the detail request and the submit
     * request send it, and it is null when the extra is absent.
     */
    String orderNo;

    /**
     * Sets the title and reads orderNo. The detail request built in afterCreate reads orderNo, so
     * orderNo has to be set before that request is built.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("开具发票");
        orderNo = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The loading overlay opened here is closed in onFinished, which runs after both success
        // and error.
        MSSLoader.showLoading(this);
        // The token comes from preferences, or is an empty string when none is stored.
        final RequestParams p = ConstantUtil.get_api_my_invoiceParams(PreUtil.getString(InvoinceActivity.this, Constant.TOKEN, ""), orderNo);
        x.http().post(p, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("发票详情结果", result.toString());
                // optString gives "" for a missing key, so a reply with no status falls to the
                // default branch and shows its msg.
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        // Every field below is read with optString. A missing key therefore yields
                        // "" and takes the else branches, so a reply without ttype checks the
                        // personal button.
                        JSONObject data = result.optJSONObject("data");
                        //开票单号
                        itemid = data.optString("itemid");
                        //开票金额
                        tvMoney.setText("￥" + data.optString("amount"));
                        //开票类型
                        ttype = data.optString("ttype");
                        // Only "1" selects company and shows the tax-number row. "2", "" or any
                        // other value checks personal and hides that row.
                        if (ttype.equals("1")) {
                            rbCompany.setChecked(true);
                            llShuihao.setVisibility(View.VISIBLE);
                        } else {
                            rbPerson.setChecked(true);
                            llShuihao.setVisibility(View.GONE);
                        }
                        //配送方式
                        feetype = data.optString("feetype");
                        // Only feetype "1" shows the payment-method row, so the payment choice is
                        // visible only for that delivery code.
                        if (feetype.equals("1")) {
                            rbEms.setChecked(true);
                            llPayType.setVisibility(View.VISIBLE);
                        } else {
                            rbShunf.setChecked(true);
                            llPayType.setVisibility(View.GONE);
                        }
                        //支付方式
                        zftype = data.optString("zftype");
                        // zftype "1" checks the balance button, and any other value checks the
                        // wallet button.
                        if (zftype.equals("1")) {
                            rbBanlnce.setChecked(true);
                        } else {
                            rbWallet.setChecked(true);
                        }
                        //开票状态
                        switch (data.optString("status")) {
                            // Invoice state: "0" leaves the five address and title fields
                            // editable. "1" shows the failure remark, keeps the open button and
                            // locks the fields. "2" shows processing and hides the button. "3"
                            // shows the change time and hides the button. Any other value leaves
                            // the views as inflated. The bank, account and company-phone fields
                            // are not toggled in any case.
                            case "0":
                                btnOpen.setVisibility(View.VISIBLE);
                                rlTime.setVisibility(View.GONE);
                                tvStatus.setText("");
                                etPhone.setEnabled(true);
                                etReceiver.setEnabled(true);
                                etAddress.setEnabled(true);
                                etShuihao.setEnabled(true);
                                etTaitou.setEnabled(true);
                                break;
                            case "1":
                                btnOpen.setVisibility(View.VISIBLE);
                                rlTime.setVisibility(View.GONE);
                                // The server's remark follows the failure label on a new line. For
                                // example, remark "title wrong" displays below the failure text.
                                tvStatus.setText("开票失败\n失败原因" + data.optString("remark"));
                                etPhone.setEnabled(false);
                                etReceiver.setEnabled(false);
                                etAddress.setEnabled(false);
                                etShuihao.setEnabled(false);
                                etTaitou.setEnabled(false);
                                break;
                            case "2":
                                btnOpen.setVisibility(View.GONE);
                                rlTime.setVisibility(View.GONE);
                                tvStatus.setText("处理中");
                                etPhone.setEnabled(false);
                                etReceiver.setEnabled(false);
                                etAddress.setEnabled(false);
                                etShuihao.setEnabled(false);
                                etTaitou.setEnabled(false);
                                break;
                            case "3":
                                btnOpen.setVisibility(View.GONE);
                                rlTime.setVisibility(View.VISIBLE);
                                // For a finished invoice the time row appears, holding changtime
                                // as the server sent it.
                                tvTime.setText(data.optString("changtime"));
                                etPhone.setEnabled(false);
                                etReceiver.setEnabled(false);
                                etAddress.setEnabled(false);
                                etShuihao.setEnabled(false);
                                etTaitou.setEnabled(false);
                                break;
                        }
                        // The text is filled after the state switch for every state, so locked
                        // fields still show the saved values. The account key goes into the
                        // tax-number field.
                        etShuihao.setText(data.optString("account"));
                        etTaitou.setText(data.optString("title"));
                        etAddress.setText(data.optString("address"));
                        etReceiver.setText(data.optString("receiver"));
                        etPhone.setText(data.optString("receiver_phone"));
                        etKaihuaddr.setText(data.optString("branch"));
                        etBank.setText(data.optString("bank"));
                        etAccount.setText(data.optString("bankaccount"));
                        etCompamyPhone.setText(data.optString("tel"));
                        break;
                    default:
                        // For any reply status other than "1", the form stays empty and only the
                        // server's msg is shown.
                        Toast.makeText(InvoinceActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are logged and the open button is hidden; the form stays unfilled. The + ""
                // keeps a null message from reaching the logger.
                Logger.e("失败", ex.getMessage() + "");
                btnOpen.setVisibility(View.GONE);
                Toast.makeText(InvoinceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                // This runs after both success and error, so the loader always closes here. It
                // also logs the request parameters.
                MSSLoader.stopLoading();
                Logger.e("参数", p.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain every id bound above.
        return R.layout.activity_invoince;
    }

    /**
     * A single handler serves back, the six radio buttons and the open button. The radio cases
     * keep the code fields in step with what the user checked.
     */
    @OnClick({R.id.btn_left, R.id.rb_company, R.id.rb_person, R.id.rb_ems, R.id.rb_shunf, R.id.rb_banlnce,
            R.id.rb_wallet, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rb_company:
                // Uses the same codes as the load mapping, "1" for company and "2" for personal,
                // and shows or hides the tax-number row to match.
                ttype = "1";
                llShuihao.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_person:
                ttype = "2";
                llShuihao.setVisibility(View.GONE);
                break;
            case R.id.btn_open:
                // The checks run in order and return at the first field that fails isSpace, so
                // only that field is named in the toast. Title, tax number, address, receiver and
                // phone are sent without any check.
                if (ActivityUtil.isSpace(etKaihuaddr.getText().toString())) {
                    Toast.makeText(this, "请填写开户地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etBank.getText().toString())) {
                    Toast.makeText(this, "请填写开户银行", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etAccount.getText().toString())) {
                    Toast.makeText(this, "请填写银行账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etCompamyPhone.getText().toString())) {
                    Toast.makeText(this, "请填写公司电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Closed again in this request's onFinished.
                MSSLoader.showLoading(this);
                // The arguments are positional and must follow the order of the builder's
                // parameters. itemid and the three codes are sent as the fields hold them when the
                // button is tapped.
                final RequestParams p = ConstantUtil.get_api_my_invoice_submitParams(PreUtil.getString(this, Constant.TOKEN, ""),
                        orderNo,
                        itemid,
                        ttype,
                        etShuihao.getText().toString(),
                        etTaitou.getText().toString(),
                        feetype,
                        zftype,
                        etAddress.getText().toString(),
                        etReceiver.getText().toString(),
                        etPhone.getText().toString(),
                        etKaihuaddr.getText().toString(),
                        etBank.getText().toString(),
                        etAccount.getText().toString(),
                        etCompamyPhone.getText().toString());
                x.http().post(p, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("发票详情结果", result.toString());
                        String status = result.optString("status");
                        // The msg toast appears for every reply. Only status "1" then closes the
                        // screen, and any other status leaves the form open for another try.
                        Toast.makeText(InvoinceActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status) {
                            case "1":
                                AppManager.getAppManager().finishActivity();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Unlike a failed detail load, a failed submit leaves the open button
                        // visible, so the user can tap it again.
                        Logger.e("失败", ex.getMessage() + "");
                        Toast.makeText(InvoinceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", p.toString());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }
                });
                break;
            case R.id.rb_ems:
                // Code "1" also shows the payment-method row, the same as the load branch for
                // feetype "1".
                feetype = "1";
                llPayType.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_shunf:
                // Code "2" hides the payment-method row, but zftype keeps its last value and is
                // still sent on submit.
                feetype = "2";
                llPayType.setVisibility(View.GONE);
                break;
            case R.id.rb_banlnce:
                // Balance is code "1" and wallet is code "2", matching the load's zftype mapping.
                zftype = "1";
                break;
            case R.id.rb_wallet:
                zftype = "2";
                break;
        }
    }

    //内容1-单位;2-个人
    String ttype;
    //配送类型1-EMS;2-顺风到付
    String feetype;
    //支付方式1-余额;2-钱包
    String zftype;
    /**
     * Invoice item id from the detail reply. Only a successful load sets it, and it stays null
     * when the load fails.
     */
    String itemid;
}
