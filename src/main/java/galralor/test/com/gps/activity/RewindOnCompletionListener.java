package galralor.test.com.gps.activity;

import android.media.MediaPlayer;

/**
 * Rewinds the player to the start once playback has completed.
 */
class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final MipcaActivityCapture activity;

    RewindOnCompletionListener(final MipcaActivityCapture mipcaActivityCapture) {
        this.activity = mipcaActivityCapture;
    }

    /**
     * Seeking to 0 lets the same player replay the sound without being prepared again.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
