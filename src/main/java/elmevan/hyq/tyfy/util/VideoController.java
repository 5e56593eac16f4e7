/*
 * Overlay for a video player that inflates layout_video_controller and shows its thumbnail while
 * the player is idle or preparing. The thumbnail is hidden once playback starts, and a tap
 * anywhere on the overlay toggles pause and start. getThumb hands the image view to callers that
 * fill it.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import elmevan.hyq.tyfy.R;

/**
 * 短视频列表的播放控制层：开始播放前显示封面，播放后隐藏；点一下暂停 / 继续
 */
public class VideoController extends BaseVideoController {
    private ImageView thumb;

    public VideoController(Context context) {
        super(context);
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a player is attached does nothing.
                if (mMediaPlayer == null) {
                    return;
                }
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.start();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_controller;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Other states leave the thumbnail's visibility unchanged, so it stays hidden after a
        // pause.
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
            case IjkVideoView.STATE_PREPARING:
                thumb.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                break;
        }
    }

    public ImageView getThumb() {
        return thumb;
    }
}
