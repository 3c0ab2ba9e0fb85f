/*
 * Butter Knife click listener that passes a tap on its bound view to VerifyPhoneActivity.next().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyPhoneNextClick extends DebouncingOnClickListener {
    final VerifyPhoneActivity$$ViewBinder binder;
    final VerifyPhoneActivity activity;
    VerifyPhoneNextClick(VerifyPhoneActivity$$ViewBinder binder,VerifyPhoneActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    /**
     * Debouncing drops a repeated tap that arrives before the main thread handles its next
     * message.
     */
    @Override
    public void doClick(View p) {
        activity.next();
    }
}
