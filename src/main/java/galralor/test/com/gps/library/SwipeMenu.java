/*
 * Keeps one row's menu items in the order addMenuItem receives them, duplicates and nulls
 * included.
 */
package galralor.test.com.gps.library;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
