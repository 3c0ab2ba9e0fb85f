/*
 * Feeds the function fragment with device and link state from three broadcasts. A sport-state
 * broadcast stores the latest reported states in the fragment, where InstructHandler's message 20
 * compares them with the expected ones. It also forwards them as message 40 for display. A
 * function broadcast enables or greys out the five instruction controls depending on whether the
 * device is online or Bluetooth is connected, and a connection-state broadcast updates the
 * Bluetooth indicator.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;

import galralor.test.com.gps.R;

class InstructStatusReceiver extends BroadcastReceiver {
    final FunctionFragment fragment;

    InstructStatusReceiver(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions are matched in order, and each intent takes at most one branch.
        if (BaseActivity.ACTION_SPORT_STATE.equals(intent.getAction())) {
            // Stored on the fragment, not only in the bundle, because InstructHandler's message 20
            // compares them with startState, defenseState and powerState.
            fragment.currentAlarmState = intent.getStringExtra("sport_STATE"); //运动状态
            fragment.currentDefenseState = intent.getStringExtra("fortifi_STATE");//设防状态
            fragment.currentStartState = intent.getStringExtra("electric_STATE");//电门开关
            // lockState feeds the power comparison but is not put into the message 40 bundle.
            fragment.currentPowerState = intent.getStringExtra("lockState");//座垫锁
            // Speed is only forwarded; it is not stored on the fragment.
            String speed = intent.getStringExtra("speed");
            System.out.println("setInstructMain12：运动状态  " + fragment.currentAlarmState + " 设防状态: " + fragment.currentDefenseState + " 电门开关 " + fragment.currentStartState);

            // obtainMessage(40) ties the message to fragment.handler, and sendToTarget queues it,
            // so the views change when that handler runs it, reading the strings from this bundle.
            Message msg1 = fragment.handler.obtainMessage(40);
            Bundle data = new Bundle();
            data.putString("sport_STATE", fragment.currentAlarmState);
            data.putString("fortifi_STATE", fragment.currentDefenseState);
            data.putString("electric_STATE", fragment.currentStartState);
            data.putString("speed", speed);
            msg1.setData(data);
            msg1.sendToTarget();
        } else if (BaseActivity.ACTION_FUNCTION.equals(intent.getAction())) {
            // Controls are enabled when the device is online or Bluetooth is connected; only being
            // offline with no Bluetooth link greys them out.
            if (!MyApplication.deviceOnline) {
                // Offline but with Bluetooth connected, the controls get the same active look as
                // when online.
                if (BleState.connected) {
                    fragment.startButton.setEnabled(true);
                    fragment.startText.setEnabled(true);
                    fragment.cushionText.setEnabled(true);
                    fragment.silentDefenseText.setEnabled(true);
                    fragment.closeOffText.setEnabled(true);
                    // Bounds are set to the drawable's own size because setCompoundDrawables draws
                    // with the bounds it is given.
                    Drawable img = fragment.getResources().getDrawable(R.drawable.instruction_seatlock);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    fragment.cushionText.setCompoundDrawables(null, img, null, null);
                    fragment.cushionText.setText("坐垫锁");
                    fragment.startButton.setImageResource(R.drawable.instructions_start);
                    fragment.startText.setText("启动");
                    Drawable img2 = fragment.getResources().getDrawable(R.drawable.instructions_close);
                    img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                    fragment.closeOffText.setCompoundDrawables(null, img2, null, null);
                    fragment.closeOffText.setText("关闭");
                    Drawable img3 = fragment.getResources().getDrawable(R.drawable.instruction_jingyin);
                    img3.setBounds(0, 0, img3.getMinimumWidth(), img3.getMinimumHeight());
                    fragment.silentDefenseText.setCompoundDrawables(null, img3, null, null);
                    fragment.silentDefenseText.setText("静音设防");
                } else {
                    // Offline with no link: show standalone mode, disable all five controls and
                    // swap in the greyed icons while the labels stay the same. Only this branch
                    // sets stateText; otherwise message 40 decides it.
                    fragment.stateText.setText("单机模式");
                    fragment.startButton.setEnabled(false);
                    fragment.startText.setEnabled(false);
                    fragment.cushionText.setEnabled(false);
                    fragment.closeOffText.setEnabled(false);
                    // The start button image switches to the home page background while disabled.
                    fragment.startButton.setImageResource(R.mipmap.home_page_background);
                    fragment.startText.setText("启动");
                    Drawable img = fragment.getResources().getDrawable(R.mipmap.gzjl2x);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    fragment.cushionText.setCompoundDrawables(null, img, null, null);
                    fragment.cushionText.setText("坐垫锁");
                    fragment.silentDefenseText.setEnabled(false);
                    fragment.silentDefenseText.setText("静音设防");
                    Drawable img3 = fragment.getResources().getDrawable(R.mipmap.huifu);
                    img3.setBounds(0, 0, img3.getMinimumWidth(), img3.getMinimumHeight());
                    fragment.silentDefenseText.setCompoundDrawables(null, img3, null, null);
                    Drawable img2 = fragment.getResources().getDrawable(R.mipmap.gzsb2x);
                    img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                    fragment.closeOffText.setCompoundDrawables(null, img2, null, null);
                    fragment.closeOffText.setText("关闭");
                }
            } else {
                // Same enabled state, icons and labels as the offline Bluetooth-connected branch;
                // a change to one should be made to both.
                fragment.startButton.setEnabled(true);
                fragment.startText.setEnabled(true);
                fragment.cushionText.setEnabled(true);
                fragment.silentDefenseText.setEnabled(true);
                fragment.closeOffText.setEnabled(true);
                Drawable img = fragment.getResources().getDrawable(R.drawable.instruction_seatlock);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                fragment.cushionText.setCompoundDrawables(null, img, null, null);
                fragment.cushionText.setText("坐垫锁");
                fragment.startButton.setImageResource(R.drawable.instructions_start);
                fragment.startText.setText("启动");
                Drawable img2 = fragment.getResources().getDrawable(R.drawable.instructions_close);
                img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
                fragment.closeOffText.setCompoundDrawables(null, img2, null, null);
                fragment.closeOffText.setText("关闭");
                Drawable img3 = fragment.getResources().getDrawable(R.drawable.instruction_jingyin);
                img3.setBounds(0, 0, img3.getMinimumWidth(), img3.getMinimumHeight());
                fragment.silentDefenseText.setCompoundDrawables(null, img3, null, null);
                fragment.silentDefenseText.setText("静音设防");

            }
        } else if (BleManager.ACTION_CONNECTION_STATE.equals(intent.getAction())) {
            // Matches the Bluetooth indicator drawn by InstructHandler's message 40.
            if (BleState.connected) {
                fragment.connectIcon.setImageResource(R.mipmap.btn_selected);
                fragment.connectText.setText("已连接");
                fragment.connectText.setTextColor(fragment.getResources().getColor(R.color.green));
            } else {
                fragment.connectIcon.setImageResource(R.mipmap.blue_left);
                fragment.connectText.setText("未连接");
                fragment.connectText.setTextColor(fragment.getResources().getColor(R.color.coral));
            }
        }
    }
}
