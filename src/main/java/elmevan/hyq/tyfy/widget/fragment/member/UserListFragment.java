/*
 * Shows a paged list of UserManager rows for a type and keyword, fetched by xUtils POST and
 * displayed through a CommonsAdapter. Refresh loads page 1 and replaces the rows, load-more
 * appends, the page counter advances only on success, and an empty page turns load-more off until
 * the next refresh. Each successful response also posts an AppealApproveCountEvent carrying four
 * member counts. A "user_refresh" MessageEvent replaces the keyword and reloads; EventBus
 * registration lasts from afterCreate to onDestroyView.
 */
package elmevan.hyq.tyfy.widget.fragment.member;

import android.content.Context;
import android.os.Bundle;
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
import elmevan.hyq.tyfy.event.AppealApproveCountEvent;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.UserManager;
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
 * 用户列表
 * <p>
 * A simple {@link Fragment} subclass.
 * Use the {@link UserListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    LinearLayoutManager manager;
    CommonsAdapter adapter;
    List<UserManager> list;
    boolean isRefresh = true;
    int page = 1;
    String type;
    Context context;
    /**
     * Search keyword, first taken from the arguments and later replaced by "user_refresh" events;
     * sent with every list request.
     */
    String keywords;

    /**
     * Stores type and keywords in the arguments bundle, which afterCreate reads back.
     */
    public static UserListFragment newInstance(String type,String keywords) {
        UserListFragment fragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putString(Constant.TYPE, type);
        args.putString(Constant.KEYWORD, keywords);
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

        type = getArguments().getString(Constant.TYPE);
        keywords = getArguments().getString(Constant.KEYWORD);

        Logger.e("关键字", keywords + "," + type);

        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        // Built without a click listener, so rows here have no tap handling.
        adapter = new CommonsAdapter<UserManager>(context, list);
        recyclerView.setAdapter(adapter);
        refreshView.autoRefresh();
        EventBus.getDefault().register(this);

    }

    private void initData(final RefreshLayout refreshLayout) {
        // Token defaults to "0"; type, keywords and page select which users come back.
        RequestParams params = ConstantUtil.get_api_my_tuiguangParams(PreUtil.getString(context, Constant.TOKEN, "0"), type, keywords, page);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("用户管理结果", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1":
                        // Response data carries the "lists" array plus the member counts posted
                        // below.
                        JSONObject object = result.optJSONObject("data");

                        list = JSON.parseArray(object.optJSONArray("lists").toString(), UserManager.class);
                        // Page 1 replaces the rows, later pages append.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page stops load-more until onRefresh re-enables it.
                        if (list.isEmpty())
                            refreshView.setEnableLoadMore(false);

                        page++;

                        // Broadcasts counts tagged "用户管理", in the order member_count,
                        // member_count3, member_count1, member_count4, for whichever screen
                        // subscribes.
                        EventBus.getDefault().post(new AppealApproveCountEvent("用户管理",object.optString("member_count"),object.optString("member_count3"),object.optString("member_count1"),object.optString("member_count4")));
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logged; page is not advanced, so a retry requests the same page.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, ending whichever gesture isRefresh records.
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
        // Resets to page 1 and re-enables load-more before reloading.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }


    @Subscribe
    public void onEventMainThread(MessageEvent event) {

        // "user_refresh" stores the event's result as the new keyword before the reload, so the
        // refresh request uses it; other messages are ignored.
        switch (event.getMessage()) {
            case "user_refresh":
                keywords = event.getResult();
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
