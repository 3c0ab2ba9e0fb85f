/*
 * Dial action of the no-permission alert built by PermissionAlertHandler: places a phone call to
 * the number held in the scanning activity's characterSet field.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallClickListener implements DialogInterface.OnClickListener {
    final PermissionAlertHandler handler;

    CallClickListener(PermissionAlertHandler permissionAlertHandler) {
        handler = permissionAlertHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once instead of opening the dialer first.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + handler.activity.characterSet));
        handler.activity.startActivity(intent);
    }
}
