/*
 * Shows a paginated wallet history in one of two modes, chosen by the title passed in the
 * launching intent: health beans ("健康豆") or device profit sharing ("设备分润"). A balance header sits
 * above a pull-to-refresh list. getIntentValue reads the title and adjusts the header, and
 * afterCreate sets up the list and runs the first load. onRefresh and onLoadMore call initData
 * again, sharing the page counter and the isRefresh flag. initData builds the request for the
 * current mode and posts it, then fills the header and merges the parsed Balance rows into the
 * adapter; onFinished stops the loader and any swipe animation.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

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

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.member.Balance;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressWarnings("all")
public class HealthBeanActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_achieve)
    TextView tvAchieve;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_get)
    TextView tvGet;
    /**
     * The adapter's own data list (getDatas) is what builds up across pages; the list field is
     * only reassigned to each newly parsed page.
     */
    CommonsAdapter adapter;
    String title;
    /**
     * Mode key read from the intent. initData and onSuccess both switch on it, so it must already
     * be set when afterCreate triggers the first load.
     */
    String titles;
    List<Balance> list;
    LinearLayoutManager manager;
    /**
     * Tells onFinished whether to end a refresh or a load-more animation; onRefresh and onLoadMore
     * set it before each request.
     */
    boolean isRefresh = true;
    /**
     * Next page to request, starting at 1. It goes up by one after each successful response and is
     * reset to 1 by onRefresh.
     */
    int page = 1;
    /**
     * Kept in a field so onFinished can log the parameters that were sent.
     */
    RequestParams params;
    /**
     * Holds only the most recent request, which is the one onDestroy can cancel.
     */
    Callback.Cancelable cancelable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_bean;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new CommonsAdapter<Balance>(HealthBeanActivity.this, list, "2");
        recyclerView.setAdapter(adapter);
        // The first load passes no RefreshLayout, so its onFinished only stops this loading
        // overlay.
        MSSLoader.showLoading(this);
        initData(null);
        refreshView.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void getIntentValue() {
        titles = getIntent().getStringExtra(Constant.TITLE);
        tvTitle.setText(titles);
        // Only the two known titles change the header, and any other title keeps the layout
        // defaults. Profit-sharing mode hides tvGet, and onSuccess also blanks its text.
        switch (titles) {
            case "健康豆":
                tvText.setText("健康豆");
                break;
            case "设备分润":
                tvText.setText("设备分润");
                tvGet.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    private void initData(RefreshLayout refreshLayout) {
        switch (titles) {
            case "健康豆":
                // Both modes send the saved token, or "0" when none is stored, together with the
                // current page.
                params = ConstantUtil.get_api_finance_wallet_apointsParams(PreUtil.getString(HealthBeanActivity.this, Constant.TOKEN, "0"), page);
                break;
            case "设备分润":
                params = ConstantUtil.get_api_wallet_shebeiParams(PreUtil.getString(HealthBeanActivity.this, Constant.TOKEN, "0"), page);
                break;
            default:
                break;
        }
        cancelable = x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onSuccess(JSONObject obj) {
                Logger.e("健康豆结果", obj.toString());
                // Status "1" means success. Any other status shows the server's msg as a toast and
                // leaves the rows and the page counter unchanged.
                switch (obj.optString("status")) {
                    case "1":
                        JSONObject data = obj.optJSONObject("data");
                        switch (titles) {
                            case "健康豆":
                                tvAchieve.setText("￥" + data.optString("apoints"));
                                // When isSpace reports rsums as blank, the line shows 0 instead of
                                // an empty value.
                                tvGet.setText("已累计获得健康豆：" + (ActivityUtil.isSpace(data.optString("rsums"))?"0":data.optString("rsums")));
                                break;
                            case "设备分润":
                                // A blank income falls back to the fixed text ￥ 0.00; otherwise,
                                // for example, an income of 12.5 shows as ￥12.5.
                                if (!ActivityUtil.isSpace(data.optString("income"))){
                                    tvAchieve.setText("￥" + data.optString("income"));
                                }else {
                                    tvAchieve.setText("￥ 0.00");
                                }
                                tvGet.setText("");
                                break;
                            default:
                                break;
                        }
                        // Example: the first load uses page 1, so it replaces the rows and page
                        // becomes 2. A load-more then fetches page 2, appends its rows, and page
                        // becomes 3.
                        list = JSON.parseArray(data.optJSONArray("list").toString(), Balance.class);
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        page++;
                        // An empty page turns load-more off until onRefresh turns it back on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        Toast.makeText(HealthBeanActivity.this, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation alike, so the overlay and
                // the swipe animation stop even when the request fails.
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
        // Leaves page as the last success advanced it, so this request fetches the following page.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the response replace the rows. Re-enabling load-more undoes an
        // earlier stop caused by an empty page.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelable!=null){
            // Only the request stored last is cancelled.
            cancelable.cancel();
        }
    }
}
