/*
 * Shows an agent's review quotas and opens a review list for the group whose action is tapped.
 * afterCreate shows a loading overlay and posts a token-authenticated request through xUtils. When
 * the reply's status is "1", it fills the count, reviewed and remaining text views; any other
 * status shows the server's message in a toast. onFinished, which xUtils calls after both success
 * and error, removes the overlay. Clicks are bound through ButterKnife and handled by view id in
 * onViewClicked.
 */
package elmevan.hyq.tyfy.widget.activity.member.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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

public class AuditAgentActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_has_audit)
    TextView tvHasAudit;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_audit)
    TextView tvAudit;
    @BindView(R.id.tv_count_total_generation)
    TextView tvCountTotalGeneration;
    @BindView(R.id.tv_has_audit_total_generation)
    TextView tvHasAuditTotalGeneration;
    @BindView(R.id.tv_total_generation_surplus)
    TextView tvTotalGenerationSurplus;
    @BindView(R.id.tv_total_generation_audit)
    TextView tvTotalGenerationAudit;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.tv_has_vip)
    TextView tvHasVip;
    @BindView(R.id.tv_vip_surplus)
    TextView tvVipSurplus;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_count4)
    TextView tvCount4;
    @BindView(R.id.tv_has_hf)
    TextView tvHasHf;
    @BindView(R.id.tv_hf_surplus)
    TextView tvHfsurplus;
    @BindView(R.id.tv_hf)
    TextView tvHf;

    @Override
    protected void getIntentValue() {
        // Only sets the fixed screen title; this activity reads no intent extras.
        tvTitle.setText("审核代理");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        // The token is read from preferences under Constant.TOKEN and handed to the request
        // builder for this query.
        RequestParams params = ConstantUtil.get_api_my_shdlParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("代理查询", result.toString());
                // Status is compared as text, so only the exact value "1" counts as success; a
                // missing status becomes empty text from optString and falls to the toast branch.
                switch (result.optString("status")) {
                    case "1":
                        // optJSONObject returns null when data is missing or is not an object, and
                        // the reads below would then throw, so a status-1 reply must carry data.
                        JSONObject data = result.optJSONObject("data");
                        tvCount.setText(data.optString("num"));
                        tvHasAudit.setText("已审核  " + data.optString("counts"));
                        tvSurplus.setText("名额剩余  " + data.optString("surplus"));
                        tvCount3.setText(data.optString("num3"));
                        tvHasVip.setText("已审核  " + data.optString("counts3"));
                        tvVipSurplus.setText("名额剩余  " + data.optString("surplus3"));
                        // The total is the sum of the remaining and reviewed values; for example,
                        // gethf "3" and sethf "2" show 5. parseInt throws NumberFormatException if
                        // either key is missing or is not an integer.
                        tvCount4.setText(""+(Integer.parseInt(data.optString("gethf"))+Integer.parseInt(data.optString("sethf"))));
                        tvHasHf.setText("已审核  " + data.optString("sethf"));
                        tvHfsurplus.setText("名额剩余  " + data.optString("gethf"));
                        break;
                    default:
                        Toast t = Toast.makeText(AuditAgentActivity.this, result.optString("msg"), Toast.LENGTH_LONG);
                        t.setGravity(Gravity.CENTER, 0, 0);
                        t.show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the text views keep their layout values and the user
                // sees no message.
                Logger.e("失败",""+ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading overlay is removed however the
                // request ends.
                MSSLoader.stopLoading();
                Logger.e("参数",params.toString());
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_audit, R.id.tv_total_generation_surplus, R.id.tv_vip, R.id.tv_hf})
    public void onViewClicked(View view) {
        // Each list entry point passes a different Constant.TYPE string to AuditAgentListActivity
        // so that screen can tell which quota group was chosen. The back view instead finishes the
        // current activity through AppManager.
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_audit:
                startActivity(new Intent(this, AuditAgentListActivity.class).putExtra(Constant.TYPE, "2"));
                break;
            case R.id.tv_total_generation_surplus:
                startActivity(new Intent(this, AuditAgentListActivity.class).putExtra(Constant.TYPE, "1"));
                break;
            case R.id.tv_vip:
                startActivity(new Intent(this, AuditAgentListActivity.class).putExtra(Constant.TYPE, "3"));
                break;
            case R.id.tv_hf:
                startActivity(new Intent(this, AuditAgentListActivity.class).putExtra(Constant.TYPE, "5"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_agent;
    }
}
