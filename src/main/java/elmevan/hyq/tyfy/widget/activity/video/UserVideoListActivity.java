/*
 * Shows one user's profile header (name, work count, likes, avatar) above a two-column grid of
 * that user's videos, fetched ten at a time by a server post request. The first page loads on
 * creation behind a loading overlay. Pull-down resets to page 1 and pull-up asks for the next
 * page; both go through initData, whose callback fills the header, replaces or appends the adapter
 * rows and advances the page counter. Every loaded page is also mirrored into the shared
 * MyApplication.list, which is cleared when the activity is destroyed. Tapping a tile opens
 * VideoPlayActivity with only the tapped position.
 */
package elmevan.hyq.tyfy.widget.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.app.MyApplication;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.member.video.VideoPlayActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.CircleImageView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserVideoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    GridLayoutManager manager;

    List<Video> videoList;
    public CommonsAdapter adapter;
    /**
     * Next page to request. It starts at 1 and is incremented after each status "1" response, so
     * it always sits one past the last page loaded.
     */
    int page = 1;
    /**
     * Author id read from the intent extra under Constant.ID and sent with every list request; it
     * is null if the extra is absent.
     */
    String uid="";
    /**
     * Set before each request so that onFinished knows whether to end the refresh animation or the
     * load-more animation.
     */
    boolean isRefresh=true;
    RequestOptions options;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_video_list;
    }

    @Override
    protected void getIntentValue() {
        tvTitle.setText("视频集");
        uid=getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerView.setFocusable(false);
        videoList=new ArrayList<>();
        // Two columns per row.
        manager=new GridLayoutManager(this,2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        adapter=new CommonsAdapter(this,videoList);
        recyclerView.setAdapter(adapter);
        refreshView.setEnableRefresh(true);
        refreshView.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        options = new RequestOptions()
                .placeholder(R.mipmap.pictures_no)
                .error(R.mipmap.pictures_no)
                .fitCenter()
                .dontAnimate();
        MSSLoader.showLoading(this);
        // The first load passes no RefreshLayout, so onFinished only hides the overlay and skips
        // finishing any refresh or load-more animation.
        initData(null);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not reset here; the request continues from the value left by the last
        // successful response.
        isRefresh=false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        isRefresh=true;
        // Load-more is re-enabled because an earlier empty page turns it off.
        refreshView.setEnableLoadMore(true);
        initData(refreshLayout);
    }
    private void initData(final RefreshLayout refreshLayout) {
        // Page number and page size go as strings; the page size is fixed at 10.
        RequestParams params = ConstantUtil.get_video_listParams(page + "", "10", uid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("视频集结果", result.toString());
                String status=result.optString("status");
                switch (status){
                    case "1"://正常
                        JSONObject data=result.optJSONObject("data");
                        JSONObject user=data.optJSONObject("user");
                        // A blank name falls back to an empty string.
                        name.setText(!ActivityUtil.isSpace(user.optString("name"))?user.optString("name"):"");
                        tvCount.setText("作品："+user.optString("nums"));
                        tvZan.setText("赞："+user.optString("sums"));
                        String imgurl=user.optString("headimgurl");
                        // Absolute http or https avatar urls are loaded as they are. A leading
                        // ".." is cut off and the rest is appended to BASE_URL, so "../img/a.png"
                        // becomes BASE_URL + "/img/a.png". Any other value is appended to BASE_URL
                        // unchanged.
                        if (imgurl.startsWith("http://")||imgurl.startsWith("https://") ) {
                            Glide.with(UserVideoListActivity.this).load(imgurl).apply(options).into(ivHead);
                        } else {
                            if (imgurl.startsWith("..")) {
                                Glide.with(UserVideoListActivity.this).load(Constant.BASE_URL + imgurl.substring(2, imgurl.length())).apply(options).into(ivHead);
                            } else {
                                Glide.with(UserVideoListActivity.this).load(Constant.BASE_URL + imgurl).apply(options).into(ivHead);
                            }
                        }
                        // From here on, videoList holds only the page just parsed; the adapter's
                        // rows are reached through getDatas().
                        videoList=JSON.parseArray(data.optJSONArray("list").toString(), Video.class);
                        // Page 1 replaces both the adapter rows and the shared list, so a
                        // pull-to-refresh does not duplicate items. Later pages append to both,
                        // which keeps adapter positions and MyApplication.list indices aligned.
                        if (page==1){
                            adapter.getDatas().clear();
                            MyApplication.list.clear();
                            adapter.getDatas().addAll(videoList);
                            MyApplication.list.addAll(videoList);
                        }else {
                            adapter.getDatas().addAll(videoList);
                            MyApplication.list.addAll(videoList);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns load-more off until the next pull-down refresh.
                        if (videoList.isEmpty()){
                            refreshView.setEnableLoadMore(false);
                        }
                        // The counter advances even when the page was empty.
                        page++;
                        break;
                    default:
                        // Any status other than "1" shows the server's msg and leaves the page
                        // counter unchanged.
                        Toast.makeText(UserVideoListActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; onFinished still runs afterwards and ends the
                // spinners.
                Logger.e("失败", ex.getMessage() + "");
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the overlay and the active
                // animation are stopped in every case.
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
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Only the position is passed; the tapped Video object itself is not put in the intent.
        startActivity(new Intent(UserVideoListActivity.this,VideoPlayActivity.class)
                .putExtra(Constant.POS,position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared static list that this screen filled.
        MyApplication.list.clear();
    }
}
