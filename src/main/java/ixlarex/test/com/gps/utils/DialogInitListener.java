package ixlarex.test.com.gps.utils;

import android.view.View;

/**
 * Prepares the view of a {@link CustomDialogBuilder} dialog before it shows.
 */
public interface DialogInitListener {
    void onInit(View dialogView);
}
