/*
 * Shows a paged list of one user's uploaded ECG records, loaded from the server through
 * pull-to-refresh and load-more. The uid comes from the intent. afterCreate sets up the
 * RecyclerView with a CommonsAdapter and starts an automatic refresh, which resets page to 1 and
 * calls initData. initData posts the token, page and uid, and on status "1" it replaces or appends
 * the adapter's rows and advances page. onFinished then stops the refresh or the load-more
 * indicator, depending on isRefresh. Taps on a row's record or AI button open the matching screen
 * with that record's item id.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.model.health.HeartRecord;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传历史
 */
public class HeartHistoryActivity <T> extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnClickListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_trend)
    LinearLayout llTrend;

    /**
     * Reassigned to the parsed page on each successful response. The rows that build up are read
     * and changed through adapter.getDatas().
     */
    private List<HeartRecord> dataList;
    private LinearLayoutManager manager;
    private CommonsAdapter adapter;
    /**
     * The next page to request, counted from 1. It is reset to 1 on refresh and incremented only
     * after a status "1" response, so a failed load-more asks for the same page again.
     */
    int page = 1;
    /**
     * Tells onFinished whether to end the refresh or the load-more indicator.
     */
    boolean isRefresh = true;
    String uid = "";

    @Override
    protected void getIntentValue() {
        // getStringExtra returns null when the extra is absent, so uid can become null here and is
        // sent as is.
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("记录");
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        dataList = new ArrayList<>();
        // The activity itself is passed as click listener, so taps on child views inside rows
        // arrive in onClick(View, int).
        adapter = new CommonsAdapter(this, dataList, this);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Starts a refresh, which calls onRefresh and loads the first page.
        smartrefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_heart_history;
    }

    @OnClick({R.id.btn_left, R.id.ll_trend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_trend:
                // Passes the same uid on, so the trend screen shows this user's data.
                startActivity(new Intent(this, TrendTrackingActivity.class).putExtra("uid",uid));
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /***
     * 获取列表数据
     */
    private void initData(final RefreshLayout refreshLayout) {
        // Builds the request from the saved token, an empty string if none is stored, together
        // with the current page and uid.
        RequestParams params=  ConstantUtil.getECGList(PreUtil.getString(this, Constant.TOKEN,""),page,uid,"0");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("上传心电图数据",jsonObject.toString());
                // Only status "1" changes the list. Any other status leaves the rows as they were,
                // with no message, and onFinished still stops the indicator.
                switch (jsonObject.optString("status")) {
                    case "1":
                        JSONObject data = jsonObject.optJSONObject("data");
                        dataList = JSON.parseArray(data.optJSONArray("datalist").toString(), HeartRecord.class);
                        // Page 1 replaces all current rows, as after a pull-to-refresh, while
                        // later pages are appended. For example, a successful first load leaves
                        // page at 2, and the next load-more appends page 2 and sets page to 3.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(dataList);
                        } else {
                            adapter.getDatas().addAll(dataList);
                        }
                        page++;
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("上传心电图数据", String.valueOf(throwable));
                // Errors only show a toast and leave the rows in place; page is not advanced.
                Toast.makeText(HeartHistoryActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the indicator
                // started by the user is always ended here.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not reset here, so the request uses the number left by the last successful load.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        // Every refresh turns load-more back on.
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onClick(View view, int position) {
        // position indexes the adapter's row list, the same list that initData fills.
        HeartRecord entity = (HeartRecord) adapter.getDatas().get(position);
        switch (view.getId()) {
            case R.id.tv_record:
                // Both buttons pass the record's item id under Constant.ID, so the target screens
                // load that record.
                startActivity(new Intent(this, ECGRecordActivity.class).putExtra(Constant.ID, entity.getItemid()));
                break;
            case R.id.tv_ai:
                startActivity(new Intent(this, AiDiagnosisActivity.class).putExtra(Constant.ID, entity.getItemid()));
                break;
        }
    }
}
