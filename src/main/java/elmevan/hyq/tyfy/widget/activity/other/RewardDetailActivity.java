/*
 * Shows one reward's details, fetched from jiang_show with the stored token and the ID passed in
 * the intent. afterCreate sends the request at once. onSuccess writes the title to tv_name and the
 * reward, task, price and status lines to tv_detail. Any other status, or a missing data object,
 * only shows the server's msg, and the spinner started before the request is stopped in
 * onFinished.
 */
package elmevan.hyq.tyfy.widget.activity.other;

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
import org.xutils.x;

/**
 * 奖励详情 of reward ID from jiang_show: title, jiangli (the reward), renwu (the task), price and
 * statusstr (how far the claim is).
 */
public class RewardDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_detail;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("奖励详情");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        // The reward ID is read from the intent extra Constant.ID when the request is built.
        x.http().post(ConstantUtil.getjiang_showParams(PreUtil.getString(this, Constant.TOKEN, ""), getIntent().getStringExtra(Constant.ID)),
                new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("奖励详情", result.toString());
                        JSONObject data = result.optJSONObject("data");
                        // Both checks share one branch: a status other than "1", or status "1"
                        // with no data object, shows msg and leaves the views untouched.
                        if (!"1".equals(result.optString("status")) || data == null) {
                            Toast.makeText(RewardDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        tvName.setText(data.optString("title"));
                        // Builds four lines in the order reward, task, price with a 元 suffix, then
                        // status; a key missing from data leaves its line with only its label.
                        tvDetail.setText("奖励：" + data.optString("jiangli") + "\n任务：" + data.optString("renwu")
                                + "\n价值：" + data.optString("price") + " 元\n状态：" + data.optString("statusstr"));
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Failures are only logged, and the detail views stay unfilled.
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs whatever the outcome, so the spinner always closes.
                        MSSLoader.stopLoading();
                    }
                });
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
