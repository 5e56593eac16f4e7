/*
 * Shows one of several server web pages in a WebView, chosen by the TYPE intent extra, and lets
 * page scripts and the toolbar drive sharing and navigation. getIntentValue sets the title and
 * share-button visibility from the type. afterCreate then configures the WebView, registers the
 * script bridge and loads the matching URL. Each time a page finishes, the handler tells the page
 * it runs on Android and, for pages on the BASE_URL host and scheme, passes it the stored token.
 * Long-pressing an image saves it to storage on a worker thread, and the activity stays registered
 * with EventBus from afterCreate until onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.measure.BodyFatMainActivity;
import elmevan.hyq.tyfy.widget.activity.member.doubleeve.DoubleEvelenActivity;
import elmevan.hyq.tyfy.widget.activity.member.finance.FinanceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WbInfoDetailActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_share)
    Button btnShare;
    // 分享图片的路径
    String picUrl = "";
    /**
     * Raw TYPE extra. Both switch statements key off it, so a value neither one lists keeps the
     * layout's title, leaves the share button visible and loads no page.
     */
    String type;
    /**
     * News item id passed to cardnewsshow.php and to the share request. If the extra is absent it
     * is null, and string concatenation writes the text "null" into the URL.
     */
    String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_info_detail;
    }

    @Override
    protected void getIntentValue() {
        itemId = getIntent().getStringExtra(Constant.ID);
        type = getIntent().getStringExtra(Constant.TYPE);
        // Switching on a String throws NullPointerException when the TYPE extra is missing. Cases
        // 6–10 and 12 keep the share button visible, and they are the codes that load
        // cardnewsshow.php in afterCreate with the same itemId the share request uses.
        switch (type) {
            case "6":
                tvTitle.setText("关于集团");
                break;
            case "7":
                tvTitle.setText("产品解析");
                break;
            case "8":
                tvTitle.setText("励志养生");
                break;
            case "9":
                tvTitle.setText("品牌动态");
                break;
            case "10":
                tvTitle.setText("生活电台");
                break;
            case "-7":
                tvTitle.setText("推广海报");
                btnShare.setVisibility(View.GONE);
                break;
            case "-6":
                tvTitle.setText("新手教学");
                btnShare.setVisibility(View.GONE);
                break;
            case "-5":
                tvTitle.setText("新人公排赛");
                btnShare.setVisibility(View.GONE);
                break;
            case "0":
                tvTitle.setText("关于我们");
                btnShare.setVisibility(View.GONE);
                break;
            case "12":
                tvTitle.setText("最新资讯");
                break;
            case "13":
                tvTitle.setText("注册协议及隐私政策");
                btnShare.setVisibility(View.GONE);
                break;
            case "-4":
                tvTitle.setText("集五旺");
                btnShare.setVisibility(View.GONE);
                break;
            case "-3":
                tvTitle.setText("双12年终盛典");
                btnShare.setVisibility(View.GONE);
                break;
            case "-2":
                tvTitle.setText("奖品展示");
                btnShare.setVisibility(View.GONE);
                break;
            case "19":
                // Type 19 clears the title text instead of leaving the layout's default.
                tvTitle.setText("");
                btnShare.setVisibility(View.GONE);
                break;
            case "14":
                tvTitle.setText("个人所得税代缴说明");
                btnShare.setVisibility(View.GONE);
                break;
            case "15":
                tvTitle.setText("事业成长线");
                btnShare.setVisibility(View.GONE);
                break;
            case "17":
                tvTitle.setText("健康评估报告详情");
                btnShare.setVisibility(View.GONE);
                break;
            case "16":
                tvTitle.setText("到店自提相关协议");
                btnShare.setVisibility(View.GONE);
                break;
            case "18":
                tvTitle.setText("优先认购协议");
                btnShare.setVisibility(View.GONE);
                break;
            case "20":
                tvTitle.setText("隐私政策和用户协议");
                btnShare.setVisibility(View.GONE);
                break;
            case "21":
                tvTitle.setText("福积分兑换规则");
                btnShare.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * Applies the settings every page here relies on. It must run before any loadUrl so that
     * scripts, zoom and the URL routing below apply to the first page.
     */
    private void initWebview() {
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        webview.requestFocusFromTouch();
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // GBK is only the fallback, used when a page does not declare its own charset.
        ws.setDefaultTextEncodingName("GBK");//设置编码格式

        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        ws.setBuiltInZoomControls(true);//支持手势
        ws.setSupportZoom(true);
        // Passing true also drops the disk cache, so each time the activity opens, its pages are
        // fetched again instead of being served stale.
        webview.clearCache(true);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        // Progress is ignored. The loading spinner is stopped only from onPageFinished.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        // 设置webview并监听页面跳转的情况
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that leave the BASE_URL host and scheme are handed to whatever app handles
                // ACTION_VIEW. If no such app exists, the exception is only printed, and returning
                // true keeps this WebView on the current page either way.
                if (!isAppPage(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // App pages stay inside this WebView, so the bridge and the token injection keep
                // working for them.
                view.loadUrl(url);
                Logger.e("每次的URL", url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // Runs for every finished page, including later in-page navigations. The spinner
                // shown in afterCreate is closed here, and the isapp/token script calls are
                // repeated for each page.
                MSSLoader.stopLoading();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载，不信任无效证书
                super.onReceivedSslError(view,handler,error);
            }
        });
        // The mixed-content setting only exists from API 21 on. It lets secure pages pull
        // plain-http resources such as images.
        if(Build.VERSION.SDK_INT >= 21){
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Created while the activity is being constructed, so it uses the main looper, and loadUrl is
     * called on the UI thread as WebView requires.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
//            检测APP端
                    Logger.e("ssss", "android");
                    // Calls a function the page is expected to define. If the page lacks it, the
                    // script error stays inside the page and raises no Java exception.
                    webview.loadUrl("javascript:isapp_android('android')");
                    // The token is only sent to pages that pass isAppPage. With no stored token,
                    // the call becomes get_apptoken('').
                    if (isAppPage(webview.getUrl())) {
                        webview.loadUrl("javascript:get_apptoken('" + PreUtil.getString(WbInfoDetailActivity.this, Constant.TOKEN, "") + "')");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Host and scheme are compared case-insensitively, and the port and path are ignored. A page
     * on the same host reached over a different scheme counts as external, and a null or
     * unparsable host never matches.
     */
    private boolean isAppPage(String url) {
        if (url == null) return false;
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(Constant.BASE_URL);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initWebview();
        // The interface is added before the first loadUrl because a newly added bridge becomes
        // visible to scripts only on the next page load. Page scripts reach the TYFJsInterface
        // methods through the name AndroidWebView.
        webview.addJavascriptInterface(new TYFJsInterface(this), "AndroidWebView");
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);

        /*长按图片下载并保存*/
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits get the save dialog. Returning false for anything else lets the
                // WebView's default long-press handling run.
                WebView.HitTestResult result = webview.getHitTestResult();
                int type = result.getType();

                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WbInfoDetailActivity.this);
                    builder.setItems(new String[]{"保存图片到本地"}, (dialog, which) -> {
                        // For an image hit, the extra holds the image source, either a network URL
                        // or an inline data URI.
                        picUrl = result.getExtra();
                        final String imgUrl = picUrl;
                        // Both save paths do blocking network or file work, so they run on a new
                        // thread. They post their toasts back through runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {//请求网络操作要放在子线程里面
                                // Anything that is not a valid URL is assumed to be a base64 data
                                // URI and goes to savePicture.
                                if (URLUtil.isValidUrl(imgUrl)) {//url格式
                                    url2bitmap(imgUrl);
                                    Logger.e("url格式");
                                } else {//base64格式
                                    savePicture(imgUrl);
                                }
                                Logger.e("base64格式");
                            }
                        }).start();


                    });
                    builder.show();
                    return true;
                }
                return false;
            }
        });

        // The spinner is closed in onPageFinished, so it stays up until the chosen page finishes
        // loading.
        MSSLoader.showLoading(this);
        switch (type) {
            case "6":

            case "7":

            case "8":

            case "9":

            case "10":

            case "12":
                // Types 6–10 fall through to 12, so all six load the same news page. It is keyed
                // by itemId plus the stored user id, while type 0 loads that page without a user
                // id.
                webview.loadUrl(Constant.BASE_URL + "/member/cardnewsshow.php?itemid=" + itemId + "&id=" + PreUtil.getString(this, Constant.USER_ID, ""));
                break;
            case "-7":
                webview.loadUrl(Constant.BASE_URL + "/member/haibao.php?token=" + PreUtil.getString(this, Constant.TOKEN, ""));
                break;
            case "-6":
                webview.loadUrl(Constant.BASE_URL + "/member/operation_manual.php");
                break;
            case "-5":
                webview.loadUrl(Constant.BASE_URL + "/member/vip_prize4.php?token=" + PreUtil.getString(this, Constant.TOKEN, ""));
                break;
            case "-4":
                webview.loadUrl(Constant.BASE_URL + "/member/wuwang.php");
                break;
            case "-2":
                webview.loadUrl(Constant.BASE_URL + "/member/vip_prize2.php");
                break;
            case "-3":
                webview.loadUrl(Constant.BASE_URL + "/member/vip_1212chou.php");
                break;
            case "13":
                webview.loadUrl(Constant.BASE_URL + "/member/register_xy.php");
                break;
            case "0":
                webview.loadUrl(Constant.BASE_URL + "/member/cardnewsshow.php?itemid=" + itemId);
                break;
            case "14":
                webview.loadUrl(Constant.BASE_URL + "/member/geshui_remark.php");
                break;
            case "15":
                webview.loadUrl(Constant.BASE_URL + "/member/chengzhang.php");
                break;
            case "16":
                webview.loadUrl(Constant.BASE_URL + "/member/app_agreement.php?itemid=1972");
                break;
            case "17":
                // Type 17 loads a full URL supplied by the caller in the "path" extra instead of a
                // BASE_URL page.
                webview.loadUrl(getIntent().getStringExtra("path"));
                break;
            case "18"://优先认购
                webview.loadUrl(Constant.BASE_URL + "/member/yxrg_remark.php");
                break;
            case "20"://隐私政策和用户协议
                webview.loadUrl(Constant.BASE_URL + "/member/app_agreement.php?itemid=2089");
                break;
            case "21"://福积分兑换规则
                webview.loadUrl(Constant.BASE_URL + "/member/app_agreement.php?itemid=2184");
                break;
            case "19":
                webview.loadUrl("https://bizh5.zbj.com/join/invitation?customerId=325");
                break;
        }
        Logger.e("url", webview.getUrl() + "");
        // Paired with the unregister in onDestroy. Registration happens after the page load is
        // started, so events posted earlier are not received.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the worker thread started by the long-press handler. Any network or decode exception
     * shows the failure toast through runOnUiThread.
     */
    public void url2bitmap(String urlpath) {
        try {
            Bitmap bitmap = null;
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
//                    建立链接
            conn.connect();
//                    获得图片的数据流
            InputStream is = conn.getInputStream();
//                    获取到网络资源对象并封装到BufferedInputStream中
            BufferedInputStream bis = new BufferedInputStream(is);
            // decodeStream returns null for data it cannot decode. In that case nothing is saved
            // and no toast is shown.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            if (bitmap != null) save2Album(bitmap);
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WbInfoDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 保存Bitmap到系统相册并刷新相册
     *
     * @param bitmap       要保存的Bitmap对象
     */
    private void save2Album(Bitmap bitmap) {
        // Writes to the root of external storage, not to a subfolder. Creating the directory only
        // matters if that root is missing.
        File dir = Environment.getExternalStorageDirectory();
        if (!dir.exists()) dir.mkdir();
        // The name carries a timestamp down to the second. Two saves within the same second
        // produce the same name, and the second one overwrites the first.
        File file = new File(dir, new SimpleDateFormat("推广海报_yyyyMMddHHmmss", Locale.getDefault()).
                format(new Date()) + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // The scan broadcast makes the media store index the new file so gallery apps can see
            // it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WbInfoDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WbInfoDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 将Base64位编码的图片进行解码，并保存到指定目录     */
    final boolean savePicture(String imgBase64Data) {
        // 加密的图片数据
        String data = "";
        // Drops everything up to the first comma, which in a data URI such as
        // "data:image/png;base64,AAAA" is the header, leaving "AAAA". Without a comma, indexOf
        // returns -1 and substring(0) keeps the whole string.
        int index = imgBase64Data.indexOf(",");

        data = imgBase64Data.substring(index + 1, imgBase64Data.length());


        // 保存的路径为sd卡
        String dir = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Camera/";
        // The file goes into DCIM/Camera with a .png extension whatever the decoded format is. The
        // directory is not created here, so if it is missing the FileOutputStream throws, and the
        // method returns false without a toast.
        File dirFile = new File(dir, new SimpleDateFormat("推广海报_yyyyMMddHHmmss", Locale.getDefault()).
                format(new Date()) + ".png");

        String imgFilePath = dirFile.toString();

        // 将base64的encode数据转化为byte数据
        byte[] imgBytes = Base64.decode(data, Base64.DEFAULT);
        for (int i = 0; i < imgBytes.length; i++) {
            if (imgBytes[i] < 0) {
                imgBytes[i] += 256;
            }
        }

        OutputStream fos = null;
        try {
            // The finally block closes the stream when write or flush throws. Closing it a second
            // time after the normal close has no effect.
            fos = new FileOutputStream(imgFilePath);
            fos.write(imgBytes);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a successful write, so the scan and the success toast never report a
        // failed save.
        Intent intent;
        intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(dirFile));
        sendBroadcast(intent);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WbInfoDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }


    /**
     * Back finishes the activity through AppManager instead of calling finish directly. Share
     * fetches the news item's share data from the server before opening the share panel.
     */
    @OnClick({R.id.btn_left, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_share:
                // The share data comes from the API for itemId, not from the page currently shown.
                RequestParams params = ConstantUtil.get_api_card_showParams(itemId, PreUtil.getString(this, Constant.USER_ID, ""));
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {

                    @Override
                    public void onCancelled(Callback.CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable e, boolean arg1) {
                        Logger.e("失败", "" + e.getMessage());
                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Logger.e("资讯列表结果", jsonObject.toString());
                        // Only status "1" opens the share panel. Any other status shows the
                        // server's msg text as a toast.
                        String status = jsonObject.optString("status");
                        switch (status) {
                            case "1":
                                // Expects data.newsshow to hold imgurl for the thumbnail, surl for
                                // the shared link and title.
                                JSONObject newsshow = jsonObject.optJSONObject("data").optJSONObject("newsshow");
                                UMImage image = new UMImage(WbInfoDetailActivity.this, newsshow.optString("imgurl"));//网络图片
                                UMWeb web = new UMWeb(newsshow.optString("surl"));
                                web.setTitle(newsshow.optString("title"));//标题
                                web.setDescription("点击查看详情");
                                web.setThumb(image);
                                new ShareAction(WbInfoDetailActivity.this).withMedia(web)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(umShareListener).open();
                                break;
                            default:
                                Toast.makeText(WbInfoDetailActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Its public methods are called by page scripts through the AndroidWebView name. WebView calls
     * them on a background thread, not the UI thread.
     */
    class TYFJsInterface {
        private Context mContext;

        public TYFJsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void MyDevice(String token) {
            Logger.e("同ken", "" + (token != null));
            // Stores the token the page supplies, replacing the saved one, before opening the
            // body-fat screen. The log records only whether a token arrived, not its value.
            PreUtil.putString(mContext, Constant.TOKEN, token);

            Intent intent = new Intent(WbInfoDetailActivity.this, BodyFatMainActivity.class);
            startActivity(intent);
        }

        //----分享--------
        @JavascriptInterface
        public void CardShare(String title, String sharing, String imgurl) {
            // The page supplies title, link and thumbnail directly, so this path shares without
            // the server request the share button makes. Results go to the same umShareListener.
            Logger.e("同ken", title + "," + sharing + "," + imgurl);
            UMImage image = new UMImage(WbInfoDetailActivity.this, imgurl);//网络图片
            UMWeb web = new UMWeb(sharing);
            web.setTitle(title);//标题
            web.setDescription("点击查看详情");
            web.setThumb(image);
            new ShareAction(WbInfoDetailActivity.this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(umShareListener).open();
        }

        //-------------后台跳转----
        @JavascriptInterface
        public void MyPrize() {
            // Opens the prize screen from a page script.
            Intent intent = new Intent(WbInfoDetailActivity.this, DoubleEvelenActivity.class);
            startActivity(intent);
        }

        //    我的钱包        function MyWallet()
        @JavascriptInterface
        public void MyWallet() {
            // Opens the wallet screen from a page script.
            Intent intent = new Intent(WbInfoDetailActivity.this, FinanceActivity.class);
            startActivity(intent);
        }

        //    登录            function MyLogin()
        @JavascriptInterface
        public void MyLogin() {
            // Opens the login screen without finishing this one, so it returns to this page
            // afterwards.
            startActivity(new Intent(WbInfoDetailActivity.this, LoginActivity.class));
        }

        //    返回上一级      function MyGO()
        @JavascriptInterface
        public void MyGO() {
            // Lets the page close this screen the same way the back button does.
            AppManager.getAppManager().finishActivity();
        }

    }

    /**
     * Forwarding the result to UMShareAPI lets the share SDK finish its platform callbacks and
     * reach umShareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "领取":
                AppManager.getAppManager().finishActivity();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in afterCreate, so the bus stops delivering events
        // to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by the share button and the CardShare bridge method. Every outcome ends in a toast,
     * and onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WbInfoDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WbInfoDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WbInfoDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

}
