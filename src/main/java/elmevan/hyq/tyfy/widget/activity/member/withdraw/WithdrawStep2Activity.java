/*
 * Lets the user enter or correct business details for a withdrawal account. On creation it
 * requests the stored details and fills the five inputs with them. Pressing next checks that no
 * input is blank and then submits all five. Both requests go through one post helper, whose submit
 * flag decides whether a reply fills the form or opens the next step. Both also need the token
 * from preferences and the banktype worked out from the intent.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * Withdrawal to a business account, step 2: the 个体户 (TYPE "2", banktype "1") or company (TYPE
 * "3", banktype "2") details, loaded with company_edit and saved with company_sub (company,
 * license, corporation, tel, address). On status "1" WithdrawStep4Activity follows with the same
 * TYPE; that step closes this one when the account is bound.
 */
public class WithdrawStep2Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_corporation)
    EditText etCorporation;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Holds the TYPE extra as received, and it is passed on unchanged to the next step.
     */
    String type;
    String banktype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_step2;
    }

    @Override
    protected void getIntentValue() {
        type = getIntent().getStringExtra(Constant.TYPE);
        // Any type except "3" gives banktype "1". So "3" gives "2", while "2", any other value or
        // a missing extra (null) gives "1".
        banktype = "3".equals(type) ? "2" : "1";
        tvTitle.setText("3".equals(type) ? "公司信息" : "个体户信息");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Reads banktype, so it depends on getIntentValue having run first; a missing token is
        // sent as an empty string.
        post(ConstantUtil.get_company_editParams(PreUtil.getString(this, Constant.TOKEN, ""), banktype), false);
    }

    @OnClick({R.id.btn_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_next:
                // Fields are checked in screen order, and the first blank one stops the tap with a
                // toast, so no request is made until all five are filled.
                for (EditText et : new EditText[]{etCompany, etLicense, etCorporation, etTel, etAddress}) {
                    if (ActivityUtil.isSpace(et.getText().toString())) {
                        Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Values are trimmed before sending, while the blank check above looked at the
                // untrimmed text.
                post(ConstantUtil.get_company_subtParams(PreUtil.getString(this, Constant.TOKEN, ""), banktype,
                        etCompany.getText().toString().trim(), etLicense.getText().toString().trim(), etCorporation.getText().toString().trim(),
                        etTel.getText().toString().trim(), etAddress.getText().toString().trim()), true);
                break;
        }
    }

    /**
     * When submit is false, the reply prefills the form; when it is true, the reply decides
     * whether to move on.
     */
    private void post(RequestParams params, final boolean submit) {
        MSSLoader.showLoading(this);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("企业信息", result.toString());
                boolean ok = "1".equals(result.optString("status"));
                if (!submit) {
                    // A failed or empty load leaves the inputs as they were and shows no message.
                    JSONObject data = result.optJSONObject("data");
                    if (ok && data != null) {
                        etCompany.setText(data.optString("company"));
                        etLicense.setText(data.optString("license"));
                        etCorporation.setText(data.optString("corporation"));
                        etTel.setText(data.optString("tel"));
                        etAddress.setText(data.optString("address"));
                    }
                    // Returning here keeps a load reply from ever opening the next step.
                    return;
                }
                if (ok) {
                    startActivity(new Intent(WithdrawStep2Activity.this, WithdrawStep4Activity.class).putExtra(Constant.TYPE, type));
                } else {
                    Toast.makeText(WithdrawStep2Activity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // This message is shown for both the load request and the submit request.
                Toast.makeText(WithdrawStep2Activity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error or cancel alike, so the loading indicator
                // closes in every case.
                MSSLoader.stopLoading();
            }
        });
    }
}
