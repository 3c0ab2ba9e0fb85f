/*
 * Shows a centred, lightly dimmed spinner dialog with a message, which closes itself after 20 s.
 * The instance the caller creates acts as a controller. Its show() builds a second, themed
 * LoadingDialog, keeps it in dialog, and starts a Timer whose DismissTask calls closeDialog on the
 * controller. Dismissing the controller also closes that inner dialog.
 */
package ixlarex.test.com.gps.ble;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

import galralor.test.com.gps.R;

public class LoadingDialog extends Dialog {
    /**
     * The themed dialog that show() displays; null until show() runs.
     */
    LoadingDialog dialog;
    Context context;
    String message;
    Timer timer;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Closing this dialog (cancel or dismiss) closes the one that show() put up.
     */
    @Override
    public void dismiss() {
        closeDialog();
        super.dismiss();
    }

    public void closeDialog() {
        // Does nothing before show(). Cancelling the timer here stops the pending 20 s auto-close
        // once the dialog has been closed another way.
        if (this.dialog != null) {
            this.dialog.dismiss();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

    }


    /**
     * Each call replaces dialog and timer. The auto-close fires after 1000 * 20 = 20000 ms.
     */
    public void show(Context context, CharSequence message, boolean b, DialogInterface.OnCancelListener cancelListener) {
        this.context = context;
        this.dialog = new LoadingDialog(context, R.style.ColorTranslucentTheme);
        this.dialog.setContentView(R.layout.pow_prompt);
        // setMessage runs on the inner dialog after setContentView, so its findViewById can reach
        // the text view.
        this.dialog.setMessage(message);
        this.message = "" + message;
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setOnCancelListener(cancelListener);
        this.dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        this.dialog.show();
        timer =new Timer();
        timer.schedule(new DismissTask(this), 1000 * 20);
    }

    /**
     * A null or empty message leaves the layout's own text in place.
     */
    public void setMessage(CharSequence message) {
        if (message != null) {
            if (message.length() > 0) {
                ((TextView) findViewById(R.id.pay_tpye_textview)).setText(message);
                ((TextView) findViewById(R.id.pay_tpye_textview)).invalidate();
            }
        }
    }

    /**
     * Starts the spinner whenever window focus changes. The background of R.id.text_time must be
     * an AnimationDrawable, or the cast fails.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView loadingImageView = (ImageView) findViewById(R.id.text_time);
        // 获取ImageView上的动画背景
        AnimationDrawable spinner = (AnimationDrawable) loadingImageView
                .getBackground();
        // 开始动画
        spinner.start();
    }
}
