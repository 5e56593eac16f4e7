/*
 * Shows a paged, pull-to-refresh list of sport records for one sport type, chosen by the type
 * string passed to newInstance. afterCreate reads that type, builds the adapter and header image,
 * registers for EventBus messages and starts an automatic refresh. The refresh and load-more
 * callbacks set isRefresh and page and then call initData, which for type "0" posts the page
 * request and merges the reply into the adapter. A "RunUpdate" event reloads from page 1, tapping
 * a Run row opens its detail screen, and the start button opens the map workout for type "0".
 */
package elmevan.hyq.tyfy.health.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import elmevan.hyq.tyfy.health.activity.sport.MapSportActivity;
import elmevan.hyq.tyfy.health.activity.sport.RecordShowActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.YCBTClientManager;
import elmevan.hyq.tyfy.health.view.map.DbAdapter;
import elmevan.hyq.tyfy.health.view.map.PathRecord;
import elmevan.hyq.tyfy.model.health.Run;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SportListFragment<T> extends BaseFragment implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.iamge)
    ImageView iamge;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.start)
    ImageView start;
    /**
     * Tells initData's completion which spinner to stop: true ends the pull-to-refresh header,
     * false ends the load-more footer.
     */
    boolean isRefresh = true;
    /**
     * Next page to request, starting at 1; it only advances after a successful reply, so a failed
     * or rejected request retries the same page.
     */
    int page = 1;
    LinearLayoutManager manager;
    CommonsAdapter adapter;
    /**
     * Reassigned on every successful load to just the parsed batch, which is then checked for
     * emptiness; the data shown on screen is read through adapter.getDatas().
     */
    List<T> list;
    String type;
    /**
     * Saved in onAttach so afterCreate and the network callbacks can use it.
     */
    Context context;

    /**
     * The type goes into the arguments bundle so afterCreate can read it back with getArguments().
     */
    public static SportListFragment newInstance(String type) {
        SportListFragment fragment = new SportListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_fragment_sport_list;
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
        // The adapter is only created for the seven types "0" to "6"; every case builds the same
        // empty list and adapter and differs only in the header image.
        switch (type) {
            case "0":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp0);
                break;
            case "1":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp);
                break;
            case "2":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp2);
                break;
            case "3":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp3);
                break;
            case "4":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp4);
                break;
            case "5":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp5);
                break;
            case "6":
                list = new ArrayList<>();
                adapter = new CommonsAdapter(context, list, this);
                iamge.setImageResource(R.mipmap.sp6);
                break;
        }
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers onRefresh, which performs the first load of page 1.
        refreshView.autoRefresh();
        adapter.setOnItemClickListener(this);
        // Registered here and unregistered in onDestroyView, so RunUpdate events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    // Only type "0" loads records from the server; other types just end the refresh.
    private void initData(RefreshLayout refreshLayout) {
        switch (type) {
            case "0":
                // Sends the stored token, or "0" when none is saved, together with the current
                // page as a string.
                RequestParams requestParams = ConstantUtil.getRunListData(PreUtil.getString(context, Constant.TOKEN, "0"), page + "");
                x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("运动列表", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                list = (List<T>) JSON.parseArray(result.optJSONArray("data").toString(), Run.class);
                                // Page 1 replaces the shown data and later pages append; for
                                // example, a refresh loads page 1 and leaves page at 2, then a
                                // load-more fetches page 2, appends it and leaves page at 3.
                                if (page == 1) {
                                    adapter.getDatas().clear();
                                    adapter.getDatas().addAll(list);
                                } else {
                                    adapter.getDatas().addAll(list);
                                }
                                adapter.notifyDataSetChanged();
                                // An empty batch means there are no more pages, so load-more stays
                                // off until the next refresh turns it back on.
                                if (list.isEmpty()) {
                                    refreshView.setEnableLoadMore(false);
                                }
                                page++;
                                break;
                            default:
                                // Any status other than "1" shows the server's msg text and leaves
                                // the list and page unchanged.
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
                        // onFinished runs after success, error or cancellation, so the loader and
                        // whichever spinner isRefresh selects are stopped on every path.
                        MSSLoader.stopLoading();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        Logger.e("参数", requestParams.toString());
                    }
                });
                break;
            default:
                MSSLoader.stopLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                break;

        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is left as it is so the request fetches the page after the last loaded one.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and re-enabling load-more undoes the end-of-list state left by an earlier
        // empty batch.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Only Run entries react to a tap; they open the record screen with the item id under
        // Constant.ID.
        if (adapter.getDatas().get(position) instanceof Run) {
            Run run = (Run) adapter.getDatas().get(position);
            Intent intent = new Intent(context, RecordShowActivity.class);
            intent.putExtra(Constant.ID, run.getItemid());
            startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg) {
            // Repeats onRefresh's reset and reload, passing the fragment's own refresh layout
            // because the event carries none.
            case "RunUpdate":
                page = 1;
                isRefresh = true;
                refreshView.setEnableLoadMore(true);
                initData(refreshView);
                break;
        }
    }

    private DbAdapter mDataBaseHelper;
    private List<PathRecord> mAllRecord = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is closed only when it has been assigned.
        if (mDataBaseHelper != null) {
            mDataBaseHelper.close();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.start)
    public void onViewClicked() {
        // Type "0" opens the map workout only when YCBTClientManager returns a client, otherwise
        // the tap does nothing; other types only show a short toast.
        if (type.equals("0")) {
            if (YCBTClientManager.getClient() != null) {
                startActivity(new Intent(context, MapSportActivity.class));
            }
        } else {
            Toast.makeText(context, "开发中...", Toast.LENGTH_SHORT).show();
        }
    }
}
