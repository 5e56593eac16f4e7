/*
 * Shows a paged list fetched over HTTP from one of several sources chosen by keyword, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. newInstance stores type and keyword
 * in the arguments. afterCreate reads them back, picks the adapter variant, wires the list and
 * starts the first refresh. onRefresh and onLoadMore both call initData, which builds the request
 * from the stored token, the current page and type, then parses the "list" array into the adapter.
 * The page counter, the isRefresh flag and the cancelable handle are shared between these calls,
 * and a page-1 result also posts a BalanceEvent with summary figures.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.event.BalanceEvent;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.mall.LimitSeckill;
import elmevan.hyq.tyfy.model.member.Balance;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * T exists only for the unchecked casts of the parsed lists; the rows on screen are the adapter's
 * data, which keeps every loaded page, while the list field holds only the most recent page.
 */
public class BanlanceListFragment<T> extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Host context captured in onAttach and used for the adapter, the token lookup and the toasts.
     */
    Context context;
    List<T> list;
    CommonsAdapter adapter;
    LinearLayoutManager manager;
    /**
     * type and keywords both come from the arguments; keywords selects the adapter variant and the
     * request builder, and it must not be null, because switching on a null String throws
     * NullPointerException.
     */
    String type;
    String keywords;

    /**
     * isRefresh tells onFinished whether to end a refresh or a load-more; page is the next page to
     * request, reset to 1 by onRefresh and raised by one after each successful response.
     */
    boolean isRefresh = true;
    int page = 1;
    /**
     * cancelable is kept so onDestroyView can cancel the request still in flight; params is kept
     * as a field so onFinished can log it.
     */
    Callback.Cancelable cancelable;
    RequestParams params;

    /**
     * Puts type and keyword into the arguments that afterCreate reads back, so an instance made
     * without this factory has neither.
     */
    public static BanlanceListFragment newInstance(String type, String keyword) {
        BanlanceListFragment banlanceListFragment = new BanlanceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.TYPE, type);
        bundle.putString(Constant.KEYWORD, keyword);
        banlanceListFragment.setArguments(bundle);
        return banlanceListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getArguments().getString(Constant.TYPE);
        keywords = getArguments().getString(Constant.KEYWORD);
        Logger.e("关键字", keywords + "," + type);
        list = new ArrayList<>();

        // Only the "店面分润" keyword gets the adapter built with the extra "1" argument and hides tv;
        // every other keyword shows tv.
        switch (keywords) {
            case "店面分润":
                adapter = new CommonsAdapter<>(context, list, "1");
                tv.setVisibility(View.GONE);
                break;
            default:
                adapter = new CommonsAdapter<>(context, list);
                tv.setVisibility(View.VISIBLE);
                break;
        }

        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        refreshView.setOnRefreshLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // autoRefresh leads to onRefresh and so to the page-1 load; the MessageEvent subscription
        // is made right after it.
        refreshView.autoRefresh();
        EventBus.getDefault().register(this);
    }

    /**
     * Picks the request builder from keywords and passes it the saved token, with "0" as the
     * fallback given to PreUtil.getString, together with the current page and type.
     */
    private void initData(RefreshLayout refreshLayout) {
        switch (keywords) {
            case "收益钱包":
                params = ConstantUtil.get_api_finance_wallet_earningsParams(PreUtil.getString(context, Constant.TOKEN, "0"),
                        page, type);
                break;
            case "复购钱包":
                params = ConstantUtil.get_api_finance_wallet_fpointsParams(PreUtil.getString(context, Constant.TOKEN, "0"),
                        page, type);
                break;
            case "福积分":
                params = ConstantUtil.get_api_finance_wallet_ypointsParams(PreUtil.getString(context, Constant.TOKEN, "0"),
                        page, type);
                break;
            case "店面分润":
                params = ConstantUtil.get_api_finance_wallet_dianmianParams(PreUtil.getString(context, Constant.TOKEN, "0"),
                        page, type);
                break;
        }

        // The new handle replaces the earlier one, so only the newest request can be cancelled
        // from onDestroyView.
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("钱包结果", result.toString());
                // Only status "1" counts as success; any other status shows the server's msg as a
                // toast and leaves page and the shown rows unchanged.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject object = result.optJSONObject("data");
                        // The row class depends on keywords: "限时秒杀" parses LimitSeckill rows, and
                        // every other keyword parses Balance rows.
                        if (keywords.equals("限时秒杀")) {
                            list = (List<T>) JSON.parseArray(object.optJSONArray("list").toString(), LimitSeckill.class);
                        } else {
                            list = (List<T>) JSON.parseArray(object.optJSONArray("list").toString(), Balance.class);
                        }

                        // Page 1 replaces the shown rows and posts the summary event, and later
                        // pages append. For example, a refresh that loads 10 rows followed by a
                        // load-more that returns 10 more leaves 20 rows.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                            // Each keyword sends different fields of data: the first two send
                            // "balance" with their own amount key plus income and role, "福积分"
                            // sends "fujifen" with ypoints and rsums, and "店面分润" sends "shop" with
                            // income only.
                            switch (keywords) {
                                case "收益钱包":
                                    EventBus.getDefault().post(new BalanceEvent("balance", object.optString("earnings"),
                                            object.optString("income"), object.optString("role")));
                                    break;
                                case "复购钱包":
                                    EventBus.getDefault().post(new BalanceEvent("balance", object.optString("fpoints"),
                                            object.optString("income"), object.optString("role")));
                                    break;
                                case "福积分":
                                    EventBus.getDefault().post(new BalanceEvent("fujifen", object.optString("ypoints"),
                                            object.optString("rsums"), object.optString("role")));
                                    break;
                                case "店面分润":
                                    EventBus.getDefault().post(new BalanceEvent("shop", object.optString("income"), "", ""));
                                    break;
                            }
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off until the next onRefresh turns it back
                        // on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        // The next load-more asks for the following page; for example, after the
                        // first load page is 2.
                        page += 1;
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so the rows and page stay as they were, and onFinished
                // still runs.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after a success or an error alike and ends the layout's spinner; isRefresh,
                // set by onRefresh or onLoadMore, picks which kind is ended.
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
     * Keeps page as it is, because the last successful load already advanced it to the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        initData(refreshLayout);
    }

    /**
     * Goes back to page 1 and turns load-more back on, since an earlier empty page may have turned
     * it off.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);

    }

    /**
     * A "balance_refresh" message reloads from page 1 through autoRefresh; any other message is
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "balance_refresh":
                refreshView.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscription made in afterCreate and cancels any request still pending.
        EventBus.getDefault().unregister(this);
        if (cancelable != null) {
            cancelable.cancel();
        }
    }
}
