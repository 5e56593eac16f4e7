/*
 * Shows a paged list of Example items fetched from a server and keeps it in step with
 * pull-to-refresh and load-more gestures. afterCreate wires the RecyclerView and the refresh
 * layout, then starts the first load. initData posts the token and the current page, and its
 * callback replaces or appends rows depending on whether page is 1. page and isRefresh are shared
 * between the gesture handlers and the request callback, so a handler must set them before calling
 * initData. An EventBus message named example_refresh restarts the list from page one.
 */
package elmevan.hyq.tyfy.widget.activity.member;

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

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.model.member.Example;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 案例列表
 */
public class ExampleListActivity extends BaseActivity implements OnRefreshLoadMoreListener{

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

    LinearLayoutManager manager;

    /**
     * Tells onFinished which spinner to stop: true ends a pull-to-refresh, false ends a load-more.
     */
    boolean isRefresh = true;
    /**
     * Next page to request; starts at 1, rises by one after each successful response, and returns
     * to 1 on refresh.
     */
    int page = 1;
    /**
     * Starts as the list handed to the adapter, then is reassigned on each successful response to
     * hold only that response's rows.
     */
    List<Example> list;
    CommonsAdapter adapter;
    String type;

    @Override
    protected void getIntentValue() {
        tvTitle.setText("上传案例");
        tvRight.setText("上传案例");
        tvRight.setTextColor(getResources().getColor(R.color.red_fe0137));
        tvRight.setBackgroundResource(R.drawable.red_upload);
        tvRight.setTextSize(13);
        tvRight.setPadding(16,8,16,8);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // Gestures on the refresh layout come back to onRefresh and onLoadMore below.
        refreshView.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();
        adapter = new CommonsAdapter<Example>(this,list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        MSSLoader.showLoading(this);
        // The first load passes null because no gesture started it, so onFinished only hides the
        // loading dialog.
        initData(null);

        // Paired with the unregister in onDestroy; example_refresh events are received only
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_example_list;
    }
    @OnClick({R.id.btn_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_right:
                //上传案例
                startActivity(new Intent(this,UploadExampleActivity.class));
                break;
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        // The token falls back to "0" when none is stored, and page is read when the request is
        // built.
        final RequestParams params = ConstantUtil.get_api_my_allbParams(PreUtil.getString(this, Constant.TOKEN,"0"),page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("案例列表结果",result.toString());
                String status = result.optString("status");
                switch (status){
                    case "1":

                        list = JSON.parseArray(result.optJSONArray("data").toString(),Example.class);
                        // Page 1 means a first load or a refresh, so old rows are dropped; later
                        // pages are appended. Example: after pages 1 and 2 of 10 rows each the
                        // adapter holds 20, and a refresh brings it back to 10.
                        if (page == 1){
                            adapter.getDatas().clear();
                            adapter.getDatas().addAll(list);
                        }else {
                            adapter.getDatas().addAll(list);
                        }
                        adapter.notifyDataSetChanged();

                        // An empty page is taken as the end of the data and turns off load-more
                        // until onRefresh turns it back on.
                        if (list.isEmpty()){
                            refreshView.setEnableLoadMore(false);
                        }

                        // Only a status of "1" advances the page, so a failed or rejected request
                        // fetches the same page again next time.
                        page++;
                        break;
                    default:
                        Toast.makeText(ExampleListActivity.this,result.optString("msg"),Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage()+"");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs once the request ends, whichever callback fired, so the dialog and the
                // gesture spinner are released on failure too.
                MSSLoader.stopLoading();
                if (refreshLayout != null){
                    if (isRefresh){
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString()+"");
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps page as is, since the last success already advanced it to the next unseen page.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and re-enables the load-more that an empty page may have turned
        // off.
        page = 1;
        isRefresh = true;
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg){
            case "example_refresh":
                //案例刷新
                refreshView.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
