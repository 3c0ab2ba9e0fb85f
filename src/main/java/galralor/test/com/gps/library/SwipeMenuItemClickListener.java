/*
 * A one-method callback; the menu argument is the SwipeMenu of the clicked row.
 */
package galralor.test.com.gps.library;

/**
 * 侧滑菜单项的点击：position 为数据行的下标，index 为菜单项的下标
 */
public interface SwipeMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
