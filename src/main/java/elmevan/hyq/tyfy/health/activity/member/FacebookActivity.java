/*
 * Collects a feedback title and body and submits them. Clicking confirm requires content, then
 * submit reads both fields, trims them and posts them with the stored token; the title is never
 * checked, so an empty title is still sent. The server's msg is toasted for every reply and the
 * screen closes only on status "1". Errors are just logged, and the loading spinner shown at the
 * start is dismissed in onFinished whatever happened.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * @desc 健康-意见反馈
 */
public class FacebookActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_facebook;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The back text doubles as the page title.
        btnLeft.setText("意见反馈");
    }

    @OnClick({R.id.btn_left, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_comfirm:
                // Only the content field is checked here; the title may be blank.
                if (ActivityUtil.isSpace(etContent.getText().toString())) {
                    Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        MSSLoader.showLoading(context);
        // Both fields are read at send time rather than passed in, so the request carries exactly
        // what is on screen when the check passes.
        RequestParams params = ConstantUtil.watch_facebook_submitParams(PreUtil.getString(context, Constant.TOKEN, ""),
                etTitle.getText().toString().trim(), etContent.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("意见反馈", result.toString());
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                // Any status other than "1", including a missing one, leaves the typed feedback in
                // place.
                switch (result.optString("status")) {
                    case "1":
                        AppManager.getAppManager().finishActivity();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the user gets no toast.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the spinner for success, error and cancel alike.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
}
