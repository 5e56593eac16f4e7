/*
 * Shows a card page made of a banner, two pairs of panels that show whether each card is held, and
 * a goods list inside a pull-to-refresh layout, all filled from one posted request. afterCreate
 * wires the views and makes the first call to initData. The success callback fills the banner,
 * switches the panels and either replaces or extends the goods list. The page counter and the
 * isRefresh flag are shared between that callback and the refresh and load-more handlers.
 * onRefresh resets page to 1 so the list is replaced, and onFinished reads isRefresh to end the
 * matching gesture. Load more is switched off at creation and the shown code never turns it back
 * on, so after the first load only pull-to-refresh calls initData again.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Bannar;
import elmevan.hyq.tyfy.model.IndexRecommend;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.GridItemDecoration;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.adapter.BannerImageAdapter;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Describe: 海福卡
 */
public class HaifuCardActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_has)
    LinearLayout llHas;
    @BindView(R.id.ll_no_has)
    LinearLayout llNoHas;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_fs_time)
    TextView tvFsTime;
    @BindView(R.id.tv_fs_no)
    TextView tvFsNo;
    @BindView(R.id.tv_fs_go)
    TextView tvFsGo;
    @BindView(R.id.ll_fs_has)
    LinearLayout llFsHas;
    @BindView(R.id.ll_no_fs_has)
    LinearLayout llNoFsHas;

    /**
     * Starts empty so the banner adapter has a list at creation; a successful response replaces it
     * with the parsed list and hands that to the banner through setDatas.
     */
    List<Bannar> bannarList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_haifu_card;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("海福卡");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The adapter receives the still-empty list; real images arrive only when onSuccess calls
        // banner.setDatas.
        banner.setAdapter(new BannerImageAdapter(this, bannarList));
        banner.setIndicator(new CircleIndicator(this));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // The list must exist before the adapter is built around it. onSuccess later points list
        // at a freshly parsed page and copies its items into adapter.getDatas() instead of handing
        // the new list to the adapter.
        list = new ArrayList<>();
        // Nested scrolling is off, so the list moves with the enclosing NestedScrollView rather
        // than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonsAdapter(this, list, "16");
        recyclerView.setAdapter(adapter);
        // The loader is shown before the first request, and onFinished stops it whatever the
        // outcome; passing null means no refresh gesture has to be finished.
        MSSLoader.showLoading(this);
        initData(null);
        adapter.setOnItemClickListener(this);
        // Load more stays off, so onLoadMore is only reachable if something else enables it again.
        smartrefresh.setEnableLoadMore(false);

        recyclerView.addItemDecoration(new GridItemDecoration(5, 10, 5, 10));
    }

    List<IndexRecommend> list;

    CommonsAdapter adapter;

    /**
     * A 1-based page number sent with every request, raised only after a status "1" response. For
     * example, the first load sends 1 and leaves 2, a load more sends 2 and appends its items, and
     * a refresh resets to 1 and replaces the list.
     */
    int page = 1;

    private void initData(RefreshLayout refreshLayout) {
        // Each request carries the token stored in preferences and the current page.
        RequestParams params = ConstantUtil.get_api_haifu_listParams(PreUtil.getString(this, Constant.TOKEN, ""), page);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.e("海福卡", response.toString());
                // Only status "1" is handled as data. Any other value, including a missing status,
                // shows the server's msg instead and leaves page unchanged.
                switch (response.optString("status")) {
                    case "1":
                        JSONObject data = response.optJSONObject("data");
                        // The parsed list replaces the banner's data, and the banner is then
                        // started with auto-loop on.
                        bannarList = JSON.parseArray(data.optJSONArray("bannar").toString(), Bannar.class);
                        banner.setDatas(bannarList);
                        banner.start();
                        banner.isAutoLoop(true);

                        // Only ishf "0" shows the no-card panel. Any other value, including an
                        // absent one, shows the card panel with youxiaoqi and noid filled in.
                        if (data.optString("ishf").equals("0")) {
                            llHas.setVisibility(View.GONE);
                            llNoHas.setVisibility(View.VISIBLE);
                        } else {
                            llHas.setVisibility(View.VISIBLE);
                            tvTime.setText(data.optString("youxiaoqi"));
                            tvNo.setText(data.optString("noid"));

                            llNoHas.setVisibility(View.GONE);
                        }

                        // This check runs the other way from the one above: only isfs "1" shows
                        // the second card's panel with youxiaoqi2 and noid2, and anything else,
                        // including an absent value, shows its empty panel.
                        if (data.optString("isfs").equals("1")) {
                            llFsHas.setVisibility(View.VISIBLE);
                            tvFsTime.setText(data.optString("youxiaoqi2"));
                            tvFsNo.setText(data.optString("noid2"));

                            llNoFsHas.setVisibility(View.GONE);
                        } else {
                            llFsHas.setVisibility(View.GONE);
                            llNoFsHas.setVisibility(View.VISIBLE);
                        }


                        list = JSON.parseArray(data.optJSONArray("goodslist").toString(), IndexRecommend.class);
                        // Page 1 clears the adapter's items before adding, so a refresh replaces
                        // the list. Later pages only append.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        } else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load more off, so no further page is requested by
                        // that gesture.
                        if (list.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        // The page advances only here, after the list has been updated for the
                        // page just received.
                        page++;

                        break;
                    default:
                        Toast.makeText(HaifuCardActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the page is not advanced, so pulling to refresh again asks for the
                // same data.
                Logger.e("失败", "" + ex.getMessage());
                Toast.makeText(HaifuCardActivity.this, "加载失败，请下拉重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loader is always stopped.
                // refreshLayout is null only for the first load, which has no gesture to end.
                MSSLoader.stopLoading();
                if (refreshLayout != null) {
                    // isRefresh was set by whichever handler started this request, so the matching
                    // gesture is finished.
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


    @OnClick({R.id.btn_left, R.id.tv_go, R.id.tv_fs_go})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_fs_go:
            // Both buttons open MainActivity on the help tab.
            case R.id.tv_go:
                intent = new Intent(this, MainActivity.class);
                // Started with FLAG_ACTIVITY_NEW_TASK; the POS extra carries which tab
                // MainActivity should open.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constant.POS, MainActivity.MAIN_HELP);
                startActivity(intent);

                break;
        }
    }

    /**
     * Set by onRefresh or onLoadMore just before each request and read in onFinished. The first
     * load leaves it true, but that call passes no refreshLayout.
     */
    boolean isRefresh = true;

    /**
     * Item clicks are ignored.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not reset here, so the response is appended to the current list.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the request so the response clears and replaces the list.
        page = 1;
        isRefresh = true;
        initData(refreshLayout);
    }
}
