/*
 * Shows one withdrawal record fetched from the server. The record id comes in the launching
 * Intent, afterCreate posts it with the saved token, and the JSON reply fills the bound views. The
 * reply's banktype decides which rows are shown: case "0" shows the fee and total rows and hides
 * the business rows, while "1" and "2" do the reverse and load two document images with Glide. The
 * image URLs are kept in path and invoicepath so the click handler can open them in
 * ImagePreviewActivity. The fields are ButterKnife-bound, so each id must exist in the layout
 * returned by getLayoutId.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.ImagePreviewActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提现详情页面
 */
public class WithdrawDetailActivity extends BaseActivity {
    /**
     * Title bar views: btn_left closes the page in onViewClicked, and tvTitle is filled in
     * getIntentValue.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Record fields. tvEdittime and tvNote sit inside llEdittime and llNote, which are hidden
     * while the record status is "0".
     */
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_truename)
    TextView tvTruename;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_statusstr)
    TextView tvStatusstr;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_geshui)
    TextView tvGeshui;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Row labels whose text depends on banktype. tv2 and tv3 are only written in cases "1" and
     * "2", so for case "0" they keep the layout's text.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Row containers toggled per banktype in onSuccess. A banktype other than "0", "1" or "2"
     * touches none of them, so they keep the visibility set in the layout.
     */
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_geshui)
    LinearLayout llGeshui;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_amount2)
    LinearLayout llAmount2;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_corporation)
    LinearLayout llCorporation;
    @BindView(R.id.tv_corporation)
    TextView tvCorporation;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Shows the prov image; tapping it opens path in ImagePreviewActivity.
     */
    @BindView(R.id.iv_prov)
    ImageView ivProv;

    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_numbers)
    LinearLayout llNumbers;
    @BindView(R.id.ll_prov)
    LinearLayout llProv;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    /**
     * Shows the invoice image; tapping it opens invoicepath.
     */
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.ll_edittime)
    LinearLayout llEdittime;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    /**
     * Record id read from the Intent extra Constant.ID and sent with the detail request.
     */
    String itemid;
    /**
     * Glide options shared by both image loads; if a load fails, the R.mipmap.erweima drawable is
     * shown instead.
     */
    RequestOptions options;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("提现详情");
        // itemid and options are set here and read later by afterCreate and its callback, so both
        // must be assigned before the request is sent.
        itemid = getIntent().getStringExtra(Constant.ID);
        options = new RequestOptions().error(R.mipmap.erweima).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存图片
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        // Sends the saved token, or "0" when none is stored, together with itemid.
        RequestParams params = ConstantUtil.get_confirm_showParams(PreUtil.getString(this, Constant.TOKEN, "0"), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // An error is only logged: no toast is shown and the page keeps its empty layout.
                Logger.e("失败", e.getMessage() + "");
            }

            // Runs after success, error or cancel, so the loading dialog opened by showLoading is
            // closed on every path.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }

            @Override
            public void onSuccess(JSONObject o) {
                Logger.e("提现明细", o.toString());
                // Status "1" means the record came back in data. Any other status shows the
                // server's msg in a toast.
                switch (o.optString("status")) {
                    case "1":
                        JSONObject object = o.optJSONObject("data");
                        tvName.setText(object.optString("username"));
                        tvBank.setText(object.optString("bank"));
                        tvBranch.setText(object.optString("branch"));
                        tvAccount.setText(object.optString("account"));
                        tvTruename.setText(object.optString("truename"));
                        tvAmount.setText(object.optString("amount"));
                        // Appends a percent sign to the raw value, so "5" shows as "5%".
                        tvBili.setText(object.optString("Bili") + "%");
                        tvMoney.setText(object.optString("Money"));
                        tvAddtime.setText(object.optString("addtime"));
                        // Status "0" clears and hides the edit time and note rows, while "1" and
                        // "2" fill and show both. Any other value leaves these rows as they were.
                        switch (object.optString("status")) {
                            case "0":
                                tvEdittime.setText("");
                                llEdittime.setVisibility(View.GONE);
                                llNote.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvEdittime.setText(object.optString("edittime"));
                                tvNote.setText(object.optString("note"));
                                llEdittime.setVisibility(View.VISIBLE);
                                llNote.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                tvEdittime.setText(object.optString("edittime"));
                                tvNote.setText(object.optString("note"));
                                llEdittime.setVisibility(View.VISIBLE);
                                llNote.setVisibility(View.VISIBLE);
                                break;
                        }
                        tvStatusstr.setText(object.optString("statusstr"));
                        switch (object.optString("banktype")) {
                            case "0":
                                // Case "0" shows the fee block and hides every business and
                                // document row. No image is loaded here, so path and invoicepath
                                // are not set.
                                tv1.setText("收款户名:");
                                tvType.setText("个人");
                                llGeshui.setVisibility(View.VISIBLE);
                                llFee.setVisibility(View.VISIBLE);
                                llAmount2.setVisibility(View.VISIBLE);
                                llTotal.setVisibility(View.VISIBLE);

                                llCompany.setVisibility(View.GONE);
                                llLicense.setVisibility(View.GONE);
                                llTel.setVisibility(View.GONE);
                                llCorporation.setVisibility(View.GONE);
                                llAddress.setVisibility(View.GONE);
                                llProv.setVisibility(View.GONE);
                                llInvoice.setVisibility(View.GONE);
                                llExpress.setVisibility(View.GONE);
                                llNumbers.setVisibility(View.GONE);
                                // Uses the same percent formatting as tvBili.
                                tvGeshui.setText(object.optString("geshui") + "%");
                                tvFee.setText(object.optString("fee"));
                                tvAmount2.setText(object.optString("amount2"));
                                tvTotal.setText(object.optString("total"));
                                break;
                            case "1":
                                // Case "1" shows the business rows and both document images, with
                                // labels for a licence holder.
                                tvType.setText("个体");
                                tv1.setText("收款户名:");
                                tv2.setText("执照名称:");
                                tv3.setText("个体授权书:");
                                llGeshui.setVisibility(View.GONE);
                                llFee.setVisibility(View.GONE);
                                llAmount2.setVisibility(View.GONE);
                                llTotal.setVisibility(View.GONE);

                                llCompany.setVisibility(View.VISIBLE);
                                llLicense.setVisibility(View.VISIBLE);
                                llTel.setVisibility(View.VISIBLE);
                                llCorporation.setVisibility(View.VISIBLE);
                                llAddress.setVisibility(View.VISIBLE);
                                llProv.setVisibility(View.VISIBLE);
                                llInvoice.setVisibility(View.VISIBLE);
                                llExpress.setVisibility(View.VISIBLE);
                                llNumbers.setVisibility(View.VISIBLE);
                                tvCompany.setText(object.optString("company"));
                                tvLicense.setText(object.optString("license"));
                                tvCorporation.setText(object.optString("corporation"));
                                tvTel.setText(object.optString("tel"));
                                tvAddress.setText(object.optString("address"));
                                tvNumbers.setText(object.optString("numbers"));
                                tvExpress.setText(object.optString("express"));
                                // The image row is shown only when prov passes the isSpace check.
                                // The first two characters of the stored value are dropped before
                                // BASE_URL is prefixed, so "ab/x.png" becomes BASE_URL + "/x.png".
                                if (!ActivityUtil.isSpace(object.optString("prov"))) {
                                    llProv.setVisibility(View.VISIBLE);
                                    // path is stored in the field rather than a local so that
                                    // onViewClicked can open the same URL later.
                                    path = Constant.BASE_URL + object.optString("prov").substring(2, object.optString("prov").length());
                                    Glide.with(WithdrawDetailActivity.this).load(path).apply(options).into(ivProv);
                                } else {
                                    llProv.setVisibility(View.GONE);
                                }
                                // Handled the same way as prov, with the URL stored in invoicepath
                                // for the preview click.
                                if(!ActivityUtil.isSpace(object.optString("invoice"))){
                                    llInvoice.setVisibility(View.VISIBLE);
                                    invoicepath = Constant.BASE_URL+ object.optString("invoice").substring(2, object.optString("invoice").length());
                                    Glide.with(WithdrawDetailActivity.this).load(invoicepath).apply(options).into(ivInvoice);
                                }else {

                                    llInvoice.setVisibility(View.GONE);
                                }
                                break;
                            case "2":
                                // Case "2" mirrors case "1" but uses company labels. llProv is not
                                // made visible up front, but the prov check below sets its
                                // visibility either way.
                                tvType.setText("公司");
                                tv1.setText("收款户名:");
                                tv2.setText("公司名称:");
                                tv3.setText("公司开户许可证:");
                                llGeshui.setVisibility(View.GONE);
                                llFee.setVisibility(View.GONE);
                                llAmount2.setVisibility(View.GONE);
                                llTotal.setVisibility(View.GONE);

                                llCompany.setVisibility(View.VISIBLE);
                                llLicense.setVisibility(View.VISIBLE);
                                llTel.setVisibility(View.VISIBLE);
                                llCorporation.setVisibility(View.VISIBLE);
                                llAddress.setVisibility(View.VISIBLE);
                                llInvoice.setVisibility(View.VISIBLE);
                                llExpress.setVisibility(View.VISIBLE);
                                llNumbers.setVisibility(View.VISIBLE);
                                tvCompany.setText(object.optString("company"));
                                tvLicense.setText(object.optString("license"));
                                tvCorporation.setText(object.optString("corporation"));
                                tvTel.setText(object.optString("tel"));
                                tvAddress.setText(object.optString("address"));
                                tvNumbers.setText(object.optString("numbers"));
                                tvExpress.setText(object.optString("express"));
                                if (!ActivityUtil.isSpace(object.optString("prov"))) {
                                    llProv.setVisibility(View.VISIBLE);
                                    path = Constant.BASE_URL + object.optString("prov").substring(2, object.optString("prov").length());
                                    Glide.with(WithdrawDetailActivity.this).load(path).apply(options).into(ivProv);
                                } else {
                                    llProv.setVisibility(View.GONE);
                                }
                                if(!ActivityUtil.isSpace(object.optString("invoice"))){
                                    llInvoice.setVisibility(View.VISIBLE);
                                    invoicepath = Constant.BASE_URL+ object.optString("invoice").substring(2, object.optString("invoice").length());
                                    Glide.with(WithdrawDetailActivity.this).load(invoicepath).apply(options).into(ivInvoice);
                                }else {

                                    llInvoice.setVisibility(View.GONE);
                                }
                                break;
                        }
                        break;
                    default:
                        // For a non-"1" status the server message is shown and the detail views
                        // stay empty.
                        Toast.makeText(WithdrawDetailActivity.this, o.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }

    /**
     * Image URLs built in onSuccess and read by onViewClicked. They stay null until a case "1" or
     * "2" reply that carries an image arrives.
     */
    String path, invoicepath;

    /**
     * Handles the back button and taps on the two document images.
     */
    @OnClick({R.id.btn_left, R.id.iv_invoice, R.id.iv_prov})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closes this page through AppManager instead of calling finish directly.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_prov:

                // Opens the preview only when path passes the isSpace check, passing the full URL
                // under the "path" extra.
                if (!ActivityUtil.isSpace(path)) {
                    startActivity(new Intent(WithdrawDetailActivity.this, ImagePreviewActivity.class).putExtra("path", path));
                }
                break;
            case R.id.iv_invoice:
                // Same as for prov, but with invoicepath, sent under the same "path" extra key.
                if(!ActivityUtil.isSpace(invoicepath)) {
                    startActivity(new Intent(WithdrawDetailActivity.this, ImagePreviewActivity.class).putExtra("path", invoicepath));
                }
                break;
        }
    }
}
