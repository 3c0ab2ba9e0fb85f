/*
 * Lowers the replay speed by stepping the MyApplication speed flags it shares with
 * FastForwardClickListener and reposting playbackRunnable with a longer first delay. A tap does
 * nothing when the track is empty, and each branch that changes speed first rewinds a seek bar at
 * its maximum to 0.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ToastUtil;

class SlowDownClickListener implements View.OnClickListener {
    final HistoricalActivity activity;

    SlowDownClickListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.latLngList.size() > 0) {
            this.activity.unusedFlag = false;
            // If neither normalMode nor slowMode is set, normalMode is set, fastMode is cleared
            // and playback starts after 500 ms. A tap right after a first fast-forward tap, when
            // only fastMode is set, lands here.
            if (!MyApplication.normalMode && !MyApplication.slowMode) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.mapConfirmView.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 500);
                MyApplication.normalMode = true;
                MyApplication.fastMode = false;
                System.out.println("点击1");
            } else if (MyApplication.slowMode || !MyApplication.normalMode) {
                if (MyApplication.fastMode) {
                    if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                        this.activity.seekBar.setProgress(0);
                    }
                    MyApplication.fastMode = false;
                    MyApplication.normalMode = false;
                    this.activity.mapConfirmView.setText(" 停止 ");
                    this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                    this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000);
                    System.out.println("点击3");
                } else if (MyApplication.fasterMode) {
                    if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                        this.activity.seekBar.setProgress(0);
                    }
                    MyApplication.fasterMode = false;
                    this.activity.mapConfirmView.setText(" 停止 ");
                    this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                    this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000);
                    System.out.println("点击4");
                } else {
                    ToastUtil.show(this.activity, "不能再减速了");
                }
            } else {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.mapConfirmView.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000);
                MyApplication.slowMode = true;
                MyApplication.fastMode = true;
                System.out.println("点击2");
            }
        }
    }
}
