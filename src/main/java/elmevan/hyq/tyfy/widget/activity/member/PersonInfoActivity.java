/*
 * Shows and edits the signed-in member's profile: name, phone, WeChat ID, WeChat QR image and
 * avatar. On creation it posts the stored token to the profile endpoint and fills the views from
 * the returned data object, marking empty text fields with a red placeholder. Tapping a row either
 * opens a text dialog that posts a name or WeChat ID update, or opens a single-image picker whose
 * compressed result comes back through onActivityResult and is uploaded as multipart. Each request
 * reads the token from PreUtil, shows a loading indicator and clears it in onFinished, and treats
 * a "status" string of "1" as success.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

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
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息界面
 */
public class PersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks
{

    // 请求相册后标识 选图片
    public static final int CHOOSE_HEAD = 1;
    /**
     * Second picker request code; it must differ from CHOOSE_HEAD because onActivityResult
     * switches on the returned code to choose the upload endpoint and the view that shows the
     * result.
     */
    public static final int CHOOSE_WECHAT = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_wechat_id)
    TextView tvWechatId;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rl_wechat_img)
    RelativeLayout rlWechatImg;
    /**
     * Shared Glide options for every avatar and QR image load: show default_head on error, fit the
     * image, skip animation and cache the decoded resource on disk.
     */
    RequestOptions options;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_person_info;
    }

    @Override
    protected void getIntentValue()
    {
        // This writes to a bound view, so the views must already be bound when the base class
        // calls this method; no intent extras are read here.
        tvTitle.setText("个人信息");
        // Built here so the options already exist when a response callback below applies them.
        options = new RequestOptions().error(R.mipmap.default_head).fitCenter().dontAnimate().diskCacheStrategy(
                DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
        // The loader is stopped in onFinished, which xUtils calls after success, error or
        // cancellation alike, so it never stays on screen.
        MSSLoader.showLoading(this);
        // With no saved token the empty default is sent, and the server's answer decides what
        // happens next.
        RequestParams requestParams = ConstantUtil.get_api_myParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                Logger.e("个人信息", jsonObject.toString());
                // optString turns a numeric status into text too, so both 1 and "1" in the JSON
                // match case "1".
                String code = jsonObject.optString("status");
                switch (code)
                {
                    case "1"://证明成功
                        JSONObject data = jsonObject.optJSONObject("data");
                        // An absent key comes back from optString as an empty string and is then
                        // judged by isSpace like any other value.
                        if (ActivityUtil.isSpace(data.optString("truename")))
                        {
                            // This exact placeholder also acts as a marker: showModifyDialog
                            // compares against it to open the editor empty, so changing the text
                            // here means changing it there as well.
                            tvNick.setText("未填写");
                            tvNick.setTextColor(getResources().getColor(R.color.red_fe0137));
                        }
                        else
                        {
                            tvNick.setText(data.optString("truename"));
                            tvNick.setTextColor(getResources().getColor(R.color.gray_999999));
                        }
                        if (ActivityUtil.isSpace(data.optString("username")))
                        {
                            tvPhone.setText("未填写");
                            tvPhone.setTextColor(getResources().getColor(R.color.red_fe0137));
                        }
                        else
                        {
                            tvPhone.setText(data.optString("username"));
                            tvPhone.setTextColor(getResources().getColor(R.color.gray_999999));
                        }
                        if (ActivityUtil.isSpace(data.optString("wechat")))
                        {
                            tvWechatId.setText("未填写");
                            tvWechatId.setTextColor(getResources().getColor(R.color.red_fe0137));
                        }
                        else
                        {
                            tvWechatId.setTextColor(getResources().getColor(R.color.gray_999999));
                            tvWechatId.setText(data.optString("wechat"));
                        }
                        // Unlike the text fields, a missing QR image hides the image view and
                        // shows "未上传" instead of a red placeholder.
                        if (ActivityUtil.isSpace(data.optString("wechatimg")))
                        {
                            ivWechat.setVisibility(View.GONE);
                            tvWechat.setText("未上传");
                        }
                        else
                        {
                            ivWechat.setVisibility(View.VISIBLE);
                            tvWechat.setText("");
                            // Paths are resolved three ways: absolute http or https URLs are
                            // loaded as they are; a ".." prefix is cut off, so "../img/q.png"
                            // becomes BASE_URL + "/img/q.png"; anything else is appended to
                            // BASE_URL unchanged.
                            if(data.optString("wechatimg").startsWith("http://") || data.optString("wechatimg").startsWith("https://")){
                                Glide.with(PersonInfoActivity.this).load(data.optString("wechatimg")).apply(options).into(ivWechat);
                            }else if(data.optString("wechatimg").startsWith("..")){
                                Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + data.optString("wechatimg").substring(2,data.optString("wechatimg").length())).apply(options).into(ivWechat);
                            }else{
                                Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + data.optString("wechatimg")).apply(options).into(ivWechat);
                            }
                        }
                        // The avatar has no empty check: an empty headimgurl reaches the last
                        // branch and loads BASE_URL by itself, and a failed load shows
                        // default_head through options.
                        if(data.optString("headimgurl").startsWith("http://") || data.optString("headimgurl").startsWith("https://")){
                            Glide.with(PersonInfoActivity.this).load(data.optString("headimgurl")).apply(options).into(ivHead);
                        }else if(data.optString("headimgurl").startsWith("..")){
                            Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + data.optString("headimgurl").substring(2,data.optString("headimgurl").length())).apply(options).into(ivHead);
                        }else{
                            Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + data.optString("headimgurl")).apply(options).into(ivHead);
                        }
                        break;
                    default:
                        // For any other status only the server's msg is shown, and the views keep
                        // their layout defaults.
                        Toast.makeText(PersonInfoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {
                // Failure is only logged here; the loader is still cleared in onFinished.
                Logger.e("失败", "" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e)
            {

            }

            @Override
            public void onFinished()
            {
                MSSLoader.stopLoading();
                Logger.e("参数", requestParams.toString());
            }
        });
    }

    /**
     * ButterKnife routes taps on the listed ids here; the nickname row and the nickname text both
     * open the same name dialog.
     */
    @OnClick({R.id.rl_address,R.id.iv_head, R.id.rl_nick, R.id.rl_wechat, R.id.rl_wechat_img, R.id.btn_left,R.id.tv_nick})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_address://收货地址
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.iv_head://换头像
                choicePhotoWrapper(CHOOSE_HEAD);
                break;
            case R.id.rl_nick://修改昵称
            case R.id.tv_nick://修改昵称
                // Type "1" selects the name title in the dialog and makes its OK button call
                // updateName; the current text is passed in to prefill the editor.
                showModifyDialog(view,tvNick.getText().toString(),"1");
                break;
            case R.id.tv_wechat_id://修改微信号
            case R.id.rl_wechat://修改微信号
                // Type "2" selects the WeChat ID title and makes OK call updateWechat.
                showModifyDialog(view,tvWechatId.getText().toString(),"2");
                break;
            case R.id.rl_wechat_img://修改微信二维码
                // Same picker as the avatar, told apart only by the request code it returns with.
                choicePhotoWrapper(CHOOSE_WECHAT);
                break;
            case R.id.btn_left: //返回
                // Leaves through AppManager rather than calling finish directly on this activity.
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a modal single-field editor; type "1" edits the name and "2" the WeChat ID, while any
     * other type gives no title and an OK button that does nothing.
     */
    private void showModifyDialog(View view, String text, final String type)
    {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_edittext, null);
        final EditText editText = (EditText) dialog.findViewById(R.id.et_content);
        // The placeholder opens as an empty field; real text is prefilled with the cursor at its
        // end, e.g. "Tom" puts the selection at 3.
        if (text.equals("未填写"))
        {
            editText.setText("");
        }
        else
        {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (type)
        {
            case "1"://名字
                builder.setTitle("请填写姓名");
                break;
            case "2"://微信号
                builder.setTitle("请填写微信号");
                break;
        }
        builder.setView(dialog);
        // Not cancelable, so a back press or outside tap does not dismiss it; only the two buttons
        // close it.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // type is final so this listener can read it after showModifyDialog has returned.
                switch (type)
                {
                    case "1"://名字
                        updateName(editText.getText().toString());
                        break;
                    case "2"://微信号
                        updateWechat(editText.getText().toString());
                        break;
                }
            }
        });
        // The empty listener still lets the standard AlertDialog button close the dialog without
        // sending anything.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
            }
        });
        builder.show();
    }

    /**
     * Posts the new name with the token; the view takes the new text only when status is "1", so a
     * rejected edit leaves the old value on screen.
     */
    private void updateName(final String s)
    {
        MSSLoader.showLoading(this);
        RequestParams requestParams = ConstantUtil.get_truename_updateParams(PreUtil.getString(this, Constant.TOKEN, ""),s);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                Logger.e("姓名提交", jsonObject.toString());
                String code = jsonObject.optString("status");
                // The server's msg is shown for every response, success or not, before the status
                // is checked.
                Toast.makeText(PersonInfoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (code)
                {
                    case "1"://证明成功
                        tvNick.setText(s);
                        // Resets the colour to gray so a field that showed the red placeholder no
                        // longer looks unfilled.
                        tvNick.setTextColor(getResources().getColor(R.color.gray_999999));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {
                Logger.e("失败", "" + throwable.getMessage());
                // Unlike the profile load, a failed save tells the user and asks them to retry.
                Toast.makeText(PersonInfoActivity.this, "姓名保存失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished()
            {
                MSSLoader.stopLoading();
                Logger.e("上传头像参数", requestParams.toString());
            }
        });
    }

    /**
     * Same flow as updateName, but against the WeChat ID endpoint and updating tvWechatId on
     * success.
     */
    private void updateWechat(final String s)
    {
        MSSLoader.showLoading(this);
        RequestParams requestParams = ConstantUtil.get_wechat_updateParams(PreUtil.getString(this, Constant.TOKEN, ""),s);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                Logger.e("头像上传", jsonObject.toString());
                String code = jsonObject.optString("status");
                Toast.makeText(PersonInfoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (code)
                {
                    case "1"://证明成功
                        // Only a status of "1" replaces the shown ID; any other status keeps the
                        // old value.
                        tvWechatId.setText(s);
                        tvWechatId.setTextColor(getResources().getColor(R.color.gray_999999));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {
                Logger.e("失败", "" + throwable.getMessage());
                Toast.makeText(PersonInfoActivity.this, "微信号保存失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished()
            {
                MSSLoader.stopLoading();
                Logger.e("上传头像参数", requestParams.toString());
            }
        });
    }

    /**
     * Uploads use BaseActivity's progress dialog instead of MSSLoader, and onFinished dismisses it
     * on every outcome.
     */
    private void uploadPicture(final String profilePath)
    {
        showProgressDialogWithText("正在上传...");
        Logger.e("头像路径", profilePath + "");
        RequestParams params = ConstantUtil.get_headimg_updateParams(PreUtil.getString(this, Constant.TOKEN, ""));
        // The image file travels in the body field "img1"; setMultipart makes the request a
        // multipart form so the file can go alongside the token parameters.
        params.addBodyParameter("img1", new File(profilePath), "multipart/form-data");
        params.setMultipart(true);
        x.http().post(params, new Callback.CommonCallback<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                Logger.e("头像上传", jsonObject.toString());
                String code = jsonObject.optString("status");
                Toast.makeText(PersonInfoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (code)
                {
                    case "1"://证明成功
                        // On success the new path comes back as the string "data" and is resolved
                        // by the same three-way rule as the profile load before it is shown in
                        // ivHead.
                        if(jsonObject.optString("data").startsWith("http://") || jsonObject.optString("data").startsWith("https://")){
                            Glide.with(PersonInfoActivity.this).load(jsonObject.optString("data")).apply(options).into(ivHead);
                        }else if(jsonObject.optString("data").startsWith("..")){
                            Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + jsonObject.optString("data").substring(2,jsonObject.optString("data").length())).apply(options).into(ivHead);
                        }else{
                            Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + jsonObject.optString("data")).apply(options).into(ivHead);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {
                Logger.e("失败", "" + throwable.getMessage());
                Toast.makeText(PersonInfoActivity.this, "头像上传失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished()
            {
                dismissProgressDialog();
                Logger.e("上传头像参数", params.toString());
            }
        });
    }

    /**
     * Mirrors uploadPicture against the QR image endpoint, with ivWechat as the target view.
     */
    private void uploadWeChatPicture(final String profilePath)
    {
        showProgressDialogWithText("正在上传...");
        Logger.e("头像路径", profilePath + "");
        RequestParams params = ConstantUtil.get_wechatimg_updateParams(PreUtil.getString(this, Constant.TOKEN, ""));
        params.addBodyParameter("img1", new File(profilePath), "multipart/form-data");
        params.setMultipart(true);
        x.http().post(params, new Callback.CommonCallback<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject jsonObject)
            {
                Logger.e("微信图片上传", jsonObject.toString());
                String code = jsonObject.optString("status");
                Toast.makeText(PersonInfoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (code)
                {
                    case "1"://证明成功
                        if(jsonObject.optString("data").startsWith("http://") || jsonObject.optString("data").startsWith("https://")){
                            Glide.with(PersonInfoActivity.this).load(jsonObject.optString("data")).apply(options).into(ivWechat);
                        }else if(jsonObject.optString("data").startsWith("..")){
                            Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + jsonObject.optString("data").substring(2,jsonObject.optString("data").length())).apply(options).into(ivWechat);
                        }else{
                            Glide.with(PersonInfoActivity.this).load(Constant.BASE_URL + jsonObject.optString("data")).apply(options).into(ivWechat);
                        }
                        // The image view may have been hidden because the profile had no QR image,
                        // so a successful upload clears the "未上传" label and shows the view again.
                        tvWechat.setText("");
                        ivWechat.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {
                Logger.e("失败", "" + throwable.getMessage());
                // An upload failure shows a toast and leaves the previous image in place.
                Toast.makeText(PersonInfoActivity.this, "微信图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e)
            {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished()
            {
                dismissProgressDialog();
                Logger.e("上传头像参数", params.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker uploads nothing.
        if (resultCode == RESULT_OK)
        {
            List<LocalMedia> selectList;
            switch (requestCode)
            {
                case CHOOSE_HEAD:
                    // The picker is single-select, so the first entry is the chosen image; its
                    // compressed path is used because the picker is opened with compression on.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    uploadPicture(selectList.get(0).getCompressPath());
                    break;
                case CHOOSE_WECHAT:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Same handling as the avatar case, but the file goes to the QR image upload.
                    uploadWeChatPicture(selectList.get(0).getCompressPath());
                    break;
                default:
                    break;
            }
        }
    }

    private void choicePhotoWrapper(final int requestCode)
    {
        // Both storage write and camera access are needed, since the picker can also take a new
        // photo.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms))
        {
            // Opens an image-only gallery in single-selection mode with a camera entry and
            // compression on; the chosen image comes back to onActivityResult under the given
            // requestCode.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_QQ_style).maxSelectNum(1).imageSpanCount(3).selectionMode(PictureConfig.SINGLE).previewVideo(true).isCamera(true).compress(true).isZoomAnim(true).synOrAsy(true).minimumCompressSize(100).forResult(requestCode);
        }
        else
        {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list)
    {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list)
    {
        // Only code 1, the request made in choicePhotoWrapper, produces a toast; other codes are
        // ignored.
        switch (requestCode)
        {
            case 1:
                Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
