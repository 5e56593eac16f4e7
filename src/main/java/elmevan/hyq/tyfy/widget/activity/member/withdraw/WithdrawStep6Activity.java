/*
 * Final step of a withdrawal request. The screen shows the amount from a JSON extra and lets the
 * user pick one of two invoice modes: attach an electronic invoice image (hand "0") or enter a
 * courier and tracking number for a mailed invoice (hand "1"). It then posts the request with
 * xUtils. getIntentValue reads the extras type, money and data, and afterCreate starts in upload
 * mode. choicePhotoWrapper opens the image picker once permissions are held, and onActivityResult
 * stores the picked path that the submit branch of onViewClicked attaches. When the server answers
 * with status "1", a "close" MessageEvent goes out on EventBus and the activity finishes.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

public class WithdrawStep6Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rb_hand)
    RadioButton rbHand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_add_sq)
    TextView tvAddSq;
    @BindView(R.id.iv_sq)
    ImageView ivSq;
    @BindView(R.id.rl_invoince)
    RelativeLayout rlInvoince;
    @BindView(R.id.tv_choose)
    Spinner tvChoose;
    @BindView(R.id.ll_hand)
    LinearLayout llHand;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.et_express)
    EditText etExpress;
    /**
     * Comes from the TYPE extra. Only "2" and "3" build a request, passed to
     * get_confirm_company_subParams as its third argument "1" and "2".
     */
    String type;//提现方式
    /**
     * Comes from the POS extra and is sent unchanged as the request amount. The displayed amount
     * comes from the "amount2" field of data instead.
     */
    String money;
    /**
     * JSON string from the KEYWORD extra. Only its "amount2" field is read, and only for display.
     */
    String data;
    /**
     * "0" means upload an invoice image and "1" means a mailed invoice with courier details. It is
     * set by afterCreate and the two radio buttons, and read when btn_open is clicked.
     */
    String hand;//是否上传电子发票
    /**
     * Compressed file path of the picked invoice image, set in onActivityResult. Until then the
     * upload-mode submit stops at its isSpace(path) check.
     */
    String path;
    /**
     * Built in the submit branch and read again in onFinished for logging, so it is assigned
     * before the post starts.
     */
    RequestParams params;
    /**
     * Glide options used when showing the picked invoice: the erweima mipmap on load error,
     * fit-center, no animation, and disk caching of the decoded resource.
     */
    RequestOptions options;

    @Override
    protected void getIntentValue() {
        tvTitle.setText("申请提现");
        tvRight.setText("提现明细");
        data = getIntent().getStringExtra(Constant.KEYWORD);
        type = getIntent().getStringExtra(Constant.TYPE);
        money = getIntent().getStringExtra(Constant.POS);
        // For example, a data value of {"amount2":"100.00"} shows "100.00元". Malformed JSON is
        // only printed, and tvMoney keeps whatever text the layout gave it.
        if (!ActivityUtil.isSpace(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                tvMoney.setText(jsonObject.optString("amount2") + "元");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        options = new RequestOptions()
                .error(R.mipmap.erweima)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_step6;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Starts in upload mode with the same view state the rb_add click sets: picker area shown,
        // courier inputs hidden, hand "0".
        rbAdd.setChecked(true);
        rlInvoince.setVisibility(View.VISIBLE);
        llHand.setVisibility(View.GONE);
        hand = "0";
    }

    @OnClick({R.id.btn_left, R.id.rb_add, R.id.rb_hand, R.id.btn_open, R.id.rl_invoince, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_invoince:
                // Request code 1 must match the case 1 handled in onActivityResult.
                choicePhotoWrapper(1);
                break;
            case R.id.rb_add:
                llHand.setVisibility(View.GONE);
                rlInvoince.setVisibility(View.VISIBLE);
                hand = "0";
                break;
            case R.id.rb_hand:
                llHand.setVisibility(View.VISIBLE);
                rlInvoince.setVisibility(View.GONE);
                hand = "1";
                break;
            case R.id.tv_copy:
                // Copies fixed company, tax and bank account details as one plain-text block, then
                // confirms with a toast.
                ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText("公司名头：示例企业\n税         号：000000000000000000\n" +
                        "开户银行：示例银行示例分理处\n账         号：0000000000000000000");
                Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_open:
                // Every validation failure returns before the loading dialog appears or any
                // request is made.
                switch (hand) {
                    //电子发票
                    case "0":
                        if (ActivityUtil.isSpace(path)) {
                            Toast.makeText(this, "请上传电子发票", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (type) {
                            case "2":
                                // Upload mode sends empty courier and tracking arguments. The file
                                // goes in as a separate part below.
                                params = ConstantUtil.get_confirm_company_subParams(PreUtil.getString(this, Constant.TOKEN, "0"), money, "1", "", "");
                                break;
                            case "3":
                                params = ConstantUtil.get_confirm_company_subParams(PreUtil.getString(this, Constant.TOKEN, "0"), money, "2", "", "");
                                break;
                        }
                        // Attaches the image as part "img1". setMultipart makes xUtils send a
                        // multipart body so the file is uploaded.
                        params.addBodyParameter("img1", new File(path), "multipart/form-data");
                        params.setMultipart(true);
                        break;
                    //邮寄
                    case "1":
                        if (ActivityUtil.isSpace(etExpress.getText().toString())) {
                            Toast.makeText(this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Spinner position 0 counts as "no courier chosen", so the first entry can
                        // never be submitted.
                        if (tvChoose.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "请选择快递公司", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (type) {
                            case "2":
                                // Mailed mode sends the selected spinner text and the typed
                                // tracking number, and attaches no file.
                                params = ConstantUtil.get_confirm_company_subParams(PreUtil.getString(this, Constant.TOKEN, "0"), money, "1", tvChoose.getSelectedItem().toString(), etExpress.getText().toString());
                                break;
                            case "3":
                                params = ConstantUtil.get_confirm_company_subParams(PreUtil.getString(this, Constant.TOKEN, "0"), money, "2", tvChoose.getSelectedItem().toString(), etExpress.getText().toString());
                                break;
                        }

                        break;
                }
                // The dialog shown here is closed in onFinished, which runs after either onSuccess
                // or onError.
                MSSLoader.showLoading(this);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("提交提现", result.toString());
                        // The server's msg is toasted for every status. Only status "1" posts the
                        // "close" event and finishes; any other status leaves the form open.
                        String status = result.optString("status");
                        Toast.makeText(WithdrawStep6Activity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status) {
                            case "1":
                                EventBus.getDefault().post(new MessageEvent("close"));
                                AppManager.getAppManager().finishActivity();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Errors are logged and shown in a toast. The loading dialog still
                        // closes in onFinished.
                        Logger.e("失败", ex.getMessage() + "");
                        Toast.makeText(WithdrawStep6Activity.this, "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 1 comes from the rl_invoince click.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // The picker allows a single image, so item 0 is the choice. The preview then
                    // replaces the tvAddSq hint.
                    path = localMedia.get(0).getCompressPath();//图片路径
                    Glide.with(this).load(new File(path)).apply(options).into(ivSq);
                    tvAddSq.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Opens the picker only when both storage-write and camera permissions are held. Otherwise it
     * requests them with code 1, and the user must tap again after granting.
     */
    private void choicePhotoWrapper(int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker returns its selection to onActivityResult under the requestCode passed
            // in.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_QQ_style)//主题样式
                    .maxSelectNum(1)// 最大图片选择数量
                    .imageSpanCount(3)//每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(requestCode);//结果回调onActivityResult code
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    /**
     * Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty, so granting permission does not reopen the picker by itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only code 1, the picker's permission request, shows the denial toast.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
