package ixlarex.test.com.gps.utils;

import android.view.View;

/**
 * A button of a {@link CustomDialogBuilder} dialog: gets the button and the dialog's view.
 */
public interface DialogCallback {
    void onAction(View actionView, View dialogView);
}
