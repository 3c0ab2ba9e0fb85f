/*
 * Gives each swipeable push row one delete button, 70 dp wide, which the fragment converts to
 * pixels.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.R;
import galralor.test.com.gps.library.SwipeMenu;
import galralor.test.com.gps.library.SwipeMenuCreator;
import galralor.test.com.gps.library.SwipeMenuItem;

class PushFragmentMenuCreator implements SwipeMenuCreator {

    final PushFargment fragment;
    PushFragmentMenuCreator(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        deleteItem.setWidth(fragment.dpToPx(70));
        deleteItem.setTitle("删除");
        deleteItem.setBackground(R.color.black);
        deleteItem.setIcon(R.mipmap.ic_delete);
        // Because it is the only item added, it gets menu index 0, which is the index the menu
        // click listener treats as delete.
        menu.addMenuItem(deleteItem);
    }
}
