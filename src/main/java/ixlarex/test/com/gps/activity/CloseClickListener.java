/*
 * Finishes the given MipcaActivityCapture when the view this listener is attached to is clicked;
 * it holds that activity for its whole lifetime.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

/**
 * 点击关闭页面
 */
class CloseClickListener implements View.OnClickListener {
    final MipcaActivityCapture capture;

    CloseClickListener(MipcaActivityCapture mipcaActivityCapture) {
        capture = mipcaActivityCapture;
    }

    @Override
    public void onClick(View v) {
        capture.finish();
    }
}
