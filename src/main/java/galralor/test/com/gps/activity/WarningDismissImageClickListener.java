/*
 * Butter Knife click listener that passes a tap on its bound view to
 * WarningActivity.dismiss_iamge().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarningDismissImageClickListener extends DebouncingOnClickListener {
    final WarningActivity$$ViewBinder binder;
    final WarningActivity activity;
    WarningDismissImageClickListener(WarningActivity$$ViewBinder binder,WarningActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    /**
     * Debouncing drops a repeated tap that arrives before the main thread handles its next
     * message.
     */
    @Override
    public void doClick(View p) {
        activity.dismiss_iamge();
    }
}
