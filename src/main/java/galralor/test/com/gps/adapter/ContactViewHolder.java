/*
 * Holds the name and phone text views of one contact row, plus the adapter that created the
 * holder.
 */
package galralor.test.com.gps.adapter;

import android.widget.TextView;

class ContactViewHolder {
    final ContactAdapter adapter;
    TextView nameView;
    TextView phoneView;

    ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }
}
