/*
 * Keeps one row's header and title views for reuse by OrderDetailAdapter.
 */
package ixlarex.test.com.gps.adapter;

import android.widget.TextView;

final class OrderDetailViewHolder {

	TextView averageView; // 标题View
	TextView titleView; // 内容View

}
