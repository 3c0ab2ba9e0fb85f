/*
 * Plain holder for one item's width, title, background and icon resource ids, all set through
 * setters after construction; ints left unset stay 0 and the title stays null.
 */
package galralor.test.com.gps.library;

import android.content.Context;

/**
 * 侧滑菜单中的一项
 */
public class SwipeMenuItem {
    final Context context;
    int width;
    String title;
    int background;
    int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    public void setIcon(int resId) {
        this.icon = resId;
    }
}
