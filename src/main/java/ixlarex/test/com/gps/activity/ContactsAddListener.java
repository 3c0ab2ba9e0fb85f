/*
 * Debounced click listener from the contacts screen's view binder. It keeps both the binder and
 * the activity, but doClick uses only the activity, calling add_contacts.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Add tap on the contacts screen: opens the add-car-user screen.
 */
class ContactsAddListener extends DebouncingOnClickListener {
    final ContactsActivity$$ViewBinder binder;
    final ContactsActivity activity;

    ContactsAddListener(ContactsActivity$$ViewBinder binder, ContactsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.add_contacts();
    }
}
