/*
 * Plays a vertical, page-by-page video feed. A ViewPagerLayoutManager shows one RecyclerView item
 * per page, and a single IjkVideoView is moved into the container of whichever page is selected.
 * Videos are fetched by page with the search box text. A refresh replaces the list and a load-more
 * appends to it, and mCurrentPosition records which item owns the player. The lifecycle callbacks
 * and onHiddenChanged pause or resume that one player. Item clicks either send a like request and
 * update the row, or open the author's video list.
 */
package elmevan.hyq.tyfy.widget.fragment.video;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.callback.OnViewPagerListener;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.VideoController;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.ViewPagerLayoutManager;
import elmevan.hyq.tyfy.widget.activity.video.UserVideoListActivity;
import elmevan.hyq.tyfy.widget.adapter.VideoAdapter;
import elmevan.hyq.tyfy.widget.view.DYLoadingView;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoFragment extends BaseFragment implements OnClickListener,
        OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartView)
    SmartRefreshLayout smartView;
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.dy)
    DYLoadingView dy;
    VideoAdapter adapter;
    ViewPagerLayoutManager manager;
    List<Video> videoList;
    /**
     * Next page to request. onRefresh sets it to 1, a successful refresh sets it to 2, and each
     * successful load-more adds one.
     */
    int page = 1;
    int pageSize = 10;

    /**
     * One player instance serves the whole feed. startPlay moves it between item containers
     * instead of creating one per item.
     */
    public IjkVideoView mVideoView;

    /**
     * true for a pull-to-refresh, which replaces the data and calls finishRefresh; false for
     * load-more, which appends and calls finishLoadMore.
     */
    boolean isRefreshOrLoad = true;

    VideoController controller;

    /**
     * Holds the last onHiddenChanged value so that onResume keeps a hidden fragment's player
     * paused.
     */
    boolean isHidden = false;

    public static VideoFragment getInstance() {
        return new VideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Adapter position whose item currently holds the player. It starts at 0, so onInitComplete
     * plays the first item.
     */
    private int mCurrentPosition = 0;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new VideoAdapter(context);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        controller = new VideoController(context);
        mVideoView = new IjkVideoView(context);
        // The controller is kept in a field because startPlay loads each item's thumbnail into
        // controller.getThumb().
        mVideoView.setVideoController(controller);

        // The player is configured to cache and to loop, so a video repeats until the page
        // changes.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableCache()
                .setLooping()
                .build();
        mVideoView.setPlayerConfig(playerConfig);

        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                startPlay(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that owns the player releases it. Releasing a neighbour leaves
                // playback alone.
                if (mCurrentPosition == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the page already playing keeps it running. Otherwise the old stream
                // is released before the new position starts and is recorded.
                if (mCurrentPosition == position) {
                    return;
                }
                mVideoView.release();
                startPlay(position);
                mCurrentPosition = position;
            }
        });
        smartView.setOnRefreshLoadMoreListener(this);
        // autoRefresh runs onRefresh, which makes the first request. The MSSLoader spinner shown
        // next is stopped in that request's onFinished.
        smartView.autoRefresh();
        MSSLoader.showLoading(context);
        searchView.setOnEditorActionListener(this);
    }

    /**
     * A status of 0 resumes the player and 1 pauses it. Any other value does nothing.
     */
    public void stopOrstart(int status) {
        switch (status) {
            case 0:
                if (mVideoView != null) {
                    mVideoView.resume();
                }
                break;
            case 1:
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored before acting so that a later onResume respects the current
        // visibility.
        isHidden = hidden;
        if (hidden) {
            if (mVideoView != null) {
                mVideoView.pause();
                Logger.e("隐藏", mVideoView.isPlaying() + "," + hidden);
            }
        } else {
            if (mVideoView != null) {
                mVideoView.start();
                Logger.e("显示", mVideoView.isPlaying() + "," + hidden);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            Logger.e("当前播放的视频", mCurrentPosition + "," + mVideoView.isPlaying());
            // onResume can run while the fragment is hidden, for example when its activity returns
            // to the foreground, so it pauses in that case instead of resuming.
            if (isHidden) {
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    private void startPlay(int position) {
        // The container is taken from the RecyclerView's first attached child, not looked up by
        // position.
        FrameLayout frameLayout = (FrameLayout) recyclerView.getChildAt(0)
                .findViewById(R.id.container);
        // Example: an imgurl of "../upload/a.jpg" drops its first two characters and loads
        // BASE_URL + "/upload/a.jpg". Any other value is appended to BASE_URL unchanged.
        if (adapter.getmDatas().get(position).getImgurl().startsWith("..")) {
            Glide.with(this).load(Constant.BASE_URL + adapter.getmDatas().get(position).getImgurl().substring(2, adapter.getmDatas().get(position).getImgurl().length())).into(controller.getThumb());
        } else {
            Glide.with(this).load(Constant.BASE_URL + adapter.getmDatas().get(position).getImgurl()).into(controller.getThumb());
        }
        // An Android View can have only one parent, so the player is removed from its previous
        // container before addView.
        ViewParent parent = mVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mVideoView);
        }
        frameLayout.addView(mVideoView);
        // The video URL follows the same ".." rule as the thumbnail.
        if (adapter.getmDatas().get(position).getVurl().startsWith("..")) {
            mVideoView.setUrl(Constant.BASE_URL + adapter.getmDatas().get(position).getVurl().substring(2, adapter.getmDatas().get(position).getVurl().length()));
        } else {
            mVideoView.setUrl(Constant.BASE_URL + adapter.getmDatas().get(position).getVurl());
        }
        mVideoView.setScreenScale(0);
        mVideoView.start();
    }


    private void initData(final RefreshLayout refreshLayout) {
        // The page number is sent as a string along with the saved token and the search box text.
        // The other arguments are empty.
        final RequestParams params = ConstantUtil.get_videoParams(PreUtil.getString(context, Constant.TOKEN, ""),
                "", searchView.getText().toString(), page + "", "", "", "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("获取视频结果", jsonObject.toString());
                String status = jsonObject.optString("status");
                switch (status) {
                    case "1":
                        videoList = JSON.parseArray(jsonObject.optJSONArray("data").toString(), Video.class);
                        // An empty result shows a toast and returns early, so the rows, page and
                        // search text stay as they are. Load-more is disabled only when this was
                        // page 1; onFinished still runs.
                        if (videoList.isEmpty()) {
                            Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
                            if (page == 1) {
                                smartView.setEnableLoadMore(false);
                            }
                            return;
                        }
                        if (isRefreshOrLoad) {
                            // A refresh swaps in the new list and sets page to 2, so the next
                            // load-more asks for the second page.
                            adapter.getmDatas().clear();
                            adapter.setmDatas(videoList);
                            page = 2;
                        } else {
                            // Example: with 10 rows and 10 new ones, the rows are inserted at
                            // positions 10 to 19 and page goes from 2 to 3. Only the new rows are
                            // announced, so the playing item is not rebound.
                            int size = adapter.getmDatas().size();
                            adapter.getmDatas().addAll(videoList);
                            adapter.notifyItemRangeInserted(size, videoList.size());
                            page++;
                        }
                        // Clearing the box after a successful load means a later refresh without
                        // new input fetches the unfiltered feed.
                        searchView.setText("");
                        break;
                    default:
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                if (isRefreshOrLoad) {
                    refreshLayout.finishRefresh();
                } else {
                    // The dy indicator started in onLoadMore is stopped and hidden only on the
                    // load-more path.
                    dy.stop();
                    dy.setVisibility(View.GONE);
                    refreshLayout.finishLoadMore();
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    @Override
    public void onClick(final View view, final int postion) {
        // The row is read before the request, so a successful response updates the same position
        // that was clicked.
        final Video video = adapter.getmDatas().get(postion);
        switch (view.getId()) {
            case R.id.zan:
                final RequestParams params = ConstantUtil.get_video_favParams(
                        PreUtil.getString(context, Constant.TOKEN, ""), video.getItemid());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Logger.e("视频点赞结果", jsonObject.toString());
                        String status = jsonObject.optString("status");
                        switch (status) {
                            case "1":
                                // On status "1", the row is marked as liked and its fav is set to
                                // the response's "data". The "lighten" payload lets the adapter
                                // update just that row.
                                adapter.getmDatas().get(postion).setZan(1);
                                adapter.getmDatas().get(postion).setFav(jsonObject.optString("data"));
                                adapter.notifyItemChanged(postion, "lighten");
                                break;
                        }
                        // The server message is shown whatever the status.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Logger.e("失败", throwable.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
            case R.id.iv_avatar:
                startActivity(new Intent(context, UserVideoListActivity.class).putExtra(Constant.ID, video.getUserid()));
                // The zoom transition is applied right after starting the author's video list
                // activity.
                getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefreshOrLoad = false;
        // The dy indicator is shown here and hidden again in initData's onFinished.
        dy.setVisibility(View.VISIBLE);
        dy.start();
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefreshOrLoad = true;
        // The controller is hidden before the list is replaced.
        controller.hide();
        // Re-enables load-more, which an empty first page may have turned off.
        smartView.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any of these four keyboard actions runs a search: the keyboard is hidden and autoRefresh
        // leads to onRefresh, whose request reads the search box text. Returning true consumes the
        // action.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            InputMethodManager imm = (InputMethodManager)
                    searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            smartView.autoRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVideoView != null) {
            // The player is released when the view is destroyed.
            mVideoView.release();
        }
    }
}
