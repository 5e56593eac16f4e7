/*
 * Shows a paged list of help entries with pull-to-refresh and load-more, and opens an entry's
 * detail page on tap. afterCreate wires an adapter and calls autoRefresh, which enters onRefresh;
 * refresh and load-more both funnel into initData, which posts the token and the current page
 * number. page and isRefresh are the state these calls share: page moves forward only after a
 * successful reply, and isRefresh tells onFinished which indicator of the refresh layout to stop.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.model.Help;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @desc 健康-帮助与指南：常见问题列表，点开看详情
 */
public class HelpActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Holds only the latest page parsed from a reply; the rows on screen are reached through
     * adapter.getDatas().
     */
    private List<Help> helpList;
    private CommonsAdapter adapter;
    /**
     * Next page to request; onRefresh resets it to 1 and each successful reply advances it by one.
     */
    int page = 1;
    /**
     * Records which gesture started the current request so onFinished stops the matching
     * indicator.
     */
    boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_help;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("帮助与指南");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        helpList = new ArrayList<>();
        // Later pages are added through adapter.getDatas(), so reassigning helpList in initData
        // does not replace what the adapter shows.
        adapter = new CommonsAdapter<Help>(context, helpList, "help");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Starts the first load through the same onRefresh path a pull would take, so page and
        // isRefresh are set before initData runs.
        smartrefresh.autoRefresh();
    }

    private void initData(final RefreshLayout refreshLayout) {
        RequestParams params = ConstantUtil.watch_help_listParams(PreUtil.getString(context, Constant.TOKEN, ""), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("帮助列表", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        helpList = JSON.parseArray(result.optJSONArray("data").toString(), Help.class);
                        // Page 1 replaces the rows, so a pull-to-refresh does not duplicate
                        // earlier entries; later pages append.
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(helpList);
                        adapter.notifyDataSetChanged();
                        // An empty page is taken as the end of the list, so load-more is switched
                        // off until the next refresh turns it back on. Example: pages 1 and 2
                        // bring 10 rows each and page 3 brings none; the list keeps 20 rows,
                        // load-more stops, and page becomes 4.
                        if (helpList.isEmpty()) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // The hint depends on all rows held, not on this page, so an empty later
                        // page keeps a filled list visible.
                        noData.setVisibility(adapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
                        // Advanced only on status "1", so a failed or refused request asks for the
                        // same page next time.
                        page++;
                        break;
                    default:
                        // A refused request shows the server's msg and keeps the rows already
                        // loaded.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the indicator is still stopped in onFinished.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Only one indicator runs per request, picked by the flag set in onRefresh or
                // onLoadMore.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is left as it is, so this asks for the page after the last one loaded.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Re-enables load-more that an earlier empty page may have switched off.
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The article page shows the item by its itemid; type "0" gives it the plain 详情 title.
        Help help = (Help) adapter.getDatas().get(position);
        startActivity(new Intent(context, HelpDetailActivity.class).putExtra(Constant.ID, help.getItemid()).putExtra(Constant.TYPE, "0"));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
