/*
 * On a row tap, starts CarUserActivity with the phone and nickname taken from the matching
 * KeyValue in ContactsActivity.contacts.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.KeyValue;

/**
 * Opens the tapped car user with the phone (key) and nickname (value) of the row.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsActivity activity;

    ContactItemClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes contacts directly, so the list must show the entries in the same order
        // and with no header rows.
        KeyValue contact = activity.contacts.get(position);
        Intent intent = new Intent(activity, CarUserActivity.class);
        intent.putExtra("phone", contact.getKey());
        intent.putExtra("nickname", contact.getValue());
        activity.startActivity(intent);
    }
}
