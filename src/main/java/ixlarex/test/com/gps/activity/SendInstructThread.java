/*
 * Worker thread that sends BluetoothAddressHelper.emptyFrame through the fragment's
 * sendCommandBytes, so that send runs off the thread that starts it.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.ble.BluetoothAddressHelper;

class SendInstructThread extends Thread {
    final FunctionFragment fragment;

    SendInstructThread(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        super.run();
        fragment.sendCommandBytes(BluetoothAddressHelper.emptyFrame);
    }
}
