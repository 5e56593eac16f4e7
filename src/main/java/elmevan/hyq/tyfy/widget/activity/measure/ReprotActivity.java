/*
 * Loads the user's measurement records page by page over HTTP and shows them in a pull-to-refresh
 * list. afterCreate shows a loader and fetches page 1. Pulling down resets to page 1 and pulling
 * up asks for the next page, and both go through initData. The shared page and isRefresh fields
 * decide whether a reply replaces or extends the rows, and which refresh state to end.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Report;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Measurement history, newest first, paged from get_rcord_list. Each row links to the full report
 * and to the analyses of its date (ReportDelagate).
 */
public class ReprotActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * After a reply this holds only the latest parsed page; the rows on screen live in
     * adapter.getDatas().
     */
    List<Report> list;
    CommonsAdapter adapter;
    /**
     * The next page to request; it starts at 1 and advances after each reply with status "1".
     */
    int page = 1;
    boolean isRefresh = true;
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reprot;
    }

    @Override
    protected void getIntentValue() {
        // tvTitle is used here, so the views must already be bound when getIntentValue runs.
        tvTitle.setText("历史记录");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new CommonsAdapter(this, list);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshLoadMoreListener(this);
        MSSLoader.showLoading(this);
        // A null refresh layout marks the first load, so onFinished ends only the loader and no
        // refresh animation.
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
        params = ConstantUtil.get_rcord_listParams(PreUtil.getString(this, Constant.TOKEN, ""), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("测量记录", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        // Replies with status "1" carry a data array. Any other status shows its
                        // msg and leaves page unchanged, so the same page is requested again next
                        // time.
                        list = JSON.parseArray(result.optJSONArray("data").toString(), Report.class);
                        // Page 1 replaces the rows and later pages append to them. For example,
                        // after pages 1 and 2 have loaded, a refresh requests page 1 again and
                        // clears the rows of both.
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        // An empty page turns off further load-more; only when it is page 1 does
                        // it mean there are no records at all.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                            if (page == 1) {
                                Toast.makeText(ReprotActivity.this, "暂无测量记录", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Advances even after an empty page.
                        page++;
                        break;
                    default:
                        Toast.makeText(ReprotActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                Toast.makeText(ReprotActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls this after onSuccess, onError or onCancelled, so the loader and the
                // matching refresh state end in each case.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Leaves page as it is, so the page after the last one loaded is requested.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Turns load-more back on after an earlier empty page switched it off.
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }
}
