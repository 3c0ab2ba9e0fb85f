/*
 * Timer task that, on each run, asks the activity to query status only while its pendingName field
 * equals "1"; any other value, including null, skips that run.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class ActiveCheckTask extends TimerTask {
    final MyNaviActivity activity;
    
    ActiveCheckTask(MyNaviActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (activity.pendingName != null && activity.pendingName.equals("1")) {
            activity.queryStatus();
            System.out.println("多少秒执行一下");
        }
    }
}
