/*
 * Pages through a news list held in the adapter. afterCreate shows the loader and fetches page 1;
 * pull-to-refresh resets page to 1 and re-enables load-more; load-more asks for the current page.
 * A successful response replaces the rows on page 1 or appends them otherwise, then advances page,
 * and an empty page turns load-more off. The fields page and isRefresh tell the shared callback
 * which page was asked for and which refresh animation to end.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.School;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The whole list of one school section (Constant.TYPE "18", "19", "20", "21" or "25"), paged from
 * api_index news with that type id. A row opens its article like the school screen does.
 */
public class ListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Section type read from the intent and sent with every list request.
     */
    String type;
    /**
     * Next page to request; starts at 1 and moves forward only after a status "1" response, so a
     * failed request asks for the same page again.
     */
    int page = 1;
    /**
     * Picks finishRefresh or finishLoadMore in onFinished; onRefresh and onLoadMore set it before
     * each request.
     */
    boolean isRefresh = true;
    /**
     * After the first response this holds only the last parsed page; the rows on screen live in
     * adapter.getDatas().
     */
    List<School> list;
    CommonsAdapter adapter;
    /**
     * Kept so onFinished can log the request that was sent.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void getIntentValue() {
        type = getIntent().getStringExtra(Constant.TYPE);
        // The title is the same text for every type.
        tvTitle.setText("星辰学院");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        // Type "5" rows: picture, title and remark.
        adapter = new CommonsAdapter(this, list, "5");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshView.setOnRefreshLoadMoreListener(this);
        MSSLoader.showLoading(this);
        // A null layout means the first load has no refresh animation to end, only the loader.
        initData(null);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        // Params are built from type and page at call time, so callers must set page before
        // calling.
        params = ConstantUtil.get_api_newsParams(type, page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("学院列表", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        list = JSON.parseArray(result.optJSONObject("data").optJSONArray("newslist").toString(), School.class);
                        // Page 1 drops the old rows first, so a refresh replaces the list.
                        // Example: a refresh sets page to 1, the response clears and fills the
                        // list, and page becomes 2, so the next load-more requests page 2.
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        // An empty page means nothing more to load; load-more stays off until
                        // onRefresh turns it back on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(ListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; page is unchanged, so the next pull retries that page.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so the loader and whichever
                // animation is running always end.
                MSSLoader.stopLoading();
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes adapter.getDatas(), the rows on screen, and the row's item id is
        // passed on to the detail screen.
        School item = (School) adapter.getDatas().get(position);
        startActivity(new Intent(this, HelpDetailActivity.class).putExtra(Constant.ID, item.getItemid()).putExtra(Constant.TYPE, "0"));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not touched here; after the last success it already points at the next page.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset must come before initData, which reads page when building params.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }
}
