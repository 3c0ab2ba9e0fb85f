/*
 * Timer task that calls MainFragment's requestMemberStatus each time its Timer fires, running on
 * the Timer's thread.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

/**
 * 主Fragment定时刷新任务
 */
class RefreshTask extends TimerTask {

    final MainFragment owner;

    RefreshTask(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.requestMemberStatus();
        System.out.println("2秒执行");
    }
}
