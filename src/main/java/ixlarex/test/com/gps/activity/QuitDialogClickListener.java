/*
 * Confirm handler for the Bluetooth anti-theft prompt: it opens QuitActivity from the fragment's
 * host activity and then asks the shared BleManager to connect.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.QuitActivity;

class QuitDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final FunctionFragment fragment;

    QuitDialogClickListener(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(fragment.getActivity(), QuitActivity.class);
        fragment.getActivity().startActivity(intent);
        BleManager.getInstance(fragment.context).connect();
    }
}
