/*
 * Shows a paged list of health reports fetched from the server, with pull-to-refresh and
 * load-more, and opens a PDF screen for a tapped report. afterCreate sets up the RecyclerView and
 * adapter and asks for page 1. onRefresh and onLoadMore both go through initData, whose callback
 * merges each page into the adapter's data and advances page. isRefresh records which gesture
 * started a request, so onFinished can close the matching indicator.
 */
package elmevan.hyq.tyfy.widget.activity.member.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import elmevan.hyq.tyfy.model.mall.HealthReport;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.AccountDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Use help：健康报告
 * @describe
 *          健康报告
 */

public class ReportListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Reassigned with each parsed page, so after the first response it holds only the latest page.
     * The adapter's contents are read and changed through adapter.getDatas().
     */
    List<HealthReport> list;
    LinearLayoutManager manager;
    /**
     * Next page to request, starting at 1. It is advanced only on a status-1 response, so after an
     * error the same page is asked for again.
     */
    int page = 1;
    /**
     * true while a pull-to-refresh is in flight and false for load-more; it only chooses which
     * indicator onFinished closes.
     */
    boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("健康评估报告");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(ReportListActivity.this);
        recyclerview.setLayoutManager(manager);
        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        // The adapter starts out empty; rows appear once the first response arrives.
        adapter = new CommonsAdapter<HealthReport>(ReportListActivity.this, list);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);
        MSSLoader.showLoading(this);
        // The first load passes null, so onFinished only stops the loader and finishes no refresh
        // or load-more indicator.
        initData(null);
        adapter.setOnItemClickListener(this);
    }

    CommonsAdapter adapter;

    private void initData(final RefreshLayout refreshlayout) {
        // Sends the stored token, or an empty string if none is saved, together with the current
        // page number.
        final RequestParams params = ConstantUtil.get_health_reportParams(PreUtil.getString(this, Constant.TOKEN, ""), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("健康评估报告", result.toString());
                // optString also turns a numeric status into text, so both 1 and "1" take the
                // success branch.
                switch (result.optString("status")) {
                    case "1":
                        list = JSON.parseArray(result.optJSONArray("data").toString(), HealthReport.class);
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh loads page 1 and moves page to 2, and the next load-more appends
                        // page 2.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off. It stays off until onRefresh turns it
                        // back on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        // page also advances after an empty page, so it can end up one past the
                        // last page that had data.
                        page++;
                        break;
                    default:
                        // When a failure message contains this text, the account detail screen
                        // opens and this screen finishes. The toast below still shows the message.
                        if (result.optString("msg").contains("认证")) {
                            startActivity(new Intent(ReportListActivity.this, AccountDetailActivity.class));
                            AppManager.getAppManager().finishActivity();
                        }
                        Toast.makeText(ReportListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // xUtils calls onFinished after success, error or cancel, so the loader is stopped
                // and any open indicator is closed on every outcome.
                MSSLoader.stopLoading();
                if (null != refreshlayout) {
                    if (isRefresh) {
                        refreshlayout.finishRefresh();
                    } else {
                        refreshlayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is left as the last success set it, so load-more asks for the next page.
        isRefresh = false;
        initData(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 and turns load-more back on, so a list that reached its end
        // can page again.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshlayout);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the adapter's current data, which holds all pages loaded so far.
        HealthReport healthReport = (HealthReport) adapter.getDatas().get(position);
        String path;
        // An absolute http or https address is used as it is; any other value is appended to BASE_URL.
        if (healthReport.getPdf_url().startsWith("http://") || healthReport.getPdf_url().startsWith("https://")) {
            path = healthReport.getPdf_url();
        } else {
            // A leading ".." is cut off before BASE_URL is added. For example, "../r.pdf" becomes
            // BASE_URL + "/r.pdf".
            if (healthReport.getPdf_url().startsWith("..")) {
                path = Constant.BASE_URL + healthReport.getPdf_url().substring(2, healthReport.getPdf_url().length());
            } else {
                path = Constant.BASE_URL + healthReport.getPdf_url();
            }
        }
        // The resolved address is passed to ReportDetailActivity under the "path" extra.
        startActivity(new Intent(ReportListActivity.this, ReportDetailActivity.class).putExtra("path", path));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }
}
