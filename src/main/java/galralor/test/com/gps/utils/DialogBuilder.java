/*
 * Fluent builder: the setters store a title, the content (a View or a layout id), a width and
 * three callbacks. create then inflates dialog_builder, puts the content in its frame and wires
 * the confirm and cancel buttons. The init callback runs once inside create, before the buttons
 * are wired, so it can fill in the content views. Each button runs its callback with the content
 * view, if a callback is set, and then dismisses the dialog.
 */
package galralor.test.com.gps.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import galralor.test.com.gps.R;

/**
 * 带标题、内容视图和确定/取消按钮的对话框
 */
public class DialogBuilder {
    private final Context context;
    private String title;
    private int contentLayout;
    private View contentView;
    /**
     * Only the width can be configured; the height always wraps the content.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private DialogInitCallback initCallback;
    private DialogConfirmCallback confirmCallback;
    private DialogConfirmCallback cancelCallback;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setContentLayout(int layoutId) {
        this.contentLayout = layoutId;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.contentView = view;
        return this;
    }

    public DialogBuilder setInitCallback(DialogInitCallback callback) {
        this.initCallback = callback;
        return this;
    }

    public DialogBuilder setConfirmCallback(DialogConfirmCallback callback) {
        this.confirmCallback = callback;
        return this;
    }

    public DialogBuilder setCancelCallback(DialogConfirmCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    public DialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public Dialog create() {
        final Dialog dialog = new Dialog(context, R.style.LoadingDialogTheme);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_builder, null);
        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(title);
        // A View from setView takes priority over a layout id. With neither set, contentLayout is
        // 0, so one of the two must be set before calling create.
        final View content = contentView != null ? contentView
                : LayoutInflater.from(context).inflate(contentLayout, null);
        ((FrameLayout) dialogView.findViewById(R.id.dialog_content)).addView(content);
        if (initCallback != null) {
            initCallback.onInit(content);
        }
        dialogView.findViewById(R.id.dialog_confirm).setOnClickListener(new ButtonListener(dialog, content, confirmCallback));
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(new ButtonListener(dialog, content, cancelCallback));
        // The width goes into the root layout params passed to setContentView, while the height
        // stays WRAP_CONTENT.
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    /**
     * Both buttons use this class. It captures the content view so each callback can read inputs
     * from it.
     */
    static class ButtonListener implements View.OnClickListener {
        final Dialog dialog;
        final View content;
        final DialogConfirmCallback callback;

        ButtonListener(Dialog dialog, View content, DialogConfirmCallback callback) {
            this.dialog = dialog;
            this.content = content;
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // The callback runs first and the dialog is dismissed afterwards, so the callback
            // reads the content before the dialog goes away. A null callback just closes the
            // dialog.
            if (callback != null) {
                callback.onClick(v, content);
            }
            dialog.dismiss();
        }
    }
}
