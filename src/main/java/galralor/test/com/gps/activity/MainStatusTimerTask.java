/*
 * A timer task that calls MainActivity.requestSetInstruct on each run, on the Timer's background
 * thread.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

//接口的请求，指令
class MainStatusTimerTask extends TimerTask {

    final MainActivity owner;
    MainStatusTimerTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.requestSetInstruct();
        System.out.println("2秒执行");
    }
}
