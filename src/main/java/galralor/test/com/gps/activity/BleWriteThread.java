/*
 * Processes one chunk received from the BLE device, on a background thread. A chunk longer than
 * two bytes is a packet. The activity timeout is restarted, tire and terminator packets are
 * answered, and the first status packet of a connection saves the address and broadcasts
 * SPORT_STATE 2. An ack packet clears the saved address and disconnects, and a type 9 frame
 * becomes an induction broadcast. A shorter chunk is a text operation code.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;

import galralor.test.com.gps.ble.BlePacketParser;
import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.ble.BluetoothInfo;
import galralor.test.com.gps.ble.codec.CipherState;
import galralor.test.com.gps.ble.codec.FrameCipher;
import galralor.test.com.gps.utils.BroadcastActions;
import galralor.test.com.gps.utils.PreferenceStore;

class BleWriteThread extends Thread {

    final GpsMainActivity activity;
    final byte[] data;

    BleWriteThread(GpsMainActivity activity,  byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        int flag = 0;
        int len = 0;
        int pingjuan = 0;
        super.run();
        if(this.data.length > 2) {
            this.activity.restartTimeout();
            String address = BleState.getString(BaseActivity.context, "address");
            BlePacketParser parser = new BlePacketParser(this.data, this.activity, address, this.activity);
            // The replies exclude each other: a packet answered as a tire packet is not tested as
            // a terminator.
            if(parser.parseTirePacket()) {
                BleManager.getInstance(this.activity).write(BluetoothInfo.tireReplyCommand(BaseActivity.context), true);
            } else if(parser.isTerminatorPacket()) {
                BleManager.getInstance(this.activity).write(BluetoothInfo.terminatorReplyCommand(BaseActivity.context), true);
            };
            // playAlert runs only when parseStatusPacket returns false, because || short-circuits.
            if(parser.parseStatusPacket() || parser.playAlert(true, false)) {
                System.out.println("长度3" + "operation".getBytes().length);
                if(address != null && !"".equals(address)) {
                    Log.e("MainActivity", "recvData() - 保存了Mac地址");
                    // With firstLaunch the save and broadcast run once per connection.
                    // RestartTimeoutTask and BluetoothStateReceiver's SPORT_STATE 3 branch set it
                    // back to true.
                    if(this.activity.firstLaunch) {
                        this.activity.firstLaunch = false;
                        BleState.putString(BaseActivity.context, "address", address);
                        PreferenceStore.getInstance().putString("address", address);
                        Intent intent = new Intent();
                        // When BluetoothStateReceiver gets SPORT_STATE 2 it posts message 5, which
                        // writes the command prefix.
                        intent.putExtra("SPORT_STATE", 2);
                        BleManager.getInstance(this.activity);
                        intent.setAction(BleManager.ACTION_SPORT_STATE);
                        this.activity.sendBroadcast(intent);
                        BleState.connected = true;
                    };
                };
                Log.e("MainActivity", "可以正常操作了");
            };
            // An ack packet forgets the device. The address is cleared in both stores, so
            // ReconnectTimerTask stops retrying, and message 6 goes to the activity handler.
            if(parser.isAckPacket()) {
                Log.e("MainActivity", "未验证");
                if(this.activity != null) {
                    this.activity.runOnUiThread(new ShowNoVerifyRunnable(this));
                };
                BleState.connected = false;
                BleState.putString(BaseActivity.context, "address", "");
                PreferenceStore.getInstance().putString("address", "");
                BleManager.getInstance(this.activity).disconnect();
                this.activity.handler.obtainMessage(6).sendToTarget();
            };
            try {
                Thread.sleep(BleState.writeDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A frame starting with -13 and of type 9 carries the induction state
            CipherState cipherState = new CipherState(pingjuan);
            // pingjuan is always 0 here, so decoding starts from that state. Each readNext call
            // passes cipherState's current index.
            flag = FrameCipher.readNext(data, cipherState.getIndex(), cipherState);
            if((byte) flag == -13) {
                flag = FrameCipher.readNext(data, cipherState.getIndex(), cipherState);
                byte BefSif = (byte) FrameCipher.readNext(data, cipherState.getIndex(), cipherState);
                len = (byte) FrameCipher.readNext(data, cipherState.getIndex(), cipherState);
                if((byte) flag == 9) {
                    // Example: len 75 becomes 45, and 45/10 gives Fourth 4. Integer division drops
                    // the remainder, and len below 30 gives 0 or less.
                    len -= 30;
                    flag = len/10;
                    // Induction is 1 when bit 3 of BefSif is clear: BefSif 0x05 gives 1, and 0x0C
                    // gives 0.
                    byte induction = (byte)((BefSif&8)==0? 1:0);
                    if(induction==1){
                        Intent it = new Intent();
                        it.setAction(BroadcastActions.ACTION_INDUCTION);
                        it.putExtra("Induction", "1");
                        it.putExtra("Fourth",flag);
                        activity.sendBroadcast(it);
                    }
                    else{
                        Intent it = new Intent();
                        it.setAction(BroadcastActions.ACTION_INDUCTION);
                        it.putExtra("Induction", "0");
                        it.putExtra("Fourth",flag);
                        activity.sendBroadcast(it);
                    }
                }
            }
        } else {
            // Codes "2", "3", "4" and "5" each post message 4. "4" also schedules message 100
            // after 10000 ms, and any other text is ignored.
            String operation = new String(this.data);
            if("2".equals(operation)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
            }
            if("3".equals(operation)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
                Log.e("MainActivity", "连接超时");
            }
            if("4".equals(operation)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
                this.activity.handler.sendEmptyMessageDelayed(100, 10000);
            }
            if("5".equals(operation)) {
                this.activity.handler.obtainMessage(4).sendToTarget();
            }
        }
    }

}
