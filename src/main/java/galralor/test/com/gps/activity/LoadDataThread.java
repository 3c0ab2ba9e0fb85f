/*
 * Background thread that downloads the APK from the activity's updateUrl.
 */
package galralor.test.com.gps.activity;

class LoadDataThread extends Thread {
    final BaseActivity activity;
    LoadDataThread(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void run() {
        // updateUrl is read when run starts, not at construction, so it must be set before start
        // is called.
        activity.downloadApk(activity.updateUrl);
    }
}
