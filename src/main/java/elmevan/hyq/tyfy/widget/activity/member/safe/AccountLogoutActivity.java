/*
 * Account deactivation screen. It loads the user's username into tvPhone and requests a
 * verification code for that number with a 60-second cooldown. It lets the user pick one ID photo
 * after a permission check, then posts token, ID number, code and photo as a multipart request. On
 * success it clears the stored token, posts an "account_logout" event and finishes. Shared state
 * links the steps: filePath is set in onActivityResult and checked on confirm, runningThree is set
 * by the timer and gates code requests, and cancelable and downTimer are cancelled in onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity.member.safe;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Use help：注销登录页
 * @describe
 *          注销，使用身份证实名认证的模式
 */
public class AccountLogoutActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.rl_account_logout)
    LinearLayout rlAccountLogout;
    /**
     * Prefix for the log lines of the code request.
     */
    String TAG = "账号注销--->";
    /**
     * Request code for the picker. requestPermissions passes the literal 1, which equals this
     * value, so onPermissionsDenied's CHOOSE_ID case also matches permission denials.
     */
    public static final int CHOOSE_ID=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_logout;
    }

    /**
     * Holds only the latest code request; the profile and deactivation requests are not stored and
     * so are not cancelled in onDestroy.
     */
    Callback.Cancelable cancelable;
    @Override
    protected void getIntentValue() {
        tvTitle.setText("账号注销");
        // Glide shows the default head image if the picked photo fails to load, and caches the
        // decoded resource on disk.
        options = new RequestOptions()
                .error(R.mipmap.default_head)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存图片
    }


    /**
     * Used only by the code request. afterCreate and logout declare their own local params that
     * shadow it.
     */
    RequestParams params;
    private RequestOptions options;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        // A final local, so the callback's onFinished can log it.
        final RequestParams params = ConstantUtil.get_api_myParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("个人信息", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // A blank username shows placeholder text instead.
                        if (ActivityUtil.isSpace(data.optString("username"))) {
                            tvPhone.setText("未填写");
                        } else {
                            tvPhone.setText(data.optString("username"));
                        }
                        break;
                    default:
                        // On a non-1 status only the message is shown, and tvPhone keeps its
                        // layout text.
                        Toast.makeText(AccountLogoutActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() +  "" );
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数",params.toString() );
            }
        });
    }

    /**
     * Empty until a photo is picked; the confirm check refuses a blank path.
     */
    private String filePath = "";

    @OnClick({R.id.btn_left, R.id.tv_getCode, R.id.image, R.id.btn_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_getCode:
                // Taps are ignored while the countdown runs, and onTick also disables tvGetCode.
                if (!runningThree) {
                     // The code is requested for the trimmed text currently shown in tvPhone.
                     params = ConstantUtil.get_send_verifyParams(tvPhone.getText().toString().trim(), "2");
                     cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e(TAG + "获取验证码--》结果", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    // The countdown starts only on status 1, while the server
                                    // message is shown for every status.
                                    downTimer.start();
                                    break;
                            }
                            Toast.makeText(AccountLogoutActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.e("失败", ex.getMessage() +  "" );
                            Toast.makeText(AccountLogoutActivity.this, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            MSSLoader.stopLoading();
                            Logger.e( TAG + "获取验证码-->参数",params.toString() );
                        }
                    });
                }
                break;
            case R.id.image:
                choicePhotoWrapper(CHOOSE_ID);
                break;
            case R.id.btn_comfirm:
                // Checks run in order (code, then ID number, then photo), and the first blank one
                // shows a toast and stops the submit.
                if (ActivityUtil.isSpace(etCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(etID.getText().toString())) {
                    Toast.makeText(this, "请输入您的身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(filePath)) {
                    Toast.makeText(this, "请上传您的身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                logout();
                break;
        }
    }

    private void logout() {
        MSSLoader.showLoading(this);
        // Token, trimmed ID number and trimmed code are passed in this order to build the request.
        final RequestParams params = ConstantUtil.get_account_logoutParams(PreUtil.getString(this, Constant.TOKEN, ""),etID.getText().toString().trim(),etCode.getText().toString().trim());
        // The picked file goes in the "img1" part, and setMultipart makes the whole body multipart
        // so the file can be sent.
        params.addBodyParameter("img1", new File(filePath), "multipart/form-data");
        params.setMultipart(true);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("注销", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // The token is cleared by storing an empty string, which is the same
                        // default other reads of TOKEN fall back to.
                        PreUtil.putString(AccountLogoutActivity.this, Constant.TOKEN, "");
                        // Subscribers receive a MessageEvent carrying "account_logout" before this
                        // screen finishes.
                        EventBus.getDefault().post(new MessageEvent("account_logout"));
                        AppManager.getAppManager().finishActivity();
                        break;
                }
                Toast.makeText(AccountLogoutActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() +  "" );
                Toast.makeText(AccountLogoutActivity.this, "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Uses the application context from x.app(), not the activity, for this toast.
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }


            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("注销参数", params.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code, so filePath and the preview stay as they
        // were.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList;
            switch (requestCode) {
                case CHOOSE_ID:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selection is read, and its compressed path is used because
                    // the picker is set to compress.
                    filePath = selectList.get(0).getCompressPath();
                    // Shows the chosen photo in the tapped image view so the user can see what
                    // will be uploaded.
                    Glide.with(this)
                            .load(new File(filePath))
                            .apply(options)
                            .into(image);
                    break;
            }
        }
    }

    /**
     * 有权限时打开相册选择身份证照片，否则申请权限
     */
    private void choicePhotoWrapper(int whichFriend) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage-write and camera permissions are needed. Without them the permissions are
        // requested and the picker does not open.
        if (EasyPermissions.hasPermissions(this, perms)) {
            PictureSelector.create(this)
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
                    .forResult(whichFriend);
            return;
        }

        EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results are forwarded so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty, so after permissions are granted the user must tap the image again to open the
     * picker.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case CHOOSE_ID:
                Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Set by onTick and cleared by onFinish, so it stays false until the first tick after a
     * successful request.
     */
    private boolean runningThree; //是否在倒计时中 控制按钮是否可点

    /**
     * Runs for 60 seconds and ticks every second. onTick shows whole seconds left, so 59500 ms
     * left shows 59.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.white));
            tvGetCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button with retry text once the countdown ends.
            runningThree = false;
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.white));
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending code request and stops the timer, so neither touches views after the
        // activity is destroyed.
        if (null != cancelable) {
            cancelable.cancel();
        }
        if (null != downTimer) {
            downTimer.cancel();
        }
    }
}
