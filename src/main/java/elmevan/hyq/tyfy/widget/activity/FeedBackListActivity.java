/*
 * Shows a paged list of Help items fetched from the news API for the category in the TYPE extra,
 * with the title and layout chosen per category. getIntentValue reads type and sets the title, and
 * afterCreate relies on that value to pick a two-column grid for types 1 and 2 or a single column
 * for 3. afterCreate then wires the adapter and pull-to-refresh and loads the first page behind a
 * loading indicator. Refresh and load-more both go through initData, which uses the shared page
 * counter and isRefresh flag to replace or append rows and end the right gesture. Tapping a row
 * opens the detail screen with that item's id and the same type.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import elmevan.hyq.tyfy.model.Help;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * describe:反馈列表
 */

public class FeedBackListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Built over the list created in afterCreate; rows are read and changed only through
     * adapter.getDatas(), since initData reassigns the list field to each freshly parsed page.
     */
    CommonsAdapter adapter;
    GridLayoutManager manager;
    LinearLayoutManager linearLayoutManager;

    List<Help> list;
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
     * True during pull-to-refresh and false during load-more; onFinished uses it to choose
     * finishRefresh or finishLoadMore.
     */
    boolean isRefresh=true;
    /**
     * Next page to request; onRefresh resets it to 1, and only a successful response advances it,
     * so a failed request retries the same page.
     */
    int page=1;

    /**
     * Category code from the intent; it selects title and layout, is passed to the adapter, is
     * sent with every request and is forwarded to the detail screen.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_list;
    }

    @Override
    protected void getIntentValue() {
        type=getIntent().getStringExtra(Constant.TYPE);
        // Any value other than "1", "2" or "3" leaves the title as laid out.
        switch (type){
            case "1":
                tvTitle.setText("经典素材");
                break;
            case "2":
                tvTitle.setText("客户反馈");
                break;
            case "3":
                tvTitle.setText("系统公告");
                break;
        }



    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A value other than "1" to "3" sets no layout manager here.
        switch (type){
            case "1"://经典素材
            case "2"://客户反馈
                manager=new GridLayoutManager(this,2);
                recyclerView.setLayoutManager(manager);
                break;
            case "3"://系统公告
                linearLayoutManager=new LinearLayoutManager(this);
                recyclerView.setLayoutManager(linearLayoutManager);
                break;
        }
        refreshView.setOnRefreshLoadMoreListener(this);
        list=new ArrayList<>();
        adapter=new CommonsAdapter(this,list,type);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        MSSLoader.showLoading(this);
        // Passes no refresh layout because the first load is not a gesture, so onFinished only
        // hides the loading indicator.
        initData(null);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    private void initData(final RefreshLayout refreshLayout) {
        // Final so onFinished can log the same params.
        final RequestParams params = ConstantUtil.get_api_newsParams(type,page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                Logger.e("系统公告结果", o.toString());
                String status = o.optString("status");
                switch (status) {
                    case "1":
                        JSONObject obj = o.optJSONObject("data");
                        list=JSON.parseArray(obj.optJSONArray("newslist").toString(),Help.class);
                        // Page 1 replaces the rows and later pages append. Example: a refresh sets
                        // page to 1, the response replaces the rows and page becomes 2, so the
                        // next load-more asks for page 2.
                        if(page==1){
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        }else{
                            adapter.getDatas().addAll(list);
                        }

                        adapter.notifyDataSetChanged();
                        // An empty page means no more data, so load-more stays off until onRefresh
                        // turns it back on.
                        if(list.isEmpty()) {
                            refreshView.setEnableLoadMore(false);
                        }
                        page++;
                        break;
                    // Any status other than "1" shows the server message and leaves page and rows
                    // unchanged.
                    default:
                        Toast.makeText(FeedBackListActivity.this, o.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // Errors are only logged; onFinished still runs and ends the pending gesture.
                Logger.e("失败", "" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                if(refreshLayout != null){
                    if(isRefresh){
                        refreshLayout.finishRefresh();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }
        });
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps page as advanced by the last success, so this fetches the following page.
        isRefresh=false;
        initData(refreshlayout);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        isRefresh=true;
        // Turned back on because an earlier empty page may have disabled it.
        refreshView.setEnableLoadMore(true);
        initData(refreshlayout);

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Reads the tapped row from the adapter's data and forwards its item id together with the
        // current type.
        Help help= (Help) adapter.getDatas().get(position);
        startActivity(new Intent(FeedBackListActivity.this, HelpDetailActivity.class)
                .putExtra(Constant.ID,help.getItemid())
                .putExtra(Constant.TYPE,type));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false so long presses are not consumed.
        return false;
    }
}
