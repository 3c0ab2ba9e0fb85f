package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The title-left button of the password screen goes to tltleleft; the debounce base class drops
 * rapid repeat taps.
 */
class TitleLeftClickListener3 extends DebouncingOnClickListener {
    final ModifyPasswordActivity$$ViewBinder binder;
    final ModifyPasswordActivity activity;

    TitleLeftClickListener3(final ModifyPasswordActivity$$ViewBinder modifyPasswordActivity$$ViewBinder, final ModifyPasswordActivity modifyPasswordActivity2) {
        binder = modifyPasswordActivity$$ViewBinder;
        activity = modifyPasswordActivity2;
    }

    @Override
    public void doClick(View view) {
        activity.tltleleft();
    }
}
