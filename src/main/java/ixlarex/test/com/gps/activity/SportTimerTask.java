/*
 * Timer task that calls requestVehicleStatus on each run while cityCode, the sport state
 * NaviStateReceiver stores, equals "1"; a null or other value skips the run.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class SportTimerTask extends TimerTask {

    final MyNaviActivity activity;

    SportTimerTask(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void run() { //开启定时器任务

        if (activity.cityCode != null) {
            if (activity.cityCode.equals("1")) {
               activity.requestVehicleStatus();
                System.out.println("多少秒执行一下");
            }
        }
    }
}
