/*
 * On creation, passes params carrying the stored token to x.http().post. When the reply's status
 * is "1", it fills the grade and diamond labels from the reply's data object; any other status
 * shows the reply's msg as a toast. A loading indicator is shown before the request and stopped in
 * onFinished. The two buttons either close the screen or open GridGoodListActivity with the extra
 * TYPE set to "1".
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
 * Grade information: the user's grade from api_my index (level "2" is a full 掌柜, any other an
 * experience grade), the diamond count, and the way up through the director packages.
 */
public class DirectorActivity extends BaseActivity {
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_diamonds)
    TextView tvDiamonds;
    /**
     * Kept as a field so that onFinished can log the same params that were sent.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_director;
    }

    /**
     * Reads no extras, so the screen takes nothing from its starting Intent.
     */
    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        // An unset token is sent as an empty string rather than being left out.
        params = ConstantUtil.get_api_myParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("等级信息", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // For example, userclass "A" with level "2" shows "A掌柜". Level "1", or a
                        // missing level (optString gives ""), shows "A体验掌柜".
                        tvGrade.setText(data.optString("userclass") + (data.optString("level").equals("2") ? "掌柜" : "体验掌柜"));
                        tvDiamonds.setText("钻石：" + data.optString("diamonds"));
                        break;
                    default:
                        // Any status other than "1" lands here, including a missing status field,
                        // which optString turns into "".
                        Toast.makeText(DirectorActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Appending "" makes a null message log as the text "null" instead of passing null
                // to the logger.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The loader is stopped here, after the success or error callback.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.btn_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_upgrade:
                // Passes TYPE as the string "1" to GridGoodListActivity.
                startActivity(new Intent(this, GridGoodListActivity.class).putExtra(Constant.TYPE, "1"));
                break;
        }
    }
}
