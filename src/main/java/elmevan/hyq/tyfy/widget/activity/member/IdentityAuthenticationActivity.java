/*
 * Shows an identity-verification form for the logged-in account. On create it posts the stored
 * token with "edit" to load the account details, which fill the phone, name, ID number, referral
 * phone and area fields; the form stays editable only when idstatus is "0". When that request
 * ends, whatever its outcome, getList loads the province/city list that the area picker needs.
 * Tapping the area opens a wheel popup seeded from the current "province-city" text, and a pick
 * stores prv_id and city_id. Apply checks the name, area and ID number, posts them with the
 * referral phone, and closes the screen when the status is "1".
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.Province;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.wheel.WheelPopwindow;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IdentityAuthenticationActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_rm)
    LinearLayout llRm;
    /**
     * Province/city tree parsed from the area-load response. It is null until getList succeeds,
     * and the wheel popup's indexes are resolved against it.
     */
    List<Province> list;
    /**
     * Area ids come first from the account details and later from the picker. Only city_id is
     * checked and sent on apply; prv_id is only stored.
     */
    String prv_id;
    String city_id;
    /**
     * A new popup is built on every tap of the area text.
     */
    WheelPopwindow prvcitypopwindow;
    String rmPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("身份认证");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Loading is shown here and stopped in this request's onFinished.
        MSSLoader.showLoading(this);
        // The token comes from preferences and defaults to "" when none is stored.
        final RequestParams params = ConstantUtil.get_api_my_informationParams(PreUtil.getString(this, Constant.TOKEN, ""), "edit");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("账户详情", result.toString());
                // Status is compared as a string. Any value other than "1", including a missing
                // key (optString gives ""), shows the server's msg.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        tvPhone.setText(data.optString("username"));
                        etName.setText(data.optString("truename"));
                        etCardNo.setText(data.optString("idnumber"));
                        etPhone.setText(data.optString("rm_username"));
                        // Only idstatus "0" unlocks the form and shows the apply button and
                        // referral row. Any other value, including a missing one, locks the fields
                        // and hides both.
                        switch (data.optString("idstatus")) {
                            case "0":
                                btnApply.setVisibility(View.VISIBLE);
                                etPhone.setEnabled(true);
                                etCardNo.setEnabled(true);
                                etName.setEnabled(true);
                                llRm.setVisibility(View.VISIBLE);
                                break;
                            default:
                                etCardNo.setEnabled(false);
                                etPhone.setEnabled(false);
                                etName.setEnabled(false);
                                btnApply.setVisibility(View.GONE);
                                llRm.setVisibility(View.GONE);
                        }
                        // Keeping the loaded ids lets an unchanged area still pass the city_id
                        // check on apply.
                        prv_id = data.optString("provinceid");
                        city_id = data.optString("areaid");
                        // The text is built as "province-city", with a part replaced by "" when
                        // isSpace holds for it. Both missing gives "-", which the area tap treats
                        // as no selection; a province of "X" with no city gives "X-".
                        tvArea.setText((ActivityUtil.isSpace(data.optString("provincename"))?"":data.optString("provincename"))
                                +"-"+( ActivityUtil.isSpace(data.optString("areaname"))?"":data.optString("areaname")));
                        break;
                    default:
                        Toast.makeText(IdentityAuthenticationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so the form keeps its layout defaults.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // The area list is requested only after the details request has finished, so the
                // two requests never overlap.
                getList();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Fetches the province/city tree and stores it in list. Until this succeeds, taps on the area
     * text do nothing.
     */
    private void getList() {
        final RequestParams params = ConstantUtil.get_api_my_area_loadParams();
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("省市列表", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        org.json.JSONArray data = result.optJSONArray("data");
                        // fastjson maps each element to a Province, replacing any earlier list.
                        list = JSON.parseArray(data.toString(), Province.class);
                        break;
                    default:
                        Toast.makeText(IdentityAuthenticationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Handles taps on the back button, the area text and the apply button, all routed here by the
     * view binding.
     */
    @OnClick({R.id.btn_left, R.id.tv_area, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_apply:
                // Checks run in this order and stop at the first failure with a toast, so no
                // request is sent. The referral phone is not checked and may be empty.
                if (ActivityUtil.isSpace(etName.getText().toString())) {
                    Toast.makeText(IdentityAuthenticationActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ActivityUtil.checkAccountMark(etName.getText().toString())) {
                    Toast.makeText(IdentityAuthenticationActivity.this, "姓名只能为中文或英文", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ActivityUtil.isSpace(city_id)) {
                    Toast.makeText(IdentityAuthenticationActivity.this, "请选择身份证户籍地区", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ActivityUtil.isSpace(etCardNo.getText().toString())) {
                    Toast.makeText(IdentityAuthenticationActivity.this, "请选择身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                // Posts the token, name, ID number, city_id and referral phone; prv_id is not part
                // of the request.
                final RequestParams params = ConstantUtil.get_api_my_information_updateParams(PreUtil.getString(this, Constant.TOKEN, ""), etName.getText().toString(), etCardNo.getText().toString(), city_id, etPhone.getText().toString());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("身份认证", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                Toast.makeText(IdentityAuthenticationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                // The screen closes only on status "1". Other statuses show msg
                                // and keep the form open.
                                AppManager.getAppManager().finishActivity();
                                break;
                            default:
                                Toast.makeText(IdentityAuthenticationActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                        // A network error shows a retry hint, and the loading indicator is cleared
                        // in onFinished.
                        Toast.makeText(IdentityAuthenticationActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
            case R.id.tv_area:
                // the area list is only present once getList() has succeeded
                if (list != null && !list.isEmpty()) {
                    // Text that is exactly "-" means no area is known, so the popup opens with
                    // empty initial names.
                    if ((tvArea.getText().toString()).equals("-")) {
                        prvcitypopwindow = new WheelPopwindow(this, list, "", "");
                        prvcitypopwindow.setAnimationStyle(R.style.PopupWindow);
                        prvcitypopwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        prvcitypopwindow.setAddresskListener(new WheelPopwindow.OnAddressCListener() {
                            @Override
                            public void onClick(int prvIndex, int cityIndex) {
                                // The wheel's indexes are mapped back through list to update the
                                // text and both ids together.
                                tvArea.setText(list.get(prvIndex).getAreaname() + "-" + list.get(prvIndex).getCity_list().get(cityIndex).getAreaname());
                                prv_id = list.get(prvIndex).getAreaid();
                                city_id = list.get(prvIndex).getCity_list().get(cityIndex).getAreaid();
                            }
                        });
                    } else if ((tvArea.getText().toString()).contains("-")) {
                        // A limit of -1 keeps trailing empty parts, so "X-" splits into ["X", ""]
                        // and split[1] exists. Text without a hyphen opens no popup.
                        String[] split = (tvArea.getText().toString()).split("-", -1);
                        prvcitypopwindow = new WheelPopwindow(this, list, split[0], split[1]);
                        prvcitypopwindow.setAnimationStyle(R.style.PopupWindow);
                        // Preselects the wheel on the current province and city names.
                        prvcitypopwindow.setAddress(split[0], split[1]);
                        prvcitypopwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        prvcitypopwindow.setAddresskListener(new WheelPopwindow.OnAddressCListener() {
                            @Override
                            public void onClick(int prvIndex, int cityIndex) {
                                tvArea.setText(list.get(prvIndex).getAreaname() + "-" + list.get(prvIndex).getCity_list().get(cityIndex).getAreaname());
                                prv_id = list.get(prvIndex).getAreaid();
                                city_id = list.get(prvIndex).getCity_list().get(cityIndex).getAreaid();
                            }
                        });
                    }
                }
                break;
        }
    }
}
