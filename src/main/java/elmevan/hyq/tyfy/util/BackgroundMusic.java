/*
 * Plays one streamed track at a time through a single MediaPlayer held by a lazy singleton.
 * playBackgroundMusic releases any previous player, starts async preparation and relies on the
 * prepared listener to start playback. The prepared and isPaused flags let pause and resume be
 * called before preparation finishes. end releases the player and resets all flags, and it is also
 * called on every error path.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 名片背景音乐：用 MediaPlayer 播放一个网络地址，同一时间只有一首
 */
public class BackgroundMusic {
    private static BackgroundMusic instance;
    private MediaPlayer mediaPlayer;
    private String currentPath;
    private boolean isPaused;
    private boolean prepared;

    private BackgroundMusic() {
    }

    /**
     * context is not used, and every call returns the same instance.
     */
    public static BackgroundMusic getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundMusic();
        }
        return instance;
    }

    /**
     * 播放 path；正在放同一首时只在暂停状态下继续
     */
    public void playBackgroundMusic(String path, boolean isLoop) {
        // path must not be null. Asking for the track already loaded does not restart it, and it
        // only resumes if it was paused.
        if (mediaPlayer != null && path.equals(currentPath)) {
            if (isPaused) {
                resumeBackgroundMusic();
            }
            return;
        }
        // The old player is released first, so two tracks never overlap.
        end();
        currentPath = path;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setLooping(isLoop);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // prepared is set before start so that pause and resume calls after this point act
                // on the player directly.
                prepared = true;
                // If pause was called while preparing, the track stays ready but silent until
                // resume.
                if (!isPaused) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.e("背景音乐", "播放失败 " + what + "," + extra);
                // Returning true marks the error handled, so MediaPlayer does not also call a
                // completion listener. end frees the player so the next play call builds a new
                // one.
                end();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            // prepareAsync returns at once, and playback begins in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Logger.e("背景音乐", e.toString());
            end();
        }
    }

    public void pauseBackgroundMusic() {
        if (mediaPlayer != null) {
            // isPlaying is only checked once prepared. isPaused is still set before that, so
            // onPrepared will not start playback.
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            isPaused = true;
        }
    }

    public void resumeBackgroundMusic() {
        if (mediaPlayer != null && isPaused) {
            isPaused = false;
            // If not yet prepared, clearing isPaused is enough, because onPrepared will start the
            // track.
            if (prepared) {
                mediaPlayer.start();
            }
        }
    }

    public boolean isBackgroundMusicPlaying() {
        // Also reports true while the track is still preparing and no sound has begun.
        return mediaPlayer != null && !isPaused;
    }

    /**
     * 停止并释放
     */
    public void end() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentPath = null;
        isPaused = false;
        // Clearing every flag means the next play call starts from a clean state, even for the
        // same path.
        prepared = false;
    }
}
