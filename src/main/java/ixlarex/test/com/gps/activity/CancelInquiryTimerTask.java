/*
 * Timer task that, when its Timer fires it, cancels the loadingDialog of the InquiryActivity it
 * was built with.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CancelInquiryTimerTask extends TimerTask
{
    final ixlarex.test.com.gps.activity.InquiryActivity activity;

    CancelInquiryTimerTask(ixlarex.test.com.gps.activity.InquiryActivity paramInquiryActivity)
    {
        this.activity = paramInquiryActivity;
    }

    @Override
    public void run()
    {
        // A java.util.Timer runs this on its own background thread, not on the UI thread.
        this.activity.loadingDialog.cancel();
    }
}
