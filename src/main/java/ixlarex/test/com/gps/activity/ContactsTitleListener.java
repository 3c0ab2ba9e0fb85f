/*
 * Debounced click listener from the contacts screen's view binder. It keeps the binder and the
 * activity, and each accepted tap calls title on the activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Title-left tap on the contacts screen: closes it.
 */
class ContactsTitleListener extends DebouncingOnClickListener {
    final ContactsActivity$$ViewBinder binder;
    final ContactsActivity activity;

    ContactsTitleListener(ContactsActivity$$ViewBinder binder, ContactsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.title();
    }
}
