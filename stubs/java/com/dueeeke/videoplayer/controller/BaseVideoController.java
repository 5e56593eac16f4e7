// Plain stand-in for dkplayer 2.x's BaseVideoController (com.dueeeke.videoplayer.controller): a FrameLayout
// laid over the video, inflated from getLayoutId(); the player hands itself over with setMediaPlayer and
// reports its state (IjkVideoView.STATE_*) through setPlayState. Subclasses fill show()/hide()/setPlayState.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected MediaPlayerControl mMediaPlayer;
    protected boolean mShowing;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mControllerView = LayoutInflater.from(context).inflate(getLayoutId(), this);
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void show() {
        mShowing = true;
    }

    public void hide() {
        mShowing = false;
    }

    public void setPlayState(int playState) {
    }
}
