/*
 * Loads the account details of the logged-in user and lets the user move on to the screens for
 * identity, bank card, password and referral. getIntentValue stores the type extra, and
 * afterCreate sends it with the saved login token in an xUtils POST request. onSuccess fills the
 * phone, name, ID number, verification state and bank views, and it stores idstatus. onViewClicked
 * uses idstatus to block bank binding until verification has been applied for. The loading
 * indicator shown before the request is stopped in onFinished, which xUtils calls after success,
 * error or cancellation.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.bank.NewAddBankActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_identityAuth)
    TextView tvIdentityAuth;
    @BindView(R.id.rl_identityAuth)
    RelativeLayout rlIdentityAuth;
    @BindView(R.id.tv_bindBank)
    TextView tvBindBank;
    @BindView(R.id.rl_bindBank)
    RelativeLayout rlBindBank;
    @BindView(R.id.rl_pswd)
    RelativeLayout rlPswd;
    @BindView(R.id.rl_extension)
    RelativeLayout rlExtension;

    /**
     * Stays null until a response with status "1" arrives, and onViewClicked treats null the same
     * as "0".
     */
    String idstatus;
    /**
     * Read from the intent and sent unchanged as part of the request parameters.
     */
    String type;

    @Override
    protected void getIntentValue() {
        tvTitle.setText("账户详情");
        type=getIntent().getStringExtra(Constant.TYPE);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        // The token comes from stored preferences under Constant.TOKEN, with "" when none is
        // stored.
        final RequestParams params = ConstantUtil.get_api_my_informationParams(PreUtil
                .getString(this, Constant.TOKEN, ""),type);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("账户详情", response.toString());
                // Only "1" counts as success; any other status, including a missing one, which
                // optString turns into "", shows the server's msg in a toast.
                switch (response.optString("status")) {
                    case "1":
                        JSONObject jsonObject = response.optJSONObject("data");
                        tvPhone.setText(jsonObject.optString("username"));
                        tvName.setText(jsonObject.optString("truename"));

                        // "0" shows the apply prompt with no number, "1" pending and "2" verified;
                        // any other value leaves both views as they were.
                        switch (jsonObject.optString("idstatus")) {
                            case "0":
                                tvIdentityAuth.setText("申请认证");
                                tvCardNo.setText("");
                                MSSLoader.stopLoading();
                                break;
                            case "1":
                                tvIdentityAuth.setText("待审核");
                                // The ID number is shown with four asterisks appended, so "1234"
                                // shows as "1234****".
                                tvCardNo.setText(jsonObject.optString("idnumber")+"****");
                                break;
                            case "2":
                                tvIdentityAuth.setText("已认证");
                                tvCardNo.setText(jsonObject.optString("idnumber")+"****");
                                break;
                        }
                        // Stored even when it matched none of the cases above, and any value other
                        // than "0" then passes the bank check.
                        idstatus=jsonObject.optString("idstatus");

                        tvBindBank.setText(jsonObject.optString("bank"));

                        break;
                    default:
                        Toast.makeText(AccountDetailActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logs, so the views keep their layout values and idstatus stays null.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // Only the address is logged; the parameters carry the login token
                Logger.e("参数", params.getUri());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }


    /**
     * One handler serves all five clickable views and picks the action by view id.
     */
    @OnClick({R.id.btn_left, R.id.rl_identityAuth, R.id.rl_bindBank, R.id.rl_pswd, R.id.rl_extension})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_identityAuth:
                intent=new Intent(this, IdentityAuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bindBank:
                // Status not loaded yet counts as not authenticated
                if (idstatus == null || idstatus.equals("0")){
                    Toast.makeText(this, "请先完成身份认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Pending ("1") and verified ("2") both reach the bank screen.
                intent=new Intent(this, NewAddBankActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_pswd:
                intent=new Intent(this, PasswordSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_extension:
                intent=new Intent(this, RecommendRegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

}
