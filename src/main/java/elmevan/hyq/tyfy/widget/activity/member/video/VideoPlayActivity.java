/*
 * Plays a list of videos in a vertical, one-page-at-a-time RecyclerView. It starts at an index
 * from the intent and uses a single IjkVideoView, which is moved into whichever page is selected.
 * The pager listener starts playback once layout is ready, switches videos when the page changes
 * and releases the player when the playing page leaves. A tap on a page's heart sends a like
 * request and updates only that row; the activity lifecycle pauses, resumes and releases the
 * player. mCurrentPosition is shared by the listener callbacks and must match the page that is
 * playing.
 */
package elmevan.hyq.tyfy.widget.activity.member.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import java.util.ArrayList;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.app.MyApplication;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.callback.OnViewPagerListener;
import elmevan.hyq.tyfy.model.Video;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.VideoController;
import elmevan.hyq.tyfy.widget.ViewPagerLayoutManager;
import elmevan.hyq.tyfy.widget.adapter.VideoAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Plays the videos the user's video list left in MyApplication.list, one per page, starting at
 * int Constant.POS. The heart likes the shown video; the avatar goes back to the list.
 */
public class VideoPlayActivity extends BaseActivity implements OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    VideoAdapter adapter;
    /**
     * The pager layout manager reports init, selection and release, and these drive all playback
     * here.
     */
    ViewPagerLayoutManager manager;
    /**
     * One player for every page; startPlay moves it between page containers.
     */
    IjkVideoView mVideoView;
    VideoController controller;
    /**
     * Index of the page that is playing. It starts from the intent and changes only in
     * onPageSelected, after the new video starts.
     */
    int mCurrentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void getIntentValue() {
        // Missing extra defaults to 0, the first video.
        mCurrentPosition = getIntent().getIntExtra(Constant.POS, 0);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        manager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new VideoAdapter(context);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // A new ArrayList copies the list's membership, so later changes to MyApplication.list do
        // not change the pages shown.
        adapter.setmDatas(new ArrayList<>(MyApplication.list));
        controller = new VideoController(context);
        mVideoView = new IjkVideoView(context);
        mVideoView.setVideoController(controller);
        // Cache on and looping, so a page replays its video until the user swipes away.
        mVideoView.setPlayerConfig(new PlayerConfig.Builder().enableCache().setLooping().build());
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Layout is ready only here, so the first video starts now and not in afterCreate.
                startPlay(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the player's own page releases it; other pages leaving the screen are
                // ignored.
                if (mCurrentPosition == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Settling again on the page already playing must not restart it.
                if (mCurrentPosition == position) {
                    return;
                }
                mVideoView.release();
                startPlay(position);
                mCurrentPosition = position;
            }
        });
        // Puts the starting page on screen so that onInitComplete plays the matching video.
        recyclerView.scrollToPosition(mCurrentPosition);
    }

    private void startPlay(int position) {
        // Does nothing if the index is out of range or no page is attached yet. For example, a
        // start index of 5 with 3 videos plays nothing.
        if (position >= adapter.getmDatas().size() || recyclerView.getChildCount() == 0) {
            return;
        }
        Video video = adapter.getmDatas().get(position);
        // Takes the container from the first child currently attached to the RecyclerView.
        FrameLayout playerContainer = (FrameLayout) recyclerView.getChildAt(0).findViewById(R.id.container);
        // The server path is passed through strip and then appended to BASE_URL, both for the
        // thumbnail here and for the video URL below.
        Glide.with(this).load(Constant.BASE_URL + strip(video.getImgurl())).into(controller.getThumb());
        // A view can have only one parent, so the player is taken out of the previous page before
        // it is added to this one.
        ViewParent parent = mVideoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mVideoView);
        }
        playerContainer.addView(mVideoView);
        mVideoView.setUrl(Constant.BASE_URL + strip(video.getVurl()));
        mVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_DEFAULT);
        mVideoView.start();
    }

    /**
     * "../x" becomes "/x"; other paths are kept.
     */
    private String strip(String path) {
        return path.startsWith("..") ? path.substring(2) : path;
    }

    @Override
    public void onClick(View view, final int position) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The avatar closes this screen, returning to where it was opened from.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.zan:
                // Likes the tapped page's video by its item id, with the stored token.
                final RequestParams params = ConstantUtil.get_video_favParams(PreUtil.getString(this, Constant.TOKEN, ""), adapter.getmDatas().get(position).getItemid());
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("视频点赞结果", result.toString());
                        if ("1".equals(result.optString("status"))) {
                            // On success the row is marked liked and its fav value is replaced by
                            // the server's "data".
                            adapter.getmDatas().get(position).setZan(1);
                            adapter.getmDatas().get(position).setFav(result.optString("data"));
                            // The "lighten" payload lets the adapter update part of the row
                            // instead of rebinding all of it.
                            adapter.notifyItemChanged(position, "lighten");
                        }
                        // The server's message is shown whether or not the like succeeded.
                        Toast.makeText(VideoPlayActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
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
                        Logger.e("参数", params.toString());
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that come before afterCreate has created the
        // player.
        if (mVideoView != null) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Releases the single player's resources when the screen goes away.
            mVideoView.release();
        }
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
