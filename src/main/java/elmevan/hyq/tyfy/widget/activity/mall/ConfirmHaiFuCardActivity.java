/*
 * Shows a purchase confirmation page for one item and pays for it through the channel the user
 * picks. On start it posts the saved token and the item id to a show endpoint, then fills the
 * image, name, price, balance and earnings views from the reply. Tapping a payment box sets
 * `channel`, which `submitOrder` sends together with the password, shop id and waiter id. For
 * WeChat the signed reply fields go to the WeChat SDK and the outcome comes back as an EventBus
 * message. For Alipay a blocking SDK call runs on a worker thread and reports to `handler`.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.alipay.AuthResult;
import elmevan.hyq.tyfy.util.alipay.PayResult;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ConfirmHaiFuCardActivity extends BaseActivity {

    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.ll_wepay)
    LinearLayout llWepay;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.ll_banlance)
    LinearLayout llBanlance;
    @BindView(R.id.earn)
    TextView earn;
    @BindView(R.id.earn_pay)
    CheckBox earnPay;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Item id taken from the `Constant.ID` extra; the show request and the submit request both
     * send it.
     */
    private String itemid;
    private IWXAPI iwxapi;
    /**
     * Payment channel code sent to the submit endpoint. An empty value means nothing is chosen,
     * and `submitOrder` rejects it. Only the click handler sets a non-empty value, so the WeChat
     * box checked by default does not by itself select a channel.
     */
    private String channel = "";
    /**
     * Message codes that `handler` switches on; `SDK_PAY_FLAG` tags the Alipay result map posted
     * from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Besides returning the layout resource, this creates the WeChat API handle and registers the
     * app id on it. The WeChat branch of `submitOrder` later calls `sendReq` on this same handle.
     */
    @Override
    protected int getLayoutId() {
        iwxapi= WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        return R.layout.activity_confirm_hai_fu_card;
    }

    /**
     * Sets the title and checkbox states, so the views must already be bound when this runs.
     * EventBus registration here is paired with the unregister in `onDestroy`.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("购买海福卡");
        EventBus.getDefault().register(this);
        itemid = getIntent().getStringExtra(Constant.ID);
        channel = "";
        wchatPay.setChecked(true);
        balancePay.setChecked(false);
        earnPay.setChecked(false);
        llWepay.setVisibility(View.GONE);
    }

    /**
     * Fetches the item for display. Status "1" fills the views from the "data" object, and the
     * same "money" value appears in three places. Any other status shows the server's "msg".
     * `onFinished` stops the loader after both success and error.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        final RequestParams params = ConstantUtil.get_haifu_showParams(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("海福卡展页", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // Glide loads the thumbnail URL asynchronously and ties the request to
                        // this activity's lifecycle.
                        Glide.with(ConfirmHaiFuCardActivity.this).load(data.optString("thumb"))
                                .into(ivIndex);
                        tvName.setText(data.optString("head_title"));
                        // The quantity is fixed at one; no input here changes it.
                        tvCount.setText("×1");
                        tvPrice.setText("￥" + data.optString("money"));
                        tvGiftPrice.setText("￥" + data.optString("money"));
                        tvGiftPrice.setTextColor(getResources().getColor(R.color.red_fe0137));
                        payMoney.setText(data.optString("money"));
                        balance.setText("￥" + data.optString("umoney"));
                        earn.setText("￥" + data.optString("earnings"));
                        break;
                    default:
                        Toast.makeText(ConfirmHaiFuCardActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(ConfirmHaiFuCardActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
            }
        });

    }

    /**
     * The four payment boxes behave as a radio group: each case checks its own box and unchecks
     * the other three. The password row is shown only for "money" and "earning", the two channels
     * paid from the account.
     */
    @OnClick({R.id.wchat_pay, R.id.balance_pay, R.id.submit, R.id.ali_pay, R.id.earn_pay, R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wchat_pay:
                channel = "wxpay_jsapi";
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.balance_pay:
                channel = "money";
                wchatPay.setChecked(false);
                balancePay.setChecked(true);
                aliPay.setChecked(false);
                earnPay.setChecked(false);

                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.earn_pay:
                channel = "earning";
                wchatPay.setChecked(false);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(true);

                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.ali_pay:
                channel = "alipay_jsapi";
                wchatPay.setChecked(false);
                aliPay.setChecked(true);
                balancePay.setChecked(false);
                earnPay.setChecked(false);

                llPassword.setVisibility(View.GONE);
                break;
            case R.id.submit:
                submitOrder();
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Validates the channel, then posts the order and branches on the channel to finish payment.
     */
    private void submitOrder() {
        if (ActivityUtil.isSpace(channel)) {
            Toast.makeText(this, "选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling submit and showing the loader before the request stops a second order from
        // being sent while one is in flight. `onFinished` restores both once the request ends.
        submit.setEnabled(false);
        MSSLoader.showLoading(this);
        // The trimmed password text is always sent, even when its row is hidden. The shop and
        // waiter ids are read from the intent again and are null if those extras are absent.
        final RequestParams params = ConstantUtil.get_haifu_submitParams(PreUtil.getString(this, Constant.TOKEN, ""), itemid
                , channel, editPassword.getText().toString().trim(), getIntent().getStringExtra(Constant.SHOPID), getIntent().getStringExtra(Constant.WAITERID));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(final JSONObject result) {
                Logger.e("立即购买海福卡商品", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        final JSONObject data = result.optJSONObject("data");
                        if (channel.equals("wxpay_jsapi")) {
                            PreUtil.putString(ConfirmHaiFuCardActivity.this, "WXPAY", "3");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Each `PayReq` field comes from the lowercase key of the same
                                    // meaning in "data". `optString` returns an empty string for a
                                    // missing key, so an incomplete reply still sends a request
                                    // with blank fields.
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
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (channel.equals("alipay_jsapi")) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfirmHaiFuCardActivity.this);
                                    // `payV2` blocks until the user leaves the Alipay flow, which
                                    // is why it runs on this worker thread. It receives the raw
                                    // "data" string of the reply, not a JSON object as in the
                                    // WeChat branch, and `true` asks the SDK to show its own
                                    // loading view.
                                    Map<String, String> payResult = alipay.payV2(result.optString("data"), true);
                                    Log.e("msp", payResult.toString());

                                    // The result map goes back through `handler` because the toast
                                    // and `finishActivity` that follow must run on the main
                                    // thread.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = payResult;
                                    handler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // For balance and earnings the server reply itself completes the
                            // purchase, so the message is shown and the page closes immediately.
                            Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        // "BUY" is posted for every status "1" reply. For WeChat and Alipay this
                        // happens right after their threads start, before any payment outcome is
                        // known. This activity's own subscriber ignores "BUY" through its default
                        // case.
                        EventBus.getDefault().post(new MessageEvent("BUY"));
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(ConfirmHaiFuCardActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the activity, the main thread, and `handleMessage` runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only result status "9000" closes the page. Any other status, for example a
                    // cancel, keeps it open with a failure toast so the user can choose again.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        AppManager.getAppManager().finishActivity();
                        Toast.makeText(ConfirmHaiFuCardActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ConfirmHaiFuCardActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户

                    } else {
                        // 其他状态值则为授权失败

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Receives WeChat payment outcomes as `MessageEvent` strings posted outside this class. The
     * first two cases close the page. The third only shows a toast and leaves the page open. Any
     * other string, including "BUY", is ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "微信支付成功":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(ConfirmHaiFuCardActivity.this, "微信支付成功", Toast.LENGTH_SHORT).show();
                break;
            case "微信支付失败":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(ConfirmHaiFuCardActivity.this, "您已取消了当前的微信支付操作", Toast.LENGTH_SHORT).show();
                break;
            case "取消微信支付":
                Toast.makeText(ConfirmHaiFuCardActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed activity and keeps delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
