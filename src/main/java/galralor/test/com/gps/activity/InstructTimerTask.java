package galralor.test.com.gps.activity;

import java.util.TimerTask;

/**
 * Periodic task that posts message 80 to the activity's handler and counts its runs.
 */
class InstructTimerTask extends TimerTask {
    final MyNaviActivity activity;
    
    InstructTimerTask(MyNaviActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Runs on the Timer thread, so the handler posting is what moves the work to the handler's
        // thread.
        activity.dataHandler.obtainMessage(80).sendToTarget();
        // playIndex is raised on the Timer thread without synchronisation.
        activity.playIndex++;
        System.out.println("instruct执行的次数  " + activity.playIndex);
    }
}
