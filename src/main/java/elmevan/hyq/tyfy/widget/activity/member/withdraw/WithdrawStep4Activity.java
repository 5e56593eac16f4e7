/*
 * Lets the user view and edit the bank account used for withdrawals, in one of two layouts chosen
 * by the intent's type extra: "2" shows the person and personal sections, and "3" shows the
 * company section. On create it posts a request for the saved account and fills the form from the
 * reply. Once that request finishes, it fetches the bank name list, keeping one loading overlay up
 * across both calls. The bank pickers read that list, and the image buttons open a gallery whose
 * result lands in onActivityResult and sets path. The next button checks the fields and submits
 * them, attaching either the newly chosen image file or the image path loaded earlier. After a
 * successful submit it posts an event and closes both this screen and WithdrawStep2Activity.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import elmevan.hyq.tyfy.util.DownloadImageTask;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 文件描述：提款第四步
 */
public class WithdrawStep4Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    public static int WRITE_EXTERNAL=10;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Layout selector read from the intent; "2" and "3" are the only values that afterCreate and
     * the next button act on.
     */
    String type;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.iv_sq)
    ImageView ivSq;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_net)
    EditText etNet;
    @BindView(R.id.tv_add_sq)
    TextView tvAddSq;
    @BindView(R.id.tv_add_apply)
    TextView tvAddApply;
    @BindView(R.id.iv_apply)
    ImageView ivApply;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_bank_company)
    TextView tvBankCompany;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_net_company)
    EditText etNetCompany;

    /**
     * Used by both afterCreate's load request and the submit request. Their onFinished callbacks
     * log whichever object this field holds at that moment.
     */
    RequestParams params;
    /**
     * Rebuilt on each bank tap, so every picker starts from the current list and pos.
     */
    SinglePicker<String> singlePicker;
    /**
     * Bank names filled in by getBankList; stays null until that request succeeds, which both
     * picker taps check before opening.
     */
    List<String> list;
    /**
     * Last picked index, written by both pickers' listeners and used as the first selection of
     * either picker.
     */
    int pos=0;
    /**
     * Compressed path of the image chosen most recently from either image button. When it is
     * non-blank, submit uploads this file as img1 instead of sending imgUrl.
     */
    String path;
    RequestOptions options;
    /**
     * Image path from the server's prov field, sent back unchanged as prov when no new image was
     * chosen.
     */
    String imgUrl;

    @Override
    protected void getIntentValue() {
        // Read before afterCreate, which switches on it to pick the layout and the request.
        type=getIntent().getStringExtra(Constant.TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_step4;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The overlay stays up through this request and the getBankList request chained after it,
        // whose onFinished stops it.
        MSSLoader.showLoading(WithdrawStep4Activity.this);
        // Failed loads show the erweima mipmap, and RESOURCE caching stores the decoded image on
        // disk rather than the fetched data.
        options = new RequestOptions().error(R.mipmap.erweima).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE) ;
        // Type "2" shows llPerson and llPersonal, hides llCompany and requests account kind "1".
        // Type "3" shows only llCompany and requests kind "2". In both cases the token falls back
        // to "0" when none is stored.
        switch (type){
            case "2":
                llPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                llPersonal.setVisibility(View.VISIBLE);
                params= ConstantUtil.get_company_account_editParams(PreUtil.getString(WithdrawStep4Activity.this, Constant.TOKEN,"0"),"1");
                break;
            case "3":
                llPerson.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                llPersonal.setVisibility(View.GONE);
                params= ConstantUtil.get_company_account_editParams(PreUtil.getString(WithdrawStep4Activity.this, Constant.TOKEN,"0"),"2");
                break;
        }
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取银行信息",result.toString());
                // Status "1" means success; any other status shows the server's msg in a centred
                // toast.
                switch (result.optString("status")){
                    case "1":
                        JSONObject data=result.optJSONObject("data");
                        // A second switch on type picks which layout's fields receive the reply.
                        switch (type){
                            case "2":
                                etCardName.setText(data.optString("truename"));
                                etCardNo.setText(data.optString("account"));
                                etNet.setText(data.optString("branch"));
                                // prov holds the stored image path; the download link is shown
                                // only when this path is not blank.
                                imgUrl=data.optString("prov");
                                // When blank, the link is made INVISIBLE, so it still keeps its
                                // space in the layout.
                                if(ActivityUtil.isSpace(imgUrl)){
                                    tvDownload.setVisibility(View.INVISIBLE);
                                }else {
                                    tvDownload.setVisibility(View.VISIBLE);
                                    // substring(2) drops the first two characters before joining
                                    // the rest to BASE_URL. For example, a 12-character prov gives
                                    // the 10 characters from index 2 on.
                                    Glide.with(WithdrawStep4Activity.this)
                                            .load(Constant.BASE_URL+imgUrl.substring(2,imgUrl.length()))
                                            .apply(options)
                                            .into(ivSq);
                                }
                                // Kept for the download link, which calls download() only when
                                // this is non-blank.
                                downloadUrl=data.optString("dataurl");
                                tvBank.setText(data.optString("bank"));
                                break;
                            case "3":
                                etCompanyName.setText(data.optString("truename"));
                                etBank.setText(data.optString("account"));
                                etNetCompany.setText(data.optString("branch"));
                                imgUrl=data.optString("prov");
                                tvBankCompany.setText(data.optString("bank"));
                                // The company layout has no download link, so only the image is
                                // loaded, into ivApply.
                                if(!ActivityUtil.isSpace(imgUrl)){
                                    Glide.with(WithdrawStep4Activity.this)
                                            .load(Constant.BASE_URL+imgUrl.substring(2,imgUrl.length()))
                                            .apply(options)
                                            .into(ivApply);
                                }
                                break;
                        }
                        break;
                    default:
                        ActivityUtil.showToastCenter(WithdrawStep4Activity.this,result.optString("msg"));
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // getMessage() may return null; appending "" turns that into the text "null" for
                // the log.
                Logger.e("失败",ex.getMessage()+"");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Chained here so the bank list is fetched after the account request ends, whether
                // it succeeded, failed or was cancelled.
                getBankList();
                Logger.e("参数",params.toString());
            }
        });
    }

    /**
     * Loads the bank names for the pickers into list. It is called only from afterCreate's
     * onFinished and ends the overlay started there.
     */
    private void getBankList() {
        RequestParams params=ConstantUtil.get_api_bank_listParams(PreUtil.getString(this,Constant.TOKEN,""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("验证密码",result.toString());
                switch (result.optString("status")){
                    case "1":
                        JSONObject data=result.optJSONObject("data");
                        // banklist is parsed with fastjson as an array of strings. On a
                        // non-success status, list keeps its previous value, which is null on
                        // first load.
                        list= JSON.parseArray(data.optJSONArray("banklist").toString(),String.class);
                        break;
                    default:
                        Toast.makeText(WithdrawStep4Activity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败",ex.getMessage()+"");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Ends the overlay shown in afterCreate, now that both requests are done.
                MSSLoader.stopLoading();
                Logger.e("参数",params.toString());
            }
        });
    }

    /**
     * One handler covers back, submit, both bank pickers, both image buttons and the download
     * link.
     */
    @OnClick({R.id.btn_left, R.id.btn_next, R.id.tv_bank,R.id.tv_add_sq,R.id.tv_add_apply,R.id.tv_download,R.id.tv_bank_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_next:
                switch (type){
                    case "2":
                        // The checks run in order and stop at the first blank field, each with its
                        // own toast; the card length check comes last.
                        if(ActivityUtil.isSpace(tvBank.getText().toString())){
                            Toast.makeText(this, "请选择开户银行", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(ActivityUtil.isSpace(etCardName.getText().toString())){
                            Toast.makeText(this, "请输入持卡人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(ActivityUtil.isSpace(etCardNo.getText().toString())){
                            Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(ActivityUtil.isSpace(etNet.getText().toString())){
                            Toast.makeText(this, "请输入开户网点", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // length() counts the characters in the field, and 16 to 19 pass. So a 15-
                        // or 20-character entry is rejected, while 16 and 19 are accepted.
                        if(etCardNo.length()<16||etCardNo.length()>19){
                            Toast.makeText(this, "银行卡号长度不正确，请检查", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Account kind "1" matches the kind loaded for type "2" in afterCreate.
                        // The bank, holder, card number and branch text are passed in that order.
                        params = ConstantUtil.get_company_account_subParams
                                (PreUtil.getString(WithdrawStep4Activity.this, Constant.TOKEN,"0"),"1"
                                        ,tvBank.getText().toString(), etCardName.getText().toString(),
                                        etCardNo.getText().toString(), etNet.getText().toString());
                        // A newly chosen image is sent as a multipart file under img1. Otherwise
                        // the path loaded from the server is sent back as prov.
                        if(!ActivityUtil.isSpace(path)){
                            params.addBodyParameter("img1",new File(path), "multipart/form-data");
                            params.setMultipart(true);
                        }else {
                            params.addBodyParameter("prov",imgUrl);
                        }
                        break;
                    case "3":
                        if(ActivityUtil.isSpace(tvBankCompany.getText().toString())){
                            Toast.makeText(this, "请选择开户银行", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(ActivityUtil.isSpace(etCompanyName.getText().toString())){
                            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(ActivityUtil.isSpace(etBank.getText().toString())){
                            Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(ActivityUtil.isSpace(etNetCompany.getText().toString())){
                            Toast.makeText(this, "请输入开户网点", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(etBank.length()<16||etBank.length()>19){
                            Toast.makeText(this, "银行卡号长度不正确，请检查", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The same request is built with account kind "2" from the company fields;
                        // here etBank holds the card number.
                        params = ConstantUtil.get_company_account_subParams
                                (PreUtil.getString(WithdrawStep4Activity.this, Constant.TOKEN,"0"),"2"
                                        ,tvBankCompany.getText().toString(), etCompanyName.getText().toString(),
                                        etBank.getText().toString(), etNetCompany.getText().toString());
                        // path does not record which image button set it, so whichever image was
                        // chosen last on this screen is the one attached.
                        if(!ActivityUtil.isSpace(path)){
                            params.addBodyParameter("img1",new File(path), "multipart/form-data");
                            params.setMultipart(true);
                        }else {
                            params.addBodyParameter("prov",imgUrl);
                        }
                        break;
                }
                // Shown for the submit and stopped in its onFinished, which also runs after
                // errors.
                MSSLoader.showLoading(WithdrawStep4Activity.this);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("验证密码",result.toString());
                        switch (result.optString("status")){
                            case "1":
                                JSONObject data=result.optJSONObject("data");
                                // On status "1", the Setup event reaches EventBus subscribers,
                                // then WithdrawStep2Activity and this screen are closed.
                                EventBus.getDefault().post(new MessageEvent("Setup"));
                                AppManager.getAppManager().finishActivity(WithdrawStep2Activity.class);
                                AppManager.getAppManager().finishActivity();
                                break;
                            default:
                                Toast.makeText(WithdrawStep4Activity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败",ex.getMessage()+"");
                        // Network failures get this generic toast; rejections from the server
                        // arrive in onSuccess and show its msg instead.
                        Toast.makeText(WithdrawStep4Activity.this, "网络异常，提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数",params.toString());
                    }
                });
                break;
            case R.id.tv_add_sq:
                // Request code 1 sends the chosen image to ivSq in onActivityResult, and code 2
                // sends it to ivApply.
                choicePhotoWrapper(1);
                break;
            case R.id.tv_add_apply:
                choicePhotoWrapper(2);
                break;
            case R.id.tv_bank:
                // The list arrives asynchronously, so a tap before getBankList succeeds only shows
                // a toast.
                if(list==null||list.isEmpty()){
                    Toast.makeText(this, "银行列表暂未获取，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                singlePicker = new SinglePicker<>(this, list);
                // pos is shared with the company picker, so the last pick from either picker is
                // preselected.
                singlePicker.setSelectedIndex(pos);
                //隐藏 线
                singlePicker.setDividerVisible(false);
                singlePicker.setTitleTextColor(getResources().getColor(R.color.gray_7f));
                //取消按钮文字颜色
                singlePicker.setCancelTextColor(getResources().getColor(R.color.gray_7f));
                //确定按钮文字颜色
                singlePicker.setSubmitTextColor(getResources().getColor(R.color.black_333333));
                //关闭循环滚动
                singlePicker.setCycleDisable(true);
                singlePicker.setTextColor(getResources().getColor(R.color.black_333333),getResources().getColor(R.color.gray_7f));

                singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int position, String item) {
                        tvBank.setText(item);
                        pos=position;
                    }
                });
                singlePicker.show();
                break;
            case R.id.tv_bank_company:
                // Same guard and picker setup as the personal bank picker, but the pick is written
                // to tvBankCompany.
                if(list==null||list.isEmpty()){
                    Toast.makeText(this, "银行列表暂未获取，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                singlePicker = new SinglePicker<>(this, list);
                singlePicker.setSelectedIndex(pos);
                //隐藏 线
                singlePicker.setDividerVisible(false);
                singlePicker.setTitleTextColor(getResources().getColor(R.color.gray_7f));
                //取消按钮文字颜色
                singlePicker.setCancelTextColor(getResources().getColor(R.color.gray_7f));
                //确定按钮文字颜色
                singlePicker.setSubmitTextColor(getResources().getColor(R.color.black_333333));
                //关闭循环滚动
                singlePicker.setCycleDisable(true);
                singlePicker.setTextColor(getResources().getColor(R.color.black_333333),getResources().getColor(R.color.gray_7f));

                singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int position, String item) {
                        tvBankCompany.setText(item);
                        pos=position;
                    }
                });
                singlePicker.show();
                break;
            case R.id.tv_download:
                // downloadUrl stays "" until the personal account load sets it from dataurl, so
                // taps before that do nothing.
                if(!ActivityUtil.isSpace(downloadUrl)){
                    download();
                }
                break;
        }
    }
    String downloadUrl="";

    /**
     * After the user grants request code 10, EasyPermissions calls this method again, so the
     * download goes ahead without another tap.
     */
    @AfterPermissionGranted(10)
    private void download() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {

            new DownloadImageTask(this).execute("https://files.example/statics/newvip/非法人账户结算授权.jpg");

        } else {
            // Shows the rationale text and asks for storage access under request code 10.
            EasyPermissions.requestPermissions(this, "下载需要以下权限:\n\n1.访问设备上的存储空间", WRITE_EXTERNAL, perms);
        }
    }

    private void choicePhotoWrapper(int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// PictureMimeType.ofAll()具体参考api
                    .theme(R.style.picture_QQ_style)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(1)// 最大图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(1)// 单选
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(requestCode);//结果回调onActivityResult code

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves path and both images as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // maxSelectNum(1) limits the result to one item, and compress(true) is why the
                    // compressed path is read.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    path=selectList.get(0).getCompressPath();
                    Glide.with(this).load(new File(path)).apply(options).into(ivSq);
                    break;
                case 2:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    // This overwrites any path set by request 1, so only the latest image of
                    // either kind is kept for submit.
                    path=selectList2.get(0).getCompressPath();
                    Logger.e("路径",path+"");
                    Glide.with(this).load(new File(path)).apply(options).into(ivApply);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the results to EasyPermissions, which calls the granted and denied callbacks below
        // and re-runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Request code 1 is the image picker and WRITE_EXTERNAL is the download; any other code
        // shows nothing.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }else if(requestCode==WRITE_EXTERNAL){
            Toast.makeText(this, "您拒绝了「下载图片」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
