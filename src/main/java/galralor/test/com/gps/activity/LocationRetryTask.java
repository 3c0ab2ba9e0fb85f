/*
 * A Runnable that tells MainActivity, reached through the listener's owner field, to stop location
 * updates.
 */
package galralor.test.com.gps.activity;

class LocationRetryTask implements Runnable {

    final LocationUpdateListener owner;
    LocationRetryTask(LocationUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.stopLocation();//停止定位
    }
}
