package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;

/**
 * Playback stepper for HistoricalActivity. Each what-1 message moves the seek bar forward by one
 * and posts playbackRunnable on the activity's handler again. The delay comes from MyApplication's
 * four speed flags, and the activity's unusedFlag picks which table of delays applies. Once the
 * bar is at its maximum, the handler sets all four flags to true, shows the logo, hides the detail
 * panel and posts nothing more.
 */
class ProgressHandler extends Handler {
    final HistoricalActivity activity;

    ProgressHandler(HistoricalActivity paramHistoricalActivity) {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        // Messages with any other code are ignored.
        if (paramMessage.what != 1)
            return;
        int i = this.activity.seekBar.getProgress();
        Log.i("aaa", i + "");
        if (i == this.activity.seekBar.getMax()) {
            // End of the track: restore the default speed flags and show the play control again
            MyApplication.slowMode = true;
            MyApplication.normalMode = true;
            MyApplication.fasterMode = true;
            MyApplication.fastMode = true;
            this.activity.logoLayout.setVisibility(View.VISIBLE);
            this.activity.detailLayout.setVisibility(View.GONE);
            return;
        }
        // The bar moves right away, and the delay chosen below applies to the next step.
        this.activity.seekBar.setProgress(i + 1);
        // Schedule the next step with a delay that depends on the selected playback speed
        if (this.activity.unusedFlag) {
            // With unusedFlag set, the tests run in order. slowMode gives 1000 ms, fasterMode and
            // fastMode both false gives 2000 ms, normalMode gives 500 ms and anything else gives
            // 250 ms. Example: slowMode false, fasterMode true and normalMode true gives 500 ms.
            if (MyApplication.slowMode) {
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000L);
                System.out.println("快进1");
            } else if (!MyApplication.fasterMode && !MyApplication.fastMode) {
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 2000L);
                System.out.println("快退2");
            } else if (MyApplication.fastMode && MyApplication.fasterMode && MyApplication.slowMode) {
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000L);
                System.out.println("快退1");
            } else if (MyApplication.normalMode) {
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 500L);
                System.out.println("快进2");
            } else {
                this.activity.handler.postDelayed(this.activity.playbackRunnable, 250L);
                System.out.println("快进3");
            }
            return;
        }
        // Without unusedFlag, fastMode gives 1000 ms, normalMode without slowMode gives 500 ms,
        // fasterMode gives 2000 ms and no match gives 4000 ms. Example: only fasterMode true gives
        // 2000 ms, and all flags false gives 4000 ms. With all four true, as set at track end,
        // both tables give 1000 ms.
        if (MyApplication.fastMode) {
            this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000L);
            System.out.println("快退1");
            return;
        }
        if ((MyApplication.normalMode) && (!MyApplication.slowMode)) {
            this.activity.handler.postDelayed(this.activity.playbackRunnable, 500L);
            System.out.println("快进2");
            return;
        }
        if ((MyApplication.slowMode) && (MyApplication.normalMode) && (MyApplication.fastMode)) {
            this.activity.handler.postDelayed(this.activity.playbackRunnable, 1000L);
            System.out.println("快进1");
            return;
        }
        if (MyApplication.fasterMode) {
            this.activity.handler.postDelayed(this.activity.playbackRunnable, 2000L);
            System.out.println("快退2");
            return;
        }
        this.activity.handler.postDelayed(this.activity.playbackRunnable, 4000L);
        System.out.println("快退3");
    }
}
