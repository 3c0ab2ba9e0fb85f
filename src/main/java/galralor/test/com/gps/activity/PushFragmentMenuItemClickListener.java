/*
 * Routes a tap on a row's swipe menu. Index 0, the delete button, starts deleting that row, and
 * every other index is ignored.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuItemClickListener;
import galralor.test.com.gps.model.DeviceStatus;

class PushFragmentMenuItemClickListener implements SwipeMenuItemClickListener {

    final PushFargment fragment;
    PushFragmentMenuItemClickListener(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        DeviceStatus deviceStatus = fragment.pushItems.get(position);
        switch (index){
            case 0:
                // The position is stored before the request is sent, so the delete callback knows
                // which row to remove on success.
                fragment.currentPage = position;
                fragment.deleteItem(deviceStatus);
                break;
            default:
                break;
        }
    }
}
