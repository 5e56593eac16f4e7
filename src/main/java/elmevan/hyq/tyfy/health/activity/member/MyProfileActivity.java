/*
 * Shows and edits the signed-in user's profile. On creation it posts the stored token to a profile
 * endpoint and fills nickname, age, sex, height, weight, blood-pressure level, unit labels, skin
 * colour and head image from the reply's "data" object. Tapping a row opens a picker popup or
 * another screen, and nickname and skin changes come back as EventBus messages. Saving first
 * pushes height, weight, sex and age to the device through YCBTUtil. Only when the device answers
 * 0 through the Handler, with click set to "1", does it post the profile to the server. A head
 * image picked from the gallery or camera is shown at once and uploaded as multipart.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yucheng.ycbtsdk.Response.BleDataResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.health.view.OneCenterPopwindow;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyProfileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_height)
    TextView tvHeight;

    @BindView(R.id.tv_weight)
    TextView tvWeight;

    @BindView(R.id.tv_blood)
    TextView tvBlood;

    @BindView(R.id.tv_height_unit)
    TextView tvHeightUnit;

    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;

    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;

    @BindView(R.id.ll_age)
    LinearLayout llAge;

    @BindView(R.id.ll_sex)
    LinearLayout llSex;

    @BindView(R.id.ll_height)
    LinearLayout llHeight;

    @BindView(R.id.ll_weight)
    LinearLayout llWeight;

    @BindView(R.id.ll_blood)
    LinearLayout llBlood;

    @BindView(R.id.ll_colour)
    LinearLayout llColour;

    @BindView(R.id.Im_colour)
    ImageView ImColour;

    /**
     * Glide options shared by every head-image load: the user drawable on error, fit-center
     * scaling, no animation, and disk caching of the decoded resource.
     */
    private RequestOptions options;
    /**
     * Current skin colour key, sent with the saved profile and passed to the skin screen; it stays
     * "white" until the server or a changeSkin event sets it, and unknown keys are kept even
     * though the icon only changes for the six known ones.
     */
    private String skin_color = "white";
    /**
     * Options of the popup opened last; replaced on each getPopuWindow call and read by index in
     * that popup's confirm listener.
     */
    List<Music> list;
    private OneCenterPopwindow popwindow;
    /**
     * "1" once save was tapped, so a successful device reply then triggers the server save; the
     * blood-pressure row resets it to "0" so its own device reply only shows a toast.
     */
    private String click = "0";
    public static final int CHOOSE_HEAD = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_my_profile;
    }

    /**
     * Registers with EventBus before loading so nickname and skin updates are caught; the loader
     * shown below is closed in onFinished whatever the outcome of the request.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        btnLeft.setText("个人信息");
        tvRight.setText("保存");
        options = new RequestOptions()
                .error(R.mipmap.user)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        MSSLoader.showLoading(this);
        // The stored login token is the only input of the profile request.
        RequestParams params = ConstantUtil.watch_profile_listParams(PreUtil.getString(context, Constant.TOKEN, ""));

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("个人信息", result.toString());
                String status = result.optString("status");
                // Only status "1" fills the views; any other status shows the server msg as a
                // toast and leaves the fields at their layout values.
                switch (status) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // When ActivityUtil.isSpace holds for a value, numeric fields get "0" and
                        // text fields get "", so the parseInt calls made on save still find a
                        // number.
                        if (ActivityUtil.isSpace(data.optString("nicename"))) {
                            tvNickname.setText("");
                        } else {
                            tvNickname.setText(data.optString("nicename"));
                        }
                        if (ActivityUtil.isSpace(data.optString("age"))) {
                            tvAge.setText("0");
                        } else {
                            tvAge.setText(data.optString("age"));
                        }
                        if (ActivityUtil.isSpace(data.optString("sex"))) {
                            tvSex.setText("");
                        } else {
                            tvSex.setText(data.optString("sex"));
                        }
                        if (ActivityUtil.isSpace(data.optString("height"))) {
                            tvHeight.setText("0");
                        } else {
                            tvHeight.setText(data.optString("height"));
                            // When readUnit(5) is 1 the stored centimetres are shown as rounded
                            // inches: 170 gives 170/2.54 = 66.93, plus 0.5 = 67.43, cast to 67.
                            // The server value must be a whole number here, as Integer.parseInt
                            // reads it.
                            if (Tools.readUnit(5, context) == 1){
                                tvHeight.setText((int) (Integer.parseInt(data.optString("height"))/2.54f+0.5) + "");
                            }
                        }
                        if (ActivityUtil.isSpace(data.optString("weight"))) {
                            tvWeight.setText("0");
                        } else {
                            tvWeight.setText(data.optString("weight"));
                        }
                        if (ActivityUtil.isSpace(data.optString("blood_pressure"))) {
                            tvBlood.setText("");
                        } else {
                            tvBlood.setText(data.optString("blood_pressure"));
                        }
                        // The unit labels follow the server's size_unit and weight_unit flags, "0"
                        // metric and any other value imperial, not the local readUnit setting that
                        // converts the height number.
                        if (ActivityUtil.isSpace(data.optString("size_unit"))) {
                            tvHeightUnit.setText("");
                        } else {
                            if (data.optString("size_unit").equals("0")){
                                tvHeightUnit.setText("cm");
                            }else {
                                tvHeightUnit.setText("in");
                            }
                        }
                        if (ActivityUtil.isSpace(data.optString("weight_unit"))) {
                            tvWeightUnit.setText("");
                        } else {
                            if (data.optString("weight_unit").equals("0")){
                                tvWeightUnit.setText("kg");
                            }else {
                                tvWeightUnit.setText("Lb");
                            }

                        }
                        // Skin keys are matched case-sensitively ("Wheat" is capitalised); an
                        // unrecognised key is still stored in skin_color but leaves the icon as
                        // the layout set it.
                        if (ActivityUtil.isSpace(data.optString("skin_colour"))) {
                            ImColour.setImageResource(R.drawable.health_skin_circle1);
                        } else {
                            skin_color = data.optString("skin_colour");
                            switch (skin_color) {
                                case "white":
                                    ImColour.setImageResource(R.drawable.health_skin_circle1);
                                    break;
                                case "yellow":
                                    ImColour.setImageResource(R.drawable.health_skin_circle2);
                                    break;
                                case "Wheat":
                                    ImColour.setImageResource(R.drawable.health_skin_circle3);
                                    break;
                                case "tan":
                                    ImColour.setImageResource(R.drawable.health_skin_circle4);
                                    break;
                                case "brown":
                                    ImColour.setImageResource(R.drawable.health_skin_circle5);
                                    break;
                                case "black":
                                    ImColour.setImageResource(R.drawable.health_skin_circle6);
                                    break;
                            }
                        }
                        // Head image path: absolute http(s) URLs load as they are; a path starting
                        // ".." drops those two characters and is appended to Constant.BASE_URL, so
                        // "../up/a.jpg" becomes BASE_URL + "/up/a.jpg"; any other value is
                        // appended whole.
                        if (data.optString("head_img").startsWith("http://") ||
                                data.optString("head_img").startsWith("https://")) {
                            Glide.with(context).load(data.optString("head_img")).apply(options).into(ivHead);
                        } else {
                            if (data.optString("head_img").startsWith("..")) {
                                Glide.with(context).load(Constant.BASE_URL + data.optString("head_img").substring(2, data.optString("head_img").length())).apply(options).into(ivHead);
                            } else {
                                Glide.with(context).load(Constant.BASE_URL + data.optString("head_img")).apply(options).into(ivHead);
                            }
                        }
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure is only logged; the fields keep their layout values.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
            }
        });
    }

    @Override
    protected void getIntentValue() {

    }
    /**
     * Receives results posted by the nickname and skin screens; other message strings are ignored.
     * The skin-to-drawable mapping repeats the one in afterCreate, so a new colour must be added
     * in both.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "changeNickName":
                String nickname = messageEvent.getResult();
                tvNickname.setText(nickname);
                break;
            case "changeSkin":
                skin_color = messageEvent.getResult();
                switch (skin_color) {
                    case "white":
                        ImColour.setImageResource(R.drawable.health_skin_circle1);
                        break;
                    case "yellow":
                        ImColour.setImageResource(R.drawable.health_skin_circle2);
                        break;
                    case "Wheat":
                        ImColour.setImageResource(R.drawable.health_skin_circle3);
                        break;
                    case "tan":
                        ImColour.setImageResource(R.drawable.health_skin_circle4);
                        break;
                    case "brown":
                        ImColour.setImageResource(R.drawable.health_skin_circle5);
                        break;
                    case "black":
                        ImColour.setImageResource(R.drawable.health_skin_circle6);
                        break;
                }
                break;
        }
    }
    /**
     * Handler bound to the looper of the thread that built the activity, so BLE callbacks, on
     * whatever thread they arrive, are turned into toasts and the server save there. arg1 carries
     * the device code: 0 success, 1 failure, other values ignored.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                Toast.makeText(MyProfileActivity.this.context, "设置成功", Toast.LENGTH_SHORT).show();
                if (click.equals("1")){
                    saveUserInfo();
                }
            }else if (msg.arg1 == 1) {
                Toast.makeText(MyProfileActivity.this.context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        }

    };
    /**
     * Wraps a BLE result code in a Message so handleMessage can act on it.
     */
    private void sendMessage(int errorCode){
        Message message = handler.obtainMessage();
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }
    /**
     * Reads every value back from the text views, so it must run after they are filled. Sex "男"
     * maps to "1", anything else to "2". In inch mode the shown height goes back to centimetres:
     * 67 gives 67*2.54 = 170.18, plus 0.5 = 170.68, cast to 170. On status "1" the screen closes;
     * otherwise the server msg is shown.
     */
    private void saveUserInfo(){
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.watch_update_profileParams(PreUtil.getString(context, Constant.TOKEN, ""),
                tvSex.getText().toString().trim().equals("男")? "1":"2",tvNickname.getText().toString().trim(),tvAge.getText().toString().trim(),
                Tools.readUnit(5, MyProfileActivity.this)==1? (int)(Integer.parseInt(tvHeight.getText().toString())*2.54f+0.5f)+"" :tvHeight.getText().toString().trim(),
                tvWeight.getText().toString().trim(),tvBlood.getText().toString().trim(),skin_color);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("昵称信息", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        AppManager.getAppManager().finishActivity();
                        break;
                    default:
                        Toast.makeText(MyProfileActivity.this.context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(MyProfileActivity.this.context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterCreate, so the destroyed activity stops receiving
        // nickname and skin events.
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.btn_left, R.id.iv_head, R.id.ll_nickname, R.id.ll_age, R.id.ll_sex, R.id.ll_height,
            R.id.ll_weight, R.id.ll_blood, R.id.ll_colour, R.id.tv_right})
    public void onViewClicked(View view) {
        // The age, sex, height, weight and blood rows open the same picker popup with a type code;
        // nickname and skin open separate screens whose results return as EventBus messages.
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_head://头像
                choicePhotoWrapper();
                break;
            case R.id.ll_nickname:
                startActivity(new Intent(this, ChangeNickNameActivity.class)
                        .putExtra("nickname", tvNickname.getText().toString().trim()));
                break;
            case R.id.ll_colour:
                startActivity(new Intent(this, SkinSettingActivity.class)
                        .putExtra("color", skin_color));
                break;
            case R.id.ll_age:
                getPopuWindow("年龄", "岁", tvAge, "1");
                break;
            case R.id.ll_sex:
                getPopuWindow("性别", "", tvSex, "2");
                break;
            case R.id.ll_height:
                // The label is "cm" when readUnit(5) is 0 and "in" otherwise, matching the range
                // getPopuWindow builds for type "3".
                getPopuWindow("身高", Tools.readUnit(5, context) == 0 ? "cm" : "in", tvHeight, "3");
                break;
            case R.id.ll_weight:
                getPopuWindow("体重", "kg", tvWeight, "4");
                break;
            case R.id.ll_blood:
                click = "0";
                getPopuWindow("血压", "", tvBlood, "5");
                break;
            case R.id.tv_right:
                // The save goes to the device first; the server call happens later in the Handler,
                // when the device answers 0 and click is still "1".
                click = "1";
                // Only the integer part of height and weight is sent, so "170.5" becomes 170. In
                // inch mode the height is converted to centimetres with the same rounding as
                // saveUserInfo. Age is parsed whole, and the device sex code is 0 for "男" and 1
                // otherwise, unlike the server's 1/2.
                int mHeight = Integer.parseInt(tvHeight.getText().toString().trim().split("\\.")[0]);
                if (Tools.readUnit(5,this)==1){
                    mHeight = (int) (mHeight*2.54f + 0.5f);
                }
                Logger.e("xxxxxx",mHeight+"");
                YCBTUtil.settingUserInfo(mHeight, Integer.parseInt(tvWeight.getText().toString().trim().split("\\.")[0]),
                        tvSex.getText().toString().trim().equals("男") ? 0 : 1, Integer.parseInt(tvAge.getText().toString().trim()),
                        new BleDataResponse() {
                            @Override
                            public void onDataResponse(int i, float v, HashMap hashMap) {
                                sendMessage(i);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the option list for a type code and shows the popup at the bottom of the window
     * holding tv, with tv's current text preselected. The codes are "1" for ages 10–149, "2" for
     * two sex values, "3" for heights 100–250 cm or 30–99 in, "4" for weights 30–199 and "5" for
     * five blood-pressure levels; any other code gives an empty list.
     */
    private void getPopuWindow(String title, String unit, TextView tv, String type) {
        list = new ArrayList<>();
        if (type.equals("1")) {
            for (int i = 10; i < 150; i++) {
                Music mm = new Music();
                mm.setMtitle(i + "");
                list.add(mm);
            }
        } else if (type.equals("2")) {
            Music mm = new Music();
            mm.setMtitle("男");
            list.add(mm);
            Music mm1 = new Music();
            mm1.setMtitle("女");
            list.add(mm1);
        } else if (type.equals("3")) {
            for (int i = Tools.readUnit(5, context) == 0 ? 100 : 30;
                 i < (Tools.readUnit(5, context) == 0 ? 251 : 100); i++) {
                Music mm = new Music();
                mm.setMtitle(i + "");
                list.add(mm);
            }
        } else if (type.equals("4")) {
            for (int i = 30; i < 200; i++) {
                Music mm = new Music();
                mm.setMtitle(i + "");
                list.add(mm);
            }
        } else if (type.equals("5")) {
            // Each level holds the value sent to the device by settingBloodRange, 0 to 4 in list
            // order, so titles and levels must stay paired.
            Music mm = new Music();
            mm.setMtitle("低");
            mm.setLevel(0);
            list.add(mm);
            Music mm1 = new Music();
            mm1.setMtitle("正常");
            mm1.setLevel(1);
            list.add(mm1);
            Music mm2 = new Music();
            mm2.setMtitle("轻微偏高");
            mm2.setLevel(2);
            list.add(mm2);
            Music mm3 = new Music();
            mm3.setMtitle("中度偏高");
            mm3.setLevel(3);
            list.add(mm3);
            Music mm4 = new Music();
            mm4.setMtitle("重度高血压");
            mm4.setLevel(4);
            list.add(mm4);
        }
        //实例化弹窗
        popwindow = new OneCenterPopwindow(this, list, tv.getText().toString());
        //设置popupWindow的动画效果
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(tv.getText().toString());
        popwindow.setTitle(title, unit);
        popwindow.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
        // On confirm the chosen title replaces tv's text. Other values are only applied on save,
        // but blood pressure is sent to the device at once, and its reply goes through the same
        // Handler.
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(int index) {
                Music mm = list.get(index);
                tv.setText(mm.getMtitle());
                if (type.equals("5")){
                    YCBTUtil.settingBloodRange(list.get(index).getLevel(), new BleDataResponse() {
                        @Override
                        public void onDataResponse(int i, float v, HashMap hashMap) {
                            sendMessage(i);
                        }
                    });
                }
            }

            @Override
            public void onCancle() {
                //销毁弹出框
                popwindow.dismiss();
            }
        });
    }

    //---------------------------权限相关----------------------------

    @AfterPermissionGranted(CHOOSE_HEAD)
    private void choicePhotoWrapper() {
        // Both storage write and camera are required; if either is missing EasyPermissions asks
        // with CHOOSE_HEAD, and the answer returns through onRequestPermissionsResult.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // Single image with the camera button offered, compressed synchronously except below
            // 100 KB; the selection returns to onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_QQ_style)
                    .maxSelectNum(1)
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", CHOOSE_HEAD,
                    perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is treated as a picker result. The picker is opened with request
        // code PictureConfig.CHOOSE_REQUEST, and only its first, single item is used.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The same compressed path drives the instant preview and the upload, so the new image
            // shows before the server answers.
            Glide.with(context).load(selectList.get(0).getCompressPath()).apply(options).into(ivHead);
            uploadPicture(selectList.get(0).getCompressPath());
        }
    }

    /**
     * 修改头像
     */
    private void uploadPicture(String url) {
        // Sends the file as the multipart field "img1" next to the token parameters; the progress
        // dialog is dismissed in onFinished on every outcome.
        showProgressDialogWithText("正在上传...");
        Logger.e("头像路径", url + "");
        RequestParams params = ConstantUtil.watch_headimg_updateParams(PreUtil.getString(context, Constant.TOKEN, ""));
        params.addBodyParameter("img1", new File(url), "multipart/form-data");
        params.setMultipart(true);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("头像上传", result.toString());
                String status = result.optString("status");
                // The server msg is toasted for every status; only "1" posts updateUserInfo for
                // other screens and reloads the head image from the returned path by the same URL
                // rules as afterCreate.
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        EventBus.getDefault().post(new MessageEvent("updateUserInfo"));
                        if (result.optString("data").startsWith("http://") || result.optString("data").startsWith("https://")) {
                            Glide.with(context).load(result.optString("data")).apply(options).into(ivHead);
                        } else {
                            if (result.optString("data").startsWith("..")) {
                                Glide.with(context).load(Constant.BASE_URL + result.optString("data").substring(2, result.optString("data").length())).apply(options).into(ivHead);
                            } else {
                                Glide.with(context).load(Constant.BASE_URL + result.optString("data")).apply(options).into(ivHead);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(context, "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, when all are granted, re-invokes the annotated
        // choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because granting re-runs choicePhotoWrapper through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a warning; the head image stays as it was.
        if (requestCode == CHOOSE_HEAD) {
            Toast.makeText(context, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

}
