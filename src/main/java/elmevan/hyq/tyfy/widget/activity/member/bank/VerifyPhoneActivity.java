/*
 * Final step of adding a bank card. It shows a masked copy of the phone number from the intent
 * extras, lets the user request an SMS code, and submits the card details carried in the same
 * extras together with the typed code. A successful submit closes screens through AppManager,
 * posts a "bank_refresh" MessageEvent and opens BankSuccessActivity with the same extras. Code
 * requests are refused while the 60-second countdown runs, and onDestroy cancels both stored
 * requests and the timer. The shared params field holds whichever request was built last.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VerifyPhoneActivity extends BaseActivity {
    String TAG = "手机校验--->";
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Null until getIntentValue stores the extras. afterCreate and both requests read phone, bank,
     * net, cardNo and cardName from it.
     */
    Bundle bundle;
    Callback.Cancelable cancelable;
    Callback.Cancelable codeCancelable;
    RequestParams params;
    /**
     * Set on every tick and cleared in onFinish. The get-code branch checks it to refuse a new
     * request while the countdown runs.
     */
    private boolean runningThree = false;
    /**
     * Counts 60 seconds in one-second ticks. The tick shows whole seconds left by integer
     * division: 59400 ms left gives "59秒".
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1 * 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            // Disabling the view also stops clicks from reaching onViewClicked during the
            // countdown.
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray_999999));
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // After 60 seconds the view is re-enabled with the blue color and the retry label.
            runningThree = false;
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.blue_3861ab));
            tvGetCode.setText("重新获取");
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("验证手机号");
        bundle = this.getIntent().getExtras();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Masks the middle of the phone number, keeping the first three and last four characters,
        // so "12345678901" becomes "123****8901". The phone extra must have at least four
        // characters, or substring throws.
        String s = "绑定银行卡需要短信确认，验证码已发送至手机，"
                + bundle.getString("phone").substring(0, 3) + "****"
                + bundle.getString("phone").substring(bundle.getString("phone").length() - 4, bundle.getString("phone").length())
                + "，请按提示操作。";
        tvMessage.setText(s);
    }

    @OnClick({R.id.btn_left, R.id.btn_next, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_next:
                MSSLoader.showLoading(this);
                // The card fields come from the extras passed in. The code is sent exactly as
                // typed, even when it is empty.
                params = ConstantUtil.get_api_account_addParams(PreUtil.getString(this, Constant.TOKEN, ""), bundle.getString("bank"), bundle.getString("net"), bundle.getString("cardNo"), bundle.getString("cardName"), etCode.getText().toString());
                // Every next request overwrites cancelable, so onDestroy can only cancel the most
                // recent one.
                cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e(TAG + "结果", result.toString());
                        String status = result.optString("status");
                        // The server's msg is toasted for every status, success included, before
                        // the branch below.
                        Toast.makeText(VerifyPhoneActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status) {
                            // Only status "1" acts. Any other status leaves this screen open, so
                            // the user can correct the code and submit again.
                            case "1":
                                AppManager.getAppManager().finishActivity();
                                // The earlier card screens are finished by class, so they are not
                                // left behind the success screen.
                                AppManager.getAppManager().finishActivity(FillInBankCardActivity.class);
                                AppManager.getAppManager().finishActivity(AddBankCardActivity.class);
                                EventBus.getDefault().post(new MessageEvent("bank_refresh"));
                                startActivity(new Intent(VerifyPhoneActivity.this, BankSuccessActivity.class).putExtras(bundle));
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
                        MSSLoader.stopLoading();
                        // only the address is logged, the body holds the token
                        Logger.e(TAG + "参数", params.getUri());
                    }
                });
                break;
            case R.id.tv_getCode:
                // A code cannot be requested again within 60 seconds of a successful send. The
                // timer starts only on status "1", so after a failed send the user can retry at
                // once.
                if (!runningThree) {
                    params = ConstantUtil.get_send_verifyParams(bundle.getString("phone"), "2");
                    codeCancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e(TAG + "获取验证码--》结果", result.toString());
                            String status = result.optString("status");
                            Toast.makeText(VerifyPhoneActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            switch (status) {
                                case "1":  //成功
                                    downTimer.start();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败", ex.getMessage() + "");
                            // Unlike a failed submit, a failed code request tells the user with a
                            // toast.
                            Toast.makeText(VerifyPhoneActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            MSSLoader.stopLoading();
                            Logger.e(TAG + "获取验证码-->参数", params.toString());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending requests and the timer keeps callbacks from touching views after
        // the activity is destroyed.
        super.onDestroy();
        if (cancelable != null) {
            cancelable.cancel();
        }
        if (codeCancelable != null) {
            codeCancelable.cancel();
        }
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
