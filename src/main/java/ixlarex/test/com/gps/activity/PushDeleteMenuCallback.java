/*
 * Swipe menu creator for the push message list that adds one item to each menu it is given. The
 * item is 70 dp wide, converted to pixels through the fragment's dpToPx, and has a title, a black
 * background and an icon. As the only item it sits at index 0, the index PushItemSelectListener
 * acts on.
 */
package ixlarex.test.com.gps.activity;

import galralor.test.com.gps.R;

import ixlarex.test.com.gps.library.SwipeMenu;
import ixlarex.test.com.gps.library.SwipeMenuCreator;
import ixlarex.test.com.gps.library.SwipeMenuItem;

class PushDeleteMenuCallback implements SwipeMenuCreator {
    final PushFargment fragment;

    PushDeleteMenuCallback(PushFargment pushfargment) {
        fragment = pushfargment;
    }

    @Override
    public void create(SwipeMenu swipemenu) {
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(fragment.getActivity());
        swipemenuitem.setWidth(fragment.dpToPx(70));
        swipemenuitem.setTitle("\u5220\u9664");
        swipemenuitem.setBackground(R.color.black);
        swipemenuitem.setIcon(R.mipmap.image_scanning);
        swipemenu.addMenuItem(swipemenuitem);
    }
}
