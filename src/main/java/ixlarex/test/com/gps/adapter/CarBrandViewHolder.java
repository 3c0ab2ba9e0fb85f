/*
 * Caches a row's text view so recycled rows skip findViewById.
 */
package ixlarex.test.com.gps.adapter;

import android.widget.TextView;

class CarBrandViewHolder {
	TextView nameText;
}
