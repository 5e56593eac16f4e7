package elmevan.hyq.tyfy.widget.activity.measure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.member.PersonInfomationActivity;
import elmevan.hyq.tyfy.widget.fragment.ReportFragment;

/**
 * Home of the body-fat scale: the report fragment (it carries its own title bar and back button)
 * with "measure" and "history" below. Measuring needs the body profile (FLAG "1", stored by the
 * report's profile fetch); without it the profile screen opens first. Coming back from the scale
 * ("ScaleBack") reloads the report.
 */
public class BodyFatMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_main;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            showReport();
        }
    }

    private void showReport() {
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, new ReportFragment()).commitAllowingStateLoss();
    }

    @OnClick({R.id.btn_measure, R.id.btn_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_measure:
                if ("1".equals(PreUtil.getString(this, Constant.FLAG, ""))) {
                    startActivity(new Intent(this, ScaleActivity.class));
                } else {
                    Toast.makeText(this, "请先完善个人信息", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, PersonInfomationActivity.class));
                }
                break;
            case R.id.btn_history:
                startActivity(new Intent(this, ReprotActivity.class));
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if ("ScaleBack".equals(event.getMessage())) {
            showReport();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
