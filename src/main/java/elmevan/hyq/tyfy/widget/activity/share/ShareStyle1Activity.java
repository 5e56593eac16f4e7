/*
 * Shows one body-composition measurement as a shareable card and lets the user post a screenshot
 * of it to social platforms through the Umeng share SDK. After creation it posts the record id
 * from the intent, together with the stored login token, to a server endpoint through xUtils. On a
 * status of "1", the returned data object fills the bound views, stores the name, avatar URL and
 * download-code URL in preferences, and loads the two images with Glide. Each optional metric row
 * is shown only when its value is not the string "0.0", and its status label is tinted blue, red
 * or green by keywords in the server's verdict text. A share button renders the scroll view to a
 * bitmap and sends it to the chosen platform; umShareListener reports the outcome and
 * onActivityResult passes results from other apps back to the SDK.
 */
package elmevan.hyq.tyfy.widget.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.ContentToPictureUtils;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShareStyle1Activity extends BaseActivity {
    /**
     * Holds this activity so the anonymous xUtils callback can pass it as the Context for PreUtil
     * and Glide. It is set in afterCreate before the request starts.
     */
    ShareStyle1Activity activity;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_body_status)
    TextView tvBodyStatus;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_status)
    TextView tvWeightStatus;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_bmi_status)
    TextView tvBmiStatus;
    @BindView(R.id.tv_fat_grade)
    TextView tvFatGrade;
    @BindView(R.id.tv_fat_grade_status)
    TextView tvFatGradeStatus;
    /**
     * Row containers for the optional metrics. onSuccess shows or hides each one as a unit, so a
     * hidden row takes its value and status text with it.
     */
    @BindView(R.id.rl_fat_rate)
    RelativeLayout rlFatRate;
    @BindView(R.id.rl_muscle)
    RelativeLayout rlMuscle;
    @BindView(R.id.rl_water)
    RelativeLayout rlWater;
    @BindView(R.id.rl_bone)
    RelativeLayout rlBone;
    @BindView(R.id.rl_subcutaneous)
    RelativeLayout rlSubcutaneous;
    @BindView(R.id.rl_metabolism)
    RelativeLayout rlMetabolism;
    @BindView(R.id.rl_protein)
    RelativeLayout rlProtein;
    @BindView(R.id.rl_visceral_fat)
    RelativeLayout rlVisceralFat;
    @BindView(R.id.rl_body_age)
    RelativeLayout rlBodyAge;
    @BindView(R.id.rl_fat_grade)
    RelativeLayout rlFatGrade;
    @BindView(R.id.tv_body_fat)
    TextView tvBodyFat;
    @BindView(R.id.tv_body_fat_status)
    TextView tvBodyFatStatus;
    @BindView(R.id.tv_muscle)
    TextView tvMuscle;
    @BindView(R.id.tv_muscle_status)
    TextView tvMuscleStatus;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_water_status)
    TextView tvWaterStatus;
    @BindView(R.id.tv_bone)
    TextView tvBone;
    @BindView(R.id.tv_bone_status)
    TextView tvBoneStatus;
    @BindView(R.id.tv_subcutaneous)
    TextView tvSubcutaneous;
    @BindView(R.id.tv_subcutaneous_status)
    TextView tvSubcutaneousStatus;
    @BindView(R.id.tv_metabolism)
    TextView tvMetabolism;
    @BindView(R.id.tv_metabolism_status)
    TextView tvMetabolismStatus;
    @BindView(R.id.tv_protein)
    TextView tvProtein;
    @BindView(R.id.tv_protein_status)
    TextView tvProteinStatus;
    @BindView(R.id.tv_visceral_fat)
    TextView tvVisceralFat;
    @BindView(R.id.tv_visceral_fat_status)
    TextView tvVisceralFatStatus;
    @BindView(R.id.tv_body_age)
    TextView tvBodyAge;
    @BindView(R.id.tv_body_age_status)
    TextView tvBodyAgeStatus;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * These are the four share buttons. In onViewClicked, the view id selects the platform.
     */
    @BindView(R.id.ib_wecircle)
    ImageButton ibWecircle;
    @BindView(R.id.ib_wechat)
    ImageButton ibWechat;
    @BindView(R.id.ib_qq)
    ImageButton ibQq;
    @BindView(R.id.ib_qzone)
    ImageButton ibQzone;
    @BindView(R.id.ll_style1)
    LinearLayout llStyle1;
    /**
     * Holds the latest screenshot of scrollView. It is replaced on every share click and set to
     * null in umShareListener.onResult.
     */
    Bitmap bitmap;
    /**
     * Wraps the current bitmap for the share SDK and is rebuilt on each share click.
     */
    UMImage image;
    /**
     * Glide options shared by the avatar and download-code image loads, built once in afterCreate.
     */
    RequestOptions options;
    /**
     * Both values are read from the launching intent in getIntentValue. id selects which
     * measurement afterCreate requests.
     */
    String record;
    String id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_style1;
    }

    @Override
    protected void getIntentValue() {
        record = getIntent().getStringExtra(Constant.RECORD);
        id = getIntent().getStringExtra(Constant.ID);
        tvName.setText(PreUtil.getString(this, Constant.NICKNAME, ""));

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Both image loads use erweima2 as placeholder and error image, so an empty or failing URL
        // still shows a picture. fitCenter scales the image into the view, and dontAnimate skips
        // the transition.
        options = new RequestOptions()
                .placeholder(R.mipmap.erweima2)
                .error(R.mipmap.erweima2)
                .fitCenter()
                .dontAnimate();
        activity=this;
        // The loading indicator shown here is stopped in onFinished.
        MSSLoader.showLoading(ShareStyle1Activity.this);
        // Builds the request for this measurement from the token in preferences (empty string if
        // none is stored) and the id from the intent.
        RequestParams params = ConstantUtil.get_data_byitemidParams(PreUtil.getString(ShareStyle1Activity.this, Constant.TOKEN, ""), id);
        // xUtils parses the response body as a JSONObject and reports through the four callbacks
        // below.
        x.http().post(params, new Callback.CommonCallback<org.json.JSONObject>() {

            @Override
            public void onSuccess(org.json.JSONObject result) {
                Logger.e("测量结果", result.toString());
                // Only status "1" is handled. Any other status leaves the views as the layout and
                // getIntentValue set them, while onFinished still stops the indicator.
                switch (result.optString("status")) {
                    case "1":
                        // Every field below is read with optString, which returns an empty string
                        // for a missing key, so an absent field shows as blank text instead of
                        // throwing.
                        JSONObject datas = result.optJSONObject("data");
                        tvWeight.setText(datas.optString("weight"));
                        // Overwrites the cached nickname with the server's truename, so the next
                        // getIntentValue on this screen shows the updated name right away.
                        PreUtil.putString(activity, Constant.NICKNAME, datas.optString("truename"));
                        // The avatar URL is the base URL plus "nameIDcard" with its first two
                        // characters dropped. For example, "abcd" is stored as BASE_URL + "cd". A
                        // value shorter than two characters, including a missing key, gives the
                        // base URL alone.
                        String nameIDcard = datas.optString("nameIDcard");
                        PreUtil.putString(activity, Constant.AVATAR, Constant.BASE_URL + (nameIDcard.length() >= 2 ? nameIDcard.substring(2) : ""));
                        // The download-code image URL is the base URL with download_code appended
                        // unchanged.
                        PreUtil.putString(activity, Constant.DOWNLOAD, Constant.BASE_URL + datas.optString("download_code"));
                        tvName.setText(datas.optString("truename"));
                        // Loads the URL that was just written to preferences, so head and erweima
                        // show the stored values.
                        Glide.with(activity)
                                .load(PreUtil.getString(activity,Constant.AVATAR,""))
                                .apply(options)
                                .into(head);
                        Glide.with(activity)
                                .load(PreUtil.getString(activity,Constant.DOWNLOAD,""))
                                .apply(options)
                                .into(erweima);

                        // addtime is passed to ActivityUtil as a string to be turned into a date
                        // and time for display.
                        tvTime.setText(ActivityUtil.timeStampTpDateAndTime(datas.optString("addtime")));
                        tvBody.setText(datas.optString("score"));
                        tvBodyStatus.setText(datas.optString("shape"));
                        // Colour rule for the body type. "瘦" or "轻" gives blue; otherwise "胖", "重"
                        // or "肥" gives red; anything else is green. Blue is tested first, so text
                        // containing both "轻" and "重" comes out blue, and text such as "标准"
                        // matches neither and is green.
                        if (datas.optString("shape").contains("瘦")||datas.optString("shape").contains("轻")) {
                            tvBodyStatus.setBackgroundResource(R.drawable.blue_background);
                        } else if (datas.optString("shape").contains("胖")||datas.optString("shape").contains("重")||datas.optString("shape").contains("肥")) {
                            tvBodyStatus.setBackgroundResource(R.drawable.red_background);
                        } else {
                            tvBodyStatus.setBackgroundResource(R.drawable.green_background);
                        }
                        tvWeight.setText(datas.optString("weight"));
                        tvWeightStatus.setText(datas.optString("weight_result"));
                        // Applies the same keyword rule as the body type, this time to
                        // weight_result.
                        if (datas.optString("weight_result").contains("瘦") || datas.optString("weight_result").contains("轻")) {
                            tvWeightStatus.setBackgroundResource(R.drawable.blue_background);
                        } else if (datas.optString("weight_result").contains("胖") || datas.optString("weight_result").contains("重") || datas.optString("weight_result").contains("肥")) {
                            tvWeightStatus.setBackgroundResource(R.drawable.red_background);
                        } else {
                            tvWeightStatus.setBackgroundResource(R.drawable.green_background);
                        }
                        tvBmi.setText(datas.optString("bmi"));
                        tvBmiStatus.setText(datas.optString("bmi_result"));
                        // BMI uses a second keyword set: "低" or "小" for blue, "高", "重" or "大" for
                        // red, anything else green. The eight optional metrics below reuse this
                        // set, so "偏高" is red and "偏低" is blue.
                        if (datas.optString("bmi_result").contains("低") || datas.optString("bmi_result").contains("小")) {
                            tvBmiStatus.setBackgroundResource(R.drawable.blue_background);
                        } else if (datas.optString("bmi_result").contains("高") || datas.optString("bmi_result").contains("重") || datas.optString("bmi_result").contains("大")) {
                            tvBmiStatus.setBackgroundResource(R.drawable.red_background);
                        } else {
                            tvBmiStatus.setBackgroundResource(R.drawable.green_background);
                        }
                        // The fat grade has no status colouring here, and this code never hides
                        // its row, unlike the rows that follow.
                        tvFatGrade.setText(datas.optString("fat_levels"));
                        //bodyfat
                        if (!datas.optString("body_fat").equals("0.0")) {
                            // A row is shown only when its value is not exactly the string "0.0".
                            // "0.0" hides the row, while "0", "0.00" or a missing key (read as "")
                            // keep it visible, the last one with blank text.
                            rlFatRate.setVisibility(View.VISIBLE);
                            tvBodyFat.setText(datas.optString("body_fat"));
                            tvBodyFatStatus.setText(datas.optString("body_fat_result"));
                            if (datas.optString("body_fat_result").contains("低") || datas.optString("body_fat_result").contains("小")) {
                                tvBodyFatStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("body_fat_result").contains("高") || datas.optString("body_fat_result").contains("重") || datas.optString("body_fat_result").contains("大")) {
                                tvBodyFatStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvBodyFatStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlFatRate.setVisibility(View.GONE);
                        }
                        // Muscle follows the same show-or-hide and colouring pattern. Its verdict
                        // key is muscle_result, not muscle_rate_result.
                        if (!datas.optString("muscle_rate").equals("0.0")) {
                            rlMuscle.setVisibility(View.VISIBLE);
                            tvMuscle.setText(datas.optString("muscle_rate"));
                            tvMuscleStatus.setText(datas.optString("muscle_result"));
                            if (datas.optString("muscle_result").contains("低") || datas.optString("muscle_result").contains("小")) {
                                tvMuscleStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("muscle_result").contains("高") || datas.optString("muscle_result").contains("重") || datas.optString("muscle_result").contains("大")) {
                                tvMuscleStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvMuscleStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlMuscle.setVisibility(View.GONE);
                        }
                        if (!datas.optString("water").equals("0.0")) {
                            // Water reads water and water_result, with the same "0.0" test and
                            // keyword colours.
                            rlWater.setVisibility(View.VISIBLE);
                            tvWater.setText(datas.optString("water"));
                            tvWaterStatus.setText(datas.optString("water_result"));
                            if (datas.optString("water_result").contains("低") || datas.optString("water_result").contains("小")) {
                                tvWaterStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("water_result").contains("高") || datas.optString("water_result").contains("重") || datas.optString("water_result").contains("大")) {
                                tvWaterStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvWaterStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlWater.setVisibility(View.GONE);
                        }
                        if (!datas.optString("bone").equals("0.0")) {
                            // Bone reads bone and bone_result in the same way.
                            rlBone.setVisibility(View.VISIBLE);
                            tvBone.setText(datas.optString("bone"));
                            tvBoneStatus.setText(datas.optString("bone_result"));
                            if (datas.optString("bone_result").contains("低") || datas.optString("bone_result").contains("小")) {
                                tvBoneStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("bone_result").contains("高") || datas.optString("bone_result").contains("重") || datas.optString("bone_result").contains("大")) {
                                tvBoneStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvBoneStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlBone.setVisibility(View.GONE);
                        }
                        if (!datas.optString("subcutaneous_fat").equals("0.0")) {
                            // The value key is subcutaneous_fat and the verdict key is
                            // subcutaneous_fat_result.
                            rlSubcutaneous.setVisibility(View.VISIBLE);
                            tvSubcutaneous.setText(datas.optString("subcutaneous_fat"));
                            tvSubcutaneousStatus.setText(datas.optString("subcutaneous_fat_result"));
                            if (datas.optString("subcutaneous_fat_result").contains("低") || datas.optString("subcutaneous_fat_result").contains("小")) {
                                tvSubcutaneousStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("subcutaneous_fat_result").contains("高") || datas.optString("subcutaneous_fat_result").contains("重") || datas.optString("subcutaneous_fat_result").contains("大")) {
                                tvSubcutaneousStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvSubcutaneousStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlSubcutaneous.setVisibility(View.GONE);
                        }
                        // Metabolism reads metabolize and metabolize_result, spelled as the server
                        // sends them.
                        if (!datas.optString("metabolize").equals("0.0")) {
                            rlMetabolism.setVisibility(View.VISIBLE);
                            tvMetabolism.setText(datas.optString("metabolize"));
                            tvMetabolismStatus.setText(datas.optString("metabolize_result"));
                            if (datas.optString("metabolize_result").contains("低") || datas.optString("metabolize_result").contains("小")) {
                                tvMetabolismStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("metabolize_result").contains("高") || datas.optString("metabolize_result").contains("重") || datas.optString("metabolize_result").contains("大")) {
                                tvMetabolismStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvMetabolismStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlMetabolism.setVisibility(View.GONE);
                        }
                        // The protein verdict key keeps the _rate part (protein_rate_result),
                        // unlike muscle_result.
                        if (!datas.optString("protein_rate").equals("0.0")) {
                            rlProtein.setVisibility(View.VISIBLE);
                            tvProtein.setText(datas.optString("protein_rate"));
                            tvProteinStatus.setText(datas.optString("protein_rate_result"));
                            if (datas.optString("protein_rate_result").contains("低") || datas.optString("protein_rate_result").contains("小")) {
                                tvProteinStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("protein_rate_result").contains("高") || datas.optString("protein_rate_result").contains("重") || datas.optString("protein_rate_result").contains("大")) {
                                tvProteinStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvProteinStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlProtein.setVisibility(View.GONE);
                        }
                        // Visceral fat reads visceral_fat and visceral_fat_result.
                        if (!datas.optString("visceral_fat").equals("0.0")) {
                            rlVisceralFat.setVisibility(View.VISIBLE);
                            tvVisceralFat.setText(datas.optString("visceral_fat"));
                            tvVisceralFatStatus.setText(datas.optString("visceral_fat_result"));
                            if (datas.optString("visceral_fat_result").contains("低") || datas.optString("visceral_fat_result").contains("小")) {
                                tvVisceralFatStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("visceral_fat_result").contains("高") || datas.optString("visceral_fat_result").contains("重") || datas.optString("visceral_fat_result").contains("大")) {
                                tvVisceralFatStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvVisceralFatStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlVisceralFat.setVisibility(View.GONE);
                        }
                        // Body age goes through the same keyword colouring as the other metrics,
                        // so a verdict containing "高" is shown red.
                        if (!datas.optString("body_age").equals("0.0")) {
                            rlBodyAge.setVisibility(View.VISIBLE);
                            tvBodyAge.setText(datas.optString("body_age"));
                            tvBodyAgeStatus.setText(datas.optString("body_age_result"));
                            if (datas.optString("body_age_result").contains("低") || datas.optString("body_age_result").contains("小")) {
                                tvBodyAgeStatus.setBackgroundResource(R.drawable.blue_background);
                            } else if (datas.optString("body_age_result").contains("高") || datas.optString("body_age_result").contains("重") || datas.optString("body_age_result").contains("大")) {
                                tvBodyAgeStatus.setBackgroundResource(R.drawable.red_background);
                            } else {
                                tvBodyAgeStatus.setBackgroundResource(R.drawable.green_background);
                            }
                        } else {
                            rlBodyAge.setVisibility(View.GONE);
                        }
                        // Only the "1" case exists, so this break ends the handler and nothing
                        // follows for other statuses.
                        break;

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure is only logged. The views keep their layout defaults and the name from
                // getIntentValue, and sharing still captures that unfilled card.
                Logger.e("失败", "" + ex.getMessage());
            }

            // Cancellation needs no handling beyond the indicator being stopped in onFinished.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                // xUtils calls onFinished after success, error or cancellation, so the indicator
                // from afterCreate is dismissed on every outcome.
                MSSLoader.stopLoading();
                // only the address is logged, the parameters carry the token
                Logger.e("参数", params.getUri());
            }
        });



    }

    @OnClick({R.id.ib_wecircle, R.id.ib_wechat, R.id.ib_qq, R.id.ib_qzone, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Each share case captures scrollView as it is at the moment of the click. The image is
        // the filled card after onSuccess, or the unfilled card if the request failed or is still
        // pending.
        switch (view.getId()) {
            case R.id.ib_wecircle://微信朋友圈
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                 // The same umShareListener receives the result for every platform.
                 image = new UMImage(this, bitmap);
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ib_wechat://微信好友
                // Repeats the capture-and-share flow with SHARE_MEDIA.WEIXIN.
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ib_qq://QQ好友
                // Repeats the flow with SHARE_MEDIA.QQ.
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.ib_qzone:
                // Repeats the flow with SHARE_MEDIA.QZONE. The platform constant is the only
                // difference between the four cases.
                bitmap = ContentToPictureUtils.getBitmapByView(scrollView);
                image = new UMImage(this, bitmap);
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.tv_cancle:
                // Cancel hands the closing to AppManager.finishActivity() instead of calling
                // finish() directly.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
    /**
     * A single listener serves all four platforms. The platform argument identifies which share
     * produced each callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Drops this field's reference to the screenshot once a share succeeds. The next click
            // captures a fresh one.
            bitmap=null;
            Toast.makeText(ShareStyle1Activity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The platform enum's string form is placed before the failure text, giving for
            // example "QQ 分享失败啦".
            Toast.makeText(ShareStyle1Activity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when one is present.
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows its own toast and, unlike onResult, leaves bitmap in place.
            Toast.makeText(ShareStyle1Activity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    // 把第三方应用返回的结果交给分享SDK处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity's result handling is kept. Then the share SDK
        // receives the same request code, result code and data.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
