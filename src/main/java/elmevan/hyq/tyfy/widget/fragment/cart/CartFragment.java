/*
 * Shows the logged-in user's shopping cart as a paged, pull-to-refresh list, lets the user tick
 * rows, change quantities and delete entries, and sends the ticked rows to order confirmation.
 * getShopCar posts the stored token and the current page, and its callback shows either the login
 * panel (status "0") or the empty panel, or it replaces or appends the adapter's rows. Each tick
 * or quantity change goes through calculate, which rebuilds the ticked count and total from the
 * adapter's rows and writes them to the bottom bar. page and isRefreshOrLoad are shared between
 * the refresh, load-more and event handlers and the request callbacks, so callers set both before
 * calling getShopCar.
 */
package elmevan.hyq.tyfy.widget.fragment.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.callback.CheckInterface;
import elmevan.hyq.tyfy.callback.ModifyCountInterface;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.mall.ShopCar;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.ShopCarAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own refresh and load-more listener, as the count and check callback for
 * ShopCarAdapter, and as the row click listener, so every row action comes back into this
 * fragment's methods.
 */
public class CartFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ModifyCountInterface, CheckInterface, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.btn_goshop)
    TextView btnGoshop;
    @BindView(R.id.linear_Zero)
    LinearLayout linearZero;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.total_price_number)
    TextView totalPriceNumber;
    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.layout_buttom)
    RelativeLayout layoutButtom;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.linear_login)
    LinearLayout linearLogin;

    private ShopCarAdapter adapter;
    /**
     * Sum of price × quantity plus gift price over the ticked rows. calculate rebuilds it from
     * zero, and checkout refuses to start while it is 0.
     */
    private double totalPrices = 0.00;
    /**
     * Number of ticked rows, not the sum of their quantities. It is shown as the count on the
     * checkout button.
     */
    private int totalCount = 0;
    /**
     * true while the pending list request is a refresh of page 1, false for load-more. onFinished
     * uses it to pick which spinner to stop, and onError uses it to decide whether to roll back
     * page.
     */
    protected boolean isRefreshOrLoad = true;
    /**
     * 1-based page number sent with the list request.
     */
    int page;
    /**
     * The adapter is built on this list. After a successful response the field points at the
     * freshly parsed page instead, and the rows reach the screen through adapter.getDatas().
     */
    List<ShopCar> list = new ArrayList<>();
    /**
     * Host activity, cast on attach and used to switch to the mall tab, so the fragment must be
     * attached to a MainActivity or the cast throws.
     */
    MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (MainActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registers for events and wires the list and refresh callbacks, then loads page 1 with
        // the loading dialog shown. onFinished of that request dismisses the dialog.
        EventBus.getDefault().register(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        adapter = new ShopCarAdapter(context, list);
        adapter.setAnInterface(this);
        adapter.setModifyCountInterface(this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        MSSLoader.showLoading(context);
        page = 1;
        isRefreshOrLoad = true;
        getShopCar();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Each of these messages means the cart contents or the login state may have changed. The
        // row ticks are set to the check-all box's current state, and then page 1 is reloaded,
        // which replaces the rows.
        switch (event.getMessage()) {
            case "LOGIN_SUCCESS":
            case "SUBMIT_ORDER":
            case "ADD_SHOPCAR":
            case "logout":
            case "account_logout":
            case "DELETE_SHOPCAR":
            case "cart_refresh":
                //重新请求列表
                doCheckAll();//全选取消
                page = 1;
                isRefreshOrLoad = true;
                getShopCar();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in afterCreate, so events stop reaching the fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Clicks on the price label and the price number also arrive here, but they fall to default
     * and do nothing.
     */
    @OnClick({R.id.btn_goshop, R.id.total_price, R.id.total_price_number, R.id.btn_order, R.id.check_all, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goshop://去商城
                activity.setMall();
                break;
            case R.id.btn_login://去登录
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.btn_order://结算
                // A zero total is taken to mean nothing is ticked, so checkout stops with a prompt
                // before any order strings are built.
                if (totalPrices == 0) {
                    Toast.makeText(context, "请选择你要购买的商品！", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShowCheckId();
                break;
            case R.id.check_all://全选取消
                doCheckAll();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the adapter rows in order and builds parallel strings for the ticked ones: ids and
     * quantities joined by ",", and gifts, gift prices and notes joined by "|". A missing gift
     * becomes "无" and a missing gift price becomes "0", so every string has one entry per ticked
     * row and the positions line up. Example: ticked ids 5 and 9 with quantities 1 and 3, no gift
     * on the first and gift "A" priced 2 on the second, give "5,9", "1,3", "无|A" and "0|2".
     */
    private void ShowCheckId() {
        StringBuffer sb = new StringBuffer();
        StringBuffer note = new StringBuffer();
        StringBuffer Gifts = new StringBuffer();
        StringBuffer Number = new StringBuffer();
        StringBuffer GiftsPrice = new StringBuffer();
        int j = 0;//用来计算多个选中id时添加","号用
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (adapter.getDatas().get(i).isChoosed()) {
                if (j == 0) {
                    sb.append(adapter.getDatas().get(i).getGoods_id());
                    Number.append(adapter.getDatas().get(i).getGoods_num());
                    if (adapter.getDatas().get(i).getGifts() != null && !adapter.getDatas().get(i).getGifts().equals("") && !adapter.getDatas().get(i).getGifts().equals("null")) {
                        Gifts.append(adapter.getDatas().get(i).getGifts());
                    } else {
                        Gifts.append("无");
                    }
                    if (adapter.getDatas().get(i).getGifts_price() != null && !adapter.getDatas().get(i).getGifts_price().equals("") && !adapter.getDatas().get(i).getGifts_price().equals("null")) {
                        GiftsPrice.append(adapter.getDatas().get(i).getGifts_price());
                    } else {
                        GiftsPrice.append("0");
                    }
                    // The note is appended unchecked, so a null note turns into the text "null" in
                    // the joined string.
                    note.append(adapter.getDatas().get(i).getNote());
                } else {
                    sb.append(",");
                    Number.append(",");
                    Gifts.append("|");
                    note.append("|");
                    GiftsPrice.append("|");
                    sb.append(adapter.getDatas().get(i).getGoods_id());
                    Number.append(adapter.getDatas().get(i).getGoods_num());
                    if (adapter.getDatas().get(i).getGifts() != null && !adapter.getDatas().get(i).getGifts().equals("") && !adapter.getDatas().get(i).getGifts().equals("null")) {
                        Gifts.append(adapter.getDatas().get(i).getGifts());
                    } else {
                        Gifts.append("无");
                    }
                    if (adapter.getDatas().get(i).getGifts_price() != null && !adapter.getDatas().get(i).getGifts_price().equals("") && !adapter.getDatas().get(i).getGifts_price().equals("null")) {
                        GiftsPrice.append(adapter.getDatas().get(i).getGifts_price());
                    } else {
                        GiftsPrice.append("0");
                    }
                    note.append(adapter.getDatas().get(i).getNote());
                }
                j++;
            }
        }
        // Type "car" goes with the joined strings, and each string travels as its own extra to the
        // confirm screen.
        startActivity(new Intent(context, ConfirmOrderActivity.class)
                .putExtra(Constant.TYPE, "car")
                .putExtra(Constant.ID, sb.toString())
                .putExtra("number", Number.toString())
                .putExtra("note", note.toString())
                .putExtra("gifts", Gifts.toString())
                .putExtra("gifts_price", GiftsPrice.toString()));

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefreshOrLoad = true;
        getShopCar();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request. If the request fails, onError steps it back, so
        // the next pull retries the same page.
        page++;
        isRefreshOrLoad = false;
        getShopCar();
    }

    //购物车列表
    private void getShopCar() {
        // Sends the stored token (empty if none is stored) together with the page number as text.
        RequestParams params = ConstantUtil.getShopCarParams(PreUtil.getString(context, Constant.TOKEN, ""), page + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.e("购物车列表数据", result.toString());
                // Status "0" shows the server's message and leaves only the login panel visible.
                if (result.optString("status").equals("0")) {
                    Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    linearZero.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    linearLogin.setVisibility(View.VISIBLE);
                    layoutButtom.setVisibility(View.GONE);
                } else if (result.optString("status").equals("1")) {
                    linearZero.setVisibility(View.GONE);
                    linearLogin.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                    layoutButtom.setVisibility(View.VISIBLE);
                    // isNull(0) is true when the list has no first entry. On page 1 this clears
                    // the rows and shows the empty panel. On later pages it only ends the load,
                    // and the rows already shown stay.
                    if (result.optJSONObject("data").optJSONArray("cartlist").isNull(0)) {
                        //判断是不是第一页
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.notifyDataSetChanged();
                            linearZero.setVisibility(View.VISIBLE);
                            refreshView.setVisibility(View.GONE);
                            layoutButtom.setVisibility(View.GONE);
                        }
                        return;
                    }
                    // The first page replaces the adapter contents and later pages are appended to
                    // them.
                    list = JSON.parseArray(result.optJSONObject("data").optJSONArray("cartlist").toString(), ShopCar.class);
                    // Every fetched row starts unticked, so a reload drops any earlier selection
                    // on those rows.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoosed(false);
                    }
                    if (page == 1) {
                        adapter.getDatas().clear();
                    }
                    adapter.getDatas().addAll(list);
                    adapter.notifyDataSetChanged();
                    // On page 1 every row is now unticked, so calculate finds a count of 0 and
                    // setCartNum also clears the check-all box. On later pages, ticks on earlier
                    // rows are kept.
                    calculate();//计算价格
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a failed load-more undoes its page increment, because a refresh had already
                // reset page to 1.
                if (!isRefreshOrLoad) {
                    page--;
                }
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // only the address is logged, the parameters carry the login token
                Log.e("访问数据：", params.getUri());
                // Stops whichever spinner this request belongs to. The loading dialog is also
                // closed here, so it goes away whether the request succeeds, fails or is
                // cancelled.
                if (isRefreshOrLoad) {
                    refreshView.finishRefresh();
                } else {
                    refreshView.finishLoadMore();
                }
                MSSLoader.stopLoading();
            }
        });
    }

    //增加商品数量
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // Reads the current count from the row's text view rather than from the model, then writes
        // the new value to both before rebuilding the totals. No request is sent, so the change
        // stays local until checkout passes the quantities on.
        TextView number = (TextView) showCountView;
        int nums = Integer.parseInt(number.getText().toString());
        nums++;
        number.setText(nums + "");
        adapter.getDatas().get(position).setGoods_num(nums + "");
        adapter.notifyDataSetChanged();
        calculate();//计算价格
    }

    //减少商品数量
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        TextView number = (TextView) showCountView;
        int nums = Integer.parseInt(number.getText().toString());
        // Quantities stop at 1. At 1, the user gets a prompt and neither the view nor the model
        // changes.
        if (nums > 1) {
            nums--;
            number.setText(nums + "");
            adapter.getDatas().get(position).setGoods_num(nums + "");
            adapter.notifyDataSetChanged();
            calculate();//计算价格
        } else {
            Toast.makeText(context, "数量不能小于1！", Toast.LENGTH_SHORT).show();
        }

    }

    //计算价格
    private void calculate() {
        // Rebuilds both totals from zero, so the result depends only on the current rows. Example:
        // a ticked row with price "12.50", quantity "2" and gift price "3" adds 12.50 × 2 + 3 =
        // 28.00, which shows as "￥28.00". The gift price is added once per row, not per unit, and
        // price and quantity must be numeric strings or Double.parseDouble throws.
        totalCount = 0;
        totalPrices = 0.00;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopCar car = adapter.getDatas().get(i);
            if (car.isChoosed()) {
                totalCount++;
                // a missing gift price counts as 0
                String giftsPrice = car.getGifts_price();
                double gifts = (giftsPrice != null && !giftsPrice.equals("") && !giftsPrice.equals("null")) ? Double.parseDouble(giftsPrice) : 0;
                totalPrices += Double.parseDouble(car.getGoods_price()) * Double.parseDouble(car.getGoods_num()) + gifts;
            }
        }
        // The pattern "0.00" always shows two decimals and at least one integer digit, so 0.5
        // shows as "0.50".
        totalPriceNumber.setText("￥" + new DecimalFormat("0.00").format(totalPrices));
        btnOrder.setText("结算" + "(" + totalCount + ")");
        // When nothing is ticked, setCartNum also unticks every row and clears the check-all box.
        if (totalCount == 0) {
            setCartNum();
        }
    }

    //删除管理数目置零
    private void setCartNum() {
        // Unticks every row, shows a zero total and a zero count, and clears the check-all box.
        // totalPrices itself is not touched here, because calculate has just set it to 0.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getDatas().get(i).setChoosed(false);
            ShopCar car = adapter.getDatas().get(i);
        }
        totalPriceNumber.setText("￥0.00");
        totalCount = 0;
        btnOrder.setText("结算" + "(" + totalCount + ")");
        checkAll.setChecked(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returning false leaves the long press unconsumed, so there is no long-press action.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
        return false;
    }

    //删除子项
    @Override
    public void childDelete(final int position) {
        // Runs when the adapter reports a delete. The row is removed only after the user confirms
        // and the server answers with status "1".
        new AlertDialog.Builder(context).setMessage("确定删除该商品吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DeleteShopCar(position);
                    }
                })
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    //删除购物车
    private void DeleteShopCar(final int position) {
        MSSLoader.showLoading(context);
        // The entry's own id (getId) identifies it, not its goods id. position is the index at the
        // time of the click, and the response handler uses it again to remove the local row.
        RequestParams params = ConstantUtil.getDeleteShopCarParams(PreUtil.getString(context, Constant.TOKEN, ""), adapter.getDatas().get(position).getId());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.e("删除购物车数据", result.toString());
                if (result.optString("status").equals("0")) {
                    Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                } else if (result.optString("status").equals("1")) {
                    Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    // The local row goes away only on status "1", so a refused delete leaves the
                    // list as it was.
                    adapter.getDatas().remove(position);
                    adapter.notifyDataSetChanged();
                    // Removing the last row switches to the empty panel and hides the list and the
                    // bottom bar.
                    if (adapter.getDatas().size() == 0) {
                        linearZero.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.GONE);
                        layoutButtom.setVisibility(View.GONE);
                    }
                    calculate();//计算价格
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // only the address is logged, the parameters carry the login token
                Log.e("访问数据：", params.getUri());
                // Closes the dialog opened at the start of DeleteShopCar, whatever the outcome.
                MSSLoader.stopLoading();
            }
        });
    }

    //跳转商品详情
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Opens the product page by goods id, with type "bonus".
        startActivity(new Intent(context, GoodDetailActivity.class).putExtra(Constant.ID, adapter.getDatas().get(position).getGoods_id()).putExtra(Constant.TYPE, "bonus"));
    }

    //选择子项
    @Override
    public void checkChild(int position, boolean isChecked) {
        // Stores the tick on the model and recomputes the totals. If this leaves nothing ticked,
        // calculate also clears check-all.
        adapter.getDatas().get(position).setChoosed(isChecked);
        calculate();
    }

    //全选取消
    private void doCheckAll() {
        // Copies the check-all box's current state onto every row, redraws the list and recomputes
        // the totals. With the box unchecked, this unticks everything and calculate zeroes the
        // bar.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getDatas().get(i).setChoosed(checkAll.isChecked());
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

}
