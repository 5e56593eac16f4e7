package elmevan.hyq.tyfy.health.activity.health;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.PreUtil;

/**
 * @desc 健康-AI诊断未得出结果：HeartTestActivity 在诊断失败或没有可识别的结果时打开
 */
public class AIFeildActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_ai_feild;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("AI诊断");
        // HeartTestActivity stores the AI result's heart rate under "heart"; 0 means none came back.
        int heart = PreUtil.getInt(context, "heart", 0);
        tvHeart.setText(heart > 0 ? heart + "" : "--");
    }

    @OnClick({R.id.btn_left, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        // Both close this page and return to the test screen, where a new test can be started.
        AppManager.getAppManager().finishActivity();
    }
}
