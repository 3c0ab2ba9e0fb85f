package ixlarex.test.com.gps.library;

/**
 * A swipe menu button was pressed: position is the row's index in the adapter's data (no header
 * offset), index the button's place in the menu.
 */
public interface SwipeMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
