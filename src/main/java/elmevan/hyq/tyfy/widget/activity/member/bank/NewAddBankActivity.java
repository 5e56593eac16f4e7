/*
 * Lets a signed-in user add or update a bank card on one form, then submit it to the server. On
 * creation it posts the stored token to fetch the existing profile, which prefills the name,
 * phone, ID and card fields, the two ID-card photos and the list of banks for the picker. Taps can
 * pick a bank, choose a front or back ID photo, request an SMS code or submit. Submission sends
 * either newly picked local photos as multipart files or the server paths loaded earlier. Requests
 * share the single params field, and a 60-second countdown gates repeated code requests.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the storage and camera permission results for the
 * photo picker come back to this screen.
 */
public class NewAddBankActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_card_z)
    ImageView ivCardZ;
    @BindView(R.id.iv_card_f)
    ImageView ivCardF;
    @BindView(R.id.et_net)
    EditText etNet;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    /**
     * Reused by every request in this screen; each request overwrites it before posting, and the
     * callbacks log whatever it holds when they finish.
     */
    RequestParams params;
    RequestOptions options;
    /**
     * Bank names for the picker; stays null until the initial load succeeds, which the bank click
     * checks before opening the picker.
     */
    List<String> list;
    /**
     * Kept only for the verification-code request, so onDestroy can cancel it if it is still
     * pending.
     */
    org.xutils.common.Callback.Cancelable codeCancelable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_bank;
    }

    @Override
    protected void getIntentValue() {
        // Glide options shared by every image load here: a failed load shows the no_pic
        // placeholder, and images are fit-centred, not animated and cached as decoded resources.
        tvTitle.setText("添加银行卡");
        options = new RequestOptions().error(R.mipmap.no_pic).fitCenter().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The loading indicator shown here is dismissed in onFinished, which xUtils calls after
        // either onSuccess or onError.
        MSSLoader.showLoading(this);
        // Falls back to the token "0" when none is stored, so the request is still sent and the
        // server decides the outcome.
        params = ConstantUtil.get_api_my_bank_addParams(PreUtil.getString(this, Constant.TOKEN, "0"));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("结果", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject jo = result.optJSONObject("data");
                        tvPhone.setText(jo.optString("username"));
                        etCardName.setText(jo.optString("truename"));
                        // idnumber, account, bank and branch overwrite the fields only when
                        // non-blank, so an empty server value leaves the layout's default text in
                        // place.
                        if (!ActivityUtil.isSpace(jo.optString("idnumber"))) {
                            etIdNo.setText(jo.optString("idnumber"));
                        }
                        if (!ActivityUtil.isSpace(jo.optString("account"))) {
                            etCardNo.setText(jo.optString("account"));
                        }
                        if (!ActivityUtil.isSpace(jo.optString("bank"))) {
                            tvBank.setText(jo.optString("bank"));
                        }
                        if (!ActivityUtil.isSpace(jo.optString("branch"))) {
                            etNet.setText(jo.optString("branch"));
                        }
                        // Keeps the server-side photo paths so a submit without newly picked
                        // photos can send them back as idcard_front and idcard_back.
                        filepath1 = jo.optString("idcardimg1");
                        filepath2 = jo.optString("idcardimg2");
                        // Resolves the stored path into a loadable URL: a value starting with
                        // "http" is used as is, one starting with ".." has those two characters
                        // dropped before BASE_URL is prepended, and any other value gets BASE_URL
                        // prepended. For example, "../up/a.jpg" becomes BASE_URL + "/up/a.jpg".
                        Glide.with(NewAddBankActivity.this).load(filepath1.startsWith("http") ? filepath1 : (filepath1.startsWith("..") ? Constant.BASE_URL + filepath1.substring(2, filepath1.length()) : Constant.BASE_URL + filepath1)).apply(options).into(ivCardZ);
                        Glide.with(NewAddBankActivity.this).load(filepath2.startsWith("http") ? filepath2 : (filepath2.startsWith("..") ? Constant.BASE_URL + filepath2.substring(2, filepath2.length()) : Constant.BASE_URL + filepath2)).apply(options).into(ivCardF);
                        // Converts the JSON banklist array into a List of strings via fastjson;
                        // from here on the bank picker can open.
                        list = JSON.parseArray(jo.optJSONArray("banklist").toString(), String.class);
                        break;
                    default:
                        // Any status other than "1" shows the server's msg and leaves the form
                        // unfilled, and list stays null.
                        Toast.makeText(NewAddBankActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // On a network failure the form is not prefilled, and the bank picker will keep
                // reporting that the list failed to load.
                Toast.makeText(NewAddBankActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick({R.id.btn_left, R.id.tv_bank, R.id.iv_card_z, R.id.iv_card_f, R.id.tv_getCode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_bank:
                if (list == null) {
                    Toast.makeText(this, "银行列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                SinglePicker<String> picker = new SinglePicker<>(this, list);
                // Reopens on the last picked index; pos starts at 0, so the first opening
                // highlights the first bank.
                picker.setSelectedIndex(pos);
                picker.setDividerVisible(false);
                picker.setTitleTextColor(getResources().getColor(R.color.gray_7f));
                picker.setCancelTextColor(getResources().getColor(R.color.gray_7f));
                picker.setSubmitTextColor(getResources().getColor(R.color.black_333333));
                // Disables wrap-around scrolling, so the wheel stops at the first and last bank.
                picker.setCycleDisable(true);
                picker.setTextColor(getResources().getColor(R.color.black_333333), getResources().getColor(R.color.gray_7f));
                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int i, String item) {
                        tvBank.setText(item);
                        // Remembers the index so the next opening of the picker starts on this
                        // bank.
                        pos = i;
                    }
                });
                picker.show();
                break;
            case R.id.iv_card_z:
                // Request codes 1 and 2 tell onActivityResult whether the result belongs to the
                // front or the back ID photo.
                choicePhotoWrapper(1);
                break;
            case R.id.iv_card_f:
                choicePhotoWrapper(2);
                break;
            case R.id.tv_getCode:
                // While the countdown runs, runningThree is true and taps are ignored, which
                // prevents repeat sends within 60 seconds.
                if (!runningThree) {
                    // Sends the code to the number shown in tvPhone, which the initial load fills
                    // from the server's username, with type "2".
                    params = ConstantUtil.get_send_verifyParams(tvPhone.getText().toString(), "2");
                    codeCancelable = x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            MSSLoader.stopLoading();
                            Logger.e("获取验证码-->参数", params.toString());
                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("获取验证码--》结果", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    Toast.makeText(NewAddBankActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    // The countdown starts only on status "1"; on any other status
                                    // the button stays usable for another try.
                                    downTimer.start();
                                    break;
                                default:
                                    Toast.makeText(NewAddBankActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败", ex.getMessage() + "");
                            Toast.makeText(NewAddBankActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.btn_next:
                // Accepts only card numbers of 16 to 19 characters inclusive; for example, 15 or
                // 20 characters fall to the format-error toast at the else branch.
                if (etCardNo.getText().length() >= 16 && etCardNo.getText().length() <= 19) {
                    if (ActivityUtil.isSpace(etCardName.getText().toString())) {
                        Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (ActivityUtil.isSpace(etNet.getText().toString())) {
                        Toast.makeText(this, "请输入开户行网点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (ActivityUtil.isSpace(etCardNo.getText().toString())) {
                        Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (ActivityUtil.isSpace(etIdNo.getText().toString())) {
                        Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    MSSLoader.showLoading(this);
                    // The ID number is trimmed before sending, but the other text values are sent
                    // exactly as entered.
                    params = ConstantUtil.get_api_my_bank_add_subParams(PreUtil.getString(this, Constant.TOKEN, "0"),
                            tvPhone.getText().toString(), etCardName.getText().toString(),
                            tvBank.getText().toString(),
                            etNet.getText().toString(),
                            etCardNo.getText().toString(), etIdNo.getText().toString().trim());
                    // path1 is set only after a photo is picked in onActivityResult. In that case
                    // the compressed file is uploaded as img1 and the request switches to
                    // multipart; otherwise the path loaded from the server is sent back as
                    // idcard_front.
                    if (!ActivityUtil.isSpace(path1)) {
                        params.addBodyParameter("img1", new File(path1), "multipart/form-data");
                        params.setMultipart(true);
                    } else {
                        params.addBodyParameter("idcard_front", filepath1);
                    }
                    // Mirrors the front photo for the back side: a picked file goes as img2,
                    // otherwise the loaded path goes as idcard_back.
                    if (!ActivityUtil.isSpace(path2)) {
                        params.addBodyParameter("img2", new File(path2), "multipart/form-data");
                        params.setMultipart(true);
                    } else {
                        params.addBodyParameter("idcard_back", filepath2);
                    }
                    x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            MSSLoader.stopLoading();
                            Logger.e("参数", params.toString());
                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("结果", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    Toast.makeText(NewAddBankActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    // Broadcasts "bank_refresh" on the default EventBus before
                                    // closing, so subscribers can reload their bank data.
                                    EventBus.getDefault().post(new MessageEvent("bank_refresh"));
                                    AppManager.getAppManager().finishActivity();
                                    break;
                                default:
                                    Toast.makeText(NewAddBankActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败", ex.getMessage() + "");
                            Toast.makeText(NewAddBankActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(this, "银行卡号格式有误，请核对", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }


    /**
     * On a message with what == 1, checks the verification status with the token and an empty
     * second argument. Status "1" shows a notice and closes the screen. Any other status opens a
     * web page in an external viewer and closes the screen. Errors are only logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                params = ConstantUtil.get_api_my_bank_shParams(PreUtil.getString(NewAddBankActivity.this, Constant.TOKEN, "0"), "");
                x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("结果", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                result.optJSONObject("data");
                                Toast.makeText(NewAddBankActivity.this, "已认证，请重新操作", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishActivity();
                                break;
                            default:
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("https://bizh5.zbj.com/join/invitation?customerId=325");
                                intent.setData(content_url);
                                startActivity(intent);
                                AppManager.getAppManager().finishActivity();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                    }
                });
            }
        }
    };

    private boolean runningThree;
    /**
     * Counts down 60 seconds in one-second steps. Each tick disables the code button and shows the
     * remaining whole seconds; integer division truncates, so 59,400 ms shows "59秒". onFinish
     * re-enables it with the retry label.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // runningThree is set on each tick, not when the request is sent, so the guard in the
            // click handler takes effect once the timer reports its first tick.
            runningThree = true;
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray_999999));
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.blue_3861ab));
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and the code request so they do not update views after the screen
        // is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (codeCancelable != null) {
            codeCancelable.cancel();
        }
    }


    /**
     * filepath1 and filepath2 hold photo paths returned by the server. path1 and path2 hold local
     * compressed files picked on this screen. Submission prefers the local ones.
     */
    String filepath1;
    String filepath2;
    String path1;
    String path2;
    /**
     * Index of the last picked bank, used to preselect the picker.
     */
    int pos = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the current photos and
        // paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the first selection only, which matches maxSelectNum(1). It uses the
                    // compressed copy because the picker is opened with compress(true).
                    path1 = selectList.get(0).getCompressPath();
                    Glide.with(this).load(new File(path1)).apply(options).into(ivCardZ);
                    break;
                case 2:
                    // 图片选择结果回调
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    path2 = selectList1.get(0).getCompressPath();
                    Glide.with(this).load(new File(path2)).apply(options).into(ivCardF);
                    break;
            }
        }
    }

    private void choicePhotoWrapper(int requestCode) {
        // Storage and camera are both required because the picker offers the gallery and the
        // in-picker camera (isCamera(true)).
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            PictureSelector.create(NewAddBankActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_QQ_style)
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewVideo(true)
                    .isCamera(true)
                    .compress(true)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .forResult(requestCode);
        } else {
            // Request the missing permissions
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials of request code 1, the photo picker's request, produce the toast.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
