/*
 * Lets the user set two blood pressure reference values on two scroll rulers, sends them to the
 * watch through YCBTClient as a calibration, and on success uploads the same pair to the server.
 * Each ruler's scroll listener writes its integer reading into a label, and the confirm path reads
 * both labels rather than the rulers. The watch callback stores the pair in preferences under
 * "dbp" and "sbp", then posts message 1 to the main-looper handler. The handler builds the JSON
 * record and calls saveHisData; a status "1" reply broadcasts "BloodUpdate" on EventBus and closes
 * the screen.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.util.HashMap;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.view.rule.HorizontalScaleScrollView;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
 * 血压数据校准
 * */
public class BloodPressureCalibrationActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.hsScale)
    HorizontalScaleScrollView hsScale;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.tv_scale_low)
    TextView tvScaleLow;
    @BindView(R.id.lowScale)
    HorizontalScaleScrollView lowScale;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    private String sharerul = Constant.BASE_URL;//分享的内容链接
    private String shareImg = "ss"; //分享的图标链接
    private String shareTitle = "dd";//分享的标题
    private String shareDesc = "cc";//分享的描述


    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_blood_calibration;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("血压");
        ivRight.setImageResource(R.mipmap.share);
        // Each scroll step writes the ruler's integer reading into tvScale as plain text; the
        // float variant is left empty, so only integer readings reach the label.
        hsScale.setScrollListener(new HorizontalScaleScrollView.OnScrollListener() {
            @Override
            public void onScaleScroll(int i) {

                tvScale.setText(i + "");
            }

            @Override
            public void onScaleScroll(float v) {

            }
        });
        // The upper ruler spans 40 to 300 and the lower ruler 30 to 200, so any value a user
        // scrolls to stays inside these bounds.
        hsScale.setMinAndMaxScale(40, 300);
        lowScale.setScrollListener(new HorizontalScaleScrollView.OnScrollListener() {
            @Override
            public void onScaleScroll(int i) {
                tvScaleLow.setText(i + "");
            }

            @Override
            public void onScaleScroll(float v) {

            }
        });
        lowScale.setMinAndMaxScale(30, 200);
        // Both labels start from the last successful calibration, or "0" when no preference is
        // stored; the keys are the same ones the success callback writes.
        tvScale.setText(PreUtil.getInt(this, "dbp", 0) + "");
        tvScaleLow.setText(PreUtil.getInt(this, "sbp", 0) + "");

    }


    //Handler对象
    Handler handler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so a message sent from the calibration callback
        // is handled on the UI thread, where the labels can be read and the upload started.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The upload is built as a one-element JSON array; for labels "120" and "80" it
                // becomes [{"bloodStartTime":<now in ms>,"bloodDBP":120,"bloodSBP":80}], with the
                // label text inserted unquoted as numbers.
                case 1:
                    //当血压校准后，本地再同步到服务器中
                    String data =
                            "[" + "{\"bloodStartTime\":" + System.currentTimeMillis() + "," + "\"bloodDBP\":" + tvScale.getText().toString().trim() + "," + "\"bloodSBP\":" + tvScaleLow.getText().toString().trim() +
                                    "" + "}" + "]";
                    // "blood_update" is the record type passed to the history upload, alongside
                    // the stored token.
                    saveHisData(data, "blood_update");
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @OnClick({R.id.btn_left, R.id.iv_right, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_right:
                // The share link is a web card with a thumbnail, title and description from the
                // share fields, offered only on the two WeChat targets; results arrive in
                // umShareListener.
                UMImage thumb = new UMImage(context, shareImg);
                UMWeb web = new UMWeb(sharerul);
                web.setTitle(shareTitle);
                web.setDescription(shareDesc);
                web.setThumb(thumb);
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();
                break;
            case R.id.btn_comfirm:
                // Both labels must hold integer text, as written by the preference defaults and
                // the scroll listeners. The lower value is subtracted from the upper one, for
                // example 120 - 80 = 40.
                int i = Integer.parseInt(tvScale.getText().toString().trim()) - Integer.parseInt(tvScaleLow.getText().toString().trim());
                // Only differences from 20 through 60 inclusive go on to the watch: 120/80 (40)
                // passes, while 120/110 (10) and 200/120 (80) are refused with a toast.
                if (i < 20 || i > 60) {
                    Toast.makeText(this, "收缩压减去舒张压必须大于20且小于60，请重新设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                //血压校准
                YCBTClient.appBloodCalibration(Integer.parseInt(tvScale.getText().toString().trim()), Integer.parseInt(tvScaleLow.getText().toString().trim()), new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        Log.e("血压校准", i + "--i");
                        // Only response code 0 is treated as success. Any other code is only
                        // logged, so nothing is stored and nothing is uploaded.
                        if (i == 0) {
                            PreUtil.putInt(BloodPressureCalibrationActivity.this, "dbp", Integer.parseInt(tvScale.getText().toString().trim()));
                            PreUtil.putInt(BloodPressureCalibrationActivity.this, "sbp", Integer.parseInt(tvScaleLow.getText().toString().trim()));
                            // The upload goes through the handler rather than being called here,
                            // so it runs on the main thread, whichever thread delivers this
                            // callback.
                            handler.sendEmptyMessage(1);
                            Toast.makeText(BloodPressureCalibrationActivity.this, "校准成功", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                break;
        }
    }

    /**
     * Shows a loader and posts the data with the stored token. The loader is closed in onFinished,
     * which runs after success, error or cancel.
     */
    private void saveHisData(String data, String type) {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.watch_history_DataParams(PreUtil.getString(this, Constant.TOKEN, ""), type, data);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("同步信息", result.toString());
                String status = result.optString("status");
                // Only status "1" has an effect: other statuses are logged, and the screen stays
                // open without a message.
                switch (status) {
                    case "1"://请求成功
                        // The "BloodUpdate" event lets other screens subscribed on EventBus
                        // refresh before this screen closes.
                        EventBus.getDefault().post(new MessageEvent("BloodUpdate"));
                        AppManager.getAppManager().finishActivity();

                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // A network or parse failure leaves the watch calibration and the stored
                // preferences in place; only the server copy is missing.
                Toast.makeText(BloodPressureCalibrationActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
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


    //分享链接
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BloodPressureCalibrationActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BloodPressureCalibrationActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BloodPressureCalibrationActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives its activity results through this forward; without it the share
        // callbacks in umShareListener may not be delivered.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
}
