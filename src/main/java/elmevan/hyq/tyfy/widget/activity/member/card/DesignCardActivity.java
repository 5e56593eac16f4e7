/*
 * Lets a signed-in user edit their business card: name, phone, WeChat ID, signature, an avatar, a
 * QR image and a background track. afterCreate posts the stored token to fetch the current card,
 * fills the form and images, and starts the saved track. Taps are routed through onViewClicked to
 * the image picker, the track chooser, play and pause, and submit. Picked images come back in
 * onActivityResult as local file paths. Submit posts the text fields, the chosen track and the
 * existing image URLs, plus any newly picked files as multipart parts. The itemid, musicid and
 * path fields carry state from the load to the submit.
 */
package elmevan.hyq.tyfy.widget.activity.member.card;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.BackgroundMusic;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.wheel.MusicPopwindow;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so the storage and camera grant that the image picker needs
 * is reported back to this screen.
 */
public class DesignCardActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_autograph)
    EditText etAutograph;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_head_add)
    TextView tvHeadAdd;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_erweima_add)
    TextView tvErweimaAdd;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Glide options shared by the avatar and the QR image. They are built in getIntentValue, so
     * any image load must run after it.
     */
    RequestOptions options;
    MusicPopwindow popwindow;
    /**
     * itemid and musicid start empty and are filled from the loaded card or the track chooser.
     * hPath and ePath keep the server URLs of the existing avatar and QR image. headPath and
     * erweimaPath stay null until the user picks a new local file. Submit sends both kinds, so an
     * untouched image keeps its old URL.
     */
    String itemid="",musicid="",headPath,erweimaPath,ePath,hPath;
    /**
     * Track list from the load response. It stays null until the load succeeds, which is why the
     * chooser checks it before opening.
     */
    List<Music> list;
    BackgroundMusic backgroundMusic;
    /**
     * Rotation animation on the play icon. It is only created by xml(), so it stays null until a
     * track has been started.
     */
    private Animation animation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_card;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("名片设计");
        // A failed load shows the bundled QR placeholder. Images are fit-centred without a
        // cross-fade, and the disk cache keeps the transformed result.
        options = new RequestOptions()
                .error(R.mipmap.erweima)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // BackgroundMusic is reached through getInstance; onDestroy ends it.
        backgroundMusic= BackgroundMusic.getInstance(this);

        MSSLoader.showLoading(DesignCardActivity.this);
        // Card request authenticated by the saved token. An empty string is sent when no token is
        // stored.
        final RequestParams params = ConstantUtil.get_api_my_card_designParams(PreUtil.getString(DesignCardActivity.this, Constant.TOKEN, ""));
        x.http()
                .post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("我的名片", result.toString());
                        // Status "1" means success; any other status only shows the server's msg
                        // as a toast.
                        switch (result.optString("status")) {
                            case "1":
                                JSONObject userCard=result.optJSONObject("data");
                                // The form is filled from data.cardshow, while the track list sits
                                // beside it under data.musiclist.
                                JSONObject cardshow=userCard.optJSONObject("cardshow");
                                itemid=cardshow.optString("itemid");
                                etName.setText(cardshow.optString("nicename"));
                                etPhone.setText(cardshow.optString("mobile"));
                                etWechat.setText(cardshow.optString("wechat"));
                                etAutograph.setText(cardshow.optString("note"));
                                // A blank head_url leaves the "add" prompt visible over the empty
                                // avatar slot. Otherwise the image is shown and the prompt is
                                // hidden.
                                if (!ActivityUtil.isSpace(cardshow.optString("head_url"))){
                                    hPath=cardshow.optString("head_url");
                                    // Relative paths are resolved against Constant.BASE_URL.
                                    // Example: "../upload/a.jpg" drops its first two characters
                                    // and loads BASE_URL + "/upload/a.jpg", while "upload/a.jpg"
                                    // loads BASE_URL + "upload/a.jpg". Absolute http or https URLs
                                    // are used unchanged.
                                    if (!(cardshow.optString("head_url").startsWith("http://")||cardshow.optString("head_url").startsWith("https://"))){
                                        if (cardshow.optString("head_url").startsWith("..")){
                                            Glide.with(DesignCardActivity.this).load(Constant.BASE_URL+cardshow.optString("head_url").substring(2,cardshow.optString("head_url").length())).apply(options).into(ivHead);
                                        }else {
                                            Glide.with(DesignCardActivity.this).load(Constant.BASE_URL+cardshow.optString("head_url")).apply(options).into(ivHead);
                                        }
                                    }else{
                                        Glide.with(DesignCardActivity.this).load(cardshow.optString("head_url")).apply(options).into(ivHead);
                                    }

                                    tvHeadAdd.setVisibility(View.GONE);
                                }else {
                                    tvHeadAdd.setVisibility(View.VISIBLE);
                                }
                                // Same resolution and prompt handling as the avatar, applied to
                                // the QR image.
                                if (!ActivityUtil.isSpace(cardshow.optString("wechat_url"))){
                                    ePath=cardshow.optString("wechat_url");
                                    if (!(cardshow.optString("wechat_url").startsWith("http://")||cardshow.optString("wechat_url").startsWith("https://"))){
                                        if (cardshow.optString("wechat_url").startsWith("..")){
                                            Glide.with(DesignCardActivity.this).load(Constant.BASE_URL+cardshow.optString("wechat_url").substring(2,cardshow.optString("wechat_url").length())).apply(options).into(ivErweima);
                                        }else {
                                            Glide.with(DesignCardActivity.this).load(Constant.BASE_URL+cardshow.optString("wechat_url")).apply(options).into(ivErweima);
                                        }
                                    }else{
                                        Glide.with(DesignCardActivity.this).load(cardshow.optString("wechat_url")).apply(options).into(ivErweima);
                                    }

                                    tvErweimaAdd.setVisibility(View.GONE);
                                }else {
                                    tvErweimaAdd.setVisibility(View.VISIBLE);
                                }
                                list= JSON.parseArray(userCard.optJSONArray("musiclist").toString(), Music.class);
                                // Only a card with a saved track starts playback, the rotation and
                                // musicid. Otherwise musicid stays "" and play taps are ignored.
                                if (!ActivityUtil.isSpace(cardshow.optString("music_url"))){
                                    //播放音乐
                                    if (!(cardshow.optString("music_url").startsWith("http://")||cardshow.optString("music_url").startsWith("https://"))){
                                        if (cardshow.optString("music_url").startsWith("..")){
                                            backgroundMusic.playBackgroundMusic(Constant.BASE_URL+cardshow.optString("music_url").substring(2,cardshow.optString("music_url").length()), true);
                                        }else {
                                            backgroundMusic.playBackgroundMusic(Constant.BASE_URL+cardshow.optString("music_url"), true);
                                        }
                                    }else{
                                        backgroundMusic.playBackgroundMusic(cardshow.optString("music_url"), true);
                                    }
                                    xml();
                                    // Set after xml(), so whenever musicid is non-blank the
                                    // animation field is already built.
                                    musicid = cardshow.optString("music");
                                }
                                // Looks up the saved track by itemid to show its title. The break
                                // keeps the first match, and when nothing matches the label keeps
                                // its layout text.
                                for (Music music : list) {
                                    if (music.getItemid().equals(musicid)) {
                                        tvChoose.setText(music.getMtitle());
                                        break;
                                    }
                                }
                                break;
                            default:
                                Toast.makeText(DesignCardActivity.this,result.optString("msg"),Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Only logged; the form stays as laid out, and the loader is cleared in
                        // onFinished.
                        Logger.e("失败", ex.getMessage() + "");

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after success or error, so the loading indicator always
                        // closes.
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
    }

    /**
     * Loads the music_rotate animation with a linear interpolator for a steady spin, starts it on
     * the play icon and keeps it in the field so play taps can restart it.
     */
    private void xml(){
        animation = AnimationUtils.loadAnimation(DesignCardActivity.this, R.anim.music_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation finishes, the icon is cleared so it stays in its final state
                // rather than holding the last frame.
                ivPlay.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivPlay.startAnimation(animation);
    }

    @OnClick({R.id.btn_left, R.id.iv_head, R.id.tv_head_add, R.id.iv_erweima, R.id.tv_erweima_add, R.id.tv_choose, R.id.iv_play, R.id.iv_stop, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closes this screen through AppManager.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_head:
                // Request code 1 marks the avatar and 2 the QR image. onActivityResult uses the
                // same codes to decide which slot the picked file fills.
                choicePhotoWrapper(1);
                break;
            case R.id.tv_head_add:
                choicePhotoWrapper(1);
                break;
            case R.id.iv_erweima:
                choicePhotoWrapper(2);
                break;
            case R.id.tv_erweima_add:
                choicePhotoWrapper(2);
                break;
            case R.id.tv_choose:
                // The chooser opens only after a successful load has filled the list.
                if (list != null && !list.isEmpty()) {
                    // The current label is passed in so the popup can preselect the track already
                    // shown.
                    popwindow = new MusicPopwindow(DesignCardActivity.this, list, tvChoose.getText().toString());
                    popwindow.setAnimationStyle(R.style.PopupWindow);
                    popwindow.setAddress(tvChoose.getText().toString());
                    popwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    popwindow.setAddresskListener(new MusicPopwindow.OnGroupCListener() {
                        @Override
                        public void onConfirm(int i) {
                            // The index i refers to list, so the title, musicid and URL all come
                            // from the same entry.
                            tvChoose.setText(list.get(i).getMtitle());
                            musicid = list.get(i).getItemid();
                            // Same relative-URL resolution as on load. Example: "../m/a.mp3"
                            // becomes BASE_URL + "/m/a.mp3".
                            if (!(list.get(i).getMurl().startsWith("http://") || list.get(i).getMurl().startsWith("https://"))) {
                                if (list.get(i).getMurl().startsWith("..")) {
                                    backgroundMusic.playBackgroundMusic(Constant.BASE_URL + list.get(i).getMurl().substring(2, list.get(i).getMurl().length()), true);
                                } else {
                                    backgroundMusic.playBackgroundMusic(Constant.BASE_URL + list.get(i).getMurl(), true);
                                }
                            } else {
                                backgroundMusic.playBackgroundMusic(list.get(i).getMurl(), true);
                            }
                            // Builds a fresh animation and restarts the spin for the new track.
                            xml();
                        }

                        @Override
                        public void onCancle() {
                            popwindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.iv_play:
                // Resume only when a track is set. This also keeps the animation non-null, because
                // musicid is assigned only alongside xml().
                if (!ActivityUtil.isSpace(musicid)){
                    ivPlay.startAnimation(animation);
                    backgroundMusic.resumeBackgroundMusic();
                }
                break;
            case R.id.iv_stop:
                // Stops the spin and pauses playback; a later play tap resumes from the pause.
                ivPlay.clearAnimation();
                backgroundMusic.pauseBackgroundMusic();
                break;
            case R.id.btn_submit:
                MSSLoader.showLoading(DesignCardActivity.this);
                // Text fields are read at tap time. hPath and ePath may be null if the card had no
                // images.
                final RequestParams params = ConstantUtil.get_api_my_card_submitParams(PreUtil.getString(DesignCardActivity.this, Constant.TOKEN, ""),itemid,etName.getText().toString(),etPhone.getText().toString(),etWechat.getText().toString(),etAutograph.getText().toString(),musicid,hPath,ePath);
                // New files are attached only when the user picked them this session. Without
                // that, the server gets just the old URLs.
                if (!ActivityUtil.isSpace(headPath)){
                    params.addBodyParameter("img1",new File(headPath),"multipart/form-data");
                }
                if (!ActivityUtil.isSpace(erweimaPath)){
                    params.addBodyParameter("img2",new File(erweimaPath),"multipart/form-data");
                }
                // Multipart is needed because of the File parts, and is set even when no file was
                // added.
                params.setMultipart(true);
                x.http()
                        .post(params, new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("我的名片", result.toString());
                                switch (result.optString("status")) {
                                    case "1":
                                        Toast.makeText(DesignCardActivity.this,result.optString("msg"),Toast.LENGTH_SHORT).show();
                                        // On success the screen closes, and a "card_refresh" event
                                        // is posted for any EventBus subscriber.
                                        AppManager.getAppManager().finishActivity();
                                        EventBus.getDefault().post(new MessageEvent("card_refresh"));
                                        break;
                                    default:
                                        Toast.makeText(DesignCardActivity.this,result.optString("msg"),Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", ex.getMessage() + "");
                                // Network or parse failures get a fixed toast, while server-side
                                // rejections show the server's msg above.
                                Toast.makeText(DesignCardActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {
                                MSSLoader.stopLoading();
                                Logger.e("参数", params.toString());
                            }
                        });
                break;
        }
    }

    /**
     * Opens a single-image gallery that includes a camera option and compression. Picked images of
     * 100 KB or less are left uncompressed. Without storage and camera permission it requests them
     * under code 1 instead, and onPermissionsGranted is empty, so the user must tap again after
     * granting.
     */
    private void choicePhotoWrapper(int i) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            PictureSelector.create(DesignCardActivity.this)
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
                    .forResult(i);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the slot and path untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    // Single-selection mode means the first entry is the only one. Storing the
                    // path here is what makes submit attach it as img1.
                    headPath = selectList.get(0).getPath();
                    Glide.with(DesignCardActivity.this).load(new File(headPath)).apply(options).into(ivHead);
                    tvHeadAdd.setVisibility(View.GONE);
                    break;
                case 2:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(intent);
                    // Same as the avatar slot, but for the QR image, sent as img2.
                    erweimaPath = selectList1.get(0).getPath();
                    Glide.with(DesignCardActivity.this).load(new File(erweimaPath)).apply(options).into(ivErweima);
                    tvErweimaAdd.setVisibility(View.GONE);
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 1 is the request made by choicePhotoWrapper.
        switch (requestCode) {
            case 1:
                Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends playback so the track does not keep playing after the screen closes. The null check
        // covers a destroy that happens before afterCreate.
        if (backgroundMusic!=null)
            backgroundMusic.end();
    }
}
