/*
 * A vertically paged video feed: ViewPagerLayoutManager shows one VideoAdapter item per page, and
 * a single IjkVideoView, set to cache and loop, is moved into the visible page's container and
 * given that item's url. Feed pages come from the server through initData, which is triggered by
 * autoRefresh on create, by pull-down, by pull-up and by a search key action; each request sends
 * the current search-box text. mCurrentPosition records which page owns the player, and a page
 * change releases the player and restarts it on the new page. Resume, pause and destroy are
 * forwarded to the player. Avatar taps open the author's video list, and like taps post a like and
 * refresh that item.
 */
package elmevan.hyq.tyfy.widget.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.callback.OnViewPagerListener;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.VideoController;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.ViewPagerLayoutManager;
import elmevan.hyq.tyfy.widget.adapter.VideoAdapter;
import elmevan.hyq.tyfy.widget.view.DYLoadingView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 视频
 */

public class VideoActivity extends BaseActivity implements OnClickListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartView)
    SmartRefreshLayout smartView;



    /**
     * One player instance serves every page; startPlay re-parents it into whichever page is
     * selected.
     */
    public IjkVideoView mVideoView;



    List<Video> videoList;
    VideoAdapter adapter;
    /**
     * Next page to request; a successful refresh sets it to 2 and each non-empty load-more
     * increments it.
     */
    int page = 1;

    int pageSize = 10;
    /**
     * True for pull-down, false for pull-up. It decides whether results replace or append to the
     * rows and which animation onFinished ends.
     */
    boolean isRefreshOrLoad = true;
    @BindView(R.id.dy)
    DYLoadingView dy;
    ViewPagerLayoutManager manager;
    VideoController controller;
    /**
     * Id taken from the intent and sent with every feed request.
     */
    String itemid;
    boolean isHidden = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void getIntentValue() {
        itemid = getIntent().getStringExtra(Constant.ID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        //设置为垂直方向
        recyclerView.setLayoutManager(manager);
        adapter = new VideoAdapter(context);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        controller = new VideoController(context);
        mVideoView = new IjkVideoView(context);
        mVideoView.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableCache()
                .setLooping()
                .build();
        mVideoView.setPlayerConfig(playerConfig);
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // After the first layout this plays mCurrentPosition, which is 0 at that point.
                startPlay(mCurrentPosition);
            }
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The player is released only when the page leaving the screen is the one playing;
                // releasing a neighbouring page leaves the current video alone.
                if (mCurrentPosition == position) {
                    mVideoView.release();
                }
            }
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the same page returns first, so that video keeps playing. A page
                // change releases the old stream before the new one starts.
                if (mCurrentPosition == position) {
                    return;
                }
                mVideoView.release();
                startPlay(position);
                mCurrentPosition = position;
            }
        });
        smartView.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which makes the first feed request.
        smartView.autoRefresh();
        MSSLoader.showLoading(context);
        searchView.setOnEditorActionListener(this);
    }

