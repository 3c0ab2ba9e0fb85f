/*
 * Debounced click binding for ModifynameActivity whose accepted clicks call setmModify;
 * ButterKnife's base class filters out repeat taps.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyClickListener extends DebouncingOnClickListener {
    final ModifynameActivity$$ViewBinder binder;
    final ModifynameActivity activity;

    ModifyClickListener(final ModifynameActivity$$ViewBinder modifynameActivity$$ViewBinder, final ModifynameActivity modifynameActivity2) {
        binder = modifynameActivity$$ViewBinder;
        activity = modifynameActivity2;
    }

    /**
     * doClick runs only after the base class has accepted the click, so a quick double tap calls
     * setmModify once.
     */
    @Override
    public void doClick(View view) {
        activity.setmModify();
    }
}
