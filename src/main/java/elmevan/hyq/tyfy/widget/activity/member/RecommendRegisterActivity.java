/*
 * Loads the user's referral link and current referrer when opened, copies the link to the
 * clipboard, and submits a new referrer name. Both requests go through the one post helper, whose
 * submit flag decides how a reply is used: a load fills the two views, a submit only shows the
 * server message. A loading overlay stays up from each call until onFinished.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.ClipboardManager;
import android.content.Context;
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
 * 推荐注册: the user's referral link (sharelinks data.url, copied with tv_copy) and referrer
 * (data.rm_username), which btn_submit changes through rm_username_submit.
 */
public class RecommendRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.et_rm_username)
    EditText etRmUsername;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_register;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("推荐注册");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // false marks this as a load, so a status "1" reply fills tvLink and etRmUsername.
        post(ConstantUtil.get_api_my_sharelinksParams(PreUtil.getString(this, Constant.TOKEN, "")), false);
    }

    @OnClick({R.id.btn_left, R.id.tv_copy, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_copy:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(tvLink.getText());
                Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_submit:
                // Blank input is refused locally; otherwise the value is trimmed before sending,
                // so " abc " goes out as "abc".
                if (ActivityUtil.isSpace(etRmUsername.getText().toString())) {
                    Toast.makeText(this, "请输入推荐人账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                post(ConstantUtil.get_api_rm_username_submitParams(PreUtil.getString(this, Constant.TOKEN, ""),
                        etRmUsername.getText().toString().trim()), true);
                break;
        }
    }

    /**
     * submit is true for a referrer change and false for the initial load; it only steers
     * onSuccess.
     */
    private void post(RequestParams params, final boolean submit) {
        MSSLoader.showLoading(this);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("推荐注册", result.toString());
                // A failed load and every submit reply both take the else branch and show msg;
                // only a successful load updates the views.
                if (!submit && "1".equals(result.optString("status"))) {
                    JSONObject data = result.optJSONObject("data");
                    tvLink.setText(data.optString("url"));
                    // Overwrites the box with the referrer held by the server, replacing anything
                    // typed before the reply arrived.
                    etRmUsername.setText(data.optString("rm_username"));
                } else {
                    Toast.makeText(RecommendRegisterActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, so the user sees no message; onFinished still hides the
                // loader.
                Logger.e("失败", ex.getMessage() + "");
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
}
