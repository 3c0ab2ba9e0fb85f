/*
 * Click handler holding the scanning activity; a click finishes it, so the user goes back to
 * whatever screen lies beneath it in the task.
 */
package galralor.test.com.gps.activity;

import android.view.View;

/**
 * 关闭二维码扫描
 */
class CaptureCloseListener implements View.OnClickListener {
    final MipcaActivityCapture activity;

    CaptureCloseListener(final MipcaActivityCapture mipcaActivityCapture) {
        activity = mipcaActivityCapture;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
