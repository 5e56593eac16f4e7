/*
 * Edits the signed-in user's nickname. The current value comes in as the "nickname" extra and
 * prefills the field; tapping the right-hand text checks it, and save posts the token with the
 * trimmed name. On status "1" a MessageEvent tagged "changeNickName" carrying the new name is
 * posted on the default EventBus and the screen closes, so a subscribed page can show the name
 * without refetching. On any other status the server's msg is toasted and the field stays as
 * typed.
 */
package elmevan.hyq.tyfy.health.activity.member;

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
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @desc 健康-修改昵称，成功后通知个人信息页和我的页
 */
public class ChangeNickNameActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_change_nickname;
    }

    @Override
    protected void getIntentValue() {
        // A missing extra yields null, which setText shows as an empty field.
        etName.setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("修改昵称");
    }

    @OnClick({R.id.btn_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                // The raw text is checked; a value that passes is trimmed before it is sent.
                if (ActivityUtil.isSpace(etName.getText().toString())) {
                    Toast.makeText(context, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                save(etName.getText().toString().trim());
                break;
        }
    }

    private void save(String nickname) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_update_nicknameParams(PreUtil.getString(context, Constant.TOKEN, ""), nickname);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("修改昵称", result.toString());
                // Unlike the friend screens, success shows no toast; the server's msg only appears
                // when the change is refused.
                switch (result.optString("status")) {
                    case "1":
                        // The event carries the trimmed nickname that was sent, not a value read
                        // back from the reply.
                        EventBus.getDefault().post(new MessageEvent("changeNickName", nickname));
                        AppManager.getAppManager().finishActivity();
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, so no message reaches the user.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the spinner from save after every outcome.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
}
