/*
 * Speeds up track playback in HistoricalActivity. It sets flag1, so PlaybackProgressHandler picks
 * later delays from its fast-forward table. It then steps through four process-wide MyApplication
 * flags and restarts the step runnable at 1000, 500 or 250 ms, removing any pending step first.
 * Nothing happens when there are no track points. When no branch matches, it only shows a toast.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.ToastUtils;

class PlayFasterClickListener implements View.OnClickListener {
    final HistoricalActivity activity;

    PlayFasterClickListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.trackPoints.size() > 0) {
            this.activity.flag1 = true;
            if (!(MyApplication.slowStepOne || MyApplication.slowStepTwo)) {
                // A bar already at its maximum is rewound to 0. Otherwise the new chain would hit
                // the handler's end-of-bar branch on its first step and stop.
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                MyApplication.slowStepOne = true;
                System.out.println("点击1");
            } else if (!MyApplication.slowStepOne && MyApplication.slowStepTwo && MyApplication.fastStepOne) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                MyApplication.slowStepTwo = true;
                MyApplication.fastStepOne = false;
                System.out.println("点击2");
                MyApplication.fastStepTwo = true;
            } else if (MyApplication.fastStepOne) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                System.out.println("点击3");
                MyApplication.fastStepOne = false;
                MyApplication.fastStepTwo = true;
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 500);
            } else if (MyApplication.fastStepTwo) {
                if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                    this.activity.seekBar.setProgress(0);
                }
                System.out.println("点击4");
                MyApplication.fastStepTwo = false;
                this.activity.determineText.setText(" 停止 ");
                this.activity.handler.removeCallbacks(this.activity.playRunnable);
                this.activity.handler.postDelayed(this.activity.playRunnable, 250);
            } else {
                ToastUtils.show(this.activity, "不能再快进了");
            }
        }
    }
}
