/*
 * Confirm-order screen for a product bought without a bonus: it loads the product, wallet balances
 * and the default address from the server, lets the user pick an address and a payment channel,
 * then places the order. getIntentValue stores the launch extras, and afterCreate's first request
 * fills the views and the fields that submitOrder later posts. Address fields change from three
 * sources: that first response, the address picker result, and a "DEFAULT" EventBus message. A
 * successful order hands off to the WeChat SDK or the Alipay SDK, or it closes the screen for the
 * in-app balance channels, and Alipay's result comes back through the main-thread handler.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.alipay.AuthResult;
import elmevan.hyq.tyfy.util.alipay.PayResult;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;
import elmevan.hyq.tyfy.widget.activity.member.WithdrawPswdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity whose string fields (channel, address data, gift data, note) are shared state between
 * the load callback, the click handler, the address callbacks and submitOrder; all of them start
 * non-null so the isSpace and equals checks can run before any load finishes.
 */
public class ConfrimNoBonusOrderActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_fee)
    RelativeLayout llFee;
    @BindView(R.id.ll_feetype)
    LinearLayout llFeetype;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.submit)
    Button submit;

    /**
     * WeChat API handle created in getIntentValue and used later from a background thread to send
     * the pay request.
     */
    private IWXAPI iwxapi; //微信

    /**
     * Product id from the launch intent, sent with both the product-detail request and the order
     * request.
     */
    private String itemid;


    private String catid = "";
    private String notes = "";
    /**
     * Product type extra; value "8" shows the earnings payment row.
     */
    private String type = "";
    /**
     * Selected payment channel key, one of "wxpay_jsapi", "alipay_jsapi", "money", "fpoint" or
     * "earning", set only by onViewClicked; empty means nothing has been chosen yet.
     */
    private String channel = "";
    private String gfees = "";
    /**
     * Delivery fee string from the "fee" extra; it is shown in the delivery label and added into
     * the payable total.
     */
    private String gfees2 = "";
    /**
     * Defaults to "2" and is not changed here, so the submit-time check for an empty value passes
     * as long as this default stands.
     */
    private String feetype = "2";
    private String gifts = "";
    /**
     * Gift price as a string; empty or blank counts as 0 in the total.
     */
    private String gifts_price = "0";
    private String receiver = "";
    private String receiver_phone = "";
    private String address = "";
    /**
     * Id of the chosen address; submit refuses to proceed while it is blank or "0".
     */
    private String address_id = "";

    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;

    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.purchase_pay)
    CheckBox purchasePay;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_gift)
    TextView tvGift;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_address)
    TextView tvAddress;


    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;

    /**
     * Quantity from the launch intent, defaulting to 1; it multiplies the unit price both for
     * display and in the total.
     */
    int number = 1;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.status)
    TextView expressStatus;

    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_wepay)
    LinearLayout llWepay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_fugou)
    LinearLayout llFugou;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;


    @BindView(R.id.earn_pay)
    CheckBox earnPay;
    @BindView(R.id.earn)
    TextView earn;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Message codes for the handler: SDK_PAY_FLAG carries the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Holds the product-detail request built in afterCreate; submitOrder builds its own local
     * params instead of reusing this.
     */
    RequestParams params;
    /**
     * Addresses parsed from the detail response, used only to decide whether any address exists.
     */
    List<Address> addresses;
    /**
     * Region ids sent with the order; "0" until an address is loaded or chosen.
     */
    String prv_id = "0";
    String city_id = "0";
    String area_id = "0";

    /**
     * Reads launch extras into fields and sets up the title and the WeChat API; the itemid, number
     * and gift values stored here feed the detail request and the price calculations in
     * afterCreate.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("确认订单");
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        itemid = getIntent().getStringExtra(Constant.ID);
        type = getIntent().getStringExtra(Constant.TYPE);
        number = getIntent().getIntExtra("number", 1);
        gifts = getIntent().getStringExtra("gifts");
        gifts_price = getIntent().getStringExtra("gifts_price");

        notes = getIntent().getStringExtra("note");
        // Must be a numeric string, because the total in afterCreate is computed with
        // Double.parseDouble on it.
        gfees2 = getIntent().getStringExtra("fee");
        expressStatus.setText("物流派送  " + gfees2 + "元");
        etNote.setText(notes);

        // Switching on a String requires type to be non-null, so the launching screen must always
        // pass Constant.TYPE.
        switch (type) {
            case "8":  //用收益金积分 收益金池
                llEarn.setVisibility(View.VISIBLE);
                break;
            default:
                llEarn.setVisibility(View.GONE);
                break;
        }
        // The WeChat pay row is hidden for every product type.
        llWepay.setVisibility(View.GONE);

    }

    /**
     * Sets the initial selection state, subscribes to EventBus, then requests the product detail
     * and fills the screen from it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        llPassword.setVisibility(View.GONE);
        // Only the check marks are preset here; channel stays empty until the user taps a payment
        // option.
        wchatPay.setChecked(true);
        balancePay.setChecked(false);
        purchasePay.setChecked(false);
        type2.setChecked(true);
        // Paired with the unregister in onDestroy so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);

        MSSLoader.showLoading(this);
        params = ConstantUtil.get_api_finance_chalcedony4Params(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("无奖金商品展示页", result.toString());

                // Only status "1" carries data; any other status shows the server message and
                // leaves the views empty.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject item = result.optJSONObject("data");
                        balance.setText("￥" + item.optString("umoney"));
                        purchase.setText("￥" + item.optString("fpoint"));
                        earn.setText("￥" + item.optString("earnings"));
                        tvName.setText(item.optString("gtitle"));
                        catid = item.optString("catid");
                        // Unit price times quantity with two decimals; e.g. money "12.5" and
                        // number 2 give 25.0, shown as "￥25.00", and a blank money counts as 0.
                        tvPrice.setText("￥" + new DecimalFormat("0.00").format(Double.parseDouble(ActivityUtil.isSpace(item.optString("money")) ? "0" : item.optString("money")) * number));
                        tvCount.setText("数量:" + number);

                        // Gift rows appear only when a gift was passed in; the text is then the
                        // gift name and its price as given, without formatting.
                        if (ActivityUtil.isSpace(gifts)) {
                            tvGift.setVisibility(View.GONE);
                            tvGiftPrice.setVisibility(View.GONE);
                        } else {
                            tvGift.setVisibility(View.VISIBLE);
                            tvGiftPrice.setVisibility(View.VISIBLE);
                            tvGift.setText(ActivityUtil.isSpace(gifts) ? "" : gifts);
                            tvGiftPrice.setText(" " + (ActivityUtil.isSpace(gifts_price) ? "" : gifts_price));
                        }

                        // Absolute URLs load directly; a path starting with ".." drops those two
                        // characters before BASE_URL is prepended, e.g. "../up/a.jpg" becomes
                        // BASE_URL + "/up/a.jpg"; any other path is appended as is.
                        if (item.optString("thumb").startsWith("http://") || item.optString("thumb").startsWith("https://")) {
                            Glide.with(ConfrimNoBonusOrderActivity.this).load(item.optString("thumb")).into(ivIndex);
                        } else if (item.optString("thumb").startsWith("..")) {
                            Glide.with(ConfrimNoBonusOrderActivity.this).load(Constant.BASE_URL + item.optString("thumb").substring(2, item.optString("thumb").length()))
                                    .into(ivIndex);
                        } else {
                            Glide.with(ConfrimNoBonusOrderActivity.this).load(Constant.BASE_URL + item.optString("thumb"))
                                    .into(ivIndex);
                        }

                        // The response must contain an "addresslist" array, otherwise toString on
                        // the null array throws.
                        JSONArray addressArray = item.optJSONArray("addresslist");
                        addresses = JSON.parseArray(addressArray.toString(), Address.class);
                        // An empty list leaves address_id empty, which blocks submit until the
                        // user picks an address.
                        if (addresses.isEmpty()) {
                            tvReceiverName.setText("还未添加收货地址，请去添加");
                            tvText.setVisibility(View.GONE);
                        } else {
                            tvText.setVisibility(View.VISIBLE);
                            address = ActivityUtil.isSpace(item.optString("address")) ? "" : item.optString("address");
                            receiver = ActivityUtil.isSpace(item.optString("receiver")) ? "" : item.optString("receiver");
                            tvReceiverName.setText(receiver);
                            receiver_phone = ActivityUtil.isSpace(item.optString("receiver_phone")) ? "" : item.optString("receiver_phone");
                            tvPhone.setText(receiver_phone);
                            address_id = ActivityUtil.isSpace(item.optString("address_id")) ? "" : item.optString("address_id");

                            // Region ids are taken from the same response so the order carries the
                            // default address's province, city and district.
                            prv_id = item.optString("province");
                            city_id = item.optString("city");
                            area_id = item.optString("district");
                            tvAddress.setText("收货地址：" + item.optString("pcd") + address);
                        }


                        // Payable total = delivery fee + unit price × quantity + gift price; e.g.
                        // fee "10", money "12.5", number 2 and no gift price give 10 + 25 + 0 =
                        // 35.0, shown as "￥35.00".
                        double f = Double.parseDouble(gfees2)
                                + Double.parseDouble(ActivityUtil.isSpace(item.optString("money")) ? "0" : item.optString("money")) * number
                                + Double.parseDouble(ActivityUtil.isSpace(gifts_price) ? "0" : gifts_price);

                        payMoney.setText("￥" + new DecimalFormat(".00").format(f));
                        break;
                    default:
                        Toast.makeText(ConfrimNoBonusOrderActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loading dialog is always dismissed.
                MSSLoader.stopLoading();
            }
        });
    }

    /**
     * Handles the payment option boxes, back, the address row and submit.
     */
    @OnClick({R.id.wchat_pay, R.id.balance_pay, R.id.btn_left, R.id.ll_address, R.id.purchase_pay, R.id.ali_pay, R.id.earn_pay, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Each payment option sets channel and unchecks every other box by hand, so exactly
            // one appears selected; the password row shows only for the three in-app balance
            // channels.
            case R.id.wchat_pay:
                channel = "wxpay_jsapi";
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.ali_pay:
                channel = "alipay_jsapi";
                aliPay.setChecked(true);
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.balance_pay:
                channel = "money";
                wchatPay.setChecked(false);
                balancePay.setChecked(true);
                aliPay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.purchase_pay:
                channel = "fpoint";
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                aliPay.setChecked(false);
                purchasePay.setChecked(true);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.earn_pay:
                channel = "earning";
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                aliPay.setChecked(false);
                earnPay.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_left:
                // Closes the current activity through the app's activity stack manager.
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.ll_address:
                // Request code 200 is matched in onActivityResult to read the picked address.
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra(Constant.TYPE, "choose"), 200);
                break;

            // Checks run in order and the first failure shows a toast and returns: address,
            // delivery type, payment channel, payment-password setup, then a non-blank password
            // for the balance channels.
            case R.id.submit:
                if (ActivityUtil.isSpace(address_id) || address_id.equals("0")) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (feetype.equals("")) {
                    Toast.makeText(this, "选择快递方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(channel)) {
                    Toast.makeText(this, "选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A stored PAYPASSWORD value of "1" sends the user to set a payment password
                // instead of ordering.
                if (PreUtil.getString(this, Constant.PAYPASSWORD, "").equals("1")) {
                    startActivity(new Intent(this, WithdrawPswdActivity.class).putExtra(Constant.TITLE, "设置支付密码"));
                    Toast.makeText(this, "您未设置支付密码,请先设置支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only "money", "fpoint" and "earning" need a password; the WeChat and Alipay
                // channels skip these checks.
                if (channel.equals("money") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (channel.equals("fpoint") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (channel.equals("earning") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitOrder();
                break;

        }
    }

    /**
     * Posts the order and starts the payment flow for the chosen channel.
     */
    private void submitOrder() {
        // Disabled until onFinished so repeated taps cannot post duplicate orders while a request
        // is in flight.
        submit.setEnabled(false);
        notes = etNote.getText().toString();
        MSSLoader.showLoading(context);

        // Argument order must match the helper's parameters; the password is sent trimmed and may
        // be empty for the SDK channels.
        RequestParams params = ConstantUtil.get_api_chalcedony4Params(
                PreUtil.getString(ConfrimNoBonusOrderActivity.this, Constant.TOKEN, ""),
                itemid,
                number + "",
                gifts,
                gifts_price,
                etNote.getText().toString(),
                receiver,
                receiver_phone,
                address,
                channel,
                editPassword.getText().toString().trim(),
                prv_id,
                city_id,
                area_id
        );
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                Logger.e("立即购买wu奖金商品", jsonObject.toString());
                // Status "1" means the order was accepted; "data" then holds either the WeChat
                // payment fields or the Alipay order string.
                switch (jsonObject.optString("status")) {
                    case "1":
                        final JSONObject data = jsonObject.optJSONObject("data");
                        // Stores "3" under the "WXPAY" preference key, then builds the WeChat pay
                        // request from the response fields and sends it on a new thread.
                        if (channel.equals("wxpay_jsapi")) {
                            PreUtil.putString(ConfrimNoBonusOrderActivity.this, "WXPAY", "3");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayReq req = new PayReq();
                                    req.appId = data.optString("appid");
                                    req.partnerId = data.optString("partnerid");
                                    req.prepayId = data.optString("prepayid");
                                    req.packageValue = data.optString("package");
                                    req.nonceStr = data.optString("noncestr");
                                    req.timeStamp = data.optString("timestamp");
                                    req.sign = data.optString("sign");
                                    iwxapi.sendReq(req);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (channel.equals("alipay_jsapi")) {
                            // payV2 blocks until Alipay returns, so it runs on a worker thread and
                            // its result map is passed back to the main thread through the
                            // handler.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfrimNoBonusOrderActivity.this);
                                    // The "data" value is read as a string here, unlike the WeChat
                                    // branch which reads it as an object.
                                    Map<String, String> result = alipay.payV2(jsonObject.optString("data"), true);
                                    Log.e("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            Toast.makeText(ConfrimNoBonusOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        // "BUY" is posted on every accepted order, before either SDK reports
                        // whether payment went through.
                        EventBus.getDefault().post(new MessageEvent("BUY"));
                        break;
                    default:
                        Toast.makeText(ConfrimNoBonusOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // Network or parse failures show a generic retry message; the button is re-enabled
                // in onFinished.
                Toast.makeText(ConfrimNoBonusOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();

            }
        });
    }

    /**
     * Applies an address delivered as a "DEFAULT" message, updating the same fields and views as
     * the picker result; unlike onActivityResult it does not change tvText's visibility.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "DEFAULT":
                Address address = messageEvent.getAddresss();
                receiver = address.getReceiver();
                receiver_phone = address.getReceiver_phone();
                this.address = address.getAddress();
                tvReceiverName.setText(receiver);
                tvPhone.setText(receiver_phone);
                address_id = address.getAddress_id();
                prv_id = address.getProvince();
                city_id = address.getCity();
                area_id = address.getDistrict();
                tvAddress.setText("收货地址：" + address.getPcd() + this.address);
                break;
        }
    }

    /**
     * Applies the address chosen in the picker opened with request code 200.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    // Relies on the picker returning a non-null Intent whose Constant.RECORD extra
                    // holds an Address when it reports RESULT_OK.
                    Address address = (Address) data.getSerializableExtra(Constant.RECORD);
                    receiver = address.getReceiver();
                    receiver_phone = address.getReceiver_phone();
                    this.address = address.getAddress();
                    tvReceiverName.setText(address.getReceiver());
                    tvPhone.setText(address.getReceiver_phone());
                    address_id = address.getAddress_id();
                    // Shows the address hint row, which the load step hides when no address
                    // exists.
                    tvText.setVisibility(View.VISIBLE);

                    prv_id = address.getProvince();
                    city_id = address.getCity();
                    area_id = address.getDistrict();
                    tvAddress.setText("收货地址：" + address.getPcd() + this.address);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created during activity construction, so it is bound to the main looper and can safely touch
     * views and show toasts.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Wraps the Alipay result map; only the status string decides success.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the screen closes before the toast is shown; any other status
                        // leaves the screen open for another try.
                        AppManager.getAppManager().finishActivity();
                        Toast.makeText(ConfrimNoBonusOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfrimNoBonusOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_confrim_no_bonus_order;
    }
}
