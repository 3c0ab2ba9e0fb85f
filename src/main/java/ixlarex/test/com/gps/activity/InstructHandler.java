/*
 * Drives the result of a pending instruction on the function fragment. Message 20 arrives on each
 * poll tick and compares the expected start, defense or power state with the latest one reported.
 * A match dismisses the progress and sends 10, which clears the expectation and stops the poll
 * timer. Too many ticks without a match resend the instruction at most twice. Message 30 reports a
 * network failure and stops the timer, and 40 redraws the connection and status views from a
 * bundle of state strings.
 */
package ixlarex.test.com.gps.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleState;

import galralor.test.com.gps.R;

class InstructHandler extends Handler{
    final FunctionFragment fragment;

    InstructHandler(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // Clears the expected state that instructType was waiting on, so the next message
                // 20 stops matching it; for example, type 9 from the stop-mode dialog clears
                // powerState. Types not listed, such as 6, clear nothing.
                switch (fragment.instructType) {
                    case 1:
                        fragment.defenseState = null;
                        break;
                    case 2:
                        fragment.defenseState = null;
                        break;
                    case 3:
                        fragment.defenseState = null;
                        break;
                    case 4:
                        fragment.startState = null;
                        break;
                    case 5:
                        fragment.powerState = null;
                        break;
                    case 7:
                        fragment.startState = null;
                        break;
                    case 9:
                        fragment.powerState = null;
                        break;
                }
                // The timer may already be gone, for example after message 30 has nulled it, so it
                // is checked before cancelling.
                if (fragment.instructTimer != null) {
                    fragment.instructTimer.cancel();
                    fragment.instructTimer = null;
                    fragment.retryCount = 0;
                }
                break;
            case 20:
                System.out.println("测试functionactivity " + fragment.startState + "  " + fragment.currentStartState);
                System.out.println("测试functionactivity " + fragment.defenseState + "  " + fragment.currentDefenseState);
                System.out.println("测试functionactivity " + fragment.powerState + "  " + fragment.currentPowerState);
                // A null expectation never matches; the checks run in start, defense, power order,
                // and at most one branch fires per message.
                if (fragment.startState != null && fragment.startState.equals(fragment.currentStartState)) {
                    fragment.dismissProgress();
                    fragment.handler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                } else if (fragment.defenseState != null && fragment.defenseState.equals(fragment.currentDefenseState)) {
                    fragment.dismissProgress();
                    fragment.handler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                } else if (fragment.powerState != null && fragment.powerState.equals(fragment.currentPowerState)) {
                    fragment.dismissProgress();
                    fragment.handler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                }
                // retryCount is raised by InstructTimerTask once per tick, so this triggers after
                // more than 20 ticks; retryTimes going 0 to 1 to 2 allows two resends, and each
                // time the current timer is cancelled here.
                if (fragment.retryCount > 20) {
                    if (fragment.retryTimes < 2) {
                        fragment.retryTimes++;
                        fragment.sendInstructRequest();
                    }
                    System.out.println("发送了几次 " + fragment.retryTimes);
                    if (fragment.instructTimer != null) {
                        fragment.instructTimer.cancel();
                        fragment.instructTimer = null;
                        fragment.retryCount = 0;
                    }
                }
                break;
            case 30:
                Toast.makeText(fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                if (fragment.instructTimer != null) {
                    fragment.instructTimer.cancel();
                    fragment.instructTimer = null;
                }
                break;
            case 40:
                // BLE and GPS links get separate indicators: green for connected, coral for not
                // connected; these match InstructStatusReceiver's connection-state branch, so keep
                // both in step.
                if (BleState.connected) {
                    fragment.connectIcon.setImageResource(R.mipmap.btn_selected);
                    fragment.connectText.setText("已连接");
                    fragment.connectText.setTextColor(fragment.getResources().getColor(R.color.green));
                } else {
                    fragment.connectIcon.setImageResource(R.mipmap.blue_left);
                    fragment.connectText.setText("未连接");
                    fragment.connectText.setTextColor(fragment.getResources().getColor(R.color.coral));
                }
                // The GPS indicator follows MyApplication.deviceOnline, not the Bluetooth link.
                if (MyApplication.deviceOnline) {
                    fragment.gpsConnectIcon.setImageResource(R.mipmap.gps);
                    fragment.gpsConnectText.setText("已连接");
                    fragment.gpsConnectText.setTextColor(fragment.getResources().getColor(R.color.green));
                } else {
                    fragment.gpsConnectIcon.setImageResource(R.mipmap.gps2x);
                    fragment.gpsConnectText.setText("未连接");
                    fragment.gpsConnectText.setTextColor(fragment.getResources().getColor(R.color.coral));
                }
                // Keys match the bundle built by InstructStatusReceiver for message 40.
                Bundle data = msg.getData();
                String options = data.getString("sport_STATE");
                String command = data.getString("fortifi_STATE");
                data.getString("electric_STATE");
                data.getString("speed");
                // fortifi_STATE "1" shows armed, "2" shows silently armed, and any other value
                // shows unarmed.
                if (command.equals("1")) {
                    Drawable img = fragment.getResources().getDrawable(R.mipmap.instruction_fortification);
                    // setCompoundDrawables draws with the drawable's bounds, so they are set to
                    // its own size first or the icon would not show.
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    fragment.imageStateText.setCompoundDrawables(null, img, null, null);
                    fragment.imageStateText.setText("已设防");
                }else if (command.equals("2")) {
                    Drawable img = fragment.getResources().getDrawable(R.mipmap.image_recharge);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    fragment.imageStateText.setCompoundDrawables(null, img, null, null);
                    fragment.imageStateText.setText("已静音设防");
                }else {
                    Drawable img = fragment.getResources().getDrawable(R.mipmap.open_the_switch_not);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    fragment.imageStateText.setCompoundDrawables(null, img, null, null);
                    fragment.imageStateText.setText("未设防");
                }
                // Moving or still is only shown while the device is online; offline shows
                // standalone mode whatever sport_STATE says.
                if (MyApplication.deviceOnline) {
                    if (options.equals("1")) {
                        fragment.stateText.setText("运动中");
                    } else {
                        fragment.stateText.setText("静止中");
                    }
                } else {
                    fragment.stateText.setText("单机模式");
                }
                break;
        }

        super.handleMessage(msg);
    }
}
