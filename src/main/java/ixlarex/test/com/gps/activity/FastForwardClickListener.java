/*
 * Raises the replay speed by stepping the speed flags it shares with SlowDownClickListener through
 * MyApplication and reposting playbackRunnable with a new first delay. A tap does nothing when the
 * track has no points, and each branch that changes speed first rewinds the seek bar to 0 if it
 * sits at its maximum.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ToastUtil;

class FastForwardClickListener implements View.OnClickListener {
    final HistoricalActivity activity;

    FastForwardClickListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.latLngList.size() > 0) {
            this.activity.unusedFlag = true;
            // If neither fastMode nor fasterMode is set, this step sets fastMode and starts
            // playback after 1000 ms; with all four flags false, for example, a tap lands here.
            if (!MyApplication.fastMode && !MyApplication.fasterMode) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.mapConfirmView.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000);
                MyApplication.fastMode = true;
                System.out.println("点击1");
            } else if (MyApplication.fastMode || !MyApplication.fasterMode || !MyApplication.slowMode) {
                if (MyApplication.slowMode) {
                    if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                        this.activity.seekBar.setProgress(0);
                    }
                    System.out.println("点击3");
                    MyApplication.slowMode = false;
                    MyApplication.normalMode = true;
                    this.activity.mapConfirmView.setText(" 停止 ");
                    this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                    this.activity.handler.postDelayed(this.activity.playbackRunnable, 500);
                } else if (MyApplication.normalMode) {
                    if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                        this.activity.seekBar.setProgress(0);
                    }
                    System.out.println("点击4");
                    MyApplication.normalMode = false;
                    this.activity.mapConfirmView.setText(" 停止 ");
                    this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                    this.activity.handler.postDelayed(this.activity.playbackRunnable, 250);
                } else {
                    ToastUtil.show(this.activity, "不能再快进了");
                }
            } else {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000);
                MyApplication.fasterMode = true;
                MyApplication.slowMode = false;
                System.out.println("点击2");
                MyApplication.normalMode = true;
            }
        }
    }
}
