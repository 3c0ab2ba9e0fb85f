/*
 * Dialog button listener owned by VersionCheckCallback; its click does nothing, so the dialog just
 * closes through the default button handling.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;

    NoOpDialogListener2(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 仅关闭对话框，不做处理
    }
}
