/*
 * Reacts to a swipe-menu tap on a segment row. For menu index 0 it records the row as selected and
 * asks the user to confirm deleting that track. The confirm and cancel buttons are handled by
 * separate listener classes.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;

import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuItemClickListener;
import galralor.test.com.gps.model.VehicleInfo;

class SegmentQueryMenuItemClickListener implements SwipeMenuItemClickListener {
    final SegmentQueryActivity activity;

    SegmentQueryMenuItemClickListener(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int paramInt1, SwipeMenu paramSwipeMenu, int paramInt2) {
        // The first argument is the row index into routeNodes. The row is read before the switch,
        // so an index outside the list throws even for menu items that are ignored.
        final VehicleInfo track = activity.routeNodes.get(paramInt1);
        switch (paramInt2) {
            case 0:
                // selectedPosition is set before the dialog opens. It is set even if the user
                // later cancels.
                activity.selectedPosition = paramInt1;
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否要删除该条轨迹");
                dialog.setPositiveButton("确定", new SegmentQueryDeleteConfirmListener(this, track));
                dialog.setNegativeButton("取消", new SegmentQueryDeleteCancelListener(this));
                dialog.show();
                break;

            default:
                break;
        }
    }
}
