/*
 * Invite-reward screen showing a pull-to-refresh list of goods and an image in ivErweima, both
 * filled from one POST request. afterCreate sets up the adapter and triggers an automatic refresh.
 * onRefresh and onLoadMore reset or keep the page counter and call initData. On success, initData
 * stores the resolved image URL and the page-level share fields, replaces or appends list items,
 * and advances the page. The share button and the download action read those fields, so both use
 * whatever the last successful response set. Item taps arrive through the OnClickListener callback
 * and share that item. Storage writes are gated by EasyPermissions.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.InviteGood;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.DownloadImageTask;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class InviteGiftActivity extends BaseActivity implements OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks,OnClickListener {
    public static int WRITE_EXTERNAL = 1;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    CommonsAdapter adapter;
    //商品列表
    List<InviteGood> inviteGoodList;
    /**
     * isRefresh tells onFinished which indicator to close. page is the next page to request: it is
     * reset to 1 on refresh and incremented after each successful response.
     */
    boolean isRefresh = true;
    int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_gift;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("邀请有礼");
    }

    /**
     * Page-level share content, overwritten by each successful response and read by the btn_share
     * click. Until the first success these fields keep their initial values.
     */
    private String sharerul = "";
    private String shareImg = "";
    private String shareTitle = "";
    private String shareDesc  = "";
    /**
     * Every ShareAction in this class uses this listener. It only reports the outcome with a
     * toast, and it logs the error message when a throwable is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(InviteGiftActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(InviteGiftActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                Log.e("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(InviteGiftActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    RequestOptions options;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
         // Options for the image loaded into ivErweima. On failure Glide shows default_head, there
         // is no animation, and the disk cache keeps the decoded resource rather than the source
         // data.
         options = new RequestOptions()
                .error(R.mipmap.default_head)
                //设置错误图片
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        inviteGoodList = new ArrayList<>();
        // initData later reassigns inviteGoodList to each newly parsed page, so list changes are
        // made through adapter.getDatas() rather than through this field.
        adapter = new CommonsAdapter(this, inviteGoodList,this);
        refreshView.setOnRefreshLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        // With load-more disabled, only pull-to-refresh and the autoRefresh below lead to
        // initData. SmartRefreshLayout does not fire onLoadMore while this stays false.
        refreshView.setEnableLoadMore(false);
        // autoRefresh fires onRefresh, so page 1 is requested as soon as the screen opens.
        refreshView.autoRefresh();
    }

    @OnClick({R.id.btn_left, R.id.btn_share, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.btn_share:
                // Uses the share fields from the latest successful response. shareImg is loaded as
                // a URL thumbnail, and the panel offers only the two SHARE_MEDIA targets listed.
                UMImage image = new UMImage(InviteGiftActivity.this, shareImg);//网络图片

                UMWeb web = new UMWeb(sharerul);
                web.setTitle(shareTitle);//标题

                web.setDescription(shareDesc);//描述
                web.setThumb(image);
                new ShareAction(InviteGiftActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();
                break;

            case R.id.tv_download:
                // img_url is filled only by a successful response. The download starts only once
                // ActivityUtil.isSpace no longer reports it as blank.
                if (!ActivityUtil.isSpace(img_url)){
                    download();
                }
                break;
        }
    }
    private CustomPopWindow popup;
    private void initPopup(View view , final int position) {
        final InviteGood good = (InviteGood) adapter.getDatas().get(position);
        final String shareUrl = good.getCatid();
        View contetView = getLayoutInflater().inflate(R.layout.pop_share, null);
        tvCancle = (TextView) contetView.findViewById(R.id.tv_cancle);
        tvWechat = (TextView) contetView.findViewById(R.id.tv_wechat);
        tvWeCircle = (TextView) contetView.findViewById(R.id.tv_wecircle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dissmiss();
            }
        });

        tvWeCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage image = new UMImage(InviteGiftActivity.this, good.getThumb());//网络图片

                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(tvTitle.getText().toString());//标题

                web.setDescription("点击查看商品详情");//描述
                web.setThumb(image);
                new ShareAction(InviteGiftActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();
                popup.dissmiss();
            }
        });

        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dissmiss();
            }
        });
        popup =  new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contetView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    TextView tvCancle;
    TextView tvWechat;
    TextView tvWeCircle;
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is left as it is, so the request continues from the page after the last one loaded.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // page is reset before the request so the success handler takes the page == 1 branch and
        // replaces the list.
        page = 1;
        initData(refreshLayout);
    }

    /**
     * @Description : 获取数据
     * @Param : [refreshLayout]
     */
    private void initData(final RefreshLayout refreshLayout) {
        // The token falls back to "0" when none is stored. page is read at this point, so a change
        // to it before the response arrives does not affect this request.
        RequestParams params = ConstantUtil.get_vip_inviteParams(PreUtil.getString(InviteGiftActivity.this, Constant.TOKEN, "0"),
                page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("邀请有礼结果", result.toString());
                // Status "1" means success. Any other value only shows the server's msg: the list,
                // the image and the share fields stay as they were, and page is not advanced.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // img is resolved in three ways. Absolute http or https URLs are used as
                        // they are. A value starting with ".." has those two characters dropped
                        // before BASE_URL is prepended. Anything else gets BASE_URL prepended
                        // directly. For example, "../up/a.png" becomes BASE_URL + "/up/a.png", and
                        // img_url stores the same resolved string.
                        if (data.optString("img").startsWith("http://")||data.optString("img").startsWith("https://")) {
                            Glide.with(InviteGiftActivity.this).load(data.optString("img")).apply(options).into(ivErweima);
                            img_url = data.optString("img");
                        }else if (data.optString("img").startsWith("..")){
                            Glide.with(InviteGiftActivity.this).load(Constant.BASE_URL+data.optString("img").substring(2,data.optString("img").length())).apply(options).into(ivErweima);
                            img_url =Constant.BASE_URL+data.optString("img").substring(2,data.optString("img").length());
                        }else {
                            Glide.with(InviteGiftActivity.this).load(Constant.BASE_URL+data.optString("img")).apply(options).into(ivErweima);
                            img_url = Constant.BASE_URL+data.optString("img");
                        }
                        // The response is expected to carry goodslist. Without it, optJSONArray
                        // returns null and the toString call throws.
                        inviteGoodList = JSON.parseArray(data.optJSONArray("goodslist").toString(), InviteGood.class);
                        // Page 1 replaces the adapter's items and later pages append to them. For
                        // example, after a refresh page becomes 2, so the next load-more would
                        // fetch page 2 and add its goods to the list.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(inviteGoodList);
                        } else {
                            adapter.getDatas().addAll(inviteGoodList);
                        }
                        adapter.notifyDataSetChanged();
                        shareDesc = data.optString("sharedesc");
                        // A blank sharedesc is replaced by a fixed default so the share card has a
                        // description.
                        if (ActivityUtil.isSpace(shareDesc)){
                            shareDesc = "点击查看详情";
                        }
                        shareImg = data.optString("shareimg");
                        sharerul = data.optString("shareurl");
                        shareTitle = data.optString("sharetitle");
                        // page advances only on success, so a failed request asks for the same
                        // page next time.
                        page++;

                        break;
                    default:
                        Toast.makeText(InviteGiftActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel alike. The loader and the active
                // indicator are therefore closed in every case, with isRefresh choosing between
                // finishRefresh and finishLoadMore.
                MSSLoader.stopLoading();
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                Logger.e("参数", params.toString());
            }
        });
    }


    @AfterPermissionGranted(1)
    private void download() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(InviteGiftActivity.this, perms)) {
            //已经打开权限
            new DownloadImageTask(InviteGiftActivity.this)
                    .execute(img_url);
        } else {
            EasyPermissions.requestPermissions(InviteGiftActivity.this, "下载需要以下权限:\n\n1.访问设备上的存储空间", WRITE_EXTERNAL, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded to EasyPermissions. It dispatches to onPermissionsGranted
        // or onPermissionsDenied and reruns the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, InviteGiftActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the storage request code shows a toast. The granted path needs nothing here because
        // download() is rerun by its annotation.
        if (requestCode == WRITE_EXTERNAL) {
            Toast.makeText(InviteGiftActivity.this, "您拒绝了「下载图片」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolved absolute URL of the image shown in ivErweima. initData sets it and download passes
     * it to DownloadImageTask.
     */
    String img_url ="";
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()){
            case R.id.tv_order:
                InviteGood good = (InviteGood) adapter.getDatas().get(position);
                String suflx = good.getShareURL();
                String  descs = good.getSharedesc();
                if (ActivityUtil.isSpace(descs)){
                    descs = "点击查看商品详情";
                }
                UMImage image = new UMImage(InviteGiftActivity.this, good.getThumb());

                UMWeb web = new UMWeb(suflx);
                web.setTitle(good.getTitle());//标题

                web.setDescription(descs);//描述
                web.setThumb(image);
                new ShareAction(InviteGiftActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();

                break;
        }
    }
}
