/*
 * Click handler for the privacy policy screen that calls the activity's left() method.
 * DebouncingOnClickListener filters out rapid repeat clicks before doClick is reached.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyPolicyLeftClickListener extends DebouncingOnClickListener {

    private final PrivacyPolicyActivity$$ViewBinder binder;
    private final PrivacyPolicyActivity activity;

    PrivacyPolicyLeftClickListener(PrivacyPolicyActivity$$ViewBinder binder, PrivacyPolicyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
