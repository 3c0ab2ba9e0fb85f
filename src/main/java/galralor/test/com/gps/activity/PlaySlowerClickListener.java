/*
 * Slows track playback in HistoricalActivity, as a counterpart to PlayFasterClickListener. It
 * clears flag1 so PlaybackProgressHandler uses its slow table, updates the shared MyApplication
 * flags, and restarts the step runnable after removing any pending one. The delay posted here
 * applies only to the first step; the handler times each later step. With no track points nothing
 * happens, and when no branch matches it only shows a toast.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.ToastUtils;

class PlaySlowerClickListener implements View.OnClickListener {
    final HistoricalActivity activity;

    PlaySlowerClickListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.trackPoints.size() > 0) {
            this.activity.flag1 = false;
            // With neither fast flag set, the first step comes after 500 ms, fastStepTwo is set
            // and slowStepOne is cleared. The handler then, with flag1 false, keeps stepping every
            // 500 ms.
            if (!MyApplication.fastStepTwo && !MyApplication.fastStepOne) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 500);
                MyApplication.fastStepTwo = true;
                MyApplication.slowStepOne = false;
                System.out.println("点击1");
            } else if (!MyApplication.fastStepOne && MyApplication.fastStepTwo) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                MyApplication.fastStepOne = true;
                MyApplication.slowStepOne = true;
                System.out.println("点击2");
            } else if (MyApplication.slowStepOne) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                MyApplication.slowStepOne = false;
                MyApplication.fastStepTwo = false;
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                System.out.println("点击3");
            } else if (MyApplication.slowStepTwo) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                MyApplication.slowStepTwo = false;
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                System.out.println("点击4");
            } else {
                ToastUtils.show(this.activity, "不能再减速了");
            }
        }
    }
}
