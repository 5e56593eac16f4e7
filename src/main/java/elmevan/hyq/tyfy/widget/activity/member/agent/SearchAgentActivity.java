/*
 * Looks up an agent by the phone number typed in et_keyword. Each search clears tv_result, shows a
 * loading overlay and posts the number with the saved token. The reply then fills tv_result with
 * either the agent's details or the server's msg.
 */
package elmevan.hyq.tyfy.widget.activity.member.agent;

import android.os.Bundle;
import android.view.View;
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
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 代理查询: looks a phone number up with dlcx and shows the agent found (data.truename, username,
 * partnerstr) or the server's msg in tv_result.
 */
public class SearchAgentActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_agent;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("代理查询");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * btn_left closes the screen. tv_search validates the keyword and runs the lookup.
     */
    @OnClick({R.id.btn_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_search:
                // A blank keyword is rejected with a toast before any request is made.
                if (ActivityUtil.isSpace(etKeyword.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                MSSLoader.showLoading(this);
                // Clears the previous result first. If the new request fails, tv_result stays
                // empty rather than showing the old agent.
                tvResult.setText("");
                // The keyword is trimmed before it is sent, and the token falls back to an empty
                // string if none is stored.
                x.http().post(ConstantUtil.get_api_my_dlcxParams(PreUtil.getString(this, Constant.TOKEN, ""), etKeyword.getText().toString().trim()),
                        new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("代理查询", result.toString());
                                JSONObject data = result.optJSONObject("data");
                                // Both conditions are needed for the details view. For example,
                                // status "1" with no data object still goes to the msg branch.
                                if ("1".equals(result.optString("status")) && data != null) {
                                    // Missing fields come out as empty strings from optString, so
                                    // a partial data object still renders three labelled lines.
                                    tvResult.setText("姓名：" + data.optString("truename") + "\n账号：" + data.optString("username")
                                            + "\n身份：" + data.optString("partnerstr"));
                                } else {
                                    // Any refusal, or a "1" without data, shows the server's msg.
                                    // An absent msg leaves the box empty.
                                    tvResult.setText(result.optString("msg"));
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // Only logged, so a network failure shows nothing beyond the
                                // cleared result box.
                                Logger.e("失败", ex.getMessage() + "");
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                // Removes the overlay when the request ends, whichever callback
                                // ran.
                                MSSLoader.stopLoading();
                            }
                        });
                break;
        }
    }
}
