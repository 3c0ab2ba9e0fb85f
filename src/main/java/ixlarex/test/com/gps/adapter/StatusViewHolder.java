/*
 * Keeps one status row's icon, its three text views and the adapter that made it, so recycled rows
 * skip the lookups.
 */
package ixlarex.test.com.gps.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StatusViewHolder{

	
	ImageView statusIcon;
	TextView titleText;
	TextView contentText;

	TextView actionText;

	final StatusListAdapter owner;
    StatusViewHolder(StatusListAdapter owner) {
		this.owner = owner;
	}
}
