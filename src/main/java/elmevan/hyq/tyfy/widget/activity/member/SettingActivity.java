/*
 * Opens the personal info and account closing screens, asks for confirmation before unbinding
 * WeChat, and checks for a newer build. Both network actions share one post helper whose version
 * flag decides how the reply is handled: an unbind reply is only shown as a toast, while a
 * successful version reply is compared with the installed version code and may offer a download
 * dialog. A loading overlay covers each request until onFinished, and network failures are both
 * logged and shown.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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
import elmevan.hyq.tyfy.widget.activity.member.safe.AccountLogoutActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设置: personal info, WeChat unbinding (wechat_del), version check (get_android: data.version is
 * a version code, data.content the notes, data.url the download page) and account closing.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("设置");
        // Shows the numeric version code, the same value the update check compares against.
        tvVersion.setText("检查更新（当前版本 " + ActivityUtil.getVersionCode(this) + "）");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_left, R.id.tv_person_info, R.id.tv_wechat_unbind, R.id.tv_version, R.id.tv_account_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_person_info:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.tv_account_logout:
                startActivity(new Intent(this, AccountLogoutActivity.class));
                break;
            case R.id.tv_wechat_unbind:
                // The request is sent only from the positive button; 取消 passes a null listener,
                // which just dismisses the dialog.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否解除微信绑定")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                post(ConstantUtil.getwechat_delParams(PreUtil.getString(SettingActivity.this, Constant.TOKEN, "")), false);
                            }
                        }).show();
                break;
            case R.id.tv_version:
                // getVersionParams takes no token, so the check does not use the stored login.
                post(ConstantUtil.getVersionParams(), true);
                break;
        }
    }

    private void post(RequestParams params, final boolean version) {
        MSSLoader.showLoading(this);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("设置", result.toString());
                // The toast path covers every unbind reply and any version reply whose status is
                // not "1".
                if (!version || !"1".equals(result.optString("status"))) {
                    Toast.makeText(SettingActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                final JSONObject data = result.optJSONObject("data");
                // A strictly newer code is required: server 13 against installed 12 opens the
                // dialog, 12 against 12 reports up to date, and a missing version reads as 0 and
                // also counts as up to date.
                if (data.optInt("version") <= ActivityUtil.getVersionCode(SettingActivity.this)) {
                    Toast.makeText(SettingActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(SettingActivity.this).setTitle("发现新版本").setMessage(data.optString("content"))
                        .setNegativeButton("以后再说", null)
                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_VIEW hands the url to whichever app on the device handles
                                // it.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("url"))));
                            }
                        }).show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // Unlike the unbind reply path, a network failure shows a fixed message, since
                // there is no server msg to display.
                Toast.makeText(SettingActivity.this, "请求失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loader is removed on every path.
                MSSLoader.stopLoading();
            }
        });
    }
}