private void startPlay(int position){
    // The container comes from the RecyclerView's first attached child and not from position;
    // position only chooses which item's thumbnail and url are used.
    FrameLayout playerContainer = (FrameLayout) recyclerView.getChildAt(0).findViewById(R.id.container);
    // A leading ".." is cut off before the path is appended to BASE_URL, so "../a.jpg" becomes
    // BASE_URL + "/a.jpg". Unlike the user list screen, every url here gets the BASE_URL prefix.
    if (adapter.getmDatas().get(position).getImgurl().startsWith("..")) {
        Glide.with(VideoActivity.this).load(Constant.BASE_URL + adapter.getmDatas().get(position).getImgurl().substring(2, adapter.getmDatas().get(position).getImgurl().length())).into(controller.getThumb());
    } else {
        Glide.with(VideoActivity.this).load(Constant.BASE_URL + adapter.getmDatas().get(position).getImgurl()).into(controller.getThumb());
    }
    ViewParent parent = mVideoView.getParent();
    // A View can have only one parent, and addView throws IllegalStateException otherwise, so the
    // player is detached from the page it last played on.
    if (parent != null && parent instanceof FrameLayout) {
        ((FrameLayout) parent).removeView(mVideoView);
    }
    playerContainer.addView(mVideoView);
    if (adapter.getmDatas().get(position).getVurl().startsWith("..")) {
        mVideoView.setUrl(Constant.BASE_URL + adapter.getmDatas().get(position).getVurl().substring(2, adapter.getmDatas().get(position).getVurl().length()));
    } else {
        mVideoView.setUrl(Constant.BASE_URL + adapter.getmDatas().get(position).getVurl());
    }
    mVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_DEFAULT);
    mVideoView.start();
}
    /**
     * Starts at 0 so that the first onInitComplete plays the first item.
     */
    private int mCurrentPosition = 0;


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            Logger.e("当前播放的视频", mCurrentPosition + "," + mVideoView.isPlaying());
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    private void initData(final RefreshLayout refreshLayout) {
        // Sends the stored token (empty if none), the search text, the page number as a string and
        // itemid; the other arguments are empty strings.
        RequestParams params = ConstantUtil.get_videoParams(PreUtil.getString(this, Constant.TOKEN, ""), "", searchView.getText().toString(), page + "", "", "", itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("获取视频结果", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1"://正常
                        videoList = JSON.parseArray(result.optJSONArray("data").toString(), Video.class);
                        // An empty result shows a toast. Load-more is disabled only when page 1 is
                        // empty; an empty later page leaves it enabled and the page counter
                        // unchanged.
                        if (videoList.isEmpty()) {
                            Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
                            if (page == 1) {
                                smartView.setEnableLoadMore(false);
                            }
                        } else {
                            // A refresh clears the rows and installs the new list, then sets page
                            // to 2 because page 1 has just been loaded.
                            if (isRefreshOrLoad) {//刷新
                                adapter.getmDatas().clear();
                                adapter.setmDatas(videoList);
                                page = 2;
                            } else {//加载
                                // Appending notifies only the new range: with 10 rows and 10 new
                                // items, positions 10 to 19 are inserted, so existing pages,
                                // including the playing one, are not rebound.
                                int index = adapter.getmDatas().size();
                                adapter.getmDatas().addAll(videoList);
                                adapter.notifyItemRangeInserted(index, videoList.size());
                                page++;
                            }
                            // Clearing the box means the next refresh or load-more is sent without
                            // the keyword, because initData reads the box on every call.
                            searchView.setText("");
                        }
                        break;
                    default:
                        // Any other status shows the server's msg.
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                // refreshLayout is always the one handed over by onRefresh or onLoadMore, which
                // are initData's only callers, so it is not null here.
                if (isRefreshOrLoad) {
                    refreshLayout.finishRefresh();
                } else {
                    // Load-more also hides the custom spinner that onLoadMore started.
                    dy.stop();
                    dy.setVisibility(View.GONE);
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * ViewPager每个item的点击事件
     *
     * @param view
     * @param postion
     */
    @Override
    public void onClick(View view, final int postion) {
        // The item is read before the request starts; postion is reused in the callback to update
        // the same row.
        final Video video = adapter.getmDatas().get(postion);
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The author's id goes under Constant.ID, which UserVideoListActivity reads as its
                // uid.
                startActivity(new Intent(VideoActivity.this,UserVideoListActivity.class)
                        .putExtra(Constant.ID,video.getUserid()));
                break;
            case R.id.zan://点赞
                // The like request carries the stored token and this video's item id.
                RequestParams params = ConstantUtil.get_video_favParams(PreUtil.getString(VideoActivity.this, Constant.TOKEN, ""), video.getItemid());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("视频点赞结果", result.toString());
                        String status = result.optString("status");
                        switch (status) {
                            case "1":
                                // On status "1" the item is marked liked, and the data field is
                                // stored as its fav value. The "lighten" payload is passed with
                                // the change notification for that row.
                                adapter.getmDatas().get(postion).setZan(1);
                                adapter.getmDatas().get(postion).setFav(result.optString("data"));
                                adapter.notifyItemChanged(postion, "lighten");
                                break;
                        }
                        // The server's msg is shown whatever the status.
                        Toast.makeText(VideoActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                        Logger.e("参数", params.toString());
                    }
                });

                break;
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not reset, so the next page after the last loaded one is requested.
        isRefreshOrLoad = false;
        dy.setVisibility(View.VISIBLE);
        dy.start();
        initData(refreshLayout);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefreshOrLoad = true;
        // The controller is hidden before a refresh.
        controller.hide();
        // Load-more is re-enabled because an empty first page turns it off.
        smartView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    /**
     * 搜索事件
     *
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, done, go and next on the keyboard are all treated as a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // After the keyboard is hidden, autoRefresh runs onRefresh, which requests page 1 with
            // the current search text.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            smartView.autoRefresh();
            // Returning true consumes the action so the editor does not handle it further.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // The shared player is released when the activity is destroyed.
            mVideoView.release();
        }
    }

}
