/*
 * Runs per timer tick of a pending instruction: type 6 resends the serial request, while other
 * types post message 20 and count the tick in retryCount.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class InstructTimerTask extends TimerTask {
    final FunctionFragment fragment;

    InstructTimerTask(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.instructType == 6) {
            fragment.sendSerialRequest();
        }else{
            fragment.handler.obtainMessage(20).sendToTarget();
            fragment.retryCount++;
            System.out.println("instruct执行的次数  " + fragment.retryCount);
        }
    }
}
