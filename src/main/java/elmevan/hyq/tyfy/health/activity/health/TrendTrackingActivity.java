/*
 * Lists a user's ECG records in two groups chosen by radio buttons, loading pages from the backend
 * through pull-to-refresh and load-more. A group switch builds a new list and adapter and then
 * refreshes. A refresh restarts at page 1, and each successful load appends rows and moves on to
 * the next page. A reply meant for an adapter that has since been replaced is dropped. Tapping a
 * row opens ECGRecordActivity with that record's item id.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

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
import elmevan.hyq.tyfy.model.health.Trend;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @desc 健康-心律趋势：心电记录分为正常（elec_type 1）与异常（elec_type 2）两组
 */
public class TrendTrackingActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_abnormal)
    RadioButton rbAbnormal;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Starts as the list given to each new adapter and is then replaced by each page parsed from a
     * reply; the rows shown are read back through adapter.getDatas().
     */
    private List<Trend> dataList;
    private CommonsAdapter adapter;
    /**
     * The next page to request: 1 after a refresh, and raised by one after each successful load.
     */
    int page = 1;
    /**
     * Tells whether the pending request is a refresh or a load-more, which decides which spinner
     * onFinished stops.
     */
    boolean isRefresh = true;
    String uid = "";
    /**
     * "正常" or "异常": picks the elec_type sent and the row title TrendDelagate shows.
     */
    String type = "正常";

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_trend_tracking;
    }

    @Override
    protected void getIntentValue() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("心律趋势");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        smartrefresh.setOnRefreshLoadMoreListener(this);
        setType("正常");
    }

    /**
     * TrendDelagate takes its type at construction, so each switch builds a new adapter.
     */
    private void setType(String type) {
        this.type = type;
        dataList = new ArrayList<>();
        adapter = new CommonsAdapter<Trend>(context, dataList, type);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // autoRefresh starts the pull animation and lets the listener call onRefresh; when it
        // returns false and no refresh starts, onRefresh is called here so the new group still
        // loads.
        if (!smartrefresh.autoRefresh()) {
            onRefresh(smartrefresh);
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        RequestParams params = ConstantUtil.getECGList(PreUtil.getString(context, Constant.TOKEN, ""), page, uid,
                type.equals("正常") ? "1" : "2");
        // These capture the adapter and mode at send time, because a group switch replaces adapter
        // and a later request can flip isRefresh while this one is in flight.
        final CommonsAdapter requestAdapter = adapter;
        final boolean refreshing = isRefresh;
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("心律趋势", result.toString());
                if (requestAdapter != adapter) {
                    return;
                }
                // Only status "1" updates the list; any other status leaves the rows and page
                // unchanged, so the next load-more asks for the same page again.
                switch (result.optString("status")) {
                    case "1":
                        dataList = JSON.parseArray(result.optJSONObject("data").optJSONArray("datalist").toString(), Trend.class);
                        // A refresh has reset page to 1, so the old rows are cleared before the
                        // first page is added.
                        if (page == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(dataList);
                        adapter.notifyDataSetChanged();
                        // An empty page marks the end: if pages 1 and 2 return rows and page 3
                        // returns none, load-more is turned off and page becomes 4 until the next
                        // refresh.
                        if (dataList.isEmpty()) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        noData.setVisibility(adapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
                        page++;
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
                // Runs after success, error or cancel, including a dropped stale reply, so the
                // spinner this request started is stopped in each case.
                if (refreshing) {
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
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Turns load-more back on after an empty page has turned it off.
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @OnClick({R.id.btn_left, R.id.rb_normal, R.id.rb_abnormal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rb_normal:
                setType("正常");
                break;
            case R.id.rb_abnormal:
                setType("异常");
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Trend trend = (Trend) adapter.getDatas().get(position);
        startActivity(new Intent(context, ECGRecordActivity.class).putExtra(Constant.ID, trend.getItemid()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
