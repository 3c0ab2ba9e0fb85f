/*
 * Builds a titled AlertDialog around a view, with confirm and cancel buttons that pass their
 * button and that view to the given callbacks. The setters only store values and return the
 * builder for chaining, and the view must be set before build(). build() first lets the init
 * listener fill the view, then creates the dialog, and applies the optional width once the dialog
 * is shown.
 */
package ixlarex.test.com.gps.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * An input dialog: a view (a layout or a given view) under a title, with "确定" and "取消"
 * buttons that hand the view to their callbacks, at a set width.
 */
public class CustomDialogBuilder {
    private final Context context;
    private View view;
    private String title;
    private DialogInitListener initListener;
    private DialogCallback confirmListener;
    private DialogCallback cancelListener;
    private int width;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public CustomDialogBuilder setLayout(int layoutId) {
        // The layout is inflated without a parent, so the root's own layout params are not
        // applied.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public CustomDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setInitListener(DialogInitListener listener) {
        initListener = listener;
        return this;
    }

    public CustomDialogBuilder setConfirmListener(DialogCallback listener) {
        confirmListener = listener;
        return this;
    }

    public CustomDialogBuilder setCancelListener(DialogCallback listener) {
        cancelListener = listener;
        return this;
    }

    public CustomDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public AlertDialog build() {
        if (initListener != null) {
            // This runs before the dialog exists, so the init listener can only prepare the view,
            // not the dialog.
            initListener.onInit(view);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(view).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new ButtonListener(confirmListener));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new ButtonListener(cancelListener));
        // The window's attributes are changed only after show, because the dialog's window layout
        // is not final until then; a width of 0 or less keeps the default width.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shown) {
                if (width > 0) {
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = width;
                    dialog.getWindow().setAttributes(params);
                }
            }
        });
        return dialog;
    }

    /**
     * The view is read from the builder's field when the button is clicked. The platform closes
     * the dialog after the click, whether or not a callback is set.
     */
    private class ButtonListener implements DialogInterface.OnClickListener {
        private final DialogCallback callback;

        ButtonListener(DialogCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (callback != null) {
                // The clicked button is looked up by its which code, so the callback gets the
                // actual button view.
                callback.onAction(((AlertDialog) dialog).getButton(which), view);
            }
        }
    }
}
