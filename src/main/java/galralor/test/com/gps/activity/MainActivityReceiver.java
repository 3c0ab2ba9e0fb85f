/*
 * Dispatches MainActivity's broadcasts by action, tested in this order: push warnings,
 * connectivity changes, BaseActivity.FUNCTION_ACTION, then the BLE state action. A warning opens
 * WarningActivity when its name contains a keyword whose switch is on. Losing network cancels the
 * refresh timer, sets isLoading and shows one offline dialog until isRunning is restored.
 * Regaining network posts message 80, and the BLE branch updates the connection icon and label.
 */
package galralor.test.com.gps.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.receiver.MyReceiver;
import galralor.test.com.gps.utils.PreferenceStore;

class MainActivityReceiver extends BroadcastReceiver {


    final MainActivity owner;

    MainActivityReceiver(MainActivity owner) {

        this.owner = owner;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        /**********************************************广播接收器开始**************************************************/
        //极光推送的广播接收者
        if (MyReceiver.ACTION_PUSH_WARNING.equals(intent.getAction()) && MyApplication.pushAlertEnabled) {

            // This branch runs only while pushAlertEnabled is true. With it false, a warning
            // action matches none of the later branches and the broadcast is ignored.
            String name = intent.getStringExtra("name");

            String WarningId = intent.getStringExtra("warningId");

            System.out.println("推送的消息    warningId: " + WarningId);


            // mapReady is cleared for every accepted warning, before the name is checked.
            owner.mapReady = false;
            try {

                System.out.println("我的推送2");

                // Each switch defaults to true, so a warning type is shown unless it has been
                // turned off in preferences.
                boolean mShakeToggleButtonSetting = PreferenceStore.getInstance()
                        .getBoolean("mShakeToggleButtonSetting",true);
                boolean mTurnOnOffToggleButtonSetting = PreferenceStore.getInstance()
                        .getBoolean("Powerfailure",true);
                boolean mSpeedingToggleButtonSetting  = PreferenceStore.getInstance()
                        .getBoolean("Speeding",true);


                // The branches are tried in order and the first match wins. For example, a name
                // containing both "震动" and "断电", with the shake switch off, falls through to the
                // "断电" test.
                if (name.indexOf("震动") > -1 && mShakeToggleButtonSetting) {

                    Intent i = new Intent(owner.context, WarningActivity.class);
                    i.putExtra("NAME",name);
                    i.putExtra("warningId", WarningId);

                    owner.startActivity(i);


                } else if (name.indexOf("断电") > -1 && mTurnOnOffToggleButtonSetting) {
                    Intent i = new Intent(owner.context, WarningActivity.class);

                    i.putExtra("NAME",name);

                    i.putExtra("warningId", WarningId);


                    owner.startActivity(i);

                } else if (name.indexOf("超速") > -1 && mSpeedingToggleButtonSetting ) {
                    Intent i = new Intent(owner.context, WarningActivity.class);
                    i.putExtra("warningId", WarningId);

                    i.putExtra("NAME",name);

                    owner.startActivity(i);


                } else if (name.indexOf("电门") > -1 ) {
                    // The "电门" and "紧急" types have no preference switch and always open
                    // WarningActivity. A name matching none of the five keywords opens nothing.
                    Intent i = new Intent(owner.context, WarningActivity.class);
                    i.putExtra("warningId", WarningId);

                    i.putExtra("NAME",name);

                    owner.startActivity(i);


                } else if (name.indexOf("紧急") > -1 ) {
                    Intent i = new Intent(owner.context, WarningActivity.class);
                    i.putExtra("warningId", WarningId);

                    i.putExtra("NAME",name);

                    owner.startActivity(i);
                }
                System.out.println("推送的消息" + name);

            } catch (Exception e) {
                // A null name throws NullPointerException at the first indexOf, and it is only
                // logged here.
                e.printStackTrace();
            }


        }
        //联网和断网的通知栏广播
        else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            // Only the current connectivity state is used, checked again through
            // isNetworkConnected, not any extras carried by the intent.
            System.out.println("断网的广播");


            System.out.println("网络状态的变化 " + owner.isNetworkConnected(owner.getActivity()));

            // Message 80 is posted only when an earlier disconnect set isLoading, so repeated
            // connected broadcasts post it only once per outage.
            if (owner.isNetworkConnected(owner.getActivity())) {

                if (owner.isLoading) {
                    owner.isLoading = false;

                    owner.mainHandler.obtainMessage(80).sendToTarget();

                }
            } else {

                // The refresh timer is cancelled and nulled while offline, so a new one has to be
                // created after the connection returns: message 80 does that.
                owner.isLoading = true;
                if (owner.refreshTimer != null) {

                    owner.refreshTimer.cancel();
                    owner.refreshTimer = null;

                }

                //如果符合这个条件弹窗口
                if (owner.isRunning) {
                    // isRunning is cleared before the dialog is built, so further disconnect
                    // broadcasts do not stack more dialogs. Both click listeners set it back to
                    // true.
                    owner.isRunning = false;

                    final Dialog dialog = new Dialog(owner.getActivity(), R.style.edit_AlertDialog_style);
                    dialog.setContentView(R.layout.dialog_off_line);

                    dialog.setCanceledOnTouchOutside(true);

                    WindowManager.LayoutParams params = dialog.getWindow()
                            .getAttributes();
                    params.x = 0;// 设置x坐标
                    params.y = 40;// 设置y坐标
                    dialog.onWindowAttributesChanged(params);

                    TextView text = (TextView) dialog.findViewById(R.id.text_finish);

                    ImageView dismiss_iamge = (ImageView) dialog.findViewById(R.id.dismiss_iamge);
                    ImageView off_line_iamge = (ImageView) dialog.findViewById(R.id.off_line_iamge);

                    off_line_iamge.setImageResource(R.mipmap.network_anomaly_blue);

                    dismiss_iamge.setOnClickListener(new DismissImageClickListener(this, dialog));

                    text.setOnClickListener(new FinishTextClickListener(this, dialog));

                    // The back key no longer closes the dialog, so it is closed through the two
                    // listeners above, which also restore isRunning.
                    dialog.setCancelable(false);  //返回键不消失
                    dialog.show();
                }
            }
        } else if (intent.getAction().equals(BaseActivity.FUNCTION_ACTION)) {

            //接收广播

            owner.locationImage.setEnabled(true);


            // The location button is enabled again, and any open popup is closed; with no popup,
            // nothing is dismissed.
            if (owner.popup != null) {
                owner.popup.dismiss();
            }

        }
        else {

            // Any other action reaches this point, but only ACTION_SPORT_STATE changes the UI; the
            // rest are ignored.
            if(BleManager.ACTION_SPORT_STATE.equals(intent.getAction())){

                // The static BleState.connected is read when the broadcast arrives, not taken from
                // an intent extra.
                if(BleState.connected){
                    owner.connectIcon.setImageResource(R.mipmap.fun_connect);
                    owner.connectText.setText("已连接");
                    owner.connectText.setTextColor(owner.getResources().getColor(R.color.green));
                }else{
                    owner.connectIcon.setImageResource(R.mipmap.fun_image_connect);
                    owner.connectText.setText("未连接");
                    owner.connectText.setTextColor(owner.getResources().getColor(R.color.coral));
                }
            }
        }

        /**********************************************广播接收器结束**************************************************/
    }
}
