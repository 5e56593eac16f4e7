// Plain stand-in for dkplayer 2.x's MediaPlayerControl (com.dueeeke.videoplayer.controller): what a controller
// may ask of the player it is attached to.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);
}
