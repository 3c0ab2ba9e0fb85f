/*
 * Debounced click binding for ModifyPasswordActivity; each click the ButterKnife base class lets
 * through calls nextnewpassword on the activity.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextPasswordClickListener extends DebouncingOnClickListener {
    final ModifyPasswordActivity$$ViewBinder binder;
    final ModifyPasswordActivity activity;


    NextPasswordClickListener(final ModifyPasswordActivity$$ViewBinder modifyPasswordActivity$$ViewBinder, final ModifyPasswordActivity modifyPasswordActivity2) {
        binder = modifyPasswordActivity$$ViewBinder;
        activity = modifyPasswordActivity2;
    }

    /**
     * The clicked view is ignored; everything the click triggers happens inside the activity's
     * nextnewpassword.
     */
    @Override
    public void doClick(View view) {
        activity.nextnewpassword();
    }
}
