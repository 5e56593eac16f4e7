/*
 * Shows one member order, fetched from the server by the id passed in the intent, and offers the
 * actions that the order's state allows. afterCreate registers with EventBus and calls init. The
 * POST callback in init fills every text, list adapter and visibility from the response, so the
 * screen always reflects the last successful load. The cancel, confirm-receipt and pickup buttons
 * each post their own request with the stored token and id. Confirm reloads directly, while pickup
 * and cancel broadcast an "order_refresh" message that onEventMainThread answers by calling init
 * again.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.Order;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.WbInfoDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmDonshiOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.PayConfirmOrderActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;
import elmevan.hyq.tyfy.widget.view.CustomerListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for a single order. ButterKnife fills the view fields, and the plain fields below carry
 * state from the load callback to the click handlers.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_stock)
    ImageView ivStock;
    @BindView(R.id.iv_receiver)
    ImageView ivReceiver;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.lv_goods)
    CustomerListView lvGoods;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    /**
     * Adapter for the goods list; every successful load replaces it with a new instance instead of
     * updating it.
     */
    CommonListAdapter adapter;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Order number from the last successful load. It is used only as the extra for the invoice
     * screen and stays null until a load with status "1" has finished.
     */
    String oderNo;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.btn_ziti)
    TextView btnZiti;
    @BindView(R.id.text)
    TextView text;
    /**
     * Prefix for the log tags in init; the action methods log under their own fixed tags.
     */
    String TAG = "订单详情--->";
    @BindView(R.id.tv_send_way)
    TextView tvSendWay;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Server id of the order, read from the intent. init, cancelOrder, confirmOrder, the pickup
     * request and both pay screens all use it, so it must be set before init runs.
     */
    String id;
    /**
     * Goods parsed with fastjson from the response's "goods" array; this is the backing list of
     * adapter.
     */
    List<Order.GoodsBean> list;
    @BindView(R.id.btn_invoice)
    Button btnInvoice;
    /**
     * Copy of the response's "chairman" field. It starts as "0", so a pay click before any load
     * goes to PayConfirmOrderActivity. Only the exact value "1" sends the user to
     * ConfirmDonshiOrderActivity.
     */
    String chariman = "0";
    @BindView(R.id.send_list)
    CustomerListView sendList;
    /**
     * Adapter for the tracking-number list; it is rebuilt on each load in which send_no is not
     * blank.
     */
    CommonListAdapter sendAdapter;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("订单详情");
        // A missing extra leaves id null, and that null is then passed to every request builder.
        id = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy, and it is what lets
        // "order_refresh" messages trigger a reload here.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Loads the order and repaints the whole screen. It runs from afterCreate, after a confirmed
     * receipt and on each refresh message, so every view it touches must be set again on each
     * call. Inside the success branch, later steps override earlier ones for the same view, so
     * their order decides what is shown.
     */
    private void init() {
        MSSLoader.showLoading(this);
        // The token is read from preferences with an empty default and posted along with id.
        RequestParams params = ConstantUtil.get_api_my_chalcedony_orderParams(PreUtil.getString(OrderDetailActivity.this, Constant.TOKEN, ""), id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e(TAG + "结果", result.toString());
                String status = result.optString("status");
                // Only status "1" counts as success. Any other value just shows the server's msg
                // in a toast and leaves the previous content on screen.
                switch (status) {
                    case "1":
                        JSONObject object = result.optJSONObject("data");
                        tvOrderNo.setText("订单编号:" + object.optString("order_number"));
                        oderNo = object.optString("order_number");
                        // Each load parses a fresh list and builds a fresh adapter, so goods from
                        // an earlier load are dropped.
                        list = JSON.parseArray(object.optJSONArray("goods").toString(), Order.GoodsBean.class);
                        adapter = new CommonListAdapter(OrderDetailActivity.this, list);
                        lvGoods.setAdapter(adapter);
                        tvRealPay.setText("实付款:￥" + object.optString("money"));
                        tvSendWay.setText("送货方式: " + object.optString("send_type"));
                        tvReceiverName.setText("收货人: " + object.optString("receiver"));
                        tvPhone.setText(object.optString("receiver_phone"));
                        tvOrderStatus.setText(object.optString("statusstr"));
                        tvAddress.setText("收货地址: " + object.optString("address"));
                        chariman = object.optString("chairman");  //1为董事   0为消费者
                        // th_status chooses the delivery panel: "0" shows the express panel, "1"
                        // shows the pickup panel with its button, and "2" shows that panel without
                        // the button. Any other value leaves both panels as they were. The send_no
                        // and status checks below can still change llExpress and llZiti.
                        switch (object.optString("th_status")) {
                            case "0":
                                //所有物流情况
                                llZiti.setVisibility(View.GONE);
                                llExpress.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                //待提货
                                llZiti.setVisibility(View.VISIBLE);
                                btnZiti.setVisibility(View.VISIBLE);
                                text.setText("请到您选择的店面提货");
                                llExpress.setVisibility(View.GONE);
                                break;
                            case "2":
                                //已完成自提
                                text.setText("您已完成到店提货，该订单提货交易结束");
                                llZiti.setVisibility(View.VISIBLE);
                                btnZiti.setVisibility(View.GONE);
                                llExpress.setVisibility(View.GONE);
                                break;
                        }

                        // Each time is written only when ActivityUtil.isSpace rejects the value,
                        // so a blank field keeps the text already in the view.
                        if (!ActivityUtil.isSpace(object.optString("send_time"))) {
                            tvTime1.setText(object.optString("send_time"));
                        }
                        if (!ActivityUtil.isSpace(object.optString("get_time"))) {
                            tvTime2.setText(object.optString("get_time"));
                        }
                        if (!ActivityUtil.isSpace(object.optString("send_time"))) {
                            tvTime1.setText(object.optString("send_time"));
                        }
                        // A non-blank send_no shows the tracking list even when th_status hid it.
                        // A comma-separated value becomes one row per part: "123,456" gives rows
                        // "123" and "456", while a single "123" becomes a one-row list. Both forms
                        // pass the same send_100 value to the adapter for every row.
                        if (!ActivityUtil.isSpace(object.optString("send_no"))) {
                            llExpress.setVisibility(View.VISIBLE);
                            if (object.optString("send_no").contains(",")) {
                                String[] sst = object.optString("send_no").split(",");
                                sendAdapter = new CommonListAdapter(OrderDetailActivity.this, Arrays.asList(sst), object.optString("send_100"));
                                sendList.setAdapter(sendAdapter);
                            } else {
                                List<String> st = new ArrayList<>();
                                st.add(object.optString("send_no"));
                                sendAdapter = new CommonListAdapter(OrderDetailActivity.this, st, object.optString("send_100"));
                                sendList.setAdapter(sendAdapter);
                            }
                        } else {
                            llExpress.setVisibility(View.GONE);
                        }
                        // This runs after the tracking block. A send_no containing the
                        // store-pickup text therefore hides the tracking list again and relabels
                        // the receiver line with the "company" field. Address and phone are hidden
                        // only in that case and shown again otherwise, because reloads reuse the
                        // same views.
                        if (object.optString("send_no").contains("到店自提")) {
                            llExpress.setVisibility(View.GONE);
                            tvReceiverName.setText("店面名称: " + object.optString("company"));
                            tvAddress.setVisibility(View.GONE);
                            tvPhone.setVisibility(View.GONE);
                        } else {
                            tvAddress.setVisibility(View.VISIBLE);
                            tvPhone.setVisibility(View.VISIBLE);
                        }
                        // The order status sets the progress icons and action buttons. "0" and "1"
                        // give the same layout: cancel and pay are shown, and the pickup panel is
                        // hidden whatever th_status chose. "2" hides every action, and "3" swaps
                        // the first icon and shows only confirm-receipt. "4" swaps all three icons
                        // and hides every action except possibly invoice. Any other value leaves
                        // the views from the previous load or the layout.
                        switch (object.optString("status")) {
                            case "0":
                                ivStock.setImageResource(R.mipmap.icon04);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.VISIBLE);
                                btnInvoice.setVisibility(View.GONE);
                                llZiti.setVisibility(View.GONE);
                                break;
                            case "1":
                                ivStock.setImageResource(R.mipmap.icon04);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.VISIBLE);
                                btnInvoice.setVisibility(View.GONE);
                                llZiti.setVisibility(View.GONE);
                                break;
                            case "2":
                                ivStock.setImageResource(R.mipmap.icon04);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                btnInvoice.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                break;
                            case "3":
                                ivStock.setImageResource(R.mipmap.icon01);
                                ivReceiver.setImageResource(R.mipmap.icon05);
                                ivFinish.setImageResource(R.mipmap.icon06);
                                llOptions.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.GONE);
                                btnInvoice.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                break;
                            case "4":
                                ivStock.setImageResource(R.mipmap.icon01);
                                ivReceiver.setImageResource(R.mipmap.icon02);
                                ivFinish.setImageResource(R.mipmap.icon03);
                                llOptions.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                // optInt returns 0 when kfp is missing or not a number, so the
                                // invoice button is shown in that case too.
                                if (object.optInt("kfp") == 0) {
                                    btnInvoice.setVisibility(View.VISIBLE);
                                } else {
                                    btnInvoice.setVisibility(View.GONE);
                                }
                                tvPay.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    default:
                        Toast.makeText(OrderDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                Logger.e(TAG + "参数", params.toString());
            }
        });
    }

    /**
     * A single handler serves every clickable view. The action buttons depend on id, and their
     * visibility was decided by the last load.
     */
    @OnClick({R.id.btn_left, R.id.btn_invoice, R.id.btn_ziti, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_pay, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;

            // This passes oderNo, the order number, not id, so the invoice screen receives null if
            // no load has succeeded yet.
            case R.id.btn_invoice:
                //开发票
                startActivity(new Intent(this, InvoinceActivity.class).putExtra(Constant.ID, oderNo));
                break;

            // The user is asked to confirm first, and the pickup request is posted only from the
            // positive button.
            case R.id.btn_ziti:
                //提货
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(OrderDetailActivity.this);
                // 对话框标题
                alertDialog.setTitle("提示");
                alertDialog.setMessage("确认已提货？");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MSSLoader.showLoading(OrderDetailActivity.this);
                        RequestParams params = ConstantUtil.get_confirm_pickup_cancelParams(PreUtil.getString(OrderDetailActivity.this, Constant.TOKEN, "0"), id);
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("提货", result.toString());
                                String status = result.optString("status");
                                // The server's msg is shown for every status, success or not.
                                Toast.makeText(OrderDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                // On status "1" the views are updated at once and then
                                // "order_refresh" is posted. This activity is itself subscribed,
                                // so it also reloads through init, and any other subscribed screen
                                // can refresh.
                                switch (status) {
                                    case "1":
                                        btnZiti.setVisibility(View.GONE);
                                        text.setText("您已完成到店提货，该订单提货交易结束");
                                        tvOrderStatus.setText("交易完成");
                                        EventBus.getDefault().post(new MessageEvent("order_refresh"));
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
                });
                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            // Cancel is visible only for statuses "0" and "1", and confirm only for "3", following
            // the visibility rules in init.
            case R.id.tv_cancel:
                cancelOrder(id);
                break;
            case R.id.tv_confirm:
                confirmOrder(id);
                break;
            // Routes on chariman as it stood after the last load; both pay screens receive the
            // order id.
            case R.id.tv_pay:
                if (chariman.equals("1")) {
                    startActivity(new Intent(this, ConfirmDonshiOrderActivity.class).putExtra(Constant.ID, id));
                } else {
                    startActivity(new Intent(this, PayConfirmOrderActivity.class).putExtra(Constant.ID, id));
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, WbInfoDetailActivity.class).putExtra(Constant.TYPE, "16"));
                break;
        }
    }

    //取消订单
    private void cancelOrder(String id) {
        // The id parameter shadows the field but receives the same value. On status "1" the screen
        // closes through AppManager and "order_refresh" is posted so subscribers reload. On any
        // other status, the toast with the server's msg is the only feedback.
        MSSLoader.showLoading(OrderDetailActivity.this);
        RequestParams params = ConstantUtil.get_api_my_trade_cancelParams(PreUtil.getString(OrderDetailActivity.this, Constant.TOKEN, "0"), id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("取消订单", result.toString());
                String status = result.optString("status");
                Toast.makeText(OrderDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();

                switch (status) {
                    case "1":
                        AppManager.getAppManager().finishActivity();
                        EventBus.getDefault().post(new MessageEvent("order_refresh"));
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

    //确定收货
    private void confirmOrder(String id) {
        // Unlike cancel, this keeps the screen open. On status "1" it calls init directly instead
        // of posting a message, so only this screen reloads. The server's msg is toasted for every
        // status.
        MSSLoader.showLoading(OrderDetailActivity.this);
        RequestParams params = ConstantUtil.get_api_my_confirm_receiptParams(PreUtil.getString(OrderDetailActivity.this, Constant.TOKEN, "0"), id);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("确认收货", result.toString());
                String status = result.optString("status");

                Toast.makeText(OrderDetailActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        init();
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
     * With no thread mode given, EventBus delivers on the posting thread. Only "order_refresh" is
     * handled, by reloading through init; every other message is ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg) {
            case "order_refresh":
                init();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in afterCreate. Without it, EventBus would keep a reference to this
        // destroyed activity and keep calling init on it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
