/*
 * Shows a paged list of goods for a category code taken from the launching Intent, fetched by POST
 * through xUtils and parsed with fastjson into IndexRecommend items. The code in `type` picks the
 * title, whether the radio group shows, the request parameters, a grid or single-column layout,
 * and which variant a tapped item passes to GoodDetailActivity. Pull-to-refresh and load-more both
 * go through initData, sharing the `page` counter and the `isRefresh` flag that tells the response
 * callback which animation to close. The three radio buttons swap `type` between the 19, 20 and 21
 * codes and start a refresh, so the list reloads from page 1 under the new code.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import elmevan.hyq.tyfy.model.IndexRecommend;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.GridItemDecoration;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GridGoodListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {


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
    @BindView(R.id.btn_tye3)
    RadioButton btnTye3;
    @BindView(R.id.btn_tye1)
    RadioButton btnTye1;
    @BindView(R.id.btn_tye2)
    RadioButton btnTye2;
    @BindView(R.id.group)
    RadioGroup group;
    GridLayoutManager manager;

    /**
     * Category code from the Intent; the launching Intent must supply it, because a switch on a
     * null String throws NullPointerException.
     */
    String type;
    //搜索关键字
    String keywords;
    /**
     * Holds the most recently parsed page; onSuccess reassigns it, so after the first response it
     * is no longer the ArrayList the adapter was built with.
     */
    List<IndexRecommend> list;
    /**
     * True for pull-to-refresh and false for load-more; onFinished reads it to close the matching
     * animation.
     */
    boolean isRefresh = true;

    /**
     * Next page to request, starting at 1; onRefresh resets it, and each status "1" response adds
     * one, even when that page is empty.
     */
    int page = 1;
    /**
     * Kept as a field so onFinished can log the last request that was sent.
     */
    RequestParams params;
    LinearLayoutManager linearLayoutManager;
    CommonsAdapter adapter;

    @Override
    protected void getIntentValue() {
        type = getIntent().getStringExtra(Constant.TYPE);
        keywords = getIntent().getStringExtra(Constant.KEYWORD);
        // The radio group is shown only for codes 13, 19, 20 and 21; a code not listed here leaves
        // the title and group as the layout defines them.
        switch (type) {
            case "1":
                tvTitle.setText("董事套餐");
                group.setVisibility(View.GONE);
                break;
            case "7":
                tvTitle.setText("高校产品");
                group.setVisibility(View.GONE);
                break;
            case "8":
                tvTitle.setText("科技产品");
                group.setVisibility(View.GONE);
                break;
            case "9":
                tvTitle.setText("宣传资料");
                group.setVisibility(View.GONE);
                break;
            case "13":
                group.setVisibility(View.VISIBLE);
                tvTitle.setText("复购商城");
                break;
            case "14":
                tvTitle.setText("配套产品");
                group.setVisibility(View.GONE);
                break;
            case "15":
                tvTitle.setText("限时秒杀");
                group.setVisibility(View.GONE);
                break;
            case "19":
                tvTitle.setText("复购商城");
                group.setVisibility(View.VISIBLE);
                break;
            case "20":
                tvTitle.setText("复购商城");
                group.setVisibility(View.VISIBLE);
                break;
            case "21":
                tvTitle.setText("复购商城");
                group.setVisibility(View.VISIBLE);
                break;
            case "10":
                tvTitle.setText("积分商城");
                group.setVisibility(View.GONE);
                break;
            case "-1":
                group.setVisibility(View.GONE);
                tvTitle.setText("搜索结果");
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid_good_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Layout choice: with blank keywords, code "15" gets a single column and every other code
        // a two-column grid; any non-blank keywords always get a single column.
        manager = new GridLayoutManager(this, 2);
        linearLayoutManager = new LinearLayoutManager(this);
        if (ActivityUtil.isSpace(keywords)) {
            if (type.equals("15")) {
                recyclerView.setLayoutManager(linearLayoutManager);

            } else {
                recyclerView.setLayoutManager(manager);
            }
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonsAdapter<>(this, list, type);
        recyclerView.setAdapter(adapter);
        // The first load passes null because no refresh gesture is active; the spinner started
        // here is stopped in onFinished.
        MSSLoader.showLoading(this);
        initData(null);
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new GridItemDecoration(5, 10, 5, 10));
    }

    private void initData(final RefreshLayout refreshLayout) {
        switch (type) {
            case "7":
            case "8":
            case "9":
            case "14":
            case "15":
            case "13":
            case "19":
            case "20":
            case "21":
            case "1":
                params = ConstantUtil.get_api_goods_classParams(PreUtil.getString(this, Constant.TOKEN, ""), type, page);
                break;
            case "10":
                params = ConstantUtil.get_api_point_mallParams(PreUtil.getString(this, Constant.TOKEN, ""), page);
                break;
            case "-1":
                //搜索
                refreshView.setEnableLoadMore(false);
                params = ConstantUtil.get_searchParams(PreUtil.getString(this, Constant.TOKEN, ""), keywords, page);
                break;
        }

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("商品", result.toString());
                // Only status "1" updates the list; any other status shows the server's "msg" as a
                // toast and leaves `page` unchanged.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject jsonObject = result.optJSONObject("data");
                        list = JSON.parseArray(jsonObject.optJSONArray("goodslist").toString(), IndexRecommend.class);
                        // Page 1 replaces the shown items and later pages append. Example: after
                        // pages 1–3 have loaded, a refresh sets page to 1, this branch clears and
                        // refills the list, and page becomes 2.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off until the next refresh turns it back
                        // on.
                        if (list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(GridGoodListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
        // `page` is not touched here; the request uses the value left by the last successful
        // response.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset must come before initData so the request asks for page 1 and onSuccess clears
        // the old items instead of appending.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        IndexRecommend data = (IndexRecommend) adapter.getDatas().get(position);
        // Reads the code from the Intent, not the field, so when the radio buttons have switched
        // the field to 19, 20 or 21, the code from the launching Intent is what gets passed as
        // POS. The detail screen receives "bonus", "no_bonus" or "integral" depending on that
        // code; any code not listed, including "-1", opens nothing.
        String type = getIntent().getStringExtra(Constant.TYPE);
        switch (type) {
            case "7":
            case "1":
            case "13":
            case "14":
            case "8":
            case "15":
            case "19":
            case "20":
            case "21":
                startActivity(new Intent(this, GoodDetailActivity.class).putExtra(Constant.POS, type)
                        .putExtra("id", data.getItemid())
                        .putExtra(Constant.TYPE, "bonus"));
                break;
            case "9":
                startActivity(new Intent(this, GoodDetailActivity.class).putExtra(Constant.POS, type)
                        .putExtra("id", data.getItemid())
                        .putExtra(Constant.TYPE, "no_bonus"));
                break;
            case "10":
                startActivity(new Intent(this, GoodDetailActivity.class).putExtra(Constant.POS, type)
                        .putExtra("id", data.getItemid())
                        .putExtra(Constant.TYPE, "integral"));
                break;
        }
    }


    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }


    @OnClick({R.id.btn_tye3, R.id.btn_tye1, R.id.btn_tye2, R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each radio button sets a new code, and autoRefresh then calls onRefresh, which
            // resets the page and reloads with that code.
            case R.id.btn_tye3:
                type = "19";
                refreshView.autoRefresh();
                break;
            case R.id.btn_tye1:
                type = "20";
                refreshView.autoRefresh();
                break;
            case R.id.btn_tye2:
                type = "21";
                refreshView.autoRefresh();
                break;
            case R.id.btn_left:
                // The back button closes the screen through AppManager rather than calling finish
                // directly.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
