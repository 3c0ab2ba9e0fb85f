/*
 * Processes one payload from the Bluetooth device on a background thread. Payloads of one or two
 * bytes are read as text status codes and only post handler messages. Longer payloads restart the
 * scan timer and go through BleFrameParser, which decides which address frame to write back and
 * whether the saved address is confirmed or must be cleared with a disconnect. A fixed-order read
 * of the leading bytes may then broadcast an induction reading.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;

import ixlarex.test.com.gps.ble.BleFrameParser;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleSettings;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.ble.BluetoothAddressHelper;
import ixlarex.test.com.gps.ble.protocol.PacketDecoder;
import ixlarex.test.com.gps.ble.protocol.ProtocolReader;
import ixlarex.test.com.gps.utils.Constants;
import ixlarex.test.com.gps.utils.PrefsHelper;

class BleDataThread extends Thread {
    final GpsMainActivity activity;
    final byte[] data;

    BleDataThread(GpsMainActivity gpsMainActivity, byte[] bytes) {
        super();
        this.activity = gpsMainActivity;
        this.data = bytes;
    }

    @Override
    public void run() {
        super.run();
        // Payloads of at most two bytes are connection status codes
        if (this.data.length <= 2) {
            // Each of "2" to "5" posts message 4, and "4" also queues message 100 ten seconds
            // later; any other short payload, including an empty one, is ignored.
            String str = new String(this.data);
            if ("2".equals(str)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
            }
            if ("3".equals(str)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
                Log.e("MainActivity", "连接超时");
            }
            if ("4".equals(str)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
                this.activity.handler.sendEmptyMessageDelayed(100, 10000);
            }
            if ("5".equals(str)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
                return;
            }
            return;
        }
        this.activity.startScanTimer();
        String address = BleState.getString(BaseActivity.appContext, "address");
        BleFrameParser bleFrameParser = new BleFrameParser(this.data, this.activity, address, this.activity);
        // A frame accepted by parseTireFrame is answered with the alternate address frame.
        // Otherwise, a checked acknowledgement gets the regular one, and if neither holds nothing
        // is written.
        if (bleFrameParser.parseTireFrame()) {
            BleManager.getInstance(this.activity).write(BluetoothAddressHelper.buildAltAddressFrame(BaseActivity.appContext), true);
        } else {
            if (bleFrameParser.isAckFrameChecked()) {
                BleManager.getInstance(this.activity).write(BluetoothAddressHelper.buildAddressFrame(BaseActivity.appContext), true);
            }
        }
        if (bleFrameParser.parseStatusFrame() || bleFrameParser.playAlert(true, false)) {
            System.out.println("长度3" + "operation".getBytes().length);
            if (!(address == null || "".equals(address))) {
                Log.e("MainActivity", "recvData() - 保存了Mac地址");
                // firstLaunch limits the save-and-broadcast step to the first confirmed frame
                // after it was set. DisconnectTimerTask sets it back to true, so the next
                // connection repeats the step.
                if (this.activity.firstLaunch) {
                    this.activity.firstLaunch = false;
                    BleState.saveString(BaseActivity.appContext, "address", address);
                    PrefsHelper.getInstance().putString("address", address);
                    Intent intent = new Intent();
                    intent.putExtra("SPORT_STATE", 2);
                    BleManager.getInstance(this.activity);
                    intent.setAction(BleManager.ACTION_CONNECTION_STATE);
                    this.activity.sendBroadcast(intent);
                    BleState.connected = true;
                }
            }
            Log.e("MainActivity", "可以正常操作了");
        }
        // An acknowledgement frame is handled as unverified: the saved address is blanked in both
        // stores, the link is dropped and message 6 is posted. ConnectTimerTask then stops its
        // timer when it next finds the address empty.
        if (bleFrameParser.isAckFrame()) {
            Log.e("MainActivity", "未验证");
            if (this.activity != null) {
                // The toast is posted with runOnUiThread because this code runs on a worker
                // thread.
                this.activity.runOnUiThread(new NoVerifyToastTask(this));
            }
            BleState.connected = false;
            BleState.saveString(BaseActivity.appContext, "address", "");
            PrefsHelper.getInstance().putString("address", "");
            BleManager.getInstance(this.activity).disconnect();
            this.activity.handler.obtainMessage(6).sendToTarget();
        }
        try {
            // Pauses for BleSettings.sendDelay milliseconds before the header read; an interrupt
            // only cuts the pause short, and processing continues.
            Thread.sleep(BleSettings.sendDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reads start at offset 0, and each call asks protocolReader for the next offset.
        ProtocolReader protocolReader = new ProtocolReader(0);
        byte header = (byte) PacketDecoder.readByte(this.data, protocolReader.nextOffset(), protocolReader);
        if (header == -13) {
            byte type = (byte) PacketDecoder.readByte(this.data, protocolReader.nextOffset(), protocolReader);
            byte flags = (byte) PacketDecoder.readByte(this.data, protocolReader.nextOffset(), protocolReader);
            int value = (byte) PacketDecoder.readByte(this.data, protocolReader.nextOffset(), protocolReader);
            if (type == (byte) 9) {
                // The fourth byte was cast to a signed byte, and integer division truncates toward
                // zero: a raw 80 gives 5, 35 gives 0, 20 gives -1, and 200 (signed -56) gives -8.
                value = (value - 30) / 10;
                Intent intent2;
                // With bit 3 of the flags byte clear, Induction is sent as "1"; with it set, as
                // "0". Both cases carry the converted value as Fourth.
                if ((flags & 8) == 0) {
                    intent2 = new Intent();
                    intent2.setAction(Constants.ACTION_INDUCTION);
                    intent2.putExtra("Induction", "1");
                    intent2.putExtra("Fourth", value);
                    this.activity.sendBroadcast(intent2);
                } else {
                    intent2 = new Intent();
                    intent2.setAction(Constants.ACTION_INDUCTION);
                    intent2.putExtra("Induction", "0");
                    intent2.putExtra("Fourth", value);
                    this.activity.sendBroadcast(intent2);
                }
            }
        }
    }
}
