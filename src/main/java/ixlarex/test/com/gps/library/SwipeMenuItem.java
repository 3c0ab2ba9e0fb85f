package ixlarex.test.com.gps.library;

import android.content.Context;

/**
 * One button of a swipe menu: its width in pixels, title, title colour and background (resource
 * ids) and icon.
 */
public class SwipeMenuItem {
    final Context context;
    int width;
    String title;
    int titleColor;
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

    public void setTitleColor(int colorResId) {
        this.titleColor = colorResId;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    public void setIcon(int resId) {
        this.icon = resId;
    }
}
