/*
 * Shows one mall item and lets the user add it to the cart, buy it or exchange it for points. The
 * intent's type picks one of four detail requests. Each request fills the header views and stores
 * price, share data, category id, gift list and fee strings in fields. The buy, cart and exchange
 * buttons open a bottom popup built from those fields. Its confirm button either posts to the cart
 * or starts an order-confirmation screen with the quantity, note and chosen gift. For the card
 * type, a second request loads a nested province, city, district, shop and salesman tree, which
 * feeds five chained dropdowns in a separate popup.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.mall.Gifts;
import elmevan.hyq.tyfy.model.mall.Ziti;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;
import elmevan.hyq.tyfy.widget.view.select.DropDownView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the adapter's item-click interface, but its two overrides below are empty; gift taps
 * are handled by a listener that initPopup attaches to each new adapter.
 */
public class GoodDetailActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.add_shop_car)
    TextView addShopCar;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.exchange)
    TextView exchange;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    /**
     * Item id from the intent; it goes into every request and into every confirmation screen this
     * activity starts.
     */
    private String id;
    /**
     * Price text exactly as the server returns it. For the points type it holds the combined
     * money-plus-points text, and the popup shows it as the price.
     */
    private String money = "";
    private CommonsAdapter adapter;
    /**
     * Replaced as a whole only when a detail response has a non-null first gift. Otherwise it
     * stays empty, which hides the gift section in the popup and skips the gift-choice check.
     */
    List<Gifts> giftsList = new ArrayList<>();
    List<Gifts> feesList = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Title and price of the gift the user tapped in the popup. When nothing is chosen, the
     * defaults "" and "0" are what the cart request and order screens receive.
     */
    private String gifts = "";
    private String gifts_price = "0";
    /**
     * Starts from the intent, then is overwritten by each detail response; it decides cart
     * visibility and whether the quantity buttons appear.
     */
    private String catid = "";
    String type = "";
    /**
     * Shared by the detail request and getShop; each onFinished logs whatever this field holds at
     * that moment.
     */
    RequestParams params;
    RadioButton rbZiti;
    RadioButton rbExpress;
    /**
     * Handle of the latest postage request, kept so that the next change to the quantity text
     * cancels a request still in flight.
     */
    Callback.Cancelable cancelable;
    String shareUrl = "";
    String shareImg = "";
    String sharedesc = "";
    /**
     * Per-purchase limit from the intent extra "count". The plus button checks it only when it is
     * above 0, so the default of -1, or 0, means no limit.
     */
    int maxCount = -1;
    private CustomPopWindow popup;
    /**
     * fee2 is the delivery cost shown in the popup and passed on as "fee". It is read from "fee2"
     * for bonus and points items, from "fee" for no-bonus items, and replaced by getFee when the
     * quantity changes.
     */
    String fee;
    String fee2;
    /**
     * Card price, card type and validity text from the card detail response, shown only in the
     * card popup.
     */
    String price;
    String cardType;
    String time;
    /**
     * Set from the card response; a value below 2 shows the store chooser. The default 100 keeps
     * the chooser hidden if no response has arrived.
     */
    int is_show = 100;
    /**
     * The five chained dropdowns of the card popup. They are reassigned on each initHiafuPopup
     * call and read by the initInner* methods.
     */
    DropDownView dvPro;
    DropDownView dvCity;
    DropDownView dvArea;
    DropDownView dvShop;
    DropDownView dvWaiter;
    /**
     * Nested store tree from getShop; it stays null until that request succeeds. The card buy
     * button only opens its popup once this list is non-empty.
     */
    List<Ziti> zitiList;
    /**
     * Province-level entries as name/key maps, the format DropDownView takes. getShop appends to
     * this list and initHiafuPopup hands it to the province dropdown.
     */
    List<Map<String, Object>> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void getIntentValue() {
        // Extras are read before afterCreate runs, so type, id and catid are ready when the
        // requests are chosen.
        id = getIntent().getStringExtra(Constant.ID);
        type = getIntent().getStringExtra(Constant.TYPE);
        catid = getIntent().getStringExtra("catid");
        maxCount = getIntent().getIntExtra("count", -1);
        // The WebView is configured here, before afterCreate calls loadUrl, so the cookie and
        // settings changes apply to that first load.
        initWebview();
    }

    /**
     * Shows the loader, loads the item's HTML description by id, then sends exactly one detail
     * request chosen by type. A type outside the four cases sends no request. Each callback's
     * onFinished hides the loader whether the request succeeded or failed.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        MSSLoader.showLoading(this);
        webview.loadUrl(Constant.BASE_URL + "/member/goodsshow.php?itemid=" + id);
        switch (type) {
            case "bonus":
                params = ConstantUtil.get_api_financeParams(PreUtil.getString(this, Constant.TOKEN, ""), id);
                // xUtils calls these callbacks on the main thread, which is why they set views
                // directly.
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        Logger.e("有奖金商品展示页", jo.toString());
                        // Status "1" means success; any other status hides the buy button and
                        // shows the server's message.
                        switch (jo.optString("status")) {
                            case "1":
                                JSONObject data = jo.optJSONObject("data");
                                tvTitle.setText(data.optString("gtitle"));
                                money = data.optString("money");
                                // Splits the price at the first dot into a large whole part and a
                                // small fraction. Example: "128.50" gives "￥128" and ".50"; "128"
                                // gives "￥128" and an empty fraction.
                                if (money.indexOf(".") > -1) {
                                    tvPrice.setText("￥" + money.substring(0, money.indexOf(".")));
                                    tvPrice1.setText(money.substring(money.indexOf("."), money.length()));
                                } else {
                                    tvPrice.setText("￥" + money);
                                    tvPrice1.setText("");
                                }
                                Glide.with(GoodDetailActivity.this).load(data.optString("thumb")).into(picture);
                                shareImg = data.optString("thumb");
                                shareUrl = data.optString("shareurl");
                                sharedesc = data.optString("sharedesc");
                                catid = data.optString("catid");
                                // A blank share description falls back to a fixed prompt, so the
                                // share card never goes out without text.
                                if (ActivityUtil.isSpace(sharedesc)){
                                    sharedesc = "点击查看商品详情";
                                }
                                // Category 1 with a non-blank note redirects to another detail
                                // screen and finishes this one. The return skips the remaining
                                // fields, so fee and gifts are never set on that path.
                                if (catid.equals("1") && !ActivityUtil.isSpace(data.optString("note"))) {
                                    startActivity(new Intent(GoodDetailActivity.this,DonshiDetailActivity.class).putExtra(Constant.ID,id));
                                    AppManager.getAppManager().finishActivity();
                                    return;
                                }
                                // Only categories 2, 7 and 8 can be added to the cart from a bonus
                                // item.
                                if (catid.equals("2") || catid.equals("7") || catid.equals("8")) {
                                    addShopCar.setVisibility(View.VISIBLE);
                                } else {
                                    addShopCar.setVisibility(View.GONE);
                                }
                                // isvip is parsed only when catid is "11", because &&
                                // short-circuits. In that case a non-integer isvip throws
                                // NumberFormatException inside onSuccess.
                                if (catid.equals("11") && Integer.parseInt(data.optString("isvip")) > 0) {
                                    buy.setVisibility(View.GONE);
                                    tvVip.setVisibility(View.VISIBLE);
                                } else {
                                    buy.setVisibility(View.VISIBLE);
                                    tvVip.setVisibility(View.GONE);
                                }
                                // JSONArray.isNull(0) is also true for an empty array, so an empty
                                // or null-led gift array leaves giftsList unchanged.
                                if (data.optJSONArray("gifts") != null && !data.optJSONArray("gifts").isNull(0)) {
                                    giftsList = JSON.parseArray(data.optJSONArray("gifts").toString(), Gifts.class);
                                }
                                // The bonus branch keeps both fee strings; the popup and the order
                                // screens read only fee2.
                                fee = data.optString("fee");
                                fee2 = data.optString("fee2");
                                break;
                            default:
                                buy.setVisibility(View.GONE);
                                Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // Errors are only logged, so the views keep their layout defaults and the
                        // fields keep their initial values.
                        Logger.e("失败", "" + throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
            case "no_bonus":
                // The share icon appears only when the POS extra is "8". The same extra is later
                // passed as TYPE to the no-bonus order screen.
                if (getIntent().getStringExtra(Constant.POS).equals("8")){
                    ivShare.setVisibility(View.VISIBLE);
                } else {
                    ivShare.setVisibility(View.GONE);
                }
                // No-bonus items use their own detail endpoint, with the same token and id.
                params = ConstantUtil.get_api_finance_chalcedony4Params(PreUtil.getString(this, Constant.TOKEN, ""), id);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        Logger.e("无奖金商品展示页", jo.toString());
                        switch (jo.optString("status")) {
                            case "1":
                                JSONObject data = jo.optJSONObject("data");
                                tvTitle.setText(data.optString("gtitle"));
                                money = data.optString("money");
                                // Same split as the bonus branch; money is re-read inside each
                                // branch, but it holds the same value it had before the check.
                                if (money.indexOf(".") > -1) {
                                    money = data.optString("money");
                                    tvPrice.setText("￥" + money.substring(0,money.indexOf(".")));
                                    tvPrice1.setText(money.substring(money.indexOf("."), money.length()));
                                } else {
                                    money = data.optString("money");
                                    tvPrice.setText("￥" + money);
                                    tvPrice1.setText("");
                                }

                                Glide.with(GoodDetailActivity.this).load(data.optString("thumb")).into(picture);
                                shareImg = data.optString("thumb");
                                shareUrl = data.optString("shareurl");
                                sharedesc = data.optString("sharedesc");
                                if (ActivityUtil.isSpace(sharedesc)){
                                    sharedesc = "点击查看商品详情";
                                }
                                catid = data.optString("catid");
                                // For no-bonus items, only categories 2 and 7 show the cart
                                // button.
                                if (data.optString("catid").equals("2")||data.optString("catid").equals("7")) {
                                    addShopCar.setVisibility(View.VISIBLE);
                                } else {
                                    addShopCar.setVisibility(View.GONE);
                                }
                                if (data.optJSONArray("gifts") != null && !data.optJSONArray("gifts").isNull(0)) {
                                    giftsList = JSON.parseArray(data.optJSONArray("gifts").toString(), Gifts.class);
                                }
                                // The server's "fee" is stored in fee2 because fee2 is what the
                                // popup label and the order screen read.
                                fee2 = data.optString("fee");
                                break;
                            default:
                                buy.setVisibility(View.GONE);
                                Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Logger.e("失败", "" + throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
            case "integral":
                // Points items show only the exchange button, set before the request returns, and
                // a failed response hides that button too.
                buy.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                addShopCar.setVisibility(View.GONE);
                exchange.setVisibility(View.VISIBLE);
                params = ConstantUtil.get_api_point_goodsParams(PreUtil.getString(this, Constant.TOKEN, ""), id);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        Logger.e("积分商品展示页", jo.toString());
                        switch (jo.optString("status")) {
                            case "1":
                                JSONObject data = jo.optJSONObject("data");
                                tvTitle.setText(data.optString("gtitle"));
                                String txt = data.optString("money");
                                // Example: money "30.00" with price_ypoint "200" shows "30" and
                                // ".00元 + 200积分"; money "30" shows "30" and "元 + 200积分".
                                if (txt.indexOf(".") > -1) {
                                    tvPrice.setText(txt.substring(0, txt.indexOf(".")));
                                    tvPrice1.setText(txt.substring(txt.indexOf("."), txt.length()) + "元 + " + data.optString("price_ypoint") + "积分");
                                } else {
                                    tvPrice.setText(txt);
                                    tvPrice1.setText("元 + " + data.optString("price_ypoint") + "积分");
                                }
                                // The popup shows this combined text as its price, so no separate
                                // points field is kept.
                                money = data.optString("money") + "元 + " + data.optString("price_ypoint") + "积分";
                                Glide.with(GoodDetailActivity.this).load(data.optString("thumb")).into(picture);
                                catid = data.optString("catid");
                                if (data.optJSONArray("gifts") != null && !data.optJSONArray("gifts").isNull(0)) {
                                    giftsList = JSON.parseArray(data.optJSONArray("gifts").toString(), Gifts.class);
                                }
                                fee2 = data.optString("fee2");
                                break;
                            default:
                                exchange.setVisibility(View.GONE);
                                Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Logger.e("失败", "" + throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
            // Card items hide the picture and the price block; their price appears only in the
            // card popup.
            case "haifu":
                picture.setVisibility(View.GONE);
                llCenter.setVisibility(View.GONE);
                ivShare.setVisibility(View.VISIBLE);
                params = ConstantUtil.get_haifu_showParams(PreUtil.getString(this, Constant.TOKEN, ""), id);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        Logger.e("海福卡展页", jo.toString());
                        switch (jo.optString("status")) {
                            case "1":
                                JSONObject data = jo.optJSONObject("data");
                                tvTitle.setText(data.optString("gtitle"));
                                Glide.with(GoodDetailActivity.this).load(data.optString("thumb")).into(picture);
                                shareImg = data.optString("thumb");
                                shareUrl = data.optString("shareurl");
                                sharedesc = data.optString("sharedesc");
                                // optInt returns 0 when is_show is missing or not a number, which
                                // makes the store chooser visible.
                                is_show = data.optInt("is_show");
                                if (ActivityUtil.isSpace(sharedesc)){
                                    sharedesc = "点击查看海福卡详情";
                                }
                                price = data.optString("money");
                                cardType = data.optString("types");
                                time = data.optString("youxiaoqi");
                                break;
                            default:
                                buy.setVisibility(View.GONE);
                                Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Logger.e("失败", "" + throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        // The store tree is requested after the card detail finishes, whether the
                        // detail call succeeded or failed, so it is usually loaded before the user
                        // taps buy.
                        getShop();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
        }
    }

    /**
     * Loads the store tree with no token. On success it parses the whole tree into zitiList and
     * copies each top-level entry's name and id into dataList for the province dropdown.
     */
    private void getShop(){
        params = ConstantUtil.get_shopsParams();
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jo) {
                Logger.e("获取省市区店销售员五级联动", jo.toString());
                switch (jo.optString("status")) {
                    case "1":
                        // fastjson maps the nested city, district, shop and salesman arrays into
                        // the Ziti model, and the initInner* methods walk that model by index.
                        zitiList = JSON.parseArray(jo.optJSONArray("data").toString(), Ziti.class);
                        for (int i = 0; i < zitiList.size(); i++) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("name", zitiList.get(i).getAreaname());
                            map.put("key", zitiList.get(i).getAreaid());
                            dataList.add(map);
                        }
                        break;
                    default:
                        Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Required by the interface; no tap handling happens here.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * ButterKnife binds this to the six listed views. Mode 1 opens the popup for the cart, 2 for
     * buying, 3 for exchanging.
     */
    @OnClick({R.id.back, R.id.right_img, R.id.add_shop_car, R.id.buy, R.id.exchange, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.right_img:
                startActivity(new Intent(GoodDetailActivity.this, ShopCarActivity.class));
                break;
            case R.id.add_shop_car:
                initPopup(view, 1);
                break;
            case R.id.buy:
                // A card item opens its own popup only when the store tree is loaded. Otherwise
                // the tap just fetches the tree again, and the user must tap buy once more.
                if (type.equals("haifu")) {
                    if (zitiList != null && !zitiList.isEmpty()){
                        initHiafuPopup(view);
                    } else {
                        getShop();
                    }
                } else {
                    initPopup(view, 2);
                }
                break;
            case R.id.exchange:
                initPopup(view, 3);
                break;
            case R.id.iv_share:
                // Builds a web-link share card from the stored image URL, the link, the title
                // currently on screen and the description, then opens the share panel with four
                // targets.
                UMImage image = new UMImage(this, shareImg);//网络图片
                UMWeb web = new UMWeb(shareUrl);

                web.setTitle(tvTitle.getText().toString());//标题
                web.setDescription(sharedesc);//描述
                web.setThumb(image);  //缩略图
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener).open();
                break;
        }
    }

    /**
     * Reports the share outcome with a toast; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(GoodDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The platform enum's name is put into the failure message, and the cause is logged
            // when present.
            Toast.makeText(GoodDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, which needs them to deliver results from the
        // target apps back to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the card purchase popup. It resets the shared count, chooses the chooser's visibility
     * from is_show, wires the province dropdown to dataList and fills the price, type and validity
     * text. It stores the new window in popup so the buttons can dismiss it.
     */
    private void initHiafuPopup(View view) {
        count = 1;
        View contentView = getLayoutInflater().inflate(R.layout.popu_haifu_buy, null);
        LinearLayout llChoose = (LinearLayout) contentView.findViewById(R.id.ll_choose);
        if (is_show < 2) {
            llChoose.setVisibility(View.VISIBLE);
        } else {
            llChoose.setVisibility(View.GONE);
        }
        dvPro = (DropDownView) contentView.findViewById(R.id.wv_pro);
        dvCity = (DropDownView) contentView.findViewById(R.id.wv_city);
        dvArea = (DropDownView) contentView.findViewById(R.id.wv_area);
        dvShop = (DropDownView) contentView.findViewById(R.id.wv_shop);
        dvWaiter = (DropDownView) contentView.findViewById(R.id.wv_waiter);

        // DropDownView's third click argument is used as the index into zitiList, so the province
        // list must keep zitiList's order, as getShop builds it.
        dvPro.setupDataList(dataList);
        dvPro.setOnItemClickListener(new DropDownView.OnItemClickListener() {

            @Override
            public void onItemClick(Map<String, Object> item, int position, int parentPosition) {
                initInnerCity(parentPosition);
            }
        });

        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        TextView tv_unit = (TextView) contentView.findViewById(R.id.tv_unit);
        TextView tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        Button sure = (Button) contentView.findViewById(R.id.sure);
        tv_price.setText(price + "元 ");
        tv_unit.setText(cardType);
        tv_time.setText("有效期:" + time);
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With the chooser shown, a shop must be chosen, but the salesman is optional:
                // whatever dvWaiter returns is sent as WAITERID. Without the chooser, only id and
                // type are sent.
                if (llChoose.getVisibility() == View.VISIBLE) {
                    if (ActivityUtil.isSpace(dvShop.getSelectKey())) {
                        Toast.makeText(GoodDetailActivity.this, "请选择店铺", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(new Intent(GoodDetailActivity.this, ConfirmHaiFuCardActivity.class)
                            .putExtra(Constant.ID, id)
                            .putExtra(Constant.SHOPID, dvShop.getSelectKey())
                            .putExtra(Constant.WAITERID, dvWaiter.getSelectKey())
                            .putExtra(Constant.TYPE, type));
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, ConfirmHaiFuCardActivity.class)
                            .putExtra(Constant.ID, id)
                            .putExtra(Constant.TYPE, type));
                }
                // Dismissed after the confirmation screen starts, so returning from it shows the
                // detail page.
                popup.dissmiss();
            }
        });
        // Touching the anchor button while the popup is open dismisses it. Returning false lets
        // that touch go on to the button's click handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popup != null && popup.isShowing()) {
                    popup.dissmiss();
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dissmiss();
            }
        });
        // Full width, half the screen height, anchored at the bottom with a 0.7 dimmed background.
        // The soft-input settings let the window resize for the keyboard.
        popup = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).enableBackgroundDark(true).setBgDarkAlpha(.7f).size(WindowManager.LayoutParams.MATCH_PARENT, ActivityUtil.getScreenHeight(this) / 2).create().showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    // 内循环：获取省――市――区――店――staff
    private void initInnerCity(final int provincePos) {
        // Each level resets only its own text and list from the chosen indices. Lower dropdowns
        // keep their previous lists until a pick is made at the level just above them.
        dvCity.setText(dvCity.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        // A negative province index gives an empty city list and calls initInnerArea with -1,
        // whose guard then also leaves the area list empty.
        if (provincePos >= 0) {
            for (int i = 0; i < zitiList.get(provincePos).getCitylist().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", zitiList.get(provincePos).getCitylist().get(i).getAreaname());
                map.put("key", zitiList.get(provincePos).getCitylist().get(i).getAreaid());
                dataList.add(map);
            }
        } else {
            initInnerArea(provincePos, 0);
        }
        dvCity.setupDataList(dataList);
        // The listener captures provincePos, so a later city pick is resolved inside the province
        // chosen when this list was built. Example: province 2, city 0 reads
        // zitiList.get(2).getCitylist().get(0).
        dvCity.setOnItemClickListener(new DropDownView.OnItemClickListener() {

            @Override
            public void onItemClick(Map<String, Object> item, int position, int cityPos) {
                initInnerArea(provincePos, cityPos);
            }
        });
    }

    /**
     * Builds the district list for the chosen province and city; any negative index leaves it
     * empty.
     */
    private void initInnerArea(final int provincePos, final int cityPos) {
        dvArea.setText(dvArea.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        if (provincePos >= 0 && cityPos >= 0) {
            for (int i = 0; i < zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(i).getAreaname());
                map.put("key", zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(i).getAreaid());
                dataList.add(map);
            }
        }
        dvArea.setupDataList(dataList);
        dvArea.setOnItemClickListener(new DropDownView.OnItemClickListener() {

            @Override
            public void onItemClick(Map<String, Object> item, int position, int districtPos) {
                initInnerShop(provincePos, cityPos, districtPos);
            }
        });
    }

    /**
     * Shop entries use the company name as label and hsid as key; that key is what the card popup
     * sends as SHOPID.
     */
    private void initInnerShop(final int provincePos, final int cityPos, final int districPos) {
        dvShop.setText(dvShop.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        if (provincePos >= 0 && cityPos >= 0 && districPos >= 0) {
            for (int i = 0; i < zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(districPos).getShoplist().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(districPos).getShoplist().get(i).getCompany());
                map.put("key", zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(districPos).getShoplist().get(i).getHsid());
                dataList.add(map);
            }
        }
        dvShop.setupDataList(dataList);
        dvShop.setOnItemClickListener(new DropDownView.OnItemClickListener() {

            @Override
            public void onItemClick(Map<String, Object> item, int position, int shopPos) {
                initInnerWaiter(provincePos, cityPos, districPos, shopPos);
            }
        });
    }

    /**
     * The last level attaches no listener; the confirm button reads the salesman key straight from
     * dvWaiter.
     */
    private void initInnerWaiter(final int provincePos, final int cityPos, final int districPos, final int shopPos) {
        dvWaiter.setText(dvWaiter.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        if (provincePos >= 0 && cityPos >= 0 && districPos >= 0 && shopPos >= 0) {
            for (int i = 0; i < zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(districPos).getShoplist().get(shopPos).getSalesmanlist().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(districPos).getShoplist().get(shopPos).getSalesmanlist().get(i).getName());
                map.put("key", zitiList.get(provincePos).getCitylist().get(cityPos).getDistrictlist().get(districPos).getShoplist().get(shopPos).getSalesmanlist().get(i).getHssid());
                dataList.add(map);
            }
        }
        dvWaiter.setupDataList(dataList);
    }

    /**
     * Quantity shared by both popups. Each popup resets it to 1 when it opens, and the cart
     * request and order screens send it.
     */
    private int count = 1;

    /**
     * Builds the quantity popup for mode 1 (cart), 2 (buy) or 3 (points exchange). The confirm
     * action, unit label and gift adapter all depend on the mode. Reopening creates a fresh
     * adapter and a new window.
     */
    private void initPopup(final View view, final int types) {
        count = 1;
        View contentView = getLayoutInflater().inflate(R.layout.popu_buy, null);

        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        TextView tv_unit = (TextView) contentView.findViewById(R.id.tv_unit);
        TextView tv_subtract = (TextView) contentView.findViewById(R.id.tv_subtract);
        TextView tv_add = (TextView) contentView.findViewById(R.id.tv_add);
        EditText note = (EditText) contentView.findViewById(R.id.note);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        NestedScrollView scrollView = (NestedScrollView) contentView.findViewById(R.id.scrollView);
        scrollView.setFocusable(true);
        Button sure = (Button) contentView.findViewById(R.id.sure);
        LinearLayout ll_mating = (LinearLayout) contentView.findViewById(R.id.ll_mating);
        LinearLayout ll_fee = (LinearLayout) contentView.findViewById(R.id.ll_fee);
        rbZiti = (RadioButton) contentView.findViewById(R.id.rb_ziti);
        rbExpress = (RadioButton) contentView.findViewById(R.id.rb_express);
        // Pickup is always hidden and courier delivery pre-checked, so the delivery label below is
        // the only option shown.
        rbZiti.setVisibility(View.GONE);
        rbExpress.setChecked(true);
        // Modes 1 and 2 price per set in money; mode 3 shows the fee as points.
        switch (types) {
            case 1:
                tv_unit.setText("元/套");
                rbExpress.setText("物流派送  " + fee2 + "元/套");
                break;
            case 2:
                tv_unit.setText("元/套");
                rbExpress.setText("物流派送  " + fee2 + "元/套");
                break;
            case 3:
                tv_unit.setText("/套");
                rbExpress.setText("物流派送  " + fee2 + "积分/套");
                break;
        }
        // Only the listed category ids get plus and minus buttons; every other category is bought
        // at the quantity of 1 set on opening.
        if (!catid.equals("14") && !catid.equals("13") && !catid.equals("19") && !catid.equals("20") && !catid.equals("21") && !catid.equals("15") && !catid.equals("7") && !catid.equals("8") && !catid.equals("9") && !catid.equals("2") && !catid.equals("18")) {
            tv_add.setVisibility(View.GONE);
            tv_subtract.setVisibility(View.GONE);
        } else {
            tv_add.setVisibility(View.VISIBLE);
            tv_subtract.setVisibility(View.VISIBLE);
        }

        if (giftsList.size() > 0) {
            ll_mating.setVisibility(View.VISIBLE);
        } else {
            ll_mating.setVisibility(View.GONE);
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (types) {
                    case 1:
                        // Cart mode sends the trimmed note; the popup closes only when
                        // addShopcar's callback sees success.
                        addShopcar(note.getText().toString().trim());
                        break;
                    case 2:
                        // When gifts are listed, one must be chosen before buying. Example: 3
                        // gifts all with choose 0 stop here with a toast; an empty list skips the
                        // check.
                        boolean isChoice = false;
                        for (int i = 0; i < adapter.getDatas().size(); i++) {
                            if (((Gifts) adapter.getDatas().get(i)).getChoose() == 1) {
                                //被选状态
                                isChoice = true;
                                break;
                            }
                        }
                        if (adapter.getItemCount() > 0 && !isChoice) {
                            Toast.makeText(GoodDetailActivity.this, "请选择配套产品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Bonus orders send the quantity as a String and include catid. No-bonus
                        // orders send it as an int, send the POS extra as TYPE and add fee2 as
                        // "fee".
                        if (type.equals("bonus")) {
                            startActivity(new Intent(GoodDetailActivity.this, ConfirmOrderActivity.class)
                                    .putExtra(Constant.ID, id)
                                    .putExtra(Constant.TYPE, type)
                                    .putExtra("number", "" + count)
                                    .putExtra("note", note.getText().toString().trim())
                                    .putExtra("gifts", gifts)
                                    .putExtra("gifts_price", gifts_price)
                                    .putExtra("catid", catid));
                        } else if (type.equals("no_bonus")) {
                            startActivity(new Intent(GoodDetailActivity.this, ConfrimNoBonusOrderActivity.class)
                                    .putExtra(Constant.ID, id)
                                    .putExtra("number", count)
                                    .putExtra("note", note.getText().toString().trim())
                                    .putExtra("gifts", gifts)
                                    .putExtra(Constant.TYPE,getIntent().getStringExtra(Constant.POS))
                                    .putExtra("gifts_price", gifts_price)
                                    .putExtra("fee", fee2));
                        }
                        popup.dissmiss();
                        break;
                    default:
                        // Every other mode, meaning exchange, goes to the points confirmation
                        // screen with the same gift fields and fee2.
                        startActivity(new Intent(GoodDetailActivity.this, ConfirmIntegralActivity.class)
                                .putExtra(Constant.ID, id)
                                .putExtra("number", count)
                                .putExtra("note", note.getText().toString().trim())
                                .putExtra("gifts", gifts)
                                .putExtra("gifts_price", gifts_price)
                                .putExtra("fee", fee2));
                        popup.dissmiss();
                        break;
                }
            }
        });

        final TextView tv_count = (TextView) contentView.findViewById(R.id.count);
        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView_mating);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter is built on giftsList itself, and the mode string is passed to it. Choice
        // flags set below are stored on those Gift objects.
        adapter = new CommonsAdapter<Gifts>(GoodDetailActivity.this, giftsList, types + "");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap records that gift's title and price, then sets choose to 1 only at the
                // tapped position and 0 elsewhere. Example: tapping position 1 of 3 leaves flags
                // 0, 1, 0.
                gifts = ((Gifts) adapter.getDatas().get(position)).getTitle();
                gifts_price = ((Gifts) adapter.getDatas().get(position)).getPrice();
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    if (i == position) {
                        //被选状态
                        Logger.e("xxxxxxxx", "cccc" + position + "  " + i + "  " + adapter.getDatas().size());
                        ((Gifts) adapter.getDatas().get(i)).setChoose(1);
                    } else {
                        //没被选状态
                        ((Gifts) adapter.getDatas().get(i)).setChoose(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Turning off nested scrolling lets the gift list scroll together with the enclosing
        // NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        tv_price.setText(money);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit applies only when maxCount is positive. Example: maxCount 5 with count
                // at 5 shows a toast, and count stays 5.
                if (maxCount > 0) {
                    if (count >= maxCount) {
                        Toast.makeText(GoodDetailActivity.this, "已经超过单次购买的最大数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                count++;
                tv_count.setText(count + "");
            }
        });
        // Every change to the quantity text cancels any pending postage request. After the change,
        // no-bonus items request the postage for the new number. setText fires this watcher even
        // when the number is unchanged, for example pressing minus at 1.
        tv_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cancelable != null) {
                    cancelable.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("no_bonus")) {
                    getFee(tv_count.getText().toString());
                }
            }
        });
        tv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1, but the text is still rewritten.
                if (count > 1) {
                    count--;
                }
                tv_count.setText(count + "");
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popup != null && popup.isShowing()) {
                    popup.dissmiss();
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dissmiss();
            }
        });
        popup = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).enableBackgroundDark(true).setBgDarkAlpha(.7f).size(WindowManager.LayoutParams.MATCH_PARENT, ActivityUtil.getScreenHeight(this) / 2).create().showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the token, item id and quantity text to get the tiered postage. It keeps the request
     * handle in cancelable so the next quantity change can cancel it.
     */
    private void getFee(String num) {
        RequestParams params = ConstantUtil.get_api_get_postageParams(PreUtil.getString(this, Constant.TOKEN, ""), id, num);
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jo) {

                Logger.e("无资金商品的阶梯运费", jo.toString());
                switch (jo.optString("status")) {
                    case "1":
                        // The new fee goes into fee2, so a no-bonus order started afterwards
                        // carries it; the label always shows it as money.
                        fee2 = jo.optString("data");
                        rbExpress.setText("物流派送  " + fee2 + "元/套");
                        break;
                    default:
                        Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Shows the loader and posts the quantity, chosen gift, gift price and note to the cart. On
     * success it posts a "cart_refresh" event on EventBus and closes the popup. On failure it only
     * shows the message, so the popup stays open.
     */
    private void addShopcar(String note) {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.get_cart_addParams(PreUtil.getString(this, Constant.TOKEN, ""), id, "" + count, gifts, gifts_price, note);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jo) {
                Logger.e("加入购物车", jo.toString());
                switch (jo.optString("status")) {
                    case "1":
                        Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent("cart_refresh"));
                        popup.dissmiss();
                        break;
                    default:
                        Toast.makeText(GoodDetailActivity.this, jo.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Enables cookies, including third-party and file-scheme cookies. It turns on remote debugging
     * only for debuggable builds, hides the scrollbars and swallows long presses. It also appends
     * to the user agent, enables JavaScript and storage, disables zoom and allows mixed content on
     * API 21 and above.
     */
    private void initWebview() {
        // 获取Cookie管理类
        CookieManager cookieManager = CookieManager.getInstance();

        // 设置是否允许WebView使用Cookie
        cookieManager.setAcceptCookie(true);

        // 允许第三方Cookie
        if (Build.VERSION.SDK_INT >= 21) {

            cookieManager.setAcceptThirdPartyCookies(webview, true);

        }
        CookieManager.setAcceptFileSchemeCookies(true);

        if (Build.VERSION.SDK_INT >= 19) {
            // The debuggable flag in the application info ties remote WebView debugging to the
            // build type.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        //去掉滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setDrawingCacheEnabled(true);
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });
        WebSettings settings = webview.getSettings();
        String userAgent = settings.getUserAgentString();
        // The suffix is appended directly, with no separating space.
        settings.setUserAgentString(userAgent + "Apple");
        settings.setJavaScriptEnabled(true);
        //关闭缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        //启用缓存
        //--------------------关于缓存--------------------
        // 启用数据库
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // LOAD_DEFAULT lets the cache follow the HTTP cache headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是否自动加载图片
        settings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= 21) {
            //混合内容兼容模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
