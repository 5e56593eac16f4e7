/*
 * Runs the checkout screen for a cart order: it loads an order summary, lets the user pick
 * delivery by logistics to a saved address or by in-store pickup, takes a payment channel and
 * submits the order. afterCreate posts the summary request, and its onFinished calls getShop when
 * is_show is below 2. getShop fills the province dropdown, and each dropdown's click listener
 * fills the next level down to the salesman. Delivery fields such as receiver, address_id and
 * prv_id can be set by the summary response, by the address picker result or by a "DEFAULT"
 * EventBus event; submitOrder reads whatever was set last. WeChat outcomes come back as EventBus
 * messages and Alipay outcomes through handler.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.mall.Cartlist;
import elmevan.hyq.tyfy.model.mall.Ziti;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.alipay.AuthResult;
import elmevan.hyq.tyfy.util.alipay.PayResult;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;
import elmevan.hyq.tyfy.widget.activity.member.WithdrawPswdActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.select.DropDownView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 结算，提交商品订单
 */
public class PayConfirmOrderActivity extends BaseActivity {
    /**
     * Value of Message.what that the Alipay worker thread in submitOrder sets, so handler can tell
     * a payment result apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Matched by the authorization branch in handler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.ll)
    TextView ll;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.fu)
    TextView fu;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.status)
    TextView Fstatus;
    @BindView(R.id.earn)
    TextView earn;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.ll_feetype)
    LinearLayout llFeetype;
    @BindView(R.id.ll_fee)
    RelativeLayout llFee;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.purchase_pay)
    CheckBox purchasePay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_banlance)
    LinearLayout llBanlance;
    @BindView(R.id.fu_pay)
    CheckBox fuPay;
    @BindView(R.id.ll_fu)
    LinearLayout llFu;
    @BindView(R.id.ll_fugou)
    LinearLayout llFugou;
    @BindView(R.id.ll_wepay)
    LinearLayout llWepay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_choose1)
    LinearLayout llChoose1;
    @BindView(R.id.wv_pro)
    DropDownView wvPro;
    @BindView(R.id.wv_city)
    DropDownView wvCity;
    @BindView(R.id.wv_area)
    DropDownView wvArea;
    @BindView(R.id.wv_shop)
    DropDownView wvShop;
    @BindView(R.id.wv_waiter)
    DropDownView wvWaiter;

    @BindView(R.id.earn_pay)
    CheckBox earnPay;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;

    /**
     * Shared by afterCreate and getShop, which both reassign it, so getShop's onFinished logs
     * whichever request was built last; submitOrder builds its own local params instead.
     */
    RequestParams params;
    /**
     * Created and registered in getLayoutId; the WeChat branch of submitOrder sends its PayReq
     * through it.
     */
    private IWXAPI iwxapi;
    private String gfees = "";
    private String gfees2 = "";
    private String number = "";
    private String itemid = "";
    /**
     * "2" goes with logistics and "1" with pickup; the default "2" matches type2 being checked in
     * afterCreate.
     */
    private String feetype = "2";
    private String gifts = "";
    private String gifts_price = "0";
    private String receiver = "";
    private String receiver_phone = "";
    private String address = "";
    /**
     * Empty or "0" means no usable address, which blocks submission while logistics (type2) is
     * selected.
     */
    private String address_id = "";
    /**
     * The adapter keeps the list object it was given in afterCreate, so giving this field a new
     * list does not change what is displayed; that is why the summary response appends to
     * adapter.getDatas().
     */
    private List<Cartlist> carList = new ArrayList<>();
    private String channel = "";
    private String catid = "";
    private String notes = "";
    private LinearLayoutManager manager;
    private CommonsAdapter adapter;
    /**
     * Parsed from "addresslist"; only its emptiness is checked, to decide whether to show the
     * add-address prompt.
     */
    List<Address> addresses;
    /**
     * Nested pickup tree from getShop (province → city → district → shop → salesman); every
     * cascade method indexes into it with the positions captured by its listeners.
     */
    List<Ziti> zitiList;
    /**
     * Set from the summary response. While it is below 2 the pickup option is shown and the shop
     * cascade is loaded. Because it starts at 0, a failed summary request still leads onFinished
     * to call getShop.
     */
    int is_show = 0;
    /**
     * Region ids sent with the order; they are overwritten together whenever an address is loaded
     * or picked.
     */
    String prv_id = "0";
    String city_id = "0";
    String area_id = "0";
    /**
     * Top-level province entries for wvPro, each a map with "name" and "key"; every cascade level
     * builds maps with these same two keys for DropDownView.setupDataList.
     */
    List<Map<String, Object>> dataList = new ArrayList<>();
    /**
     * "2" for logistics and "3" for pickup, always set together with feetype in onViewClicked.
     */
    String gettype = "2";//取货方式

