/*
 * Reacts to swipe-menu button presses on the segment list. The row index selects a TrackPoint from
 * routeSegments. Menu index 0 is the only case handled: it records the row as selectedIndex and
 * opens a confirmation dialog whose buttons are DeleteConfirmListener3 and DeleteCancelListener.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuItemClickListener;
import ixlarex.test.com.gps.model.TrackPoint;

class SegmentQueryItemMenuListener implements SwipeMenuItemClickListener {
    SegmentQueryItemMenuListener(SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;


    @Override
    public void onMenuItemClick(int i, SwipeMenu swipeMenu, int i1) {
        // The point is fetched before the switch, so the row index must be valid for routeSegments
        // even for menu indices that do nothing.
        TrackPoint item = activity.routeSegments.get(i);
        switch (i1) {
            case 0:
                activity.selectedIndex = i;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("温馨提示");
                builder.setMessage("是否要删除该条轨迹");
                builder.setPositiveButton("确定", new DeleteConfirmListener3(this,item));
                builder.setNegativeButton("取消", new DeleteCancelListener(this));
                builder.show();
                break;
        }
    }
}
