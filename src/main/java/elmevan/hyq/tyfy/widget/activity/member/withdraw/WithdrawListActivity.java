/*
 * Shows a paged list of Finance records fetched from the server, reloaded by pull-to-refresh and
 * extended by load-more through SmartRefreshLayout. afterCreate wires the layout's listener and
 * starts an automatic refresh. onRefresh and onLoadMore both set isRefresh and call initData,
 * which posts the token and current page with xUtils. A successful reply replaces or appends
 * adapter rows and advances page, and onFinished ends whichever animation isRefresh names. Tapping
 * a row opens WithdrawDetailActivity with that row's item id.
 */
package elmevan.hyq.tyfy.widget.activity.member.withdraw;

import android.content.Context;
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
import elmevan.hyq.tyfy.model.member.Finance;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WithdrawListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Tells onFinished which indicator to stop: true after onRefresh, false after onLoadMore.
     */
    boolean isRefresh = true;
    /**
     * Next page to request, starting at 1. onRefresh resets it to 1, and it rises only after a
     * status "1" reply, so a failed request asks for the same page again.
     */
    int page = 1;
    List<Finance> list;
    CommonsAdapter adapter;
    Context context;
    LinearLayoutManager manager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void getIntentValue() {
        // Uses tvTitle, so view binding must already have run when this is called.
        tvTitle.setText("提现明细");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The listener is set before autoRefresh() so that the automatic refresh reaches onRefresh
        // and loads page 1.
        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        adapter = new CommonsAdapter<>(this, list);
        recyclerView.setAdapter(adapter);
        refreshView.autoRefresh();
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    private void initData(final RefreshLayout refreshLayout) {
        // A missing stored token is sent as "0". page is read when the call is made, so the
        // request uses whatever value onRefresh set or the last success left.
        final RequestParams params = ConstantUtil.get_confirm_listParams(PreUtil.getString(this, Constant.TOKEN, "0"), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("提现明细", result.toString());
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // The parsed page replaces the list field, but the rows shown come from
                        // adapter.getDatas(), which is cleared first only when page is 1.
                        list = JSON.parseArray(data.optJSONArray("financelist").toString(), Finance.class);
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off until the next onRefresh turns it on
                        // again. Example: pages 1 and 2 return rows and page 3 returns none, so
                        // load-more stops and page becomes 4.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    // Any status other than "1" leaves the rows and page unchanged and shows the
                    // server's msg text.
                    default:
                        Toast.makeText(WithdrawListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // Runs after success, error or cancel, so the loading indicator and the refresh or
                // load-more animation are ended in each case.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh=false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        isRefresh=true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes adapter.getDatas(), the same list the rows were drawn from.
        Finance finance= (Finance) adapter.getDatas().get(position);
        startActivity(new Intent(this,WithdrawDetailActivity.class).putExtra(Constant.ID,finance.getItemid()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
