/*
 * Handler for InquiryActivity that shows the service period as a percentage on its round progress
 * bar. It parses orderNo and orderStatus, which FlowUsageCallback fills with the activation and
 * off times, as yyyy-MM-dd HH:mm:ss dates. It divides remainRatio by the length of the period in
 * days and caps the result at 100. The message contents are not read.
 */
package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

class UsageProgressHandler extends Handler
{
    final ixlarex.test.com.gps.activity.InquiryActivity activity;

    UsageProgressHandler(ixlarex.test.com.gps.activity.InquiryActivity paramInquiryActivity)
    {
        this.activity = paramInquiryActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        super.handleMessage(paramMessage);
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date offDate = localSimpleDateFormat.parse(this.activity.orderStatus);
            Date activationDate = localSimpleDateFormat.parse(this.activity.orderNo);
            // Total days of the service period; progress is the remaining share in percent
            double d = (offDate.getTime() - activationDate.getTime()) / 86400000.0D;
            // Example: a 30-day period with remainRatio 15 gives 50, and 45 would give 150, capped
            // to 100. The int cast truncates, so 12.9 shows as 12. Equal dates make d zero, and a
            // positive remainRatio then gives infinity, which the cast turns into
            // Integer.MAX_VALUE and the cap turns into 100.
            int i = (int)(100.0D * (this.activity.remainRatio / d));
            if (i <= 100)
                this.activity.RoundProgressBar.setProgress(i);
            else
                this.activity.RoundProgressBar.setProgress(100);
            System.out.println("多少天 " + d + "  " + i + "%");
            return;
        }
        catch (Exception localException)
        {
            // A date that does not match the pattern, or a null field, ends here and leaves the
            // bar unchanged.
            localException.printStackTrace();
        }
    }
}
