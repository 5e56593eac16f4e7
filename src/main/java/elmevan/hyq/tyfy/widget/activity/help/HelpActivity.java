/*
 * Shows a paged list of help articles for one of four categories, with a banner carousel filled
 * from the same POST response. afterCreate sets up the RecyclerView adapter and starts the first
 * load. Pull-to-refresh resets page to 1, load-more keeps the current page, and each category
 * button changes type and then triggers a refresh. The callback reads page and isRefresh when the
 * response arrives, not when the request was sent. Tapping an item opens HelpDetailActivity with
 * the item id and the current type.
 */
package elmevan.hyq.tyfy.widget.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import elmevan.hyq.tyfy.model.Help;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.widget.adapter.BannerImageAdapter;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own refresh/load-more listener and item-click listener, so all list events come back
 * to the methods below.
 */
public class HelpActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {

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
    @BindView(R.id.btn_tye3)
    RadioButton btnTye3;
    @BindView(R.id.btn_tye1)
    RadioButton btnTye1;
    @BindView(R.id.btn_tye2)
    RadioButton btnTye2;
    @BindView(R.id.btn_tye4)
    RadioButton btnTye4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private LinearLayoutManager manager;
    /**
     * Holds only the page most recently parsed; after the first response it is no longer the list
     * the adapter shows, so displayed items must be read through adapter.getDatas().
     */
    List<Help> helpList;
    CommonsAdapter adapter;
    /**
     * Next page number to request; it rises only after a status "1" response, so a failed or
     * rejected load asks for the same page again.
     */
    int page = 1;
    /**
     * Read in onFinished to choose between finishRefresh and finishLoadMore.
     */
    boolean isRefresh = true;//是否是刷新
    /**
     * Category code sent with every list request and passed on to the detail screen; the default
     * "15" is the same code the btn_tye3 click sets.
     */
    String type = "15";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help2;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        helpList = new ArrayList<>();
        adapter = new CommonsAdapter<Help>(context, helpList);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // Loads page 1 of the default category; with no layout passed, onFinished ends no refresh
        // animation.
        initData(null);
        adapter.setOnItemClickListener(this);
        tvTitle.setText("帮助中心");
        // The banner adapter starts over the empty bannarList; later responses hand new data over
        // through setDatas.
        banner.setAdapter(new BannerImageAdapter(this,bannarList));
        banner.setIndicator(new CircleIndicator(this));
    }

    /**
     * Initialised when the activity is constructed, so it is non-null when afterCreate hands it to
     * the banner adapter even though it is declared below.
     */
    List<Bannar> bannarList = new ArrayList<>();

    /**
     * 首页数据
     */
    private void initData(final RefreshLayout refreshLayout) {
        // Built from type and page as they are at call time.
        org.xutils.http.RequestParams params = ConstantUtil.get_api_indexHelpcenterParams(type,page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("首页结果", jsonObject.toString());
                // optString turns a numeric status into text, so 1 and "1" both match; a missing
                // status gives an empty string and falls to the default branch.
                switch (jsonObject.optString("status")) {
                    case "1":
                        JSONObject jsonob = jsonObject.optJSONObject("data");
                        helpList = JSON.parseArray(jsonob.optJSONArray("newslist").toString(), Help.class);
                        bannarList = JSON.parseArray(jsonob.optJSONArray("bannar").toString(), Bannar.class);
                        // The banner is reset on every successful load, load-more pages included.
                        banner.setDatas(bannarList);
                        banner.start();
                        banner.isAutoLoop(true);
                        // Page 1 replaces the shown items and later pages append: 10 items on page
                        // 1 show 10 and page becomes 2, and 10 more on page 2 show 20 and page
                        // becomes 3.
                        if (page == 1) {
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(helpList);
                        } else {
                            adapter.getDatas().addAll(helpList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page stops further load-more until onRefresh turns it back on.
                        if (helpList.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    default:
                        Toast.makeText(HelpActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", "" + throwable.getMessage());
                // A failed first page leaves no items from another category on screen.
                if (page == 1) {
                    adapter.getDatas().clear();
                    adapter.notifyDataSetChanged();
                }
                Toast.makeText(HelpActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                dismissProgressDialog();
                // the first load is started without a refresh layout
                if (refreshLayout != null) {
                    // isRefresh is whatever the last onRefresh or onLoadMore set.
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
        // page already points past the last loaded page, so no increment is needed here.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is re-enabled because an earlier empty page may have turned it off.
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        banner.stop();
    }

    @OnClick({R.id.btn_left, R.id.btn_tye3, R.id.btn_tye1, R.id.btn_tye2, R.id.btn_tye4})
    public void onViewClicked(View view) {
        // Each category button stores its code and calls autoRefresh, which runs onRefresh and so
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_tye3:
                type = "15";
                smartrefresh.autoRefresh();
                break;
            case R.id.btn_tye1:
                type = "14";
                smartrefresh.autoRefresh();
                break;
            case R.id.btn_tye2:
                type = "16";
                smartrefresh.autoRefresh();
                break;
            case R.id.btn_tye4:
                type = "13";
                smartrefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Reads from the adapter's list, since helpList holds only the last page.
        Help help = (Help) adapter.getDatas().get(position);
        // type goes along so the detail screen can pick its title and share button.
        startActivity(new Intent(context,HelpDetailActivity.class)
                .putExtra(Constant.ID,help.getItemid())
                .putExtra(Constant.TYPE,type)
        );
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }
}
