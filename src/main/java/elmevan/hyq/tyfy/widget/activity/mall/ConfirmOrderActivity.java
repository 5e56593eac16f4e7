/*
 * Builds the order-confirmation screen for goods bought from the cart (type "car") or bought
 * directly. It loads prices, balances and the default address from the server, then submits the
 * order with the chosen payment channel. afterCreate picks the visible payment rows by catid and
 * posts one of two loading requests. That request's onFinished calls getShop when is_show is below
 * 2, which fills a five-level province, city, district, shop and salesman cascade in which each
 * selection rebuilds the next level. Receiver, address_id, prv_id, channel, feetype and gettype
 * are shared state: the loaders, click handlers, address events and onActivityResult write them,
 * and the submit methods read them. WeChat payment results come back through EventBus, and Alipay
 * results through handler.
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

import java.text.DecimalFormat;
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

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll)
    TextView ll;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.earn)
    TextView earn;
    @BindView(R.id.fu)
    TextView fu;
    @BindView(R.id.ll_fugou)
    LinearLayout llFugou;
    @BindView(R.id.ll_banlance)
    LinearLayout llBanlance;
    @BindView(R.id.ll_wepay)
    LinearLayout llWepay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.ll_fu)
    LinearLayout llFu;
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
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_choose1)
    LinearLayout llChoose1;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.purchase_pay)
    CheckBox purchasePay;
    @BindView(R.id.earn_pay)
    CheckBox earnPay;
    @BindView(R.id.fu_pay)
    CheckBox fuPay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Shows the per-set logistics fee taken from the server field gfees2 (cart) or fee2 (direct
     * buy).
     */
    @BindView(R.id.status)
    TextView Fstatus;
    @BindView(R.id.ll_feetype)
    LinearLayout llFeetype;
    @BindView(R.id.ll_fee)
    RelativeLayout llFee;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    /**
     * Set to "2" by the type2 radio, which shows the address row, and to "3" by the type1 radio,
     * which shows the shop cascade. Submit validation and both submit requests read it.
     */
    private String gettype = "2";
    private String gfees = "";
    /**
     * Per-set fee from the server. In the direct-buy path it is added to the unit price before
     * multiplying by number, and Fstatus displays it.
     */
    private String gfees2 = "";
    private String number = "";//商品数量
    private String itemid = "";//商品id
    private String type = "";//购买类型，购物车进为car
    /**
     * Sent with submitOrder1 and submitOrder. Submit refuses a blank value, but the shown code
     * only ever assigns "2".
     */
    private String feetype = "2";
    private String gifts = "";
    /**
     * Starts at "0", but getIntentValue overwrites it with the "gifts_price" extra, whatever that
     * holds.
     */
    private String gifts_price = "0";
    private String receiver = "";//收件人
    private String receiver_phone = "";//收件人电话
    private String address = "";//详细地址
    private String address_id = "";//地址ID
    private String notes = "";//备注
    private List<Cartlist> carList = new ArrayList<>();
    /**
     * Payment channel code sent to the server. Only a click on a payment box assigns it, so the
     * WeChat box checked in afterCreate leaves it empty, and submit shows the choose-payment toast
     * until the user clicks a box.
     */
    private String channel = "";//支付方式
    /**
     * Province entries for wvPro, each a map with "name" (area name) and "key" (area id), appended
     * by getShop.
     */
    List<Map<String, Object>> dataList = new ArrayList<>();
    private String catid = "";
    /**
     * Parsed from the loader's addresslist, but only checked for emptiness. The displayed address
     * comes from top-level fields of the same response.
     */
    List<Address> addresses;
    /**
     * Province tree from getShop: province, then citylist, then districtlist, then shoplist, then
     * salesmanlist. The initInner* methods index into it by the selected positions.
     */
    List<Ziti> zitiList;
    private CommonsAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Shared by both loaders and getShop, each of which reassigns it before posting. The submit
     * methods use a local params instead.
     */
    RequestParams params;
    /**
     * Together with city_id and area_id, starts at "0" and is replaced from the loader response or
     * from a chosen Address. All three ids are sent with every submit request.
     */
    String prv_id = "0";//省id
    String city_id = "0";// 市id
    String area_id = "0";//区id
    private IWXAPI iwxapi;
    /**
     * Starts at 100 so neither the pickup radio nor getShop is enabled until a successful load
     * reports a value below 2. If the load fails, the value stays 100 and getShop is never called.
     */
    int is_show = 100;

    /**
     * Creates and registers the WeChat API object before returning the layout. The submit methods
     * later call iwxapi.sendReq with the server's prepay data.
     */
    @Override
    protected int getLayoutId() {
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.activity_confirm_order;
    }

    /**
     * Reads the purchase inputs from the starting Intent. The "note" extra is only used by the
     * cart loader; submit replaces notes with getNote's joined item notes.
     */
    @Override
    protected void getIntentValue() {
        tvTitle.setText("确认订单");
        type = getIntent().getStringExtra(Constant.TYPE);
        itemid = getIntent().getStringExtra(Constant.ID);
        number = getIntent().getStringExtra("number");
        gifts = getIntent().getStringExtra("gifts");
        gifts_price = getIntent().getStringExtra("gifts_price");
        notes = getIntent().getStringExtra("note");
        wvPro.setDefaultText("请选择省");
        wvCity.setDefaultText("请选择市");
        wvArea.setDefaultText("请选择区/县");
        wvShop.setDefaultText("请选择店");
        wvWaiter.setDefaultText("请选择服务人员");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so address and WeChat-result events reach
        // onEventMainThread only while this screen exists.
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CommonsAdapter<Cartlist>(this, carList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        catid = getIntent().getStringExtra("catid");
        // With a blank or missing catid, the outer else shows the balance, WeChat, Alipay and
        // earnings rows.
        if (!ActivityUtil.isSpace(catid)) {
            // For catid 6, 8 or 9, the fee row and the fu row are hidden in addition to what the
            // branches below set.
            if (catid.equals("6") || catid.equals("8") || catid.equals("9")) {
                llFee.setVisibility(View.GONE);
                llFu.setVisibility(View.GONE);
            }
            // For catid 13, 19, 20 or 21, only the purchase (fugou) row stays visible, and channel
            // is cleared so a payment box must be clicked.
            if (catid.equals("13")
                    || catid.equals("19")
                    || catid.equals("20")
                    || catid.equals("21")) {
                llFugou.setVisibility(View.VISIBLE);
                llBanlance.setVisibility(View.GONE);
                llWepay.setVisibility(View.GONE);
                llAli.setVisibility(View.GONE);
                llEarn.setVisibility(View.GONE);
                llFu.setVisibility(View.GONE);
                channel = "";
            } else if (catid.equals("15")) {
                llFugou.setVisibility(View.GONE);
                llBanlance.setVisibility(View.VISIBLE);
                llWepay.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.VISIBLE);
                llEarn.setVisibility(View.VISIBLE);
                llFu.setVisibility(View.GONE);
            } else {
                llFugou.setVisibility(View.GONE);
                llBanlance.setVisibility(View.VISIBLE);
                llWepay.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.VISIBLE);
                llEarn.setVisibility(View.VISIBLE);
                llFu.setVisibility(View.GONE);
            }
        } else {
            llFugou.setVisibility(View.GONE);
            llBanlance.setVisibility(View.VISIBLE);
            llWepay.setVisibility(View.VISIBLE);
            llAli.setVisibility(View.VISIBLE);
            llEarn.setVisibility(View.VISIBLE);
            llFu.setVisibility(View.GONE);
        }
        // Runs after every branch above, so the WeChat row is hidden whatever catid is.
        llWepay.setVisibility(View.GONE);

        // Delivery to an address (gettype "2") is the default. For itemid 231, only the type1
        // radio is shown and checked, but gettype stays "2" and the address row stays visible
        // instead of the shop cascade.
        type2.setChecked(true);
        if (itemid.equals("231")) {
            type2.setVisibility(View.GONE);
            type1.setVisibility(View.VISIBLE);
            type1.setChecked(true);
            feetype = "2";
            gettype = "2";
            llAddress.setVisibility(View.VISIBLE);
            llChoose.setVisibility(View.GONE);
            llChoose1.setVisibility(View.GONE);
        }
        // The password row is hidden until a balance-type payment box is clicked; onViewClicked
        // toggles it per channel.
        llPassword.setVisibility(View.GONE);
        wchatPay.setChecked(true);
        balancePay.setChecked(false);
        purchasePay.setChecked(false);
        // The loading indicator is stopped in the request's onFinished, which xUtils calls after
        // success or error.
        MSSLoader.showLoading(this);
        // "car" loads a cart order, whose totals the server computes. Any other type loads a
        // single item, whose total is computed locally.
        switch (type) {
            case "car":
                params = ConstantUtil.get_api_finance2Params(PreUtil.getString(this, Constant.TOKEN, ""),
                        itemid, number, gifts, gifts_price, notes);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Logger.e("购物车订单", jsonObject.toString());
                        // Status "1" means success; any other status shows the server's msg and
                        // leaves the fields at their defaults.
                        switch (jsonObject.optString("status")) {
                            case "1":
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                // The cart total comes directly from the server's gtotal; no local
                                // fee arithmetic is done here.
                                payMoney.setText("￥" + jsonObject1.optString("gtotal"));
                                balance.setText("￥" + jsonObject1.optString("umoney"));
                                purchase.setText("￥" + jsonObject1.optString("fpoint"));
                                earn.setText("￥" + jsonObject1.optString("earnings"));
                                gfees2 = jsonObject1.optString("gfees2");
                                Fstatus.setText("物流派送   " + jsonObject1.optString("gfees2") + "元/套");
                                // A value below 2 shows the type1 pickup radio and, in onFinished,
                                // triggers getShop to load the shop cascade.
                                is_show = jsonObject1.optInt("is_show");
                                if (is_show < 2) {
                                    type1.setVisibility(View.VISIBLE);
                                } else {
                                    type1.setVisibility(View.GONE);
                                }
                                // carList is reassigned to a freshly parsed list, so the rows are
                                // appended through adapter.getDatas() to reach the list the
                                // adapter actually renders.
                                carList = JSON.parseArray(jsonObject1.optJSONArray("cartlist").toString(), Cartlist.class);
                                adapter.getDatas().addAll(carList);
                                adapter.notifyDataSetChanged();
                                addresses = JSON.parseArray(jsonObject1.optJSONArray("addresslist").toString(), Address.class);
                                // With no saved addresses, the name line prompts the user to add
                                // one and address_id stays blank, so submit in delivery mode
                                // blocks until an address is chosen.
                                if (addresses.isEmpty()) {
                                    tvName.setText("还未添加收货地址，请去添加");
                                    tvText.setVisibility(View.GONE);
                                } else {
                                    tvText.setVisibility(View.VISIBLE);
                                    prv_id = jsonObject1.optString("province");
                                    city_id = jsonObject1.optString("city");
                                    area_id = jsonObject1.optString("district");
                                    // isSpace treats a blank value as missing, so each address
                                    // field falls back to "" rather than keeping whitespace.
                                    address = ActivityUtil.isSpace(jsonObject1.optString("address")) ? "" :
                                            jsonObject1.optString("address");
                                    receiver = ActivityUtil.isSpace(jsonObject1.optString("receiver")) ? "" :
                                            jsonObject1.optString("receiver");
                                    tvName.setText(receiver);
                                    receiver_phone = ActivityUtil.isSpace(jsonObject1.optString("receiver_phone")) ? "" :
                                            jsonObject1.optString("receiver_phone");
                                    tvPhone.setText(receiver_phone);
                                    address_id = ActivityUtil.isSpace(jsonObject1.optString("address_id")) ? "" :
                                            jsonObject1.optString("address_id");
                                    // The displayed address is the pcd text followed by the
                                    // detailed address; both come from the same response.
                                    tvAddress.setText("收货地址：" + jsonObject1.optString("pcd") + address);
                                }
                                break;
                            default:
                                Toast.makeText(ConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
                        // Runs after success or failure. is_show is only below 2 when a successful
                        // response set it, so a failed load never fetches shops.
                        if (is_show < 2) {
                            getShop();
                        }
                        // only the address is logged; the body carries the user token
                        Logger.e("参数", params.getUri());
                    }
                });
                break;
            default:
                // Direct purchase of one item: the response describes a single good, and the row
                // is built locally below.
                params = ConstantUtil.get_api_financeParams(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Logger.e("有奖金商品确认订单", jsonObject.toString());
                        switch (jsonObject.optString("status")) {
                            case "1":
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                balance.setText("￥" + jsonObject1.optString("umoney"));
                                purchase.setText("￥" + jsonObject1.optString("fpoint"));
                                earn.setText("￥" + jsonObject1.optString("earnings"));
                                // Unlike the cart path, this response also carries ypoint, shown
                                // as points in the fu row.
                                fu.setText(jsonObject1.optString("ypoint") + "积分");
                                gfees = jsonObject1.optString("fee");
                                gfees2 = jsonObject1.optString("fee2");
                                Fstatus.setText("物流派送   " + jsonObject1.optString("fee2") + "元/套");
                                is_show = jsonObject1.optInt("is_show");
                                if (is_show < 2) {
                                    type1.setVisibility(View.VISIBLE);
                                } else {
                                    type1.setVisibility(View.GONE);
                                }
                                // One row built from the response and the intent's number, since
                                // the direct-buy API returns item fields instead of a cart list.
                                Cartlist cartlist = new Cartlist();
                                cartlist.setGnum(number);
                                cartlist.setThumb(jsonObject1.optString("thumb"));
                                cartlist.setTitle(jsonObject1.optString("gtitle"));
                                cartlist.setGmoney(jsonObject1.optString("money"));
                                // Items in catid 11 or 12 are flagged with NoNote, which the
                                // adapter can read.
                                if (catid.equals("11") || catid.equals("12")) {
                                    cartlist.setNoNote(true);
                                }
                                carList.add(cartlist);
                                // A plain string comparison: the purchase row appears only for
                                // catid 12 when money is exactly "399.00", so "399" or "399.0"
                                // would not match.
                                if ((catid.equals("12")) && (jsonObject1.optString("money").equals("399.00")))
                                    llFugou.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                // Total = (money + fee2) * number, shown with two decimals.
                                // Example: money "120.00", fee2 "10", number "3" gives (120 + 10)
                                // * 3 = 390, shown as ￥390.00.
                                DecimalFormat df = new DecimalFormat("0.00");
                                payMoney.setText("￥" + df.format((Double.parseDouble(jsonObject1.optString("money"))
                                        + Double.parseDouble(gfees2)) * Integer.parseInt(number)));
                                addresses = JSON.parseArray(jsonObject1.optJSONArray("addresslist").toString(), Address.class);
                                if (addresses.isEmpty()) {
                                    tvName.setText("还未添加收货地址，请去添加");
                                    tvText.setVisibility(View.GONE);
                                } else {
                                    tvText.setVisibility(View.VISIBLE);
                                    prv_id = jsonObject1.optString("province");
                                    city_id = jsonObject1.optString("city");
                                    area_id = jsonObject1.optString("district");
                                    address = ActivityUtil.isSpace(jsonObject1.optString("address")) ? "" :
                                            jsonObject1.optString("address");
                                    receiver = ActivityUtil.isSpace(jsonObject1.optString("receiver")) ? "" :
                                            jsonObject1.optString("receiver");
                                    tvName.setText(receiver);
                                    receiver_phone = ActivityUtil.isSpace(jsonObject1.optString("receiver_phone")) ? "" :
                                            jsonObject1.optString("receiver_phone");
                                    tvPhone.setText(receiver_phone);
                                    address_id = ActivityUtil.isSpace(jsonObject1.optString("address_id")) ? "" :
                                            jsonObject1.optString("address_id");
                                    tvAddress.setText("收货地址：" + jsonObject1.optString("pcd") + address);
                                }
                                break;
                            default:
                                Toast.makeText(ConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
                        if (is_show < 2) {
                            getShop();
                        }
                        // only the address is logged; the body carries the user token
                        Logger.e("参数", params.getUri());
                    }
                });
        }
    }

    /**
     * Loads the whole pickup tree in one request and fills only the province list. Selecting a
     * province starts initInnerCity, and each later level is built from zitiList without further
     * requests.
     */
    private void getShop() {
        params = ConstantUtil.get_shopsParams();
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("获取省市区店销售员五级联动", jsonObject.toString());
                switch (jsonObject.optString("status")) {
                    case "1":
                        zitiList = JSON.parseArray(jsonObject.optJSONArray("data").toString(), Ziti.class);
                        // Each province contributes one map whose "name" is shown and whose "key"
                        // becomes the dropdown's selected key.
                        for (int i = 0; i < zitiList.size(); i++) {
                            Map<String, Object> item = new HashMap<>();
                            item.put("name", zitiList.get(i).getAreaname());
                            item.put("key", zitiList.get(i).getAreaid());
                            dataList.add(item);
                        }
                        wvPro.setupDataList(dataList);
                        // selectedPos is used as the index into zitiList, so dropdown order must
                        // match the order of zitiList.
                        wvPro.setOnItemClickListener(new DropDownView.OnItemClickListener() {
                            @Override
                            public void onItemClick(Map<String, Object> data, int position, int selectedPos) {
                                initInnerCity(selectedPos);
                            }
                        });
                        break;
                    default:
                        Toast.makeText(ConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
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
     * Rebuilds the city dropdown for the province at province_pos and resets its text. A negative
     * position leaves the city list empty and calls initInnerArea with it, which in turn empties
     * the district list. The listener captures province_pos, so choosing city index 1 under
     * province 2 reads zitiList.get(2).getCitylist().get(1).
     */
    private void initInnerCity(final int province_pos) {
        wvCity.setText(wvCity.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos).getCitylist().size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("name", zitiList.get(province_pos).getCitylist().get(i).getAreaname());
                item.put("key", zitiList.get(province_pos).getCitylist().get(i).getAreaid());
                dataList.add(item);
            }
        } else initInnerArea(province_pos, 0);
        wvCity.setupDataList(dataList);
        wvCity.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> data, int position, int selectedPos) {
                initInnerArea(province_pos, selectedPos);
            }
        });
    }

    /**
     * Rebuilds the district list from zitiList[province_pos].citylist[city_pos].districtlist. If
     * either index is negative, the list is empty. Both indexes are captured for the shop step.
     */
    private void initInnerArea(final int province_pos, final int city_pos) {
        wvArea.setText(wvArea.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0 && city_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("name", zitiList.get(province_pos).getCitylist().get(city_pos)
                        .getDistrictlist().get(i).getAreaname());
                item.put("key", zitiList.get(province_pos).getCitylist().get(city_pos)
                        .getDistrictlist().get(i).getAreaid());
                dataList.add(item);
            }
        }
        wvArea.setupDataList(dataList);
        wvArea.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> data, int position, int selectedPos) {
                initInnerShop(province_pos, city_pos, selectedPos);
            }
        });
    }

    /**
     * Despite its name, shop_pos is the district index; the items come from that district's
     * shoplist, shown by company and keyed by hsid. wvShop.getSelectKey() later supplies the shop
     * id for submit and for the pickup check.
     */
    private void initInnerShop(final int province_pos, final int city_pos, final int shop_pos) {
        wvShop.setText(wvShop.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0 && city_pos >= 0 && shop_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos)
                    .getCitylist().get(city_pos)
                    .getDistrictlist().get(shop_pos).getShoplist().size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("name", zitiList.get(province_pos).getCitylist().get(city_pos)
                        .getDistrictlist().get(shop_pos).getShoplist().get(i).getCompany());
                item.put("key", zitiList.get(province_pos).getCitylist().get(city_pos)
                        .getDistrictlist().get(shop_pos).getShoplist().get(i).getHsid());
                dataList.add(item);
            }
        }
        wvShop.setupDataList(dataList);
        wvShop.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> data, int position, int selectedPos) {
                initInnerWaiter(province_pos, city_pos, shop_pos, selectedPos);
            }
        });
    }

    /**
     * Last level of the cascade: waiter_pos is the shop index, and the items are that shop's
     * salesmen, shown by name and keyed by hssid. No listener is set because nothing follows, and
     * wvWaiter.getSelectKey() is sent with submit.
     */
    private void initInnerWaiter(final int province_pos, final int city_pos, final int
            shop_pos, final int waiter_pos) {
        wvWaiter.setText(wvWaiter.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0 && city_pos >= 0 && shop_pos >= 0 && waiter_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos)
                    .getCitylist().get(city_pos)
                    .getDistrictlist().get(shop_pos)
                    .getShoplist().get(waiter_pos)
                    .getSalesmanlist().size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("name", zitiList.get(province_pos).getCitylist().get(city_pos)
                        .getDistrictlist().get(shop_pos).getShoplist().get(waiter_pos)
                        .getSalesmanlist().get(i).getName());
                item.put("key", zitiList.get(province_pos).getCitylist().get(city_pos)
                        .getDistrictlist().get(shop_pos).getShoplist().get(waiter_pos)
                        .getSalesmanlist().get(i).getHssid());
                dataList.add(item);
            }
        }
        wvWaiter.setupDataList(dataList);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            // Fills the same address state as onActivityResult, but leaves tvText's visibility as
            // it was.
            case "DEFAULT":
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
                tvAddress.setText("收货地址：" + address.getPcd() + this.address);
                break;
            // The success event and the "微信支付失败" event both close the screen with a toast. The
            // "取消微信支付" event only shows a toast.
            case "微信支付成功":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(ConfirmOrderActivity.this, "微信支付成功", Toast.LENGTH_SHORT).show();
                break;
            case "微信支付失败":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(ConfirmOrderActivity.this, "您已取消了当前的微信支付操作", Toast.LENGTH_SHORT).show();
                break;
            case "取消微信支付":
                Toast.makeText(ConfirmOrderActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each payment case sets channel and checks only its own box, keeping the boxes mutually
     * exclusive. The password row is shown for money, fpoint, ypoint and earning, and hidden for
     * WeChat and Alipay.
     */
    @OnClick({R.id.btn_left, R.id.ll_address, R.id.type2, R.id.type1,
            R.id.wchat_pay, R.id.ali_pay, R.id.balance_pay, R.id.purchase_pay,
            R.id.fu_pay, R.id.earn_pay, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wchat_pay:
                channel = "wxpay_jsapi";
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                fuPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.ali_pay:
                channel = "alipay_jsapi";
                wchatPay.setChecked(false);
                aliPay.setChecked(true);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(false);
                fuPay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.balance_pay:
                channel = "money";
                wchatPay.setChecked(false);
                balancePay.setChecked(true);
                aliPay.setChecked(false);
                earnPay.setChecked(false);
                purchasePay.setChecked(false);
                fuPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.purchase_pay:
                channel = "fpoint";
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                aliPay.setChecked(false);
                earnPay.setChecked(false);
                fuPay.setChecked(false);
                purchasePay.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.fu_pay:
                channel = "ypoint";
                wchatPay.setChecked(false);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(false);
                purchasePay.setChecked(false);
                fuPay.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.earn_pay:
                channel = "earning";
                wchatPay.setChecked(false);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                purchasePay.setChecked(false);
                earnPay.setChecked(true);
                fuPay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            // Opens the address picker only when a token is stored. Request code 200 is the one
            // onActivityResult accepts.
            case R.id.ll_address:
                if (!ActivityUtil.isSpace(PreUtil.getString(this, Constant.TOKEN, "")))
                    startActivityForResult(new Intent(this, AddressListActivity.class).putExtra(Constant.TYPE, "choose"), 200);
                break;
            // Switches to delivery: gettype "2", address row shown, shop cascade hidden.
            case R.id.type2:
                feetype = "2";
                gettype = "2";
                llAddress.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                llChoose1.setVisibility(View.GONE);
                break;
            // Switches to shop pickup. gettype becomes "3", but feetype keeps its previous value.
            case R.id.type1:
                gettype = "3";
                llAddress.setVisibility(View.GONE);
                llChoose.setVisibility(View.VISIBLE);
                llChoose1.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                // The checks run in this order, and each failing one shows a toast and returns
                // without sending anything. The shop is required only for pickup (gettype "3") and
                // the address only for delivery (gettype "2"), where an address_id of "0" counts as
                // none.
                if (ActivityUtil.isSpace(wvShop.getSelectKey()) && gettype.equals("3")) {
                    Toast.makeText(ConfirmOrderActivity.this, "请选择店面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (gettype.equals("2") && (ActivityUtil.isSpace(address_id) || address_id.equals("0"))) {
                    Toast.makeText(ConfirmOrderActivity.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(feetype)) {
                    Toast.makeText(ConfirmOrderActivity.this, "选择快递方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(channel)) {
                    Toast.makeText(ConfirmOrderActivity.this, "选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A stored PAYPASSWORD of "1" opens WithdrawPswdActivity to set the payment
                // password and stops the submit, whatever channel is chosen.
                if (PreUtil.getString(this, Constant.PAYPASSWORD, "").equals("1")) {
                    startActivity(new Intent(this, WithdrawPswdActivity.class).putExtra(Constant.TITLE, "设置支付密码"));
                    Toast.makeText(ConfirmOrderActivity.this, "您未设置支付密码,请先设置支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the money, fpoint and earning channels require a non-blank password here.
                // The entered password is sent trimmed in every submit request.
                if (channel.equals("money") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(ConfirmOrderActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (channel.equals("fpoint") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(ConfirmOrderActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (channel.equals("earning") && editPassword.getText().toString().trim().equals("")) {
                    Toast.makeText(ConfirmOrderActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaces the intent's note with the current per-item notes, so edits made in the
                // list are what the server receives.
                notes = getNote();
                // A blank catid sends the order through submitOrder; any catid sends it through
                // submitOrder1.
                if (ActivityUtil.isSpace(catid)) {
                    submitOrder();
                } else {
                    submitOrder1();
                }
                break;
        }
    }

    /**
     * Joins each row's cnotes in list order with "|": notes "a", "b", "c" give "a|b|c", and an
     * empty list gives "". StringBuffer appends a null note as the text "null".
     */
    private String getNote() {
        StringBuffer note = new StringBuffer();
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            Cartlist cartlist = (Cartlist) adapter.getDatas().get(i);
            if (i == 0) {
                note.append(cartlist.getCnotes());
            } else {
                note.append("|");
                note.append(cartlist.getCnotes());
            }
        }
        return note.toString();
    }

    /**
     * Accepts only the address picker's result (code 200, RESULT_OK). The chosen Address arrives
     * as a Serializable under Constant.RECORD and replaces all address state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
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
    }

    /**
     * 提交订单
     */
    private void submitOrder4() {
        if (ActivityUtil.isSpace(channel)) {
            Toast.makeText(ConfirmOrderActivity.this, "选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until onFinished, so a second tap cannot send a duplicate
        // order while the request is in flight.
        submit.setEnabled(false);
        MSSLoader.showLoading(context);
        RequestParams params = ConstantUtil.get_api_chalcedony4Params(PreUtil.getString(context, Constant.TOKEN, ""),
                itemid, number, gifts, gifts_price, notes,
                receiver, receiver_phone, address, channel,
                editPassword.getText().toString().trim(), prv_id, city_id, area_id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                Logger.e("立即购买wu奖金商品", jsonObject.toString());
                switch (jsonObject.optString("status")) {
                    case "1":
                        final JSONObject data = jsonObject.optJSONObject("data");
                        if (channel.equals("wxpay_jsapi")) {
                            // The WXPAY preference is set to "3" before WeChat opens, so whatever
                            // handles the WeChat response can read it afterwards.
                            PreUtil.putString(ConfirmOrderActivity.this, "WXPAY", "3");
                            Runnable wxRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Every PayReq field is copied verbatim from the server's data
                                    // object; the client computes no signature.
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
                            // The request is sent from a new thread, not from the xUtils callback
                            // thread.
                            new Thread(wxRunnable).start();
                        } else {
                            // For channels paid from in-app balances, success already means paid,
                            // so the server message is shown and the screen is closed.
                            Toast.makeText(ConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        break;
                    default:
                        Toast.makeText(ConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
                Toast.makeText(ConfirmOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();
                // only the address is logged; the body carries the token and pay password
                Logger.e("参数", params.getUri());
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder1() {
        submit.setEnabled(false);
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.get_api_chalcedonyParams(PreUtil.getString(this, Constant.TOKEN, ""),
                itemid, number, gifts, gifts_price, notes,
                feetype, receiver, receiver_phone, address, channel,
                editPassword.getText().toString().trim(), prv_id, city_id, area_id,
                gettype, wvShop.getSelectKey(), wvWaiter.getSelectKey());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                Logger.e("立即购买有奖金商品", jsonObject.toString());
                switch (jsonObject.optString("status")) {
                    case "1":
                        final JSONObject data = jsonObject.optJSONObject("data");
                        if (channel.equals("wxpay_jsapi")) {
                            PreUtil.putString(ConfirmOrderActivity.this, "WXPAY", "3");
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
                        } else if (channel.equals("alipay_jsapi")) {
                            Runnable alipayRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                    Map<String, String> result = alipay.payV2(jsonObject.optString("data"), true);
                                    Log.e("msp", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            new Thread(alipayRunnable).start();
                        } else {
                            Toast.makeText(ConfirmOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        // Posted after every success branch, including after the WeChat or Alipay
                        // flow has only been started.
                        EventBus.getDefault().post(new MessageEvent("BUY"));
                        break;
                    default:
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
                Toast.makeText(ConfirmOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();
                // only the address is logged; the body carries the token and pay password
                Logger.e("参数", params.getUri());
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        if (ActivityUtil.isSpace(channel)) {
            Toast.makeText(ConfirmOrderActivity.this, "选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        submit.setEnabled(false);
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.get_api_chalcedony2Params(PreUtil.getString(this, Constant.TOKEN, ""),
                itemid, number, gifts, gifts_price, notes,
                feetype, receiver, receiver_phone, address, channel,
                editPassword.getText().toString().trim(), prv_id, city_id, area_id,
                gettype, wvShop.getSelectKey(), wvWaiter.getSelectKey());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                Logger.e("购物车订单", jsonObject.toString());
                switch (jsonObject.optString("status")) {
                    case "1":
                        final JSONObject data = jsonObject.optJSONObject("data");
                        if (channel.equals("wxpay_jsapi")) {
                            PreUtil.putString(ConfirmOrderActivity.this, "WXPAY", "3");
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
                            // SUBMIT_ORDER is posted as soon as payment is launched, before any
                            // WeChat or Alipay result is known.
                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                        } else if (channel.equals("alipay_jsapi")) {
                            Runnable alipayRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                    Map<String, String> result = alipay.payV2(jsonObject.optString("data"), true);
                                    Log.e("msp", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            new Thread(alipayRunnable).start();
                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        EventBus.getDefault().post(new MessageEvent("BUY"));
                        break;
                    default:
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
                Toast.makeText(ConfirmOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();
                // only the address is logged; the body carries the token and pay password
                Logger.e("参数", params.getUri());
            }
        });
    }

    /**
     * SDK_PAY_FLAG tags the Alipay result messages sent by the submit methods; SDK_AUTH_FLAG is
     * handled below for authorization results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is being constructed, so it is bound to the main thread's Looper
     * and its toasts and finish calls run there.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult wraps the raw map from payV2. Only a resultStatus of "9000" closes
                    // the screen; any other status leaves it open with a failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppManager.getAppManager().finishActivity();
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SDK_AUTH_FLAG: {
                    // Authorization results are parsed, but no branch acts on them.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    resultStatus = authResult.getResultStatus();

                    // 授权结果目前不做处理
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
