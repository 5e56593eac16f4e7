/*
 * Pages through the applicants of one type with pull-to-refresh and load-more, and every load goes
 * through initData. Paging state lives in page and isRefresh. Page 1 replaces the adapter's data
 * and later pages append. isRefresh tells onFinished which SmartRefreshLayout animation to end.
 * Approving from the dialog in onClick resets this state and reloads from page 1 without a refresh
 * layout.
 */
package elmevan.hyq.tyfy.widget.activity.member.agent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Agent;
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
 * Applicants for one quota of AuditAgentActivity (TYPE "1"/"2"/"3"/"5" is sent as memberclass to
 * shdl_list). A row's upgrade button, labelled by AuditAgentDelagate from TYPE, approves that
 * account through shdl_submit; on status "1" the list reloads.
 */
public class AuditAgentListActivity extends BaseActivity implements OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    CommonsAdapter adapter;
    /**
     * Reassigned on each successful response to just that page's items; the rows accumulate in
     * adapter.getDatas().
     */
    List<Agent> list;
    String type;
    /**
     * Next page to request; it advances after every successful response, including an empty one.
     */
    int page = 1;
    /**
     * true ends the refresh animation and false the load-more one; onLoadMore and onRefresh set it
     * before calling initData.
     */
    boolean isRefresh = true;
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_agent_list;
    }

    @Override
    protected void getIntentValue() {
        type = getIntent().getStringExtra(Constant.TYPE);
        // Any TYPE other than "3" or "5", including "1", "2" or a missing extra, is titled 代理审核.
        tvTitle.setText("3".equals(type) ? "VIP审核" : "5".equals(type) ? "海福卡审核" : "代理审核");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new CommonsAdapter<>(this, list, this, type);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshLoadMoreListener(this);
        MSSLoader.showLoading(this);
        // The first load passes no refresh layout, so onFinished only stops the loader shown here.
        initData(null);
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        params = ConstantUtil.get_api_my_shdl_listParams(PreUtil.getString(this, Constant.TOKEN, ""), type, page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("审核列表", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        list = JSON.parseArray(result.optJSONArray("data").toString(), Agent.class);
                        // Clearing only on page 1 is what makes a refresh replace the rows while
                        // load-more appends.
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                        // An empty page switches load-more off until onRefresh or a successful
                        // approval turns it back on. For example, page 1 with 10 rows shows 10 and
                        // moves to page 2. If page 2 returns none, nothing is added, load-more
                        // stops and page becomes 3.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(AuditAgentListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                // Null for the initial load and the reload after approval, which have no gesture
                // to end.
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v, int position) {
        // position is looked up in adapter.getDatas(), so it must be a row position from this
        // adapter.
        final Agent agent = (Agent) adapter.getDatas().get(position);
        // v is cast to TextView and its text is put in the question, so the dialog names the
        // action the tapped button shows.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定为 " + agent.getTruename() + " " + ((TextView) v).getText() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MSSLoader.showLoading(AuditAgentListActivity.this);
                        x.http().post(ConstantUtil.get_api_my_shdl_submitParams(PreUtil.getString(AuditAgentListActivity.this, Constant.TOKEN, ""),
                                agent.getUsername(), type), new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                Logger.e("审核代理", result.toString());
                                Toast.makeText(AuditAgentListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                if ("1".equals(result.optString("status"))) {
                                    // After an approval the whole list is reloaded from page 1
                                    // with load-more re-enabled, replacing the rows with what the
                                    // server now lists.
                                    page = 1;
                                    isRefresh = true;
                                    refreshView.setEnableLoadMore(true);
                                    initData(null);
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Logger.e("失败", ex.getMessage() + "");
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                MSSLoader.stopLoading();
                            }
                        });
                    }
                }).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not changed here because each successful load already advanced it.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging before the request so the response clears and refills the list.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }
}
