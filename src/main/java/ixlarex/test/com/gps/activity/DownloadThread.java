/*
 * Background thread that downloads the APK from the activity's downloadUrl, so that field must
 * already be set when it starts.
 */
package ixlarex.test.com.gps.activity;

class DownloadThread extends Thread {
    final BaseActivity activity;

    DownloadThread(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.downloadApk(this.activity.downloadUrl);
    }
}
