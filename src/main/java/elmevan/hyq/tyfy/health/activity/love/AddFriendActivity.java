/*
 * Sends a friend request for a phone number typed by the user and closes the screen once the
 * server accepts it. A confirm click checks the field, then apply posts the stored login token and
 * the trimmed number through xUtils. The loading spinner shown before the request is closed in
 * onFinished, which xUtils runs after success, error and cancel alike. The server's msg is toasted
 * for every reply, and only status "1" finishes the activity, so a refused request leaves the
 * number on screen for another try.
 */
package elmevan.hyq.tyfy.health.activity.love;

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
 * @desc 健康-添加好友：按手机号发送好友申请
 */
public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_add_friend;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("添加好友");
    }

    /**
     * The back text and the confirm button both come here; the back text also shows the page title
     * set in afterCreate.
     */
    @OnClick({R.id.btn_left, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_comfirm:
                // When ActivityUtil.isSpace accepts the raw text, the user is prompted and no
                // request is sent; only a value that passes goes on, trimmed, to apply.
                if (ActivityUtil.isSpace(etPhone.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                apply(etPhone.getText().toString().trim());
                break;
        }
    }

    private void apply(String phone) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_friend_applyParams(PreUtil.getString(context, Constant.TOKEN, ""), phone);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("申请好友", result.toString());
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                // Only status "1" counts as accepted; any other value, including a missing one,
                // which optString turns into an empty string, keeps the screen open.
                switch (result.optString("status")) {
                    case "1":
                        AppManager.getAppManager().finishActivity();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so the user sees no toast, while the spinner is still
                // closed in onFinished.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so the spinner opened in apply never stays up.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
}
