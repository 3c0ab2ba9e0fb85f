/*
 * Builds the swipe menu for each segment row. The menu holds a single item with a width of 70dp
 * converted to pixels, a title, a black background and a delete icon. Because it is the only item,
 * SegmentQueryMenuItemClickListener receives it as menu index 0.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.R;
import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuCreator;
import galralor.test.com.gps.library.SwipeMenuItem;

class SegmentQueryDeleteMenuCreator implements SwipeMenuCreator {
    final SegmentQueryActivity activity;

    SegmentQueryDeleteMenuCreator(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(activity);
        item.setWidth(activity.dpToPx(70));
        item.setTitle("删除");
        item.setBackground(R.color.black);
        item.setIcon(R.mipmap.ic_delete);
        menu.addMenuItem(item);
    }
}
