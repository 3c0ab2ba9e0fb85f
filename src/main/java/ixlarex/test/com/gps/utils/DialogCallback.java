package ixlarex.test.com.gps.utils;

import android.view.View;

/**
 * A button of a {@link CustomDialogBuilder} dialog: gets the dialog's view and the button.
 */
public interface DialogCallback {
    void onAction(View dialogView, View actionView);
}
