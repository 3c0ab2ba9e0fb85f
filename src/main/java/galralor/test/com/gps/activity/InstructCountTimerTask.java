/*
 * A timer task that, on each run, posts message 20 to MainActivity's mainHandler and adds one to
 * stepIndex.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class InstructCountTimerTask extends TimerTask {
    
    
    final MainActivity owner;

    InstructCountTimerTask(MainActivity owner) {
   
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.mainHandler.obtainMessage(20).sendToTarget();

        // stepIndex is incremented on the Timer's thread, after the message has been queued for
        // the handler.
        owner.stepIndex++;
        System.out.println("instruct执行的次数  " + owner.stepIndex);

    }
}
