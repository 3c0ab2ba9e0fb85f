/*
 * Task run every second by the timer InstructCallback2 starts; each run posts message 80 to the
 * activity's handler and increments playbackIndex as a run count.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class InstructTimerTask2 extends TimerTask {

    final MyNaviActivity activity;

    InstructTimerTask2(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.messageHandler.obtainMessage(80).sendToTarget();
        activity.playbackIndex++;
        System.out.println("instruct执行的次数  " + activity.playbackIndex);
    }
}
