/*
 * Plays one sound resource at a time through a single shared MediaPlayer; starting a sound first
 * stops and frees the previous player. The enabled flag is only reported through isReady for
 * callers to check.
 */
package ixlarex.test.com.gps.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 提示音：一次播放一段声音，新的声音替换正在播放的
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private final Context context;
    private MediaPlayer player;
    private boolean enabled = true;

    private SoundPlayer(Context context) {
        // The application context is kept so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    public boolean isReady() {
        return context != null && enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * play and stop are synchronized, so two threads cannot both replace or free the player at
     * once.
     */
    public synchronized void play(int resId) {
        stop();
        // create returns null when the resource cannot be played, and the player is then left
        // unset.
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.start();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            // Each player is released as soon as it is replaced, so at most one holds media
            // resources.
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
    }
}
