/*
 * Handles a balance top-up screen. The user types an amount, picks a payment method with three
 * checkboxes that act as a single choice, and picks a wallet with two radio buttons. Confirm posts
 * the token, amount, method code and wallet code to the server. On status "1" it starts a WeChat
 * PayReq or an Alipay PayTask on a worker thread. The Alipay result returns to the main thread
 * through handler, and the WeChat outcome arrives as an EventBus MessageEvent. For that reason the
 * activity registers with EventBus in afterCreate and unregisters in onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity.member;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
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

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_under_line)
    LinearLayout llUnderLine;
    @BindView(R.id.rb_banlnce)
    RadioButton rbBanlnce;
    @BindView(R.id.rb_fugou)
    RadioButton rbFugou;

    /**
     * type is the payment method code sent to the server, and it also selects the SDK path on
     * success. It is "" for no usable method, "wxpay_jsapi" or "alipay_jsapi". qianbao is the
     * wallet code and starts at "1".
     */
    String type,qianbao="1";

    /**
     * These values go in Message.what so handler can tell a payment result from an authorisation
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created in getIntentValue and later used from a worker thread in the WeChat branch of the
     * confirm callback.
     */
    private IWXAPI iwxapi;

    @Override
    protected void getIntentValue() {
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        tvTitle.setText("余额充值");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        wchatPay.setChecked(true);
        llUnderLine.setVisibility(View.GONE);
        type = "";
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * One handler serves eight ids. The three checkboxes are kept mutually exclusive by clearing
     * the other two each time one is tapped.
     */
    @OnClick({R.id.balance_pay, R.id.ali_pay, R.id.btn_confirm, R.id.btn_left, R.id.wchat_pay,R.id.rb_banlnce,R.id.rb_fugou, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two radio buttons only set the wallet code that is sent with the next confirm:
            // "1" for rb_banlnce and "28" for rb_fugou.
            case R.id.rb_banlnce:
                qianbao="1";
                break;
            case R.id.rb_fugou:
                qianbao="28";
                break;
            // balancePay has just been checked, so the first branch runs: llUnderLine is shown and
            // confirm is hidden. type is reset to "", so confirm is rejected even if it reappears.
            case R.id.balance_pay:
                aliPay.setChecked(false);
                wchatPay.setChecked(false);
                balancePay.setChecked(true);
                if (balancePay.isChecked()){
                    llUnderLine.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                }else{
                    llUnderLine.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                }
                type = "";
                break;
            case R.id.ali_pay:
                llUnderLine.setVisibility(View.GONE);
                wchatPay.setChecked(false);
                aliPay.setChecked(true);
                balancePay.setChecked(false);
                btnConfirm.setVisibility(View.VISIBLE);
                type = "alipay_jsapi";
                break;
            case R.id.btn_confirm:
                // The amount is checked before the method, so when both are missing only the
                // amount toast appears. The amount is sent as raw text and is not parsed here.
                if (ActivityUtil.isSpace(etMoney.getText().toString())) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(type)) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading indicator shown here is stopped in onFinished, which xUtils calls
                // after success, error or cancel alike.
                MSSLoader.showLoading(this);
                // The token is read from preferences with "" as its default, so a missing token is
                // still sent, as an empty value.
                final RequestParams params = ConstantUtil.get_api_finance_pay_submitParams(PreUtil.getString(this,
                        Constant.TOKEN, ""), etMoney.getText().toString(), type,qianbao);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Logger.e("结果", jsonObject.toString());
                        // Only status "1" starts a payment. For any other status the server's msg
                        // is shown and nothing else happens.
                        switch (jsonObject.optString("status")) {
                            case "1":
                                final JSONObject data = jsonObject.optJSONObject("data");
                                // type is read when the response arrives, not when the request was
                                // sent, so the branch follows whichever method is selected at that
                                // moment. Any other type skips both branches.
                                if (type.equals("wxpay_jsapi")) {
                                    // Each PayReq field is copied from the same-named key of the
                                    // data object, so the server's data must use these lower-case
                                    // keys.
                                    Runnable wxPayRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayReq request = new PayReq();
                                            request.appId = data.optString("appid");
                                            request.partnerId = data.optString("partnerid");//商户号
                                            request.prepayId = data.optString("prepayid");//预支付交易会话
                                            request.packageValue = data.optString("package");//扩展字段
                                            request.nonceStr = data.optString("noncestr");//随机字符串
                                            request.timeStamp = data.optString("timestamp");//时间戳
                                            request.sign = data.optString("sign");
                                            iwxapi.sendReq(request);
                                        }
                                    };
                                    new Thread(wxPayRunnable).start();
                                } else if (type.equals("alipay_jsapi")) {
                                    // payV2 blocks until the Alipay flow ends, so it runs on its
                                    // own thread. Here the whole data value is passed as a string
                                    // rather than read as an object.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(RechargeActivity.this);
                                            Map<String, String> result = alipay.payV2(jsonObject.optString("data"), true);
                                            Log.e("msp", result.toString());
                                            // The result map is posted to handler so the toasts
                                            // and the finish run on the main thread, not on the
                                            // payment thread.
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                                break;
                            default:
                                Toast.makeText(RechargeActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // A network failure is only logged and the user sees no message; the
                        // loading indicator is still cleared by onFinished.
                        Logger.e("失败", throwable.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                    }
                });


                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.wchat_pay:
                llUnderLine.setVisibility(View.GONE);
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                btnConfirm.setVisibility(View.VISIBLE);
                type = "wxpay_jsapi";
                break;
            default:
                break;
        }

    }

    /**
     * A Handler built with no Looper binds to the thread that creates it. That is the thread that
     * builds the activity, so handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // PayResult wraps the map that payV2 returned on the payment thread. Only
                    // resultStatus decides the outcome below; resultInfo is read but not used.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the activity is finished first and the toast is shown
                        // afterwards. The toast still uses this activity as its context.
                        AppManager.getAppManager().finishActivity();
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // AuthResult wraps the result map, and resultStatus and resultCode are
                    // compared with "9000" and "200". The matching branch is empty, so no
                    // authorisation result changes anything on this screen.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 授权结果只做判断，不做处理
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent msg) {
        switch (msg.getMessage()) {
            case "微信支付成功":
                Log.e("支付成功", "dhjasdklas");
                AppManager.getAppManager().finishActivity(this);
                Toast.makeText(this, "微信充值成功", Toast.LENGTH_SHORT).show();
                break;
            case "微信支付失败":
                Toast.makeText(this, "您已取消了当前的微信充值操作", Toast.LENGTH_SHORT).show();
                break;
            case "取消微信支付":
                Toast.makeText(this, "微信充值失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
