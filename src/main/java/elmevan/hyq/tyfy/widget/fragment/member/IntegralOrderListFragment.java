/*
 * Lists IntegralOrder rows for one type with pull-to-refresh and load-more, opens an order's
 * detail screen, and confirms receipt of an order. afterCreate reads type, wires the adapter and
 * starts the first refresh. onRefresh and onLoadMore both call initData, which posts the token,
 * type and page and merges the "data" array into the adapter, while page and isRefresh carry state
 * between calls. A tap on tv_confirm runs confirmOrder, which posts a receipt request and then
 * either reloads the list or drops that row; an "order_refresh" message also reloads the list.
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
import elmevan.hyq.tyfy.model.member.IntegralOrder;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.IntegralOrderDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 会员订单列表页
 */

public class IntegralOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Host context from onAttach, used for the adapter, the token lookup, the toasts and starting
     * the detail screen.
     */
    Context context;
    /**
     * Starts as the adapter's backing list; after the first response it holds only the latest
     * parsed page.
     */
    List<IntegralOrder> list;
    CommonsAdapter adapter;
    LinearLayoutManager manager;
    /**
     * Sent with every list request; confirmOrder also checks it with ActivityUtil.isSpace to
     * choose between reloading the list and removing a row.
     */
    String type;

    /**
     * isRefresh tells onFinished whether to call finishRefresh or finishLoadMore; page is the next
     * page to fetch, starting at 1.
     */
    boolean isRefresh = true;
    int page = 1;

    /**
     * Stores type in the arguments that afterCreate reads back.
     */
    public static IntegralOrderListFragment newInstance(String type) {
        IntegralOrderListFragment integralOrderListFragment = new IntegralOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.TYPE, type);
        integralOrderListFragment.setArguments(bundle);
        return integralOrderListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getArguments().getString(Constant.TYPE);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        adapter = new CommonsAdapter<IntegralOrder>(context, list, this);
        recyclerView.setAdapter(adapter);
        // Leads to onRefresh and so to the page-1 load; the item-click listener and the event
        // subscription are set right after it.
        refreshView.autoRefresh();
        adapter.setOnItemClickListener(this);
        EventBus.getDefault().register(this);
    }

    private void initData(RefreshLayout refreshLayout) {
        // The request carries the stored token, with "0" as the PreUtil fallback, together with
        // type and the current page.
        RequestParams params = ConstantUtil.get_api_my_point_tradeParams(PreUtil.getString(context, Constant.TOKEN, "0"),
                type, page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("积分订单结果", result.toString());
                // Only status "1" counts as success; otherwise the server's msg is shown as a
                // toast and paging is left as it was.
                switch (result.optString("status")) {
                    case "1":
                        // Rows are the top-level "data" array, parsed into IntegralOrder objects.
                        list = JSON.parseArray(result.optJSONArray("data").toString(), IntegralOrder.class);
                        // Page 1 replaces the shown rows and later pages append; for example, two
                        // loads of 10 rows show 20.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off until onRefresh turns it back on; page
                        // still advances.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page += 1;
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; onFinished still ends the spinner.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Keeps page as it is, because the last successful load already moved it to the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    /**
     * Goes back to page 1 and turns load-more back on after any earlier empty page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    /**
     * position indexes the adapter's own rows, which hold IntegralOrder objects; the row's item id
     * goes to the detail screen under Constant.ID.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        IntegralOrder integralOrder = (IntegralOrder) adapter.getDatas().get(position);
        startActivity(new Intent(context, IntegralOrderDetailActivity.class).putExtra(Constant.ID,integralOrder.getItemid()));
    }

    /**
     * Returning false leaves long presses unhandled.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Only tv_confirm is handled, and every other id is ignored; postion is the row index passed
     * in with the click.
     */
    @Override
    public void onClick(View view, int postion) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirmOrder(postion);
                break;
        }
    }

    /**
     * Shows the loader, posts a receipt request with the row's item id, and on success either
     * reloads the list or removes that row.
     */
    private void confirmOrder(final int postion) {
        MSSLoader.showLoading(context);
        IntegralOrder integralOrder = (IntegralOrder) adapter.getDatas().get(postion);
        final RequestParams params = ConstantUtil.get_api_my_point_receiptParams(PreUtil.getString(context, Constant.TOKEN, "0"),
                integralOrder.getItemid());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("确认收货", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        // When ActivityUtil.isSpace(type) is true the list reloads from page 1;
                        // otherwise only the confirmed row is dropped, so confirming row 2 of 5
                        // leaves 4 rows.
                        if (ActivityUtil.isSpace(type)) {
                            refreshView.autoRefresh();
                        } else {
                            // postion was captured at the tap, so the rows must not have shifted
                            // in between for it to still point at the confirmed order.
                            adapter.getDatas().remove(postion);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // Hides the loader shown at the start, whatever the outcome.
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * An "order_refresh" message reloads from page 1; any other message is ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "order_refresh":
                refreshView.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the subscription made in afterCreate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
