/*
 * Call button of BindHandler's dialog. It dials the number BindCallback put in deviceImei from the
 * phone field. It uses ACTION_CALL, which places the call directly and needs the CALL_PHONE
 * permission.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneListener implements DialogInterface.OnClickListener {

    final BindHandler handler;

    DialPhoneListener(BindHandler handler) {
        this.handler  = handler;
    }

    @Override
    public void onClick( DialogInterface dialog,  int which) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:"+ handler.activity.deviceImei));
        handler.activity.startActivity(intent);
    }

}
