/*
 * Collects a case for upload: text fields, a sex code and optional before and after photos. A tap
 * on a before or after slot checks storage and camera permissions, then opens PictureSelector with
 * request code 1 or 2. onActivityResult stores the picked path, shows it with Glide and hides the
 * add label. Upload builds multipart parameters from the fields and attaches each photo only if
 * its path is set. On status "1" the screen finishes and posts an "example_refresh" event.
 * Permission results go through EasyPermissions.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class UploadExampleActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_before_add)
    TextView tvBeforeAdd;
    @BindView(R.id.tv_after_add)
    TextView tvAfterAdd;
    @BindView(R.id.iv_before)
    ImageView ivBefore;
    @BindView(R.id.iv_after)
    ImageView ivAfter;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_before_weight)
    EditText etBeforeWeight;
    @BindView(R.id.et_after_weight)
    EditText etAfterWeight;
    @BindView(R.id.et_heart)
    EditText etHeart;

    /**
     * Built once in afterCreate and shared by both previews. A load error shows default_head.
     */
    RequestOptions options;
    /**
     * These paths are null until a photo is picked for that slot. Each one is attached to the
     * upload only when set.
     */
    String beforePath;
    String afterPahth;
    /**
     * Starts as "1", the rbMan code; rbWoman sets "2". The value only changes when a radio button
     * is tapped.
     */
    String sex = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_example;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("上传案例");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        options = new RequestOptions()
                .error(R.mipmap.default_head)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Each slot's label and image share a case, so either one opens the picker with that slot's
     * request code.
     */
    @OnClick({R.id.tv_before_add, R.id.tv_after_add, R.id.rb_man, R.id.btn_upload, R.id.rb_woman, R.id.iv_before, R.id.iv_after, R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before_add:
            case R.id.iv_before:
                //打开相册
                choicePhotoWrapper(1);
                break;
            case R.id.tv_after_add:
            case R.id.iv_after:
                //打开相册
                choicePhotoWrapper(2);
                break;
            case R.id.rb_man:
                sex = "1";
                break;
            case R.id.rb_woman:
                sex = "2";
                break;
            case R.id.btn_upload:
                /**
                 * 上传用户案例
                 */
                MSSLoader.showLoading(this);
                // Unlike UnitActivity, the token default here is "0". Text fields are sent as
                // typed, with no checks before the request.
                final RequestParams parms = ConstantUtil.get_api_my_allb_scalParams(PreUtil.getString(this, Constant.TOKEN, "0"),
                        etName.getText().toString(), sex, etAge.getText().toString(),
                        etDay.getText().toString(), etJob.getText().toString(),
                        etBeforeWeight.getText().toString(), etAfterWeight.getText().toString(),
                        etHeart.getText().toString());

                // Each image part is added only when its path passes isSpace. A case can therefore
                // carry zero, one or two photos, under img1 for before and img2 for after.
                if (!ActivityUtil.isSpace(beforePath)) {
                    parms.addBodyParameter("img1", new File(beforePath), "multipart/form-data");
                }
                if (!ActivityUtil.isSpace(afterPahth)) {
                    parms.addBodyParameter("img2", new File(afterPahth), "multipart/form-data");
                }
                // Multipart mode is set after the file parts are added, so the text fields and
                // files travel in one multipart body.
                parms.setMultipart(true);

                x.http().post(parms, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("案例列表结果", result.toString());
                        JSONObject json = result;
                        switch (json.optString("status")) {
                            case "1":
                                Toast.makeText(UploadExampleActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                // The screen is finished before the event is posted. The event is
                                // what tells other subscribers that the case list changed.
                                AppManager.getAppManager().finishActivity();
                                EventBus.getDefault().post(new MessageEvent("example_refresh"));
                                break;
                            default:
                                Toast.makeText(UploadExampleActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", "" + ex.getMessage());
                        // The loader is still stopped in onFinished after this toast.
                        Toast.makeText(UploadExampleActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", parms.toString());
                    }
                });
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * 调用相机相册需要的权限
     *
     * @param requestCode
     */
    private void choicePhotoWrapper(int requestCode) {
        // hasPermissions is true only when both entries are granted. Otherwise the permission
        // request runs instead of the picker.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 启动相册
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
                    .forResult(requestCode);
        } else {
            // Code 1 here matches the check in onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unknown codes fall through without changes, so any earlier path and
        // preview stay.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 1:
                    // Only the first result is read, because the picker allows one item. Example:
                    // a pick with code 1 sets beforePath, shows ivBefore and hides tvBeforeAdd. A
                    // later pick for the same slot replaces the path.
                    beforePath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    //图片
                    Glide.with(this)
                            .load(new File(beforePath))
                            .apply(options)
                            .into(ivBefore);
                    ivBefore.setVisibility(View.VISIBLE);
                    tvBeforeAdd.setVisibility(View.GONE);
                    break;
                case 2:
                    afterPahth = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    //图片
                    Glide.with(this)
                            .load(new File(afterPahth))
                            .apply(options)
                            .into(ivAfter);
                    tvAfterAdd.setVisibility(View.GONE);
                    ivAfter.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions reads the result and then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * No picker is reopened here; after granting, the user taps the slot again and the picker
     * opens.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // The permission request always uses code 1, so this toast covers denials from both photo
        // slots.
        if (requestCode == 1)
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
    }
}
