/*
 * Shows an order for a points item and submits it with a chosen payment channel. After creation it
 * loads the item, both balances, the default address and the address list from the server, fills
 * the views and computes the total. The user picks an address, which arrives through
 * onActivityResult or an EventBus "DEFAULT" event, and picks one of four channels. Submit
 * validates these choices, then posts the order. Alipay runs on a worker thread and reports back
 * through the Handler, WeChat outcomes arrive as EventBus messages, and balance or earnings
 * payments close the screen directly.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.annotation.SuppressLint;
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
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 确认订单
 */
public class ConfirmIntegralActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;
    @BindView(R.id.ll_fee)
    RelativeLayout llFee;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_fujinfen)
    TextView tvFujinfen;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.status)
    TextView Fstatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.ll_feetype)
    LinearLayout llFeetype;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.ll_banlance)
    LinearLayout llBanlance;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.earn)
    TextView earn;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.ll_wepay)
    LinearLayout llWepay;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.earn_pay)
    CheckBox earnPay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    /**
     * WeChat API instance created in getLayoutId and used later by submitOrder to send the payment
     * request.
     */
    private IWXAPI iwxapi;
    /**
     * message.what value the Alipay worker thread uses to route its pay result to the handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * message.what value for authorization results; nothing in this class sends it.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /* 商品购买数量 */
    int number = 1;
    /* 渠道 */
    private String channel = "";
    /* 商品运费 */
    private String gfees = "";
    /* 商品ID */
    String itemid;
    /* 购买备注 */
    private String notes = "";
    /* 运费类型 */
    private String feetype = "2";
    /* 赠品 */
    private String gifts = "";

    /* 赠品价格 */
    private String gifts_price = "0";
    /* 收货人 */
    private String receiver = "";
    /* 收货人电话号码 */
    private String receiver_phone = "";
    /* 收货地址 */
    private String address = "";
    /**
     * Not read or written anywhere in this class.
     */
    private String apiont = "";
    /* 收货地址ID */
    private String address_id = "";

    /**
     * Total shown at the bottom, computed once when the item loads: freight times quantity, plus
     * money times quantity, plus the gift price.
     */
    double total = 0.00;
    /**
     * Province, city and district ids sent with the order; they stay "0" until a default address
     * is loaded or an address is chosen.
     */
    String prv_id = "0";
    String city_id = "0";
    String area_id = "0";
    /**
     * Address list from the item request; only its emptiness is checked, to decide whether to show
     * the add-address prompt.
     */
    List<Address> addresses;

    /**
     * Creates and registers the WeChat API here so that it already exists before any order can be
     * submitted.
     */
    @Override
    protected int getLayoutId() {
        iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        return R.layout.activity_confirm_integral;
    }

    /**
     * Reads the purchase details passed by the previous screen; quantity defaults to 1 when the
     * extra is absent.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("立即兑换");
        number = getIntent().getIntExtra("number", 1);
        itemid = getIntent().getStringExtra(Constant.ID);
        /* 赠品 */
        gifts = getIntent().getStringExtra("gifts");
        /* 赠品价格 */
        gifts_price = getIntent().getStringExtra("gifts_price");
        /* 留言 */
        notes = getIntent().getStringExtra("note");
        /* 商品运费 */
        gfees = getIntent().getStringExtra("fee");
        // The fee extra must parse as a number, or Double.parseDouble throws. Example: fee "5"
        // with number 2 shows "物流派送  10.0  积分", because the product is a double printed by string
        // concatenation.
        Fstatus.setText("物流派送  " + Double.parseDouble(gfees) * number + "  积分");
        etNote.setText(notes);

        // The WeChat row is hidden, so only Alipay, balance and earnings can be chosen through the
        // UI.
        llWepay.setVisibility(View.GONE); //微信支付
    }

    /**
     * Registers for EventBus, which is undone in onDestroy, then loads the item details and shows
     * a loading dialog that onFinished dismisses.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        MSSLoader.showLoading(this);
        // Request built from the saved login token (empty if none) and the item id taken from the
        // intent.
        RequestParams params = ConstantUtil.get_api_point_goodsParams(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("积分商品展示页", result.toString());
                // Only status "1" fills the screen; any other status only toasts the server
                // message.
                String status = result.optString("status");
                switch (status) {
                    case "1": //请求数据成功
                        JSONObject data = result.optJSONObject("data");
                        /* 获取该商品的图片地址 */
                        Glide.with(ConfirmIntegralActivity.this).load(data.optString("thumb")).into(ivIndex); /* 图片 */
                        tvName.setText(data.optString("gtitle"));
                        // Money and point price are each multiplied by quantity, and a blank value
                        // counts as 0. Example: money "12", price_ypoint "100", number 3 gives
                        // "36.00元 + 300.00积分".
                        tvPrice.setText(new DecimalFormat("0.00").format(Double.parseDouble(ActivityUtil.isSpace(data.optString("money")) ? "0" : data.optString("money")) * number)+ "元 + " + new DecimalFormat("0.00").format(Double.parseDouble(ActivityUtil.isSpace(data.optString("price_ypoint")) ? "0" : data.optString("price_ypoint")) * number) + "积分");
                        tvCount.setText("数量:" + number);

                        balance.setText("￥" + data.optString("umoney"));
                        earn.setText("￥" + data.optString("earnings"));

                        // Parses the address list with fastjson into Address objects.
                        addresses = JSON.parseArray(data.optJSONArray("addresslist").toString(), Address.class);


                        /* 赠品 */
                        if (ActivityUtil.isSpace(gifts)) { /* 内容_为空，GONE掉 */
                            tvGift.setVisibility(View.GONE);
                            tvGiftPrice.setVisibility(View.GONE);
                        } else { /* 内容_不为空，VISIBLE */
                            tvGift.setVisibility(View.VISIBLE);
                            tvGiftPrice.setVisibility(View.VISIBLE);
                            /* 赠品 */
                            tvGift.setText(ActivityUtil.isSpace(gifts) ? "" : gifts);
                            /* 赠品金额 */
                            tvGiftPrice.setText(" " + (ActivityUtil.isSpace(gifts_price) ? "" : gifts_price));
                        }
                        //总价
                        total = Double.parseDouble(gfees) * number + Double.parseDouble(ActivityUtil.isSpace(data.optString("money")) ? "0" : data.optString("money")) * number + Double.parseDouble(!ActivityUtil.isSpace(gifts_price) ? gifts_price : "0");
                        // The ".00" pattern drops the integer zero, so 34 shows as "34.00" and 0.5
                        // as ".50". Example: fee "5", number 2, money "10.5", gifts_price "3"
                        // gives 10 + 21 + 3 = 34.
                        payMoney.setText(new DecimalFormat(".00").format(total) + "  积分");
                        tvTotal.setText(new DecimalFormat(".00").format(total) + "  积分");
                        tvFujinfen.setText(data.optString("ypoint") + "  积分");
                        // With no addresses, address_id stays empty, so submit is blocked until
                        // one is chosen.
                        if (addresses.isEmpty()) {
                            tvReceiverName.setText("还未添加收货地址，请去添加");
                            tvText.setVisibility(View.GONE);
                        } else {
                            // The default address comes from top-level fields of data, not from
                            // the addresses list.
                            prv_id = data.optString("province");
                            city_id = data.optString("city");
                            area_id = data.optString("district");

                            tvText.setVisibility(View.VISIBLE);
                            address = ActivityUtil.isSpace(data.optString("address")) ? "" : data.optString("address");
                            receiver = ActivityUtil.isSpace(data.optString("receiver")) ? "" : data.optString("receiver");
                            tvReceiverName.setText(receiver);
                            receiver_phone = ActivityUtil.isSpace(data.optString("receiver_phone")) ? "" : data.optString("receiver_phone");
                            tvPhone.setText(receiver_phone);
                            address_id = ActivityUtil.isSpace(data.optString("address_id")) ? "" : data.optString("address_id");
                            // pcd is shown before the street address to form the full address
                            // line.
                            tvAddress.setText("收货地址：" + data.optString("pcd") + address);
                        }
                        break;
                    default:
                        Toast.makeText(ConfirmIntegralActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike, so the loading dialog is always
                // closed.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Receives app-wide events: "DEFAULT" carries a chosen Address that replaces every address
     * field, the same way onActivityResult does, and the WeChat messages report the outcome of a
     * payment sent by submitOrder.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) { //校验是否是正确的事件进行接受
        String message = messageEvent.getMessage();
        switch (message) {
            case "DEFAULT": //地址
                Address addresss = messageEvent.getAddresss();
                receiver = addresss.getReceiver();
                receiver_phone = addresss.getReceiver_phone();
                address = addresss.getAddress();
                tvReceiverName.setText(receiver);
                tvPhone.setText(receiver_phone);
                address_id = addresss.getAddress_id();

                prv_id = addresss.getProvince();
                city_id = addresss.getCity();
                area_id = addresss.getDistrict();

                tvAddress.setText("收货地址：" + addresss.getPcd() + address);
                break;
            // Failure and success both close the current activity through AppManager; the cancel
            // message only shows a toast and keeps the screen open.
            case "微信支付失败":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(this, "您已取消了当前的微信支付操作", Toast.LENGTH_SHORT).show();
                break;
            case "微信支付成功":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
                break;
            case "取消微信支付":
                Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in afterCreate, so no events reach this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Unpacks the result map that the Alipay worker thread posts; status "9000" closes
                // the screen, and any other status leaves it open with a failure toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppManager.getAppManager().finishActivity();
                        Toast.makeText(ConfirmIntegralActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmIntegralActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Reads the authorization status; no message in this class uses this flag.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功；授权结果不做处理
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * One handler for the back button, the address row, submit and the four channel boxes.
     */
    @OnClick({R.id.btn_left, R.id.ll_address, R.id.submit, R.id.wchat_pay, R.id.ali_pay, R.id.balance_pay, R.id.earn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            // The four channel cases make the checkboxes act as a single choice: each one sets
            // channel, checks itself and unchecks the others. Only balance and earnings show the
            // password row.
            case R.id.wchat_pay: //微信支付
                channel = "wxpay_jsapi";
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.ali_pay: //支付宝支付
                channel = "alipay_jsapi";
                aliPay.setChecked(true);
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.balance_pay: //余额支付
                channel = "money";
                balancePay.setChecked(true);
                aliPay.setChecked(false);
                wchatPay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.earn_pay: //收益支付
                channel = "earning";
                balancePay.setChecked(false);
                aliPay.setChecked(false);
                wchatPay.setChecked(false);
                earnPay.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_address: //收货地址
                // Request code 200 is matched in onActivityResult; the "choose" type is passed to
                // the list screen under Constant.TYPE.
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra(Constant.TYPE, "choose"), 200);
                break;
            case R.id.submit: //立即购买
                // Checks run in order: address, channel, whether a payment password is set, then a
                // password when one is needed. The first one that fails shows a toast and stops.
                if (ActivityUtil.isSpace(address_id) || address_id.equals("0")) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (ActivityUtil.isSpace(channel)) {
                    Toast.makeText(this, "选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A stored PAYPASSWORD flag of "1" sends the user to set a payment password,
                // according to the toast, instead of submitting.
                if (PreUtil.getString(this, Constant.PAYPASSWORD, "").equals("1")) {
                    startActivity(new Intent(this, WithdrawPswdActivity.class).putExtra(Constant.TITLE, "设置支付密码"));
                    Toast.makeText(this, "您未设置支付密码,请先设置支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Balance and earnings payments need a non-blank password; the other channels skip
                // this check.
                if (channel.equals("money") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (channel.equals("earning") && editPassword.getText().toString().trim().equals("")){
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitOrder();
                break;
        }
    }

    /**
     * 提交定单
     */
    private void submitOrder() {
        submit.setEnabled(false);
        notes = etNote.getText().toString();
        MSSLoader.showLoading(this);
        // Passes the note read from the field at this moment, the fixed freight type "2", a
        // literal "0" and the entered password, which stays empty unless the password row was
        // used.
        RequestParams params = ConstantUtil.get_api_point_submitParams(PreUtil.getString(this, Constant.TOKEN, ""), itemid, number + "", gifts, gifts_price, etNote.getText().toString(), feetype, receiver, receiver_phone, address, "0", prv_id, city_id, area_id, channel, editPassword.getText().toString());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject result) {
                Logger.e("立即购买积分商品", result.toString());
                String status = result.optString("status");
                // The server message is shown as a toast for every status; only "1" goes on to
                // payment.
                Toast.makeText(ConfirmIntegralActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1": //请求数据成功
                        final JSONObject data = result.optJSONObject("data");
                        // For WeChat, the fields of the data object are copied one to one into a
                        // PayReq and sent from a new thread; the outcome arrives later as an
                        // EventBus message.
                        if (channel.equals("wxpay_jsapi")) { //微信支付

                            // Stores "3" under the "WXPAY" key before the request goes out.
                            PreUtil.putString(ConfirmIntegralActivity.this, "WXPAY", "3");
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayReq request = new PayReq();
                                    request.appId = data.optString("appid");
                                    request.partnerId = data.optString("partnerid");
                                    request.prepayId = data.optString("prepayid");
                                    request.packageValue = data.optString("package");
                                    request.nonceStr = data.optString("noncestr");
                                    request.timeStamp = data.optString("timestamp");
                                    request.sign = data.optString("sign");
                                    iwxapi.sendReq(request);
                                }
                            };
                            Thread thread = new Thread(runnable);
                            thread.start();

                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                        } else if (channel.equals("alipay_jsapi")) { //支付宝支付
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfirmIntegralActivity.this);
                                    Map<String, String> resultMap = alipay.payV2(result.optString("data"), true);
                                    Log.e("msp", resultMap.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = resultMap;
                                    handler.sendMessage(msg);
                                }
                            };

                            // 在子线程中调起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else { //余额,收益
                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                            Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(ConfirmIntegralActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Re-enables submit whatever the result, so the user can retry after an error.
                submit.setEnabled(true);
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                Address chosen = (Address) data.getSerializableExtra(Constant.RECORD);
                // Shows the address detail row, which stays hidden while no address is loaded.
                tvText.setVisibility(View.VISIBLE);
                receiver = chosen.getReceiver();
                receiver_phone = chosen.getReceiver_phone();
                address = chosen.getAddress();
                tvReceiverName.setText(chosen.getReceiver());
                tvPhone.setText(chosen.getReceiver_phone());
                address_id = chosen.getAddress_id();

                prv_id = chosen.getProvince(); //省
                city_id = chosen.getCity(); //市
                area_id = chosen.getDistrict(); //区

                tvAddress.setText("收货地址：" + chosen.getPcd() + address);
            }
        }
    }

}
