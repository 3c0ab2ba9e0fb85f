/*
 * Caches the icon and the three text views of one message row, and keeps a reference to the owning
 * MessageAdapter.
 */
package galralor.test.com.gps.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    final MessageAdapter adapter;
    ImageView icon;
    TextView title;
    TextView message;
    TextView time;


    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }


}