    /**
     * Also creates the WeChat API object and registers the app id with it, so iwxapi is ready
     * before any payment is submitted.
     */
    @Override
    protected int getLayoutId() {
        iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        return R.layout.activity_confirm_order;
    }

    /**
     * Sets the screen title and button text and reads the item id; that id is sent with both the
     * summary request and the order request.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("确认支付");
        submit.setText("立即支付");
        itemid = getIntent().getStringExtra(Constant.ID);
    }

    /**
     * Registers for EventBus (undone in onDestroy), binds the cart list to CommonsAdapter in "pay"
     * mode and selects logistics by default. It then posts the summary request with the stored
     * token. channel starts empty and is only set by the payment click cases, so submit stops with
     * the choose-payment toast until one of those rows is tapped, whatever checkbox is shown as
     * checked.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CommonsAdapter<Cartlist>(this, carList, "pay");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        type2.setChecked(true);
        channel = "";
        llPassword.setVisibility(View.GONE);
        wchatPay.setChecked(true);
        // The WeChat row stays hidden until a successful summary response makes it visible.
        llWepay.setVisibility(View.GONE);
        balancePay.setChecked(false);
        purchasePay.setChecked(false);
        MSSLoader.showLoading(this);
        params = ConstantUtil.get_api_finance2Params(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("购物车订单", result.toString());
                // Only status "1" fills the screen; any other status shows the server's msg and
                // leaves the defaults in place.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject object = result.optJSONObject("data");
                        // gtotal, umoney and fpoint are shown as received, with a "￥" prefix and
                        // no reformatting.
                        payMoney.setText("￥" + object.optString("gtotal"));
                        balance.setText("￥" + object.optString("umoney"));
                        purchase.setText("￥" + object.optString("fpoint"));
                        is_show = object.optInt("is_show");
                        // For example, is_show 0 or 1 shows pickup and is_show 2 hides it; the
                        // same test in onFinished decides whether the shop tree is fetched.
                        if (is_show < 2) {
                            type1.setVisibility(View.VISIBLE);
                        } else {
                            type1.setVisibility(View.GONE);
                        }
                        gfees = object.optString("gfees");
                        gfees2 = object.optString("gfees2");
                        Fstatus.setText("物流派送   " + object.optString("gfees2") + "元/套");

                        //购物车商品
                        carList = JSON.parseArray(object.optJSONArray("cartlist").toString(), Cartlist.class);
                        adapter.getDatas().addAll(carList);
                        adapter.notifyDataSetChanged();
                        llFugou.setVisibility(View.GONE);
                        llBanlance.setVisibility(View.VISIBLE);
                        llWepay.setVisibility(View.VISIBLE);
                        llAli.setVisibility(View.VISIBLE);

                        // Seller "4" hides the earnings payment row; any other value shows it with
                        // the earnings amount.
                        if (object.optString("seller").equals("4")) {
                            llEarn.setVisibility(View.GONE);
                        } else {
                            llEarn.setVisibility(View.VISIBLE);
                            earn.setText("￥" + object.optString("earnings"));
                        }
                        addresses = JSON.parseArray(object.optJSONArray("addresslist").toString(), Address.class);
                        // With no saved addresses the name field shows an add-address prompt and
                        // address_id stays empty, so a logistics order cannot be submitted until
                        // an address is picked.
                        if (addresses.isEmpty()) {
                            tvName.setText("还未添加收货地址，请去添加");
                            tvText.setVisibility(View.GONE);
                        } else {
                            tvText.setVisibility(View.VISIBLE);
                            // Any value that ActivityUtil.isSpace flags is stored as "", so later
                            // checks and the order request see an empty string.
                            address = ActivityUtil.isSpace(object.optString("address")) ? "" : object.optString("address");
                            receiver = ActivityUtil.isSpace(object.optString("receiver")) ? "" : object.optString("receiver");
                            tvName.setText(receiver);
                            receiver_phone = ActivityUtil.isSpace(object.optString("receiver_phone")) ? "" : object.optString("receiver_phone");
                            tvPhone.setText(receiver_phone);
                            address_id = ActivityUtil.isSpace(object.optString("address_id")) ? "" : object.optString("address_id");
                            // Stored without the isSpace normalization and sent to the server as
                            // the order's region ids.
                            prv_id = object.optString("province");
                            city_id = object.optString("city");
                            area_id = object.optString("district");
                            // The label is the pcd text from the response followed by the street
                            // address.
                            tvAddress.setText("收货地址：" + object.optString("pcd") + address);
                        }
                        break;
                    default:
                        Toast.makeText(PayConfirmOrderActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loader is always dismissed
                // and the pickup tree is fetched whenever is_show is below 2 at that point.
                MSSLoader.stopLoading();
                if (is_show < 2) {
                    getShop();
                }
            }
        });

    }

    /**
     * Fetches the pickup tree and turns each top-level entry into a name/key map for wvPro.
     * Choosing a province passes the callback's third argument to initInnerCity as the province
     * index, which starts the chain of levels.
     */
    private void getShop() {
        params = ConstantUtil.get_shopsParams();
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取省市区店销售员五级联动", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        zitiList = JSON.parseArray(result.optJSONArray("data").toString(), Ziti.class);
                        //组装数据
                        for (int i = 0; i < zitiList.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", zitiList.get(i).getAreaname());
                            map.put("key", zitiList.get(i).getAreaid());
                            dataList.add(map);
                        }
                        wvPro.setupDataList(dataList);
                        wvPro.setOnItemClickListener(new DropDownView.OnItemClickListener() {
                            @Override
                            public void onItemClick(Map<String, Object> item, int position, int oldPos) {
                                initInnerCity(oldPos);
                            }
                        });
                        break;
                    default:
                        Toast.makeText(PayConfirmOrderActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Stops the loader a second time, since afterCreate's onFinished has already
                // stopped it before this request starts.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Rebuilds the city dropdown for the province at province_pos and resets its text. A negative
     * index leaves the city list empty and calls initInnerArea with the same negative index, which
     * also empties the district list. For example, -1 gives empty city and district lists. The
     * listener captures province_pos, so a later city choice indexes into the same province.
     */
    private void initInnerCity(final int province_pos) {
        // 重置二级地区，市区
        wvCity.setText(wvCity.getDefaultText());
        final List<Map<String, Object>> innerList = new ArrayList<>();

        if (province_pos >= 0) {
            for (int j = 0; j < zitiList.get(province_pos).getCitylist().size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", zitiList.get(province_pos).getCitylist().get(j).getAreaname());
                map.put("key", zitiList.get(province_pos).getCitylist().get(j).getAreaid());
                innerList.add(map);
            }
        } else {
            // 重置三级地区，县区
            initInnerArea(province_pos, 0);
        }
        wvCity.setupDataList(innerList);
        wvCity.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> item, int position, int oldPos) {
                initInnerArea(province_pos, oldPos);
            }
        });
    }

    /**
     * Rebuilds the district dropdown from the city list of the captured province; the list is
     * empty unless both indexes are non-negative. A district choice forwards both captured indexes
     * plus the new one to initInnerShop.
     */
    private void initInnerArea(final int province_pos, final int city_pos) {
        // 重置三级地区，县区
        wvArea.setText(wvArea.getDefaultText());
        final List<Map<String, Object>> innerList = new ArrayList<>();

        if (province_pos >= 0 && city_pos >= 0) {
            for (int j = 0; j < zitiList.get(province_pos).getCitylist()
                    .get(city_pos).getDistrictlist().size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(j).getAreaname());
                map.put("key", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(j).getAreaid());
                innerList.add(map);
            }
        }
        wvArea.setupDataList(innerList);
        wvArea.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> item, int position, int oldPos) {
                initInnerShop(province_pos, city_pos, oldPos);
            }
        });
    }

    /**
     * Despite its name, shop_pos is used here as the district index: it selects the district whose
     * shop list fills wvShop, with shop name as "name" and hsid as "key".
     */
    private void initInnerShop(final int province_pos, final int city_pos, final int shop_pos) {
        // 重置门店
        wvShop.setText(wvShop.getDefaultText());
        final List<Map<String, Object>> innerList = new ArrayList<>();

        if (province_pos >= 0 && city_pos >= 0 && shop_pos >= 0) {
            for (int j = 0; j < zitiList.get(province_pos).getCitylist()
                    .get(city_pos).getDistrictlist().get(shop_pos).getShoplist().size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(shop_pos).getShoplist().get(j).getCompany());
                map.put("key", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(shop_pos).getShoplist().get(j).getHsid());
                innerList.add(map);
            }
        }
        wvShop.setupDataList(innerList);
        wvShop.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> item, int position, int oldPos) {
                initInnerWaiter(province_pos, city_pos, shop_pos, oldPos);
            }
        });
    }

    /**
     * areapos is the district index and shop_pos the shop index, as used in the lookup below. This
     * is the last level: it fills wvWaiter with salesman names keyed by hssid and adds no
     * listener, and submitOrder reads its selected key.
     */
    private void initInnerWaiter(final int province_pos, final int city_pos, final int areapos, final int shop_pos) {
        // 重置销售员
        wvWaiter.setText(wvWaiter.getDefaultText());
        final List<Map<String, Object>> innerList = new ArrayList<>();

        if (province_pos >= 0 && city_pos >= 0 && areapos >= 0 && shop_pos >= 0) {
            for (int j = 0; j < zitiList.get(province_pos).getCitylist()
                    .get(city_pos).getDistrictlist().get(areapos).getShoplist().get(shop_pos).getSalesmanlist().size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(areapos).getShoplist().get(shop_pos).getSalesmanlist().get(j).getName());
                map.put("key", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(areapos).getShoplist().get(shop_pos).getSalesmanlist().get(j).getHssid());
                innerList.add(map);
            }
        }
        wvWaiter.setupDataList(innerList);
    }


    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            // Replaces every delivery field from the event's address, in the same way as the
            // picker result in onActivityResult, so whichever arrives last is what submitOrder
            // sends.
            case "DEFAULT":
                Address addresss = messageEvent.getAddresss();
                receiver = addresss.getReceiver();
                receiver_phone = addresss.getReceiver_phone();
                address = addresss.getAddress();
                tvName.setText(receiver);
                tvPhone.setText(receiver_phone);
                address_id = addresss.getAddress_id();
                prv_id = addresss.getProvince();
                city_id = addresss.getCity();
                area_id = addresss.getDistrict();
                tvAddress.setText("收货地址：" + addresss.getPcd() + address);
                break;
            // Only the success message closes this screen; the other WeChat messages just show a
            // toast and leave the order screen open.
            case "微信支付成功":
                AppManager.getAppManager().finishActivity(this);
                Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
                break;
            case "微信支付失败":
                Toast.makeText(this, "您已取消了当前的微信支付操作", Toast.LENGTH_SHORT).show();
                break;
            case "取消微信支付":
                Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterCreate so that the finished activity stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles delivery type, address picking, payment channel selection and submission. Each
     * payment case writes channel, checks its own box and shows the password row only for the
     * money, fpoint and earning channels.
     */
    @OnClick({R.id.ll_address, R.id.purchase_pay, R.id.ali_pay, R.id.wchat_pay, R.id.submit, R.id.btn_left, R.id.type1, R.id.type2, R.id.balance_pay, R.id.earn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;

            // Pickup hides the address row and shows the two cascade rows; logistics below does
            // the reverse.
            case R.id.type1:
                feetype = "1";
                gettype = "3"; //到店自提
                llAddress.setVisibility(View.GONE);
                llChoose.setVisibility(View.VISIBLE);
                llChoose1.setVisibility(View.VISIBLE);
                break;
            case R.id.type2:
                feetype = "2";
                gettype = "2"; //物流寄送
                llAddress.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                llChoose1.setVisibility(View.GONE);
                break;
            case R.id.ll_address:
                // The address list opens only when a token is stored, using request code 200,
                // which onActivityResult matches.
                if (!ActivityUtil.isSpace(PreUtil.getString(context, Constant.TOKEN, ""))) {
                    startActivityForResult(new Intent(context, AddressListActivity.class).putExtra(Constant.TYPE, "choose"), 200);
                }
                break;

            case R.id.wchat_pay:
                channel = "wxpay_jsapi";
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.ali_pay:
                channel = "alipay_jsapi";
                aliPay.setChecked(true);
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            // Checks run in order and the first failure shows a toast and returns: shop for
            // pickup, address for logistics, delivery type, channel, a pay password that has been
            // set, then a typed password for the money and fpoint channels only.
            case R.id.submit:
                if (ActivityUtil.isSpace(wvShop.getSelectKey()) && type1.isChecked()) {
                    Toast.makeText(this, "请选择店面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type2.isChecked()) {
                    if (ActivityUtil.isSpace(address_id) || address_id.equals("0")) {
                        Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (ActivityUtil.isSpace(feetype)) {
                    Toast.makeText(this, "选择快递方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(channel)) {
                    Toast.makeText(this, "选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A stored PAYPASSWORD value of "1" sends the user to the set-password screen and
                // stops the submission.
                if (PreUtil.getString(this, Constant.PAYPASSWORD, "").equals("1")) {
                    startActivity(new Intent(this, WithdrawPswdActivity.class).putExtra(Constant.TITLE, "设置支付密码"));
                    Toast.makeText(this, "您未设置支付密码,请先设置支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (channel.equals("money")) {
                    if (editPassword.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (channel.equals("fpoint")) {
                    if (editPassword.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                notes = getNote();
                submitOrder();
                break;
            case R.id.balance_pay:
                channel = "money";
                wchatPay.setChecked(false);
                aliPay.setChecked(false);
                balancePay.setChecked(true);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.purchase_pay:
                channel = "fpoint";
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                aliPay.setChecked(false);
                purchasePay.setChecked(true);
                earnPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.earn_pay:
                channel = "earning";
                wchatPay.setChecked(false);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Joins each cart item's cnotes with "|" and no trailing separator. For example, notes "a",
     * "b" and "c" give "a|b|c", a single item gives its note alone, and an empty cart gives "".
     */
    private String getNote() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            Cartlist car = (Cartlist) adapter.getDatas().get(i);
            if (i != 0) {
                stringBuffer.append("|");
            }
            stringBuffer.append(car.getCnotes());
        }
        return stringBuffer.toString();
    }

    /**
     * For request 200 with resultCode -1 (Activity.RESULT_OK), copies the picked Address into the
     * delivery fields and the labels. The local variable named address hides the field, which is
     * why the field is written through this.address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == -1) {
                    Address address = (Address) data.getSerializableExtra(Constant.RECORD);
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
                    tvAddress.setText("收货地址：" + address.getPcd() + this.address);
                }
                break;
        }
    }

    private void submitOrder() {
        // The button stays disabled until onFinished, so repeated taps cannot post the same order
        // twice while the request is running.
        submit.setEnabled(false);
        MSSLoader.showLoading(this);
        // Sends all of the screen's state: token, item id, delivery type, receiver details,
        // channel, trimmed password, region ids, pickup type and the selected shop and salesman
        // keys.
        RequestParams params = ConstantUtil.get_api_chalcedony2Params(PreUtil.getString(this, Constant.TOKEN, ""),
                itemid, feetype, receiver, receiver_phone, address, channel, editPassword.getText().toString().trim(), prv_id, city_id, area_id, gettype, wvShop.getSelectKey(), wvWaiter.getSelectKey());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                Logger.e("购物车订单", jsonObject.toString());
                switch (jsonObject.optString("status")) {
                    case "1":
                        final JSONObject data = jsonObject.optJSONObject("data");
                        // For WeChat, stores "3" under "WXPAY", builds a PayReq from the signed
                        // fields in data and sends it from a new thread; onEventMainThread handles
                        // the outcome messages.
                        if (channel.equals("wxpay_jsapi")) {
                            PreUtil.putString(PayConfirmOrderActivity.this, "WXPAY", "3");
                            Runnable wxRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayReq request = new PayReq();
                                    request.appId = data.optString("appid");
                                    request.partnerId = data.optString("partnerid");
                                    request.prepayId = data.optString("prepayid");
                                    request.packageValue = data.optString("package");
                                    request.nonceStr = data.optString("noncestr");
                                    request.timeStamp = data.optString("timestamp");
                                    request.sign = data.optString("sign");
                                    iwxapi.sendReq(request);
                                }
                            };
                            new Thread(wxRunnable).start();
                            EventBus.getDefault().post(new MessageEvent("order_refresh"));
                        } else if (channel.equals("alipay_jsapi")) {
                            // payV2 waits until the Alipay flow ends, so it runs on a worker
                            // thread, and its result map is handed back through handler tagged
                            // with SDK_PAY_FLAG.
                            Runnable aliRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayConfirmOrderActivity.this);
                                    Map<String, String> result = alipay.payV2(jsonObject.optString("data"), true);
                                    Log.e("msp", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            new Thread(aliRunnable).start();
                        } else {
                            EventBus.getDefault().post(new MessageEvent("order_refresh"));
                            Toast.makeText(PayConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        // Posted after every status "1" response, whichever channel was used and
                        // before any third-party payment finishes.
                        EventBus.getDefault().post(new MessageEvent("BUY"));
                        break;
                    default:
                        Toast.makeText(PayConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // Network or parse failures show a generic retry toast; onFinished still
                // re-enables the button.
                Toast.makeText(PayConfirmOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();
            }
        });
    }

    /**
     * Created during activity construction on the main thread and with no Looper argument, so it
     * is bound to the main thread's Looper; this is what lets the Alipay result close the activity
     * and show toasts.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map from payV2 is wrapped in PayResult, and only its resultStatus
                    // decides between closing the screen and showing the failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     **/
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        AppManager.getAppManager().finishActivity();
                        // The activity is closed before the success toast is shown; the toast uses
                        // this activity as its context.
                        Toast.makeText(PayConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Authorization results are parsed and compared, but a match has no effect
                    // here.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
