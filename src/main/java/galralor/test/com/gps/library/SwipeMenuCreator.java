/*
 * A one-method callback that is handed a SwipeMenu to fill with items.
 */
package galralor.test.com.gps.library;

/**
 * 为每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
