/*
 * Lets the user pick one of six skin colours, saves the choice to the server, then pushes it to
 * the band. The checked radio button's position in rgSkin is the only link between the screen and
 * the colours array, so the buttons must stay direct children in array order. getIntentValue
 * preselects a button from the "color" extra. The save button posts colours[index], and only on
 * status "1" writes the index to the band, posts a "changeSkin" MessageEvent carrying the name,
 * and finishes through AppManager.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yucheng.ycbtsdk.Response.BleDataResponse;

import java.util.Arrays;
import java.util.HashMap;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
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
 * @desc 健康-肤色设置：六种肤色，与 MyProfileActivity 的 health_skin_circle1..6 一一对应
 */
public class SkinSettingActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rg_skin)
    RadioGroup rgSkin;
    /**
     * Values as the server and MyProfileActivity spell them, in the order of the radio buttons.
     */
    private String[] colours = {"white", "yellow", "Wheat", "tan", "brown", "black"};

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_skin_setting;
    }

    @Override
    protected void getIntentValue() {
        // indexOf is case-sensitive and gives -1 for a missing or unknown extra, so null or
        // "wheat" falls back to the first button, "white"; this also means a button is checked
        // before save reads the selection.
        int index = Arrays.asList(colours).indexOf(getIntent().getStringExtra("color"));
        ((RadioButton) rgSkin.getChildAt(index < 0 ? 0 : index)).setChecked(true);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("肤色设置");
    }

    @OnClick({R.id.btn_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                // Maps the checked button to its child position: the third button gives 2, so
                // colours[2], "Wheat", goes to the server and 2 goes to the band.
                save(rgSkin.indexOfChild(rgSkin.findViewById(rgSkin.getCheckedRadioButtonId())));
                break;
        }
    }

    /**
     * index must lie in 0..5 to address colours; the loader shown here is hidden in onFinished,
     * which runs after success, error or cancel alike.
     */
    private void save(final int index) {
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.watch_update_SkinParams(PreUtil.getString(context, Constant.TOKEN, ""), colours[index]);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("修改肤色", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // The band uses the skin colour level to tune its optical measurements.
                        YCBTUtil.settingSkin(index, new BleDataResponse() {
                            @Override
                            public void onDataResponse(int i, float v, HashMap hashMap) {
                                Logger.e("手环肤色", i + "");
                            }
                        });
                        // The band write is started but not awaited; its reply is only logged, so
                        // the event and the finish follow right after a successful server save.
                        EventBus.getDefault().post(new MessageEvent("changeSkin", colours[index]));
                        AppManager.getAppManager().finishActivity();
                        break;
                    default:
                        // Any other status shows the server's msg and keeps the screen open so the
                        // user can pick again and retry.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure is only logged; the loader is still cleared by onFinished.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }
}
