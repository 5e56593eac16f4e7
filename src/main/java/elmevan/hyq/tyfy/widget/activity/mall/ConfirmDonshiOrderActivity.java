/*
 * Runs a confirm-order screen for the item whose id arrives in the intent. afterCreate posts one
 * request that fills the balances, goods list, shipping fee, total and default address; when the
 * reply's is_show is below 2 it then calls getShop, whose province, city, district, shop and
 * salesman tree feeds five chained dropdowns for the pickup option. onViewClicked keeps the chosen
 * payment channel and delivery type in fields and checks them on submit before submitOrder posts
 * everything. After a successful order, WeChat and Alipay payments go to their SDKs; other
 * channels close the screen at once. Results come back through EventBus messages, onActivityResult
 * and the Alipay handler.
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
import elmevan.hyq.tyfy.model.Donshi;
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
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ConfirmDonshiOrderActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.earn)
    TextView earn;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.ll)
    TextView ll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.ll_fee)
    RelativeLayout llFee;
    @BindView(R.id.ll_fugou)
    LinearLayout llFugou;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.ll_feetype)
    LinearLayout llFeetype;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_banlance)
    LinearLayout llBanlance;
    @BindView(R.id.balance_pay)
    CheckBox balancePay;
    @BindView(R.id.ll_wepay)
    LinearLayout llWepay;
    @BindView(R.id.wchat_pay)
    CheckBox wchatPay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ali_pay)
    CheckBox aliPay;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.earn_pay)
    CheckBox earnPay;
    @BindView(R.id.purchase_pay)
    CheckBox purchasePay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wv_pro)
    DropDownView wvPro;
    @BindView(R.id.wv_city)
    DropDownView wvCity;
    @BindView(R.id.wv_area)
    DropDownView wvArea;
    @BindView(R.id.wv_shop)
    DropDownView wvShop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_waiter)
    DropDownView wvWaiter;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_choose1)
    LinearLayout llChoose1;
    /**
     * Item id taken from the intent in getIntentValue and sent with both the load request and the
     * order request.
     */
    private String itemid = "";
    /**
     * feetype and gettype both start at "2", matching type2 being checked in afterCreate. The
     * receiver fields are filled from the server's default address or from a later address choice,
     * and an empty or "0" address_id blocks submit.
     */
    private String feetype = "2", receiver = "", receiver_phone = "", address = "", address_id = "";
    /**
     * The adapter is built with this initial empty list. Reassigning carList after loading does
     * not change what the adapter holds, so the parsed goods are added through adapter.getDatas()
     * instead.
     */
    private List<Donshi> carList = new ArrayList<>();
    private CommonsAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Shared by the load request and getShop. getShop replaces it, so any read after getShop has
     * run sees the shop request. submitOrder uses its own local params instead.
     */
    RequestParams params;
    private IWXAPI iwxapi; //微信支付
    /**
     * Message code that the Alipay worker thread sets on its Message so handler knows it carries a
     * pay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Stays empty until a payment check box is tapped, and submit refuses to continue while it is
     * empty. It takes the values wxpay_jsapi, alipay_jsapi, money, earning or fpoint. The first
     * two hand off to a payment SDK after the order is created; the other three show the password
     * row.
     */
    private String channel = "";
    @BindView(R.id.ll_note)
    LinearLayout llNote;

    /**
     * Sets up iwxapi so that the WeChat branch of submitOrder can call sendReq on it. The
     * registered app id has to be the one the server uses when it signs the prepay data.
     */
    @Override
    protected int getLayoutId() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this,null);
        //  将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return R.layout.activity_confirm_donshi_order;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("确认订单");
        // Holds null if the extra is missing; the value is passed on unchanged in both requests.
        itemid = getIntent().getStringExtra(Constant.ID);//商品id

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is attached while the list is still empty; rows appear only after the load
        // reply appends goods and calls notifyDataSetChanged again.
        adapter = new CommonsAdapter<Donshi>(ConfirmDonshiOrderActivity.this, carList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Initial payment UI: the balance, Alipay and earnings rows are visible and the WeChat row
        // is hidden. The password row stays hidden until an in-app funds option is tapped.
        llBanlance.setVisibility(View.VISIBLE);
        llWepay.setVisibility(View.GONE);
        llAli.setVisibility(View.VISIBLE);
        llEarn.setVisibility(View.VISIBLE);
        type2.setChecked(true);
        llPassword.setVisibility(View.GONE);
        wchatPay.setChecked(true);
        balancePay.setChecked(false);
        // The loader shown here is stopped in onFinished, which runs after either success or
        // error.
        MSSLoader.showLoading(this);
        params = ConstantUtil.get_api_chairman_showParams(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("董事多选商品确认订单", result.toString());
                String status;
                // A status of "1" is success; any other value, including a missing one, shows the
                // server's msg and leaves the screen unfilled.
                status = result.optString("status");
                switch (status) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        balance.setText("￥" + data.optString("umoney"));
                        earn.setText("￥" + data.optString("earnings"));
                        purchase.setText("￥" + data.optString("fpoint"));
                        carList = JSON.parseArray(data.optJSONArray("goodslist").toString(), Donshi.class);
                        adapter.getDatas().addAll(carList);
                        adapter.notifyDataSetChanged();
                        ConfirmDonshiOrderActivity.this.status.setText("物流派送 " + data.optString("fees") + "元");
                        // The total is goods money plus the shipping fee, formatted to two
                        // decimals. For example, moneys "120.5" and fees "10" give 130.5, shown as
                        // ￥130.50. Both fields must be numeric strings, because optString returns
                        // "" when a key is absent and parseDouble throws on that.
                        payMoney.setText("￥" + new DecimalFormat("0.00").format(Double.parseDouble(data.optString("moneys")) + Double.parseDouble(data.optString("fees"))));
                        // Values below 2 offer store pickup (type1) and make onFinished call
                        // getShop. The field starts at 100, so a failed load leaves pickup hidden
                        // and skips getShop.
                        is_show = data.optInt("is_show");

                        if (is_show < 2) {
                            type1.setVisibility(View.VISIBLE);
                        } else {
                            type1.setVisibility(View.GONE);
                        }
                        // Only the emptiness of the list is used. The default address itself is
                        // read from fields of data, not from the list. When the list is empty,
                        // address_id stays "" and submit asks the user to choose an address.
                        addresses = JSON.parseArray(data.optJSONArray("addresslist").toString(), Address.class);
                        if (addresses.isEmpty()) {
                            tvName.setText("还未添加收货地址，请去添加");
                            tvText.setVisibility(View.GONE);
                        } else {
                            tvText.setVisibility(View.VISIBLE);
                            prv_id = data.optString("province");
                            city_id = data.optString("city");
                            area_id = data.optString("district");
                            // isSpace blanks the value turns into "", so later equals checks and
                            // the order request never see null here.
                            address = ActivityUtil.isSpace(data.optString("address")) ? "" : data.optString("address");
                            receiver = ActivityUtil.isSpace(data.optString("receiver")) ? "" : data.optString("receiver");
                            tvName.setText(receiver);
                            receiver_phone = ActivityUtil.isSpace(data.optString("receiver_phone")) ? "" : data.optString("receiver_phone");
                            tvPhone.setText(receiver_phone);
                            address_id = ActivityUtil.isSpace(data.optString("address_id")) ? "" : data.optString("address_id");
                            tvAddress.setText("收货地址：" + data.optString("pcd") + address);

                        }
                        break;
                    default:
                        Toast.makeText(ConfirmDonshiOrderActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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

            // Runs after both success and error. getShop is called here, rather than in onSuccess,
            // so it starts only after the loader is stopped and is_show has its final value.
            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                if (is_show<2){
                    getShop();
                }

                // 只记录地址，请求体中含有登录令牌
                Logger.e("参数", params.getUri());
            }
        });

    }
    List<Address> addresses;
    /**
     * Sent with the order alongside feetype: "2" for delivery (type2) and "3" for pickup (type1).
     */
    String gettype = "2";
    /**
     * Loads the pickup tree once and fills the province dropdown with name and key maps. Choosing
     * a province passes the picked index to initInnerCity, which starts the chain: city, then
     * area, then shop, then salesman.
     */
    private void getShop() {
        params = ConstantUtil.get_shopsParams();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取省市区店销售员五级联动", result.toString());
                String status;
                status = result.optString("status");
                switch (status) {
                    case "1":
                        zitiList = JSON.parseArray(result.optJSONArray("data").toString(), Ziti.class);
                        // dataList is a field that is appended to and never cleared, so a second
                        // call would add its provinces after the first set.
                        for (int i = 0; i < zitiList.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", zitiList.get(i).getAreaname());
                            map.put("key", zitiList.get(i).getAreaid());
                            dataList.add(map);
                        }

                        wvPro.setupDataList(dataList);
                        
                        // The third argument of onItemClick is used as the index into zitiList, so
                        // it must follow the order in which the entries were added above.
                        wvPro.setOnItemClickListener(new DropDownView.OnItemClickListener() {
                            @Override
                            public void onItemClick(Map<String, Object> map, int position, int pos) {
                                initInnerCity(pos);
                            }
                        });

                        break;
                    default:
                        Toast.makeText(ConfirmDonshiOrderActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Region ids sent with the order. They come from the default or chosen delivery address, not
     * from the pickup dropdowns, and keep "0" until an address is applied.
     */
    String prv_id = "0", city_id = "0", area_id = "0";
    List<Map<String, Object>> dataList = new ArrayList<>();

    /**
     * Rebuilds the city dropdown for one province and resets its text; only this level is reset
     * here. With a negative index the city list stays empty and initInnerArea(-1, 0) empties the
     * area list. The listener keeps province_pos as a final value, so a later city pick looks up
     * zitiList[province_pos].citylist[pos].
     */
    private void initInnerCity(final int province_pos) {
        wvCity.setText(wvCity.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos).getCitylist().size(); i++) {
                Map<String, Object> map = new HashMap<>();

                map.put("name", zitiList.get(province_pos).getCitylist().get(i).getAreaname());
                map.put("key", zitiList.get(province_pos).getCitylist().get(i).getAreaid());
                dataList.add(map);
            }
        } else {
            initInnerArea(province_pos, 0);
        }
        wvCity.setupDataList(dataList);
        wvCity.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> map, int position, final int pos) {
                initInnerArea(province_pos, pos);

            }
        });
    }

    /**
     * Rebuilds the area dropdown from zitiList[province_pos].citylist[city_pos].districtlist. For
     * example, province 1 and city 0 list the districts of the first city in the second province.
     * Any negative index gives an empty list. Picking an area passes all three indices on to
     * initInnerShop.
     */
    private void initInnerArea(final int province_pos, final int city_pos) {
        wvArea.setText(wvArea.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0 && city_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().size(); i++) {
                Map<String, Object> map = new HashMap<>();

                map.put("name", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(i).getAreaname());
                map.put("key", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(i).getAreaid());
                dataList.add(map);
            }
        }
        wvArea.setupDataList(dataList);
        wvArea.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> map, int position, final int pos) {
                initInnerShop(province_pos, city_pos, pos);

            }
        });
    }

    /**
     * Builds the shop dropdown, showing the company name and keyed by hsid. wvShop.getSelectKey()
     * is what submit checks for pickup orders and what submitOrder sends as the shop.
     */
    private void initInnerShop(final int province_pos, final int city_pos, final int district_pos) {
        wvShop.setText(wvShop.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0 && city_pos >= 0 && district_pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(district_pos).getShoplist().size(); i++) {
                Map<String, Object> map = new HashMap<>();

                map.put("name", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(district_pos).getShoplist().get(i).getCompany());
                map.put("key", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(district_pos).getShoplist().get(i).getHsid());
                dataList.add(map);
            }
        }
        wvShop.setupDataList(dataList);
        wvShop.setOnItemClickListener(new DropDownView.OnItemClickListener() {
            @Override
            public void onItemClick(Map<String, Object> map, int position, final int pos) {
                initInnerWaiter(province_pos, city_pos, district_pos, pos);

            }
        });
    }

    /**
     * Last level of the chain, so no listener is installed here. Its entries are keyed by hssid,
     * and wvWaiter.getSelectKey() is sent as the final order parameter.
     */
    private void initInnerWaiter(final int province_pos, final int city_pos, final int district_pos, int pos) {
        wvWaiter.setText(wvWaiter.getDefaultText());
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (province_pos >= 0 && city_pos >= 0 && district_pos >= 0 && pos >= 0) {
            for (int i = 0; i < zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(district_pos).getShoplist().get(pos).getSalesmanlist().size(); i++) {
                Map<String, Object> map = new HashMap<>();

                map.put("name", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(district_pos).getShoplist().get(pos).getSalesmanlist().get(i).getName());
                map.put("key", zitiList.get(province_pos).getCitylist().get(city_pos).getDistrictlist().get(district_pos).getShoplist().get(pos).getSalesmanlist().get(i).getHssid());
                dataList.add(map);
            }
        }
        wvWaiter.setupDataList(dataList);
    }

    /**
     * Stays null until getShop succeeds. The dropdown listeners that index into it are only
     * installed after it is set.
     */
    List<Ziti> zitiList;
    int is_show = 100;

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            // Applies an address chosen elsewhere in the same way as onActivityResult, replacing
            // the receiver, phone, address_id and region ids, except that tvText visibility is
            // left unchanged.
            case "DEFAULT":
                Address addresss = event.getAddresss();
                receiver = addresss.getReceiver();
                //联系方式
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
            // The WeChat payment result arrives here as a message string, after submitOrder has
            // handed the PayReq to WeChat.
            case "微信支付成功":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(ConfirmDonshiOrderActivity.this, "微信支付成功", Toast.LENGTH_SHORT).show();

                break;
            case "微信支付失败":
                AppManager.getAppManager().finishActivity();
                Toast.makeText(ConfirmDonshiOrderActivity.this, "您已取消了当前的微信支付操作", Toast.LENGTH_SHORT).show();
                break;
            case "取消微信支付":
                Toast.makeText(ConfirmDonshiOrderActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * The five payment boxes act as one single-choice group: each tap checks its own box, clears
     * the other four and sets channel. The password row is shown only for money, earning and
     * fpoint, which are paid from in-app funds.
     */
    @OnClick({R.id.ali_pay, R.id.balance_pay, R.id.btn_left, R.id.earn_pay, R.id.submit, R.id.wchat_pay, R.id.ll_address, R.id.purchase_pay, R.id.type2, R.id.type1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali_pay:
                channel = "alipay_jsapi";
                wchatPay.setChecked(false);
                aliPay.setChecked(true);
                balancePay.setChecked(false);
                earnPay.setChecked(false);
                purchasePay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            case R.id.balance_pay:
                channel = "money";
                wchatPay.setChecked(false);
                balancePay.setChecked(true);
                aliPay.setChecked(false);
                earnPay.setChecked(false);
                purchasePay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.earn_pay:
                channel = "earning";
                wchatPay.setChecked(false);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(true);
                purchasePay.setChecked(false);
                llPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.purchase_pay:
                channel = "fpoint";
                wchatPay.setChecked(false);
                balancePay.setChecked(false);
                aliPay.setChecked(false);
                earnPay.setChecked(false);
                purchasePay.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                break;

            // Checks run in a fixed order and stop at the first failure: store (only when pickup
            // is offered and chosen), address, delivery type, payment channel, whether a pay
            // password is set, then password entry for in-app funds. An address is required even
            // for pickup.
            case R.id.submit:
                if (is_show < 2 && ActivityUtil.isSpace(wvShop.getSelectKey())&&type1.isChecked()) {
                    Toast.makeText(this, "请选择店面", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ActivityUtil.isSpace(address_id) || address_id.equals("0")) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ActivityUtil.isSpace(feetype)) {
                    Toast.makeText(this, "选择快递方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ActivityUtil.isSpace(channel)) {
                    Toast.makeText(this, "选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A stored PAYPASSWORD of "1" is treated as no pay password set: the screen for
                // setting one opens and the order is not sent.
                if (PreUtil.getString(this, Constant.PAYPASSWORD, "").equals("1")) {
                    startActivity(new Intent(this, WithdrawPswdActivity.class)
                            .putExtra(Constant.TITLE, "设置支付密码"));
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
                if (channel.equals("earning")) {
                    if (editPassword.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                submitOrder();
                break;
            // Opens the address list only when a login token is stored. Request code 200 is the
            // one onActivityResult checks for.
            case R.id.ll_address:
                if (!ActivityUtil.isSpace(PreUtil.getString(this, Constant.TOKEN, ""))) {
                    startActivityForResult(new Intent(this, AddressListActivity.class)
                            .putExtra(Constant.TYPE, "choose"), 200);
                }
                break;
            case R.id.wchat_pay:
                channel = "wxpay_jsapi";
                wchatPay.setChecked(true);
                aliPay.setChecked(false);
                balancePay.setChecked(false);
                earnPay.setChecked(false);
                purchasePay.setChecked(false);
                llPassword.setVisibility(View.GONE);
                break;
            // Pickup: feetype "1" with gettype "3". The address row is hidden and the dropdown
            // rows are shown; type2 reverses all of this.
            case R.id.type1:
                feetype = "1";
                gettype = "3";
                llAddress.setVisibility(View.GONE);
                llChoose.setVisibility(View.VISIBLE);
                llChoose1.setVisibility(View.VISIBLE);
                break;
            case R.id.type2:
                feetype = "2";
                gettype = "2";
                llAddress.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                llChoose1.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Creates the order with every collected field, then continues by channel. The submit button
     * stays disabled until onFinished, so repeated taps cannot post the same order twice while a
     * request is in flight.
     */
    private void submitOrder() {
        submit.setEnabled(false);
        MSSLoader.showLoading(this);
        // The arguments are positional, so their order must match what ConstantUtil expects. Note
        // text, password and the shop and salesman keys are read from the views at this moment.
        final RequestParams params = ConstantUtil.get_api_chairman_showParams(PreUtil.getString(this, Constant.TOKEN, ""),
                itemid, etNote.getText().toString(), feetype, receiver,
                receiver_phone, address, channel, editPassword.getText().toString().trim()
                , prv_id, city_id, area_id, gettype, wvShop.getSelectKey(),wvWaiter.getSelectKey());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(final JSONObject jsonObject) {
                Logger.e("董事订单", jsonObject.toString());
                String status;
                status = jsonObject.optString("status");
                switch (status) {
                    case "1":
                        final JSONObject data = jsonObject.optJSONObject("data");
                        // For WeChat, data carries the signed prepay fields that are copied into
                        // PayReq, and WXPAY is stored as "3" in preferences before the request is
                        // sent. The payment outcome comes back later as an EventBus message.
                        if (channel.equals("wxpay_jsapi")) {
                            PreUtil.putString(ConfirmDonshiOrderActivity.this, "WXPAY", "3");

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
                                    iwxapi.sendReq(request);//发起请求，调起微信前去支付
                                }
                            };
                            Thread alithread = new Thread(wxRunnable);
                            alithread.start();

                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                        } else if (channel.equals("alipay_jsapi")) {

                            // payV2 blocks while the Alipay flow runs, so it is called on a worker
                            // thread and passed the raw data string as the order info. Its result
                            // map reaches handler as an SDK_PAY_FLAG message.
                            Runnable aliRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfirmDonshiOrderActivity.this);
                                    Map<String, String> result = alipay.payV2(jsonObject.optString("data"), true);
                                    Log.e("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread alithread = new Thread(aliRunnable);
                            alithread.start();
                        } else {

                            EventBus.getDefault().post(new MessageEvent("SUBMIT_ORDER"));
                            Toast.makeText(ConfirmDonshiOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity();
                        }
                        // Posted after every successful order, whichever channel is used,
                        // including before an SDK payment has finished.
                        EventBus.getDefault().post(new MessageEvent("BUY"));

                        break;
                    default:
                        Toast.makeText(ConfirmDonshiOrderActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(ConfirmDonshiOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // Re-enables submit after success or error, so a failed or rejected order can be sent
            // again.
            @Override
            public void onFinished() {
                submit.setEnabled(true);
                MSSLoader.stopLoading();
                // 只记录地址，请求体中含有令牌和支付密码
                Logger.e("参数", params.getUri());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 200 is applied; cancelling the address list leaves the
        // current address unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Address record = (Address) data.getSerializableExtra(Constant.RECORD);
            tvText.setVisibility(View.VISIBLE);
            receiver = record.getReceiver();
            receiver_phone = record.getReceiver_phone();
            address = record.getAddress();
            tvName.setText(record.getReceiver());
            tvPhone.setText(record.getReceiver_phone());
            address_id = record.getAddress_id();
            prv_id = record.getProvince();
            city_id = record.getCity();
            area_id = record.getDistrict();
            tvAddress.setText("收货地址：" + record.getPcd() + address);
        }
    }


    /**
     * Receives the Alipay result posted by the worker thread, so the view and toast calls run on
     * the thread that created this handler rather than on the worker.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppManager.getAppManager().finishActivity();
                        Toast.makeText(ConfirmDonshiOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmDonshiOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 授权结果只做判断，不做处理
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
