/*
 * Lets the user choose a weight unit and a size unit and saves the choice to the server.
 * afterCreate loads the current profile through a request built by ConstantUtil.get_balanceParams,
 * caches the server's weight_unit and size_unit in PreUtil, checks the matching radio buttons and
 * seeds wunit and hunit. Radio taps in onViewClicked only overwrite those two codes locally.
 * Tapping the "完成" text posts them through a second request, and only a status of "1" writes them
 * back to preferences.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心-单位设置
 */
public class UnitActivity extends BaseActivity {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.rb_kg)
    RadioButton rbKg;
    @BindView(R.id.rb_half_kg)
    RadioButton rbHalfKg;
    @BindView(R.id.rb_inch)
    RadioButton rbInch;
    @BindView(R.id.rb_cm)
    RadioButton rbCm;

    /**
     * Selected codes: "0" means rbKg or rbCm, and "1" means rbHalfKg or rbInch. Both stay null
     * until the profile load succeeds or the user taps a button of that pair.
     */
    String wunit, hunit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit;
    }

    /**
     * No intent is read here; the method only fills the shared header with the title and the "完成"
     * action text.
     */
    @Override
    protected void getIntentValue() {
        title.setText("单位设置");
        rightText.setText("完成");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        /**
         * 获取用户个人信息
         */
        MSSLoader.showLoading(this);
        // The token is read from PreUtil with an empty default and passed along with an empty
        // second argument.
        final RequestParams parms = ConstantUtil.get_balanceParams(PreUtil.getString(this, Constant.TOKEN, ""), "");
        x.http().post(parms, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取个人信息", result.toString());
                JSONObject json = result;
                // The status is compared as a string, so "1" is the only success case. Any other
                // value, or a missing key, shows the server's msg instead.
                switch (json.optString("status")) {
                    case "1":
                        JSONObject datas = json.optJSONObject("data");
                        // The raw server values are cached before they are interpreted. For
                        // example, a weight_unit of "2" is stored as "2" in preferences, while
                        // wunit becomes "1" through the else branch below.
                        PreUtil.putString(UnitActivity.this, Constant.WEIGHT_UNIT, datas.optString("weight_unit"));
                        PreUtil.putString(UnitActivity.this, Constant.HEIGHT_UNIT, datas.optString("size_unit"));
                        // Example: weight_unit "0" checks rbKg and sets wunit "0", and "1" or any
                        // other value checks rbHalfKg and sets "1". size_unit maps the same way:
                        // "0" gives rbCm and hunit "0", and otherwise rbInch and "1".
                        if (datas.optString("weight_unit").equals("0")) {
                            rbKg.setChecked(true);
                            wunit = "0";
                        } else {
                            rbHalfKg.setChecked(true);
                            wunit = "1";
                        }
                        if (datas.optString("size_unit").equals("0")) {
                            rbCm.setChecked(true);
                            hunit = "0";
                        } else {
                            hunit = "1";
                            rbInch.setChecked(true);
                        }

                        break;
                    default:
                        Toast.makeText(UnitActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Concatenating with "" keeps a null exception message from breaking the log call.
                // The user sees a fixed failure toast, and the radio buttons stay as the layout
                // set them.
                Logger.e("失败", "" + ex.getMessage());
                Toast.makeText(UnitActivity.this, "获取单位失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // xUtils calls onFinished after success, error or cancel, so the loader shown before
            // the request is stopped on every path.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", parms.toString());
            }
        });
    }

    /**
     * One handler serves the header actions and all four radio buttons. Radio taps send nothing;
     * only right_text triggers a request.
     */
    @OnClick({R.id.back, R.id.right_text, R.id.rb_kg, R.id.rb_half_kg, R.id.rb_inch, R.id.rb_cm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            // These codes must match the mapping used in afterCreate, or a save followed by a
            // reload would check the other button.
            case R.id.rb_kg:
                wunit = "0";
                break;
            case R.id.rb_half_kg:
                wunit = "1";
                break;
            case R.id.rb_inch:
                hunit = "1";
                break;
            case R.id.rb_cm:
                hunit = "0";
                break;
            case R.id.right_text:
                /**
                 * 更新单位
                 */
                if (wunit == null || hunit == null) {
                    Toast.makeText(this, "请选择单位", Toast.LENGTH_SHORT).show();
                    break;
                }
                MSSLoader.showLoading(this);
                // This sends whichever codes were last set by the profile load or a tap. Null
                // codes are not sent.
                final RequestParams parms = ConstantUtil.get_api_update_unitParams(PreUtil.getString(this, Constant.TOKEN, ""), wunit, hunit);
                x.http().post(parms, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("更新单位", result.toString());
                        JSONObject json = result;
                        switch (json.optString("status")) {
                            case "1":
                                Toast.makeText(UnitActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                // On status "1" the codes are written under the same two keys
                                // afterCreate fills, so preferences and the server agree after a
                                // save.
                                PreUtil.putString(UnitActivity.this, Constant.WEIGHT_UNIT, wunit);
                                PreUtil.putString(UnitActivity.this, Constant.HEIGHT_UNIT, hunit);
                                break;
                            default:
                                Toast.makeText(UnitActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Only a log entry here; the loader is still stopped in onFinished.
                        Logger.e("失败", "" + ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", parms.toString());
                    }
                });
                break;
        }
    }
}
