/*
 * Seeks a finished MediaPlayer back to position 0 when playback completes, so a later start()
 * replays the clip from the beginning.
 */
package ixlarex.test.com.gps.activity;

import android.media.MediaPlayer;

/**
 * 播放完成后回到开头
 */
class RewindOnCompletionListener implements
		MediaPlayer.OnCompletionListener {

	final MipcaActivityCapture capture;

	RewindOnCompletionListener(MipcaActivityCapture mipcaActivityCapture) {
		capture = mipcaActivityCapture;

	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}

}
