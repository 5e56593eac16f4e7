/*
 * Shows the signed-in user's shopping cart as a paged list that can be refreshed, and lets the
 * user select rows, change quantities, delete items and go on to order confirmation with the
 * selected rows. Each POST response from getShopCar is merged into adapter.getDatas(). That one
 * list is what selection, quantity changes, deletion, checkout and calculate all read and change.
 * The fields page and isRefreshOrLoad are set before each request and read again in its callbacks,
 * so they decide whether new rows replace or extend the list and which refresh indicator is
 * stopped. EventBus messages re-apply the select-all box to every row and reload page 1. The
 * afterCreate registration is paired with the unregister in onDestroy.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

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
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.CheckInterface;
import elmevan.hyq.tyfy.callback.ModifyCountInterface;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.mall.ShopCar;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.adapter.ShopCarAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopCarActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ModifyCountInterface, CheckInterface, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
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
    /**
     * Row callbacks come back into this activity, and its data list is changed in place through
     * getDatas() followed by notifyDataSetChanged().
     */
    private ShopCarAdapter adapter;
    /**
     * Sum over selected rows, rebuilt from scratch by calculate; btn_order compares it to 0.00 to
     * decide whether checkout may start.
     */
    private double totalPrices = 0.00;
    /**
     * Number of selected rows, not the total quantity of units.
     */
    private int totalCount = 0;
    /**
     * True for a page-1 reload and false for load-more; the request callbacks read it to pick
     * finishRefresh or finishLoadMore and to decide whether to roll page back on error.
     */
    protected boolean isRefreshOrLoad = true;
    /**
     * One-based page number sent to the server.
     */
    int page;
    /**
     * Handed to the adapter at creation; each successful fetch reassigns this field to the newly
     * parsed page before it is added to adapter.getDatas().
     */
    List<ShopCar> list = new ArrayList<>();

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Registration lets onEventMainThread receive MessageEvents; without the matching
        // unregister in onDestroy the bus would keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);

        // The adapter is given this activity as its check, count and click callback, so row
        // actions arrive at checkChild, doIncrease, doDecrease, childDelete and onItemClick.
        adapter = new ShopCarAdapter(context, list);
        adapter.setAnInterface(this);
        adapter.setModifyCountInterface(this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The loading overlay shown here is stopped in the request's onFinished.
        MSSLoader.showLoading(context);
        page = 1;
        isRefreshOrLoad = true;
        getShopCar();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes adapter.getDatas(), so the detail screen gets that row's goods id
        // together with type "bonus".
        startActivity(new Intent(context, GoodDetailActivity.class)
                .putExtra(Constant.ID, adapter.getDatas().get(position).getGoods_id())
                .putExtra(Constant.TYPE, "bonus"));
    }

    /**
     * Each handled message does the same two things: it copies the select-all box state onto every
     * current row, then reloads page 1, which replaces those rows. Unknown messages are ignored.
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "LOGIN_SUCCESS":
                doCheckAll();
                page = 1;
                isRefreshOrLoad = true;
                getShopCar();
                break;
            case "SUBMIT_ORDER":
                doCheckAll();
                page = 1;
                isRefreshOrLoad = true;
                getShopCar();

                break;
            case "logout":
                doCheckAll();
                page = 1;
                isRefreshOrLoad = true;
                getShopCar();
                break;
            case "cart_refresh":
            case "ADD_SHOPCAR":
                doCheckAll();
                page = 1;
                isRefreshOrLoad = true;
                getShopCar();
                break;
            case "account_logout":
                doCheckAll();
                page = 1;
                isRefreshOrLoad = true;
                getShopCar();
                break;
            default:

                break;
        }
    }
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of MessageEvents once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * total_price and total_price_number are routed here but fall through to default, so clicking
     * them does nothing.
     */
    @OnClick({R.id.btn_goshop, R.id.btn_left, R.id.btn_login,R.id.check_all, R.id.total_price, R.id.total_price_number, R.id.btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goshop:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_left:
                // CLEAR_TOP brings back an existing MainActivity instead of stacking a new one,
                // and 0 is stored under Constant.POS first.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PreUtil.putInt(ShopCarActivity.this, Constant.POS, 0);
                startActivity(intent);
                break;
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.check_all:
                // A CheckBox toggles before its click listener runs, so doCheckAll sees the new
                // state.
                doCheckAll();
                break;
            case R.id.btn_order:
                // The exact 0.00 test blocks checkout both when nothing is selected and when the
                // selected rows add up to zero.
                if (totalPrices == 0.00) {
                    Toast.makeText(ShopCarActivity.this, "请选择你要购买的商品！", Toast.LENGTH_SHORT).show();
                } else {
                    ShowCheckId();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds parallel delimited strings in list order over the selected rows only: ids and
     * quantities are joined by ",", while gifts, notes and gift prices are joined by "|". A
     * missing, empty or "null" gift becomes the placeholder "无" and its gift price becomes "0", so
     * every string holds one entry per row. For example, selected rows with ids 5 and 9,
     * quantities 2 and 1, and no gifts on either give "5,9", "2,1" and gift prices "0|0".
     */
    private void ShowCheckId() {
        StringBuffer goods_ids = new StringBuffer();
        StringBuffer goods_nums = new StringBuffer();
        StringBuffer giftss = new StringBuffer();
        StringBuffer notes = new StringBuffer();
        StringBuffer gifts_prices = new StringBuffer();
        int selectedCount = 0;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (adapter.getDatas().get(i).isChoosed()) {
                // selectedCount decides whether a separator goes first; the first selected row
                // gets none, even if it is not at index 0.
                if (selectedCount == 0) {
                    goods_ids.append(adapter.getDatas().get(i).getGoods_id());
                    goods_nums.append(adapter.getDatas().get(i).getGoods_num());
                    if (adapter.getDatas().get(i).getGifts() != null && !adapter.getDatas().get(i).getGifts().equals("") && !adapter.getDatas().get(i).getGifts().equals("null")) {
                        giftss.append(adapter.getDatas().get(i).getGifts());
                    } else {
                        giftss.append("无");
                    }
                    if (adapter.getDatas().get(i).getGifts_price() != null && !adapter.getDatas().get(i).getGifts_price().equals("") && !adapter.getDatas().get(i).getGifts_price().equals("null")) {
                        gifts_prices.append(adapter.getDatas().get(i).getGifts_price());
                    } else {
                        gifts_prices.append("0");
                    }
                    notes.append(adapter.getDatas().get(i).getNote());
                } else {
                    goods_ids.append(",");
                    goods_nums.append(",");
                    giftss.append("|");
                    notes.append("|");
                    gifts_prices.append("|");
                    goods_ids.append(adapter.getDatas().get(i).getGoods_id());
                    goods_nums.append(adapter.getDatas().get(i).getGoods_num());
                    if (adapter.getDatas().get(i).getGifts() != null && !adapter.getDatas().get(i).getGifts().equals("") && !adapter.getDatas().get(i).getGifts().equals("null")) {
                        giftss.append(adapter.getDatas().get(i).getGifts());
                    } else {
                        giftss.append("无");
                    }
                    if (adapter.getDatas().get(i).getGifts_price() != null && !adapter.getDatas().get(i).getGifts_price().equals("") && !adapter.getDatas().get(i).getGifts_price().equals("null")) {
                        gifts_prices.append(adapter.getDatas().get(i).getGifts_price());
                    } else {
                        gifts_prices.append("0");
                    }
                    notes.append(adapter.getDatas().get(i).getNote());
                }
                selectedCount++;
            }
        }

        // The receiver must split each string with the same separators; entries at the same index
        // belong to the same cart row.
        startActivity(new Intent(context, ConfirmOrderActivity.class).putExtra(Constant.TYPE, "car").putExtra(Constant.ID, goods_ids.toString())
                .putExtra("number", goods_nums.toString()).putExtra("note", notes.toString())
                .putExtra("gifts", giftss.toString()).putExtra("gifts_price", gifts_prices.toString())
        );

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 in replace mode.
        page = 1;
        isRefreshOrLoad = true;
        getShopCar();
    }

    /**
     * Load-more asks for the next page, and the success handler appends it to the adapter data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        isRefreshOrLoad = false;
        getShopCar();
    }

    /**
     * Sends the stored token (empty if none) and the current page. On success, status "0" switches
     * to the login panel and status "1" shows the list; any other status leaves the screen as it
     * is.
     */
    private void getShopCar() {
        RequestParams params = ConstantUtil.getShopCarParams(PreUtil.getString(context, Constant.TOKEN, ""), page + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                Log.e("购物车列表数据", result.toString());
                if (result.optString("status").equals("0")) {
                    Toast.makeText(ShopCarActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    linearZero.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    linearLogin.setVisibility(View.VISIBLE);
                    layoutButtom.setVisibility(View.GONE);
                } else if (result.optString("status").equals("1")) {
                    linearZero.setVisibility(View.GONE);
                    linearLogin.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                    layoutButtom.setVisibility(View.VISIBLE);
                    // isNull(0) is true for an empty array. On page 1 that clears the rows and
                    // shows the empty view; on later pages the rows already loaded stay and page
                    // is not rolled back.
                    if (result.optJSONObject("data").optJSONArray("cartlist").isNull(0)) {
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.notifyDataSetChanged();
                            linearZero.setVisibility(View.VISIBLE);
                            refreshView.setVisibility(View.GONE);
                            layoutButtom.setVisibility(View.GONE);
                        }
                    } else {
                        // New rows start unselected. Page 1 replaces the adapter data and later
                        // pages append to it; rows appended this way keep any earlier selections,
                        // which calculate then reflects.
                        list = JSON.parseArray(result.optJSONObject("data").optJSONArray("cartlist").toString(), ShopCar.class);
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChoosed(false);
                        }
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        calculate();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only load-more rolls back page, so the next load-more asks for the same page
                // again; a refresh is already at 1.
                if (!isRefreshOrLoad) {
                    page--;
                }
                Toast.makeText(ShopCarActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("访问数据：", params.getUri());
                if (isRefreshOrLoad) {
                    refreshView.finishRefresh();
                } else {
                    refreshView.finishLoadMore();
                }
                MSSLoader.stopLoading();
            }
        });
    }

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        TextView mView = (TextView) showCountView;
        // The count is read back from the displayed TextView rather than from the data, and
        // parseInt throws if that text is not a plain integer. The new value is written to both
        // the view and goods_num so that calculate uses it; no request is sent.
        int countNum = Integer.parseInt(mView.getText().toString());
        countNum++;
        mView.setText(countNum + "");
        adapter.getDatas().get(position).setGoods_num(countNum + "");//数据源数量也要同步
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        TextView mView = (TextView) showCountView;
        int countNum = Integer.parseInt(mView.getText().toString());
        // Quantity never drops below 1; at 1 a toast is shown and nothing changes.
        if (countNum > 1) {
            countNum--;
            mView.setText(countNum + "");
            adapter.getDatas().get(position).setGoods_num(countNum + "");//数据源数量也要同步
            adapter.notifyDataSetChanged();
            calculate();
        } else {
            Toast.makeText(ShopCarActivity.this, "数量不能小于1！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each selected row adds price × quantity + gift price, so the gift price is added once per
     * row, not per unit. For example, price "12.5", quantity "2" and gift price "3" give 28.0,
     * shown as "￥28.00". parseDouble throws on a non-numeric price or quantity.
     */
    private void calculate() {
        totalCount = 0;
        totalPrices = 0.00;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopCar goods = (ShopCar) adapter.getDatas().get(i);
            if (goods.isChoosed()) {
                totalCount++;
                // items without gifts carry no gift price and count as 0
                String giftsPrice = goods.getGifts_price();
                if (giftsPrice == null || giftsPrice.equals("") || giftsPrice.equals("null")) {
                    giftsPrice = "0";
                }
                totalPrices += (Double.parseDouble(goods.getGoods_price()) * Double.parseDouble(goods.getGoods_num())) + Double.parseDouble(giftsPrice);
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        totalPriceNumber.setText("￥" + df.format(totalPrices));
        btnOrder.setText("结算(" + totalCount + ")");
        // When nothing is selected, setCartNum also unchecks select-all and clears every row's
        // selection.
        if (totalCount == 0) {
            setCartNum();
        }
    }

    /**
     * Clears the selection on every row, then shows zero and unchecks select-all.
     */
    private void setCartNum() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getDatas().get(i).setChoosed(false);
            ShopCar cartAddBean = (ShopCar) adapter.getDatas().get(i);
        }
        totalPriceNumber.setText("￥0.00");
        totalCount = 0;
        btnOrder.setText("结算(" + totalCount + ")");
        // setChecked does not fire the click listener, so this does not re-enter doCheckAll.
        checkAll.setChecked(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void childDelete(final int position) {
        // Deletion only starts from the confirm button; the other button just closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage("确定删除该商品吗?")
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

    private void DeleteShopCar(final int position) {

        MSSLoader.showLoading(context);
        // The row id is looked up by the position captured when the dialog opened, and the same
        // position is removed on success.
        RequestParams params = ConstantUtil.getDeleteShopCarParams(PreUtil.getString(context, Constant.TOKEN, ""), adapter.getDatas().get(position).getId());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                Log.e("删除购物车数据", result.toString());
                if (result.optString("status").equals("0")) {
                    Toast.makeText(ShopCarActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                } else if (result.optString("status").equals("1")) {
                    Toast.makeText(ShopCarActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                    // The row is removed only when the server reports status "1". The empty view
                    // is shown if no rows remain, DELETE_SHOPCAR is posted (this activity's
                    // handler ignores it), and the totals are recalculated.
                    adapter.getDatas().remove(position);
                    adapter.notifyDataSetChanged();
                    if (adapter.getDatas().size() == 0) {
                        linearZero.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.GONE);
                        layoutButtom.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new MessageEvent("DELETE_SHOPCAR"));
                    calculate();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the list is left unchanged.
                Toast.makeText(ShopCarActivity.this, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("访问数据：", params.getUri());
                MSSLoader.stopLoading();
            }
        });

    }

    @Override
    public void checkChild(int position, boolean isChecked) {
        // Stores one row's selection and recomputes the totals; the select-all box is not changed
        // here.
        adapter.getDatas().get(position).setChoosed(isChecked);
        calculate();
    }

    private void doCheckAll() {
        // Copies the current state of the select-all box onto every row.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getDatas().get(i).setChoosed(checkAll.isChecked());
        }
        adapter.notifyDataSetChanged();
        calculate();
    }
}
