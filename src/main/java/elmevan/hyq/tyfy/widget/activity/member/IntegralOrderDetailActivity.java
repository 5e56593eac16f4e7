/*
 * Shows the details of one points order. The order id comes from the intent, init posts a detail
 * request with the stored token and, when the reply's status is "1", fills the bound views from
 * its "data" object; any other status shows the server message as a toast. Tapping tv_pay runs
 * confirmOrder, which posts a receipt confirmation for the same id and, if that reply's status is
 * "1", calls init again to refresh the screen. Both requests show a loading indicator first and
 * stop it in onFinished. The annotated view fields are filled by
 * IntegralOrderDetailActivity_ViewBinding.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.DateUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;
import elmevan.hyq.tyfy.widget.view.CustomerListView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IntegralOrderDetailActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_stock)
    ImageView ivStock;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.iv_receiver)
    ImageView ivReceiver;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_send_way)
    TextView tvSendWay;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_message)
    TextView tvGoodsMessage;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.send_list)
    CustomerListView sendList;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;

    /**
     * Order id read from the Constant.ID extra. It is sent unchanged with both the detail request
     * and the receipt request, so it is null there if the extra is missing.
     */
    String id;
    /**
     * Adapter for the tracking-number list. It is replaced on each successful load that has a
     * non-blank send_no.
     */
    CommonListAdapter sendAdapter;
    /**
     * Glide options shared by every thumbnail load in the detail callback.
     */
    RequestOptions options;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_order_detail;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("订单详情");
        id = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Built before init() is called so that the asynchronous success callback always finds the
        // options set. Failed or pending loads show pictures_no.
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        init();
    }

    private void init() {
        // Stopped in onFinished, which xUtils calls after success, error or cancel, so the loader
        // does not stay on screen.
        MSSLoader.showLoading(this);
        // The token falls back to an empty string when none is stored.
        final RequestParams params = ConstantUtil.get_api_my_point_orderParams(PreUtil.getString(this, Constant.TOKEN, ""), id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("积分订单详情结果", result.toString());
                // Only the string "1" counts as success. A missing status reads as "" through
                // optString and falls to the toast branch.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject jsonObject = result.optJSONObject("data");
                        tvOrderNo.setText("订单编号:" + jsonObject.optString("order_number"));
                        // Absolute http or https paths are loaded as they are. A path starting
                        // with ".." has those two characters removed and BASE_URL prepended, so
                        // "../img/a.jpg" becomes BASE_URL + "/img/a.jpg". Any other path is
                        // appended to BASE_URL directly.
                        if (jsonObject.optString("thumb").startsWith("http://") || jsonObject.optString("thumb").startsWith("https://")) {
                            Glide.with(IntegralOrderDetailActivity.this).load(jsonObject.optString("thumb")).apply(options).into(ivGoods);
                        } else {
                            if (jsonObject.optString("thumb").startsWith("..")) {
                                Glide.with(IntegralOrderDetailActivity.this).load(Constant.BASE_URL + jsonObject.optString("thumb").substring(2, jsonObject.optString("thumb").length())).apply(options).into(ivGoods);
                            } else {
                                Glide.with(IntegralOrderDetailActivity.this).load(Constant.BASE_URL + jsonObject.optString("thumb")).apply(options).into(ivGoods);
                            }
                        }
                        // The express section is shown only when send_no is not blank according to
                        // ActivityUtil.isSpace; otherwise it is hidden.
                        if (!ActivityUtil.isSpace(jsonObject.optString("send_no"))) {
                            llExpress.setVisibility(View.VISIBLE);
                            // Several tracking numbers come as one comma-separated string, for
                            // example "A1,B2" becomes the rows "A1" and "B2". A single number is
                            // wrapped in a one-item list. The same send_100 value is passed for
                            // every row.
                            if (jsonObject.optString("send_no").contains(",")) {
                                String[] strings = jsonObject.optString("send_no").split(",");
                                sendAdapter = new CommonListAdapter(IntegralOrderDetailActivity.this, Arrays.asList(strings), jsonObject.optString("send_100"));
                                sendList.setAdapter(sendAdapter);
                            } else {
                                List<String> temp = new ArrayList<>();
                                temp.add(jsonObject.optString("send_no"));
                                sendAdapter = new CommonListAdapter(IntegralOrderDetailActivity.this, temp, jsonObject.optString("send_100"));
                                sendList.setAdapter(sendAdapter);
                            }
                        } else {
                            llExpress.setVisibility(View.GONE);
                        }
                        tvGoodsTitle.setText(jsonObject.optString("title"));
                        // Orders added on or after the fixed cutoff show the price as cash plus
                        // points (price with price_ypoint, money with ypoint). Older orders show
                        // only a points amount, taken from price and money. The comparison uses
                        // the timestamps that DateUtil.dateToTimeStamp1 derives from both strings.
                        if(DateUtil.dateToTimeStamp1(jsonObject.optString("addtime")) >= DateUtil.dateToTimeStamp1("2020-12-03"))
                        {
                            tvGoodsPrice.setText(jsonObject.optString("price") + "元 + " +jsonObject.optString("price_ypoint") + "积分");
                            tvRealPay.setText("实付款:" + jsonObject.optString("money") + "元 + " + jsonObject.optString("ypoint") + "积分");
                        }else{
                            tvGoodsPrice.setText("积分" + jsonObject.optString("price"));
                            tvRealPay.setText("实付款:积分" + jsonObject.optString("money"));
                        }
                        tvGoodsCount.setText("×" + jsonObject.optString("number"));
                        tvSendWay.setText("送货方式: " + jsonObject.optString("send_type"));
                        tvReceiverName.setText("收货人: " + jsonObject.optString("receiver"));
                        tvPhone.setText(jsonObject.optString("receiver_phone"));
                        tvOrderStatus.setText(jsonObject.optString("statusstr"));
                        tvAddress.setText("收货地址: " + jsonObject.optString("address"));
                        // The time labels are only overwritten when the server value is non-blank,
                        // so a blank field leaves the label's existing text.
                        if (!ActivityUtil.isSpace(jsonObject.optString("send_time"))) {
                            tvTime1.setText(jsonObject.optString("send_time"));
                        }
                        if (!ActivityUtil.isSpace(jsonObject.optString("get_time")))
                            tvTime2.setText(jsonObject.optString("get_time"));
                        if (!ActivityUtil.isSpace(jsonObject.optString("send_time")))
                            tvTime1.setText(jsonObject.optString("send_time"));
                        // The order status chooses the three progress icons and the buttons.
                        // Statuses "0", "1" and "2" use icon04/05/06 and differ only in whether
                        // llOptions shows. Status "3" switches the first icon to icon01 and is the
                        // only status that shows tvPay. Status "4" uses icon01/02/03 and hides the
                        // options. Any other value leaves these views as they were.
                        switch (jsonObject.optString("status")) {
                            case "0":
                            case "1":
                                ivStock.setImageResource(R.mipmap.icon04);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.GONE);
                                break;
                            case "2":
                                ivStock.setImageResource(R.mipmap.icon04);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                break;
                            case "3":
                                ivStock.setImageResource(R.mipmap.icon01);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.VISIBLE);
                                break;
                            case "4":
                                ivStock.setImageResource(R.mipmap.icon01);
                                ivReceiver.setImageResource(R.mipmap.icon02);
                                ivFinish.setImageResource(R.mipmap.icon03);
                                llOptions.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    default:
                        Toast.makeText(IntegralOrderDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            // Failures are only logged. The user sees the loader stop and no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 有网络连接错误 或者 参数错误 或者 数据解析错误

                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();//请求结束之后关闭

                // Logs the request parameters after every request, whatever its outcome.
                Logger.e("参数", params.toString());
            }
        });

    }

    /**
     * Called through the debounced listeners that the binding class attaches to btn_left and
     * tv_pay.
     */
    @OnClick({R.id.btn_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_pay:
                confirmOrder(id);
                break;
        }
    }

    /**
     * Posts a receipt confirmation for orderId. Here the token falls back to "0" rather than an
     * empty string.
     */
    private void confirmOrder(String orderId) {
        MSSLoader.showLoading(this);
        final RequestParams params = ConstantUtil.get_api_my_point_receiptParams(PreUtil.getString(this, Constant.TOKEN, "0"), orderId);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("确认收货", result.toString());
                // The server message is shown whether or not the confirmation succeeded.
                Toast.makeText(IntegralOrderDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                if (result.optString("status").equals("1")) {
                    // Reloads the details so that the status icons and tvPay visibility reflect
                    // the new order state; init shows its own loader.
                    init();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 有网络连接错误 或者 参数错误 或者 数据解析错误

                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();//请求结束之后关闭

                Logger.e("参数", params.toString());
            }
        });
    }
}
