/*
 * Process-wide singleton around one MediaPlayer that plays a sound resource once. Starting a new
 * sound first stops and releases the previous player, and release also clears the singleton.
 */
package galralor.test.com.gps.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 报警提示音的播放
 */
public class DataManager {
    private static DataManager instance;
    private final Context context;
    private MediaPlayer player;

    private DataManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    /**
     * 手机处于静音或震动模式时不播放
     */
    public boolean isSoundEnabled() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager is treated as sound allowed.
        return audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * 播放一遍；报警弹窗关闭时 stop
     */
    public void play(int resId) {
        stop();
        // MediaPlayer.create returns null when the resource can't be prepared; then nothing plays
        // and player stays null.
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            // release frees the player's native resources. Setting the field to null makes
            // repeated stop calls harmless.
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
        instance = null;
    }
}
