/*
 * Lets the user rename a friend: the friend's uid and current name arrive as intent extras, the
 * name prefills the field, and the right-hand text saves. save posts the token, uid and trimmed
 * remark. On status "1" it posts a MessageEvent tagged "Friend" on the default EventBus before
 * finishing, so a list screen subscribed to that tag can reload. The server's msg is toasted for
 * every reply, and a loading spinner covers the request until onFinished.
 */
package elmevan.hyq.tyfy.health.activity.love;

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
 * @desc 健康-修改好友备注，成功后通知好友列表刷新
 */
public class ChangeRemarkActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Replaced by the "uid" extra, which getStringExtra returns as null when the caller omits it;
     * save sends whatever this holds.
     */
    String uid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_change_remark;
    }

    @Override
    protected void getIntentValue() {
        uid = getIntent().getStringExtra("uid");
        // Prefilling with the current name means a save without edits resends that same name.
        etName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("修改备注");
    }

    @OnClick({R.id.btn_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                // The raw text is checked; only a value that passes goes on, trimmed, to save.
                if (ActivityUtil.isSpace(etName.getText().toString())) {
                    Toast.makeText(context, "请输入备注名", Toast.LENGTH_SHORT).show();
                    return;
                }
                save(etName.getText().toString().trim());
                break;
        }
    }

    private void save(String remark) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_friend_editParams(PreUtil.getString(context, Constant.TOKEN, ""), uid, remark);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("修改备注", result.toString());
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (result.optString("status")) {
                    case "1":
                        // Posted before finishing so subscribers learn of the change even though
                        // this screen closes next; they match on the "Friend" text.
                        EventBus.getDefault().post(new MessageEvent("Friend"));
                        AppManager.getAppManager().finishActivity();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, leaving the edited name on screen for a retry.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the spinner opened in save for success, error and cancel alike.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
}
