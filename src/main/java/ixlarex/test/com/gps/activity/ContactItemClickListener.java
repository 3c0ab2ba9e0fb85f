/*
 * Opens the car user screen for the tapped contact and passes the contact's phone and nickname as
 * extras.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.Coordinates;

/**
 * ContactsActivity: 联系人列表项点击事件
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsActivity activity;

    ContactItemClickListener(ContactsActivity contacts_activity) {
        activity = contacts_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        Coordinates coordinates = activity.contacts.get(position);
        Intent intent = new Intent(
                activity,
                CarUserActivity.class);
        // ContactsListCallback stores the phone in latitude and the nickname in longitude, so
        // these getters read them back from those crossed fields.
        intent.putExtra("phone", coordinates.getLatitude());
        intent.putExtra("nickname", coordinates.getLongitude());
        activity.startActivity(intent);
    }
}
