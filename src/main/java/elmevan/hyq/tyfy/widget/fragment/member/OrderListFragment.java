/*
 * Shows a paged list of the user's orders for one order type, fetched by xUtils POST requests and
 * displayed through a CommonsAdapter. A pull-to-refresh resets to page 1 and replaces the rows,
 * and a load-more appends the next page. The page counter advances only after a successful
 * response, and an empty page turns load-more off until the next refresh. Buttons on each row
 * cancel the order, open a payment screen or confirm receipt; cancel and confirm post to the
 * server and then either reload the list or drop the row. An "order_refresh" EventBus message also
 * triggers a reload, and the EventBus registration lasts from afterCreate to onDestroyView.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.Order;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.mall.ConfirmDonshiOrderActivity;
import elmevan.hyq.tyfy.widget.activity.mall.PayConfirmOrderActivity;
import elmevan.hyq.tyfy.widget.activity.member.OrderDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 订单列表
 * <p>
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnClickListener {

    /**
     * ButterKnife view fields, assigned directly by OrderListFragment_ViewBinding, so they must
     * stay non-private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    LinearLayoutManager manager;
    CommonsAdapter adapter;
    /**
     * Reassigned to each parsed page in initData, so after a response it holds only that page; the
     * rows on screen are read through adapter.getDatas().
     */
    List<Order> list;
    /**
     * Decides in onFinished whether the refresh or the load-more gesture is ended; set by
     * onRefresh and onLoadMore just before each request.
     */
    boolean isRefresh = true;
    /**
     * Next page to request: onRefresh sets 1, and a successful load bumps it, so after refresh
     * loads page 1 the next load-more asks for page 2.
     */
    int page = 1;
    /**
     * Order type from the arguments; sent with every list request and checked after cancel or
     * confirm to choose between a full reload and removing one row.
     */
    String type;
    /**
     * Kept from onAttach for toasts, preferences, loaders and intents.
     */
    Context context;

    /**
     * Puts the type in the arguments bundle so afterCreate can read it back, including after the
     * fragment is recreated.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(Constant.TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Needs creation through newInstance; a fragment built without arguments gets null from
        // getArguments() here.
        type = getArguments().getString(Constant.TYPE);

        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        // This fragment is passed as the OnClickListener for the row buttons, whose clicks arrive
        // in onClick(View, int).
        adapter = new CommonsAdapter<Order>(context, list, this);
        recyclerView.setAdapter(adapter);
        // The refresh listener is set above so this automatic refresh reaches onRefresh, which
        // performs the first load.
        refreshView.autoRefresh();
        adapter.setOnItemClickListener(this);
        EventBus.getDefault().register(this);

    }

    private void initData(final RefreshLayout refreshLayout) {
        // Token read from preferences with "0" as the default, plus the type and the current page.
        RequestParams params = ConstantUtil.get_api_my_tradeParams(PreUtil.getString(context, Constant.TOKEN, "0"), type, page);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("首页结果", result.toString());
                String status = result.optString("status");
                // Only status "1" counts as success; any other value just shows the server's msg,
                // leaving the rows and the page unchanged.
                switch (status) {
                    case "1":
                        list = JSON.parseArray(result.optJSONArray("data").toString(), Order.class);
                        // Page 1 means a refresh, so the old rows are replaced; later pages are
                        // appended.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page means no more data; onRefresh switches load-more back on.
                        if (list.isEmpty())
                            refreshView.setEnableLoadMore(false);

                        page++;
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logged; page is not advanced, so the next load-more requests the same page
                // again.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loader and the pull gesture are always
                // ended.
                MSSLoader.stopLoading();
                if (isRefresh)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Order bean = (Order) adapter.getDatas().get(position);
        startActivity(new Intent(context, OrderDetailActivity.class).putExtra(Constant.ID, bean.getItemid()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onClick(View view, int position) {

        Order bean = (Order) adapter.getDatas().get(position);

        switch (view.getId()) {
            case R.id.tv_cancel://取消定单
                cancelOrder(position);
                break;
            case R.id.tv_pay://立即支付
                // Chairman value "1" goes to ConfirmDonshiOrderActivity and any other value goes
                // to PayConfirmOrderActivity; both receive the item id.
                if (bean.getChairman().equals("1")) {//董事订单
                    startActivity(new Intent(context, ConfirmDonshiOrderActivity.class).putExtra(Constant.ID, bean.getItemid()));
                } else {//普通订单
                    startActivity(new Intent(context, PayConfirmOrderActivity.class).putExtra(Constant.ID, bean.getItemid()));
                }
                break;
            case R.id.tv_confirm://确认收货
                confirmOrder(position);
                break;
        }
    }

    /**
     * Shows the loader and posts a cancel request for the row's item id; the server's msg is shown
     * whatever the status.
     */
    private void cancelOrder(final int position) {

        MSSLoader.showLoading(context);

        final Order bean = (Order) adapter.getDatas().get(position);
        RequestParams params = ConstantUtil.get_api_my_trade_cancelParams(PreUtil.getString(context, Constant.TOKEN, "0"), bean.getItemid());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("取消订单", result.toString());
                String status = result.optString("status");
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        // On success, when ActivityUtil.isSpace(type) holds, the whole list is
                        // reloaded; otherwise the row at the position captured at click time is
                        // removed locally.
                        if (ActivityUtil.isSpace(type))
                            refreshView.autoRefresh();
                        else {
                            adapter.getDatas().remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Same pattern as cancelOrder, posting a confirm-receipt request for the row's item id.
     */
    private void confirmOrder(final int position) {

        MSSLoader.showLoading(context);

        final Order bean = (Order) adapter.getDatas().get(position);
        RequestParams params = ConstantUtil.get_api_my_confirm_receiptParams(PreUtil.getString(context, Constant.TOKEN, "0"), bean.getItemid());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("确认收货", result.toString());
                String status = result.optString("status");
                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                switch (status) {
                    case "1":
                        // Same choice as after cancelling: a full reload or local removal of the
                        // captured row.
                        if (ActivityUtil.isSpace(type))
                            refreshView.autoRefresh();
                        else {
                            adapter.getDatas().remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "order_refresh"://刷新
                refreshView.autoRefresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
