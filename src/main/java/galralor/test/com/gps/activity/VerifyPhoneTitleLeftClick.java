/*
 * Butter Knife click listener that passes a tap on its bound view to
 * VerifyPhoneActivity.titleLeft().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyPhoneTitleLeftClick extends DebouncingOnClickListener {
    final VerifyPhoneActivity$$ViewBinder binder;
    final VerifyPhoneActivity activity;
    VerifyPhoneTitleLeftClick(VerifyPhoneActivity$$ViewBinder binder,VerifyPhoneActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    /**
     * Debouncing drops a repeated tap that arrives before the main thread handles its next
     * message.
     */
    @Override
    public void doClick(View p) {
        activity.titleLeft();
    }
}
