/*
 * Advances HistoricalActivity's playback bar by one step for each message with what 1. It keeps
 * playback going by posting the activity's playRunnable again on its handler. The delay is chosen
 * from flag1 and the four MyApplication speed flags that the faster and slower buttons set. At the
 * end of the bar it sets all four flags, shows linear2 instead of linear1, and posts nothing,
 * which ends the chain.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import galralor.test.com.gps.application.MyApplication;
import android.view.View;

class PlaybackProgressHandler extends Handler {
    final HistoricalActivity activity;

    PlaybackProgressHandler(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with any other code are ignored. A bar already at its maximum does not advance
        // and ends the chain through the else branch.
        if (message.what == 1) {
            int progress = this.activity.seekBar.getProgress();
            Log.i("aaa", progress + "");
            if (progress != this.activity.seekBar.getMax()) {
                // Advance one point, then schedule the next step at the current speed
                SeekBar seekBar = this.activity.seekBar;
                progress++;
                seekBar.setProgress(progress);
                // With flag1 set by the faster button: fastStepOne gives 1000 ms. Otherwise, if
                // either slow flag is set, the step is 500 ms when fastStepTwo is set and 250 ms
                // when it is not. No flag set gives 2000 ms.
                if (this.activity.flag1) {
                    if (MyApplication.fastStepOne) {
                        this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                        System.out.println("快进1");
                    } else if (MyApplication.slowStepTwo || MyApplication.slowStepOne) {
                        if (MyApplication.slowStepOne && MyApplication.slowStepTwo && MyApplication.fastStepOne) {
                            this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                            System.out.println("快退1");
                        } else if (MyApplication.fastStepTwo) {
                            this.activity.handler.postDelayed(this.activity.playRunnable, 500);
                            System.out.println("快进2");
                        } else {
                            this.activity.handler.postDelayed(this.activity.playRunnable, 250);
                            System.out.println("快进3");
                        }
                    } else {
                        this.activity.handler.postDelayed(this.activity.playRunnable, 2000);
                        System.out.println("快退2");
                    }
                } else if (MyApplication.slowStepOne) {
                    this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                    System.out.println("快退1");
                } else if (MyApplication.fastStepTwo && !MyApplication.fastStepOne) {
                    this.activity.handler.postDelayed(this.activity.playRunnable, 500);
                    System.out.println("快进2");
                } else if (MyApplication.fastStepOne && MyApplication.fastStepTwo && MyApplication.slowStepOne) {
                    this.activity.handler.postDelayed(this.activity.playRunnable, 1000);
                    System.out.println("快进1");
                } else if (MyApplication.slowStepTwo) {
                    this.activity.handler.postDelayed(this.activity.playRunnable, 2000);
                    System.out.println("快退2");
                } else {
                    // With every flag cleared, each step waits 4000 ms, so a bar with a maximum of
                    // 15 takes about a minute from 0.
                    this.activity.handler.postDelayed(this.activity.playRunnable, 4000);
                    System.out.println("快退3");
                }
            } else {
                // All four flags set is the state both speed buttons start from after a finished
                // playback. From it, a faster press gives 500 ms steps and a slower press gives
                // 2000 ms steps.
                MyApplication.fastStepOne = true;
                MyApplication.fastStepTwo = true;
                MyApplication.slowStepTwo = true;
                MyApplication.slowStepOne = true;
                this.activity.linear2.setVisibility(View.VISIBLE);
                this.activity.linear1.setVisibility(View.GONE);
            }
        }
    }
}
