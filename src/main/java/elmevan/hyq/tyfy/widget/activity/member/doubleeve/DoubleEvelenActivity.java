/*
 * Shows a prize-claim screen. A WebView renders a server page for the stored user id. A POST to
 * the vip_prize2 API fills in the saved delivery address and decides whether the submit button is
 * enabled. The address can be replaced from AddressListActivity's result (request code 200) or
 * from an EventBus "DEFAULT" MessageEvent, and both paths overwrite the same receiver, phone,
 * address and region-id fields. The submit button posts address_id with the token, and on status
 * "1" it broadcasts a "领取" event and closes; the EventBus registration made in afterCreate is
 * undone in onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity.member.doubleeve;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 双十一领奖
 */
public class DoubleEvelenActivity extends BaseActivity {

    @BindView(R.id.picture)
    WebView picture;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.ll_feetype)
    LinearLayout llFeetype;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.exchange)
    Button exchange;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Region ids start at "0" and are replaced together with the other address fields whenever an
     * address is loaded or chosen.
     */
    String prv_id = "0";
    String city_id = "0";
    String area_id = "0";
    String receiver = "";
    String receiver_phone = "";
    String address = "";
    /**
     * Starts empty and is filled only from a loaded or chosen address; it is the value the submit
     * request sends.
     */
    String address_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_evelen;
    }

    @Override
    protected void getIntentValue() {
        initWebview();
        // The user id falls back to "" when none is stored, so the page is then requested with an
        // empty userid parameter.
        picture.loadUrl(Constant.BASE_URL + "/member/vip_prize2_app.php?userid="+ PreUtil.getString(this, Constant.USER_ID, ""));
    }

    private void initWebview() {
        WebSettings webSettings = picture.getSettings();

        // 支持解析js代码
        webSettings.setJavaScriptEnabled(true);
        picture.requestFocusFromTouch();

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);

        // Pages that declare no charset are decoded as GBK.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);//支持手势
        // Passing true also drops the disk cache, so each opening of the screen fetches the page
        // again from the network.
        picture.clearCache(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        picture.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });


        picture.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Logger.e("每次的URL",url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Network images stay blocked while the page loads and are released in
                // onPageFinished, so markup and text arrive without waiting on images.
                picture.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // stopLoading is called here as well as in the API request's onFinished, since
                // both the page load and the request run behind the same loader.
                MSSLoader.stopLoading();
                picture.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        //5.0以上开放混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets an HTTPS page load some HTTP
            // subresources such as images instead of blocking all of them.
            picture.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registration comes before the request so that address events posted while the screen is
        // open reach onEventMainThread.
        EventBus.getDefault().register(this);
        MSSLoader.showLoading(this);
        // The token falls back to "0" when none is stored.
        final RequestParams params = ConstantUtil.get_api_vip_prize2Params(PreUtil.getString(this, Constant.TOKEN, "0"));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("领奖结果", result.toString());
                // Only status "1" fills the form; any other status shows the server's msg as a
                // toast and leaves the views unchanged.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // An address counts as saved only when address_id is non-blank and not
                        // "0". For example, address_id "0" takes the else branch and prompts the
                        // user to add an address.
                        if (!ActivityUtil.isSpace(data.optString("address_id")) && !data.optString("address_id").equals("0")){
                            tvName.setText(data.optString("receiver"));
                            tvAddress.setText(data.optString("pcd") + data.optString("address"));
                            tvPhone.setText(data.optString("receiver_phone"));
                            prv_id = data.optString("province");
                            city_id = data.optString("city");
                            area_id = data.optString("district");
                            // Blank values are normalised to "". The views are then set again from
                            // these normalised fields, replacing the raw text written just above.
                            address = ActivityUtil.isSpace(data.optString("address")) ? "" : data.optString("address");
                            receiver = ActivityUtil.isSpace(data.optString("receiver")) ? "" : data.optString("receiver");
                            tvName.setText(receiver);
                            receiver_phone = ActivityUtil.isSpace(data.optString("receiver_phone")) ? "" : data.optString("receiver_phone");
                            tvPhone.setText(receiver_phone);
                            address_id = !ActivityUtil.isSpace(data.optString("address_id")) ? data.optString("address_id") : "";
                            tvAddress.setText(data.optString("pcd") + address);
                        } else {
                            tvName.setText("还未添加收货地址，请去添加");
                            // tvText is hidden while no address exists; onActivityResult makes it
                            // visible again once one is picked.
                            tvText.setVisibility(View.GONE);
                        }

                        // Only vstatus "1" disables the button with the already-claimed text; any
                        // other value, including a missing one, enables it.
                        if (data.optString("vstatus").equals("1")){
                            exchange.setEnabled(false);
                            exchange.setText("您已经领过了");
                        } else {
                            exchange.setEnabled(true);
                            exchange.setText("确认提交");
                        }
                        break;
                    default:
                        Toast.makeText(DoubleEvelenActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged and shown, and the button keeps whatever state it had.
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(DoubleEvelenActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loader is
                // dismissed on every outcome.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });

    }


    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only "DEFAULT" is handled. The "领取" event this screen posts on a successful submit also
        // arrives here while it is registered, and it falls to default and is ignored.
        switch (event.getMessage()) {
            case "DEFAULT":
                // This local Address shadows the address String field, which is why the field is
                // written as this.address below.
                Address address = event.getAddresss();
                receiver = address.getReceiver();
                receiver_phone = address.getReceiver_phone();
                this.address = address.getAddress();
                tvName.setText(receiver);
                tvPhone.setText(receiver_phone);
                address_id = address.getAddress_id();
                prv_id = address.getProvince();
                city_id = address.getCity();
                area_id = address.getDistrict();
                // Unlike onActivityResult, this path leaves tvText's visibility as it was.
                tvAddress.setText(address.getPcd() + this.address);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_num,R.id.exchange,R.id.ll_address})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_num:
                // tv_num acts as the close control for this screen.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_address:
                // The picker opens only when a non-blank token is stored; otherwise the tap does
                // nothing.
                if(!ActivityUtil.isSpace(PreUtil.getString(this, Constant.TOKEN, ""))){
                    // Request code 200 and the "choose" type are matched by onActivityResult when
                    // the picker returns.
                    startActivityForResult(new Intent(this, AddressListActivity.class).putExtra(Constant.TYPE,"choose"),200);
                }
                break;
            case R.id.exchange:
                MSSLoader.showLoading(this);
                // address_id is sent as it stands, which is "" if no address was loaded or picked.
                final RequestParams params = ConstantUtil.get_api_vip_prize2_submitParams(PreUtil.getString(this, Constant.TOKEN, "0"),address_id);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("领奖提交", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                Toast.makeText(DoubleEvelenActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                // On status "1" the success message is shown, a "领取" MessageEvent
                                // is broadcast, and then the screen is finished.
                                EventBus.getDefault().post(new MessageEvent("领取"));
                                AppManager.getAppManager().finishActivity();
                                break;
                            default:
                                Toast.makeText(DoubleEvelenActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Unlike the load request, a submit error is only logged, and no toast is
                        // shown.
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Dismisses the loader shown when the button was tapped, whatever the
                        // outcome.
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 200 is used; a cancelled picker leaves every field
        // unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The chosen address arrives as a Serializable extra under Constant.RECORD.
            Address address = (Address) data.getSerializableExtra(Constant.RECORD);
            // Undoes the hiding done when the load found no saved address.
            tvText.setVisibility(View.VISIBLE);
            receiver = address.getReceiver();
            receiver_phone = address.getReceiver_phone();
            this.address = address.getAddress();
            tvName.setText(address.getReceiver());
            tvPhone.setText(address.getReceiver_phone());
            address_id = address.getAddress_id();
            prv_id = address.getProvince();
            city_id = address.getCity();
            area_id = address.getDistrict();
            tvAddress.setText(address.getPcd() + this.address);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterCreate; once unregistered, EventBus no longer holds
        // this instance or delivers events to it.
        EventBus.getDefault().unregister(this);
    }
}
