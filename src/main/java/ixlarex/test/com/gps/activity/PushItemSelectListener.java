/*
 * Swipe menu click listener for the push list. For menu item 0, it stores the row index in the
 * fragment's position field and calls markMessageRead with that row's entry; any other item index
 * returns without action.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuItemClickListener;
import ixlarex.test.com.gps.model.EngineInfo;

class PushItemSelectListener implements SwipeMenuItemClickListener {
    final PushFargment fragment;

    PushItemSelectListener(PushFargment pushfargment) {
        fragment = pushfargment;
    }

    @Override
    public void onMenuItemClick(int i, SwipeMenu swipemenu, int j) {
        // The entry is fetched before the item index is checked, so i must be a valid index into
        // messages even for item indices that are ignored.
        EngineInfo engineinfo = fragment.messages.get(i);
        switch (j) {
            default:
                return;

            case 0:
                fragment.position = i;
                fragment.markMessageRead(engineinfo);
                break;
        }
    }
}
