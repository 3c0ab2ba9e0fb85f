/*
 * Dispatcher for MainActivity that reacts to message codes by reading and writing the activity's
 * shared fields. Code 1 renders a parsed device status: power, battery, map position with reverse
 * geocoding, signal bars, lock and fortify states, Bluetooth and GPRS links, and today's mileage
 * built from successive points. Codes 20 and 10 form a command check: 20 compares each expected
 * state with the reported one and on a match posts 10, which clears the expectation and stops
 * secondTimer; once stepIndex passes 20 the command is resent, at most twice. Other codes show the
 * naming dialog (50) or the invalid-user dialog (60), refresh status and binding (70), log in
 * again (80), or schedule a forced logout one second later (123).
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.utils.DialogBuilder;
import galralor.test.com.gps.utils.PreferenceStore;

class StatusHandler extends Handler {
    /**
     * Every case touches this activity's views and fields, so messages must be handled on the
     * thread that owns those views.
     */
    final MainActivity activity;

    StatusHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // Clears the expectation that code 20 checks; instructCode tells which one the
                // last command set. Codes 1, 2 and 3 share latitudeText, 4 and 7 share
                // pendingCommand, 5 and 9 share longitudeText, and any other code clears nothing.
                switch (activity.instructCode) {
                    case 1:
                        activity.latitudeText = null;
                        break;
                    case 2:
                        activity.latitudeText = null;
                        break;
                    case 3:
                        activity.latitudeText = null;
                        break;
                    case 4:
                        activity.pendingCommand = null;
                        break;
                    case 5:
                        activity.longitudeText = null;
                        break;
                    case 7:
                        activity.pendingCommand = null;
                        break;
                    case 9:
                        activity.longitudeText = null;
                        break;
                }
                // Stops the timer and resets the tick count so the next command counts from zero;
                // the null check makes a repeated 10 harmless.
                if (activity.secondTimer != null) {
                    activity.secondTimer.cancel();
                    activity.secondTimer = null;
                    activity.stepIndex = 0;
                }
                break;
            case 20:
                System.out.println("测试functionactivity " + activity.pendingCommand + "  " + activity.electricState);
                System.out.println("测试functionactivity " + activity.latitudeText + "  " + activity.fortifyState);
                System.out.println("测试functionactivity " + activity.longitudeText + "  " + activity.lockState);
                // The three checks form an else-if chain, so at most one match is handled per
                // pass. Example: latitudeText is "1" after a fortify command, and when the status
                // reports fortifyState "1" the progress is hidden and 10 is posted to mainHandler,
                // which in this class clears latitudeText.
                if (activity.pendingCommand != null && activity.pendingCommand.equals(activity.electricState)) {
                    activity.hideProgress();
                    activity.mainHandler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                } else if (activity.latitudeText != null && activity.latitudeText.equals(activity.fortifyState)) {
                    activity.hideProgress();
                    activity.mainHandler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                } else if (activity.longitudeText != null && activity.longitudeText.equals(activity.lockState)) {
                    activity.hideProgress();
                    activity.mainHandler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                }
                // Timeout: past 20 ticks the command is resent while retryIndex is below 2, so at
                // most two resends, and the timer is stopped here either way; retryIndex is not
                // reset in this class.
                if (activity.stepIndex > 20) {
                    if (activity.retryIndex < 2) {
                        activity.retryIndex++;
                        activity.requestCommand();
                    }
                    System.out.println("发送了几次 " + activity.retryIndex);
                    if (activity.secondTimer != null) {
                        activity.secondTimer.cancel();
                        activity.secondTimer = null;
                        activity.stepIndex = 0;
                    }
                }
                break;
            case 1:
                // Before this message is sent, every status string used below (exElectricState,
                // latitude, longitude, gprsConnect, satellite, gpsSign, electricState, sportState,
                // lastTime, time, lockState, automaticProtect, fortifyState, speedText) must be
                // non-null, because an equals or parse call on null throws and stops the rest of
                // the update.
                activity.updateMileage();
                // "0" sets energy, mileage, motion and switch state to unknown; any value other
                // than "0" or "1" leaves these views as they were.
                if (activity.exElectricState.equals("1")) {
                    activity.electricOffText.setText("已恢复供电");
                    activity.showLowBatteryAlert = true;
                    activity.electricOffImage.setImageResource(R.mipmap.power_supply2x);
                    activity.electricStateText.setText("电门状态");
                } else if (activity.exElectricState.equals("0")) {
                    activity.showLowBatteryAlert = false;
                    activity.electricOffText.setText("已断电");
                    activity.energyText.setText("未知");
                    activity.mileageText.setText("未知");
                    activity.carMotionText.setText("未知");
                    activity.electricStateText.setText("未知");
                    activity.carMotionImage.setImageResource(R.mipmap.car_static2x);
                    activity.electricStateImage.setImageResource(R.mipmap.electric_imagoff2x);
                    activity.electricOffImage.setImageResource(R.mipmap.power_failure2x);
                    activity.energyImage.setImageResource(R.mipmap.electricity_unknown);
                }
                activity.updateBattery(activity.batteryLevel);
                // Both branches convert the raw coordinate through coordConverter, centre the
                // camera at zoom 16 with a 30-degree tilt, clear the map and add a single car
                // marker; only the second branch also calls deactivate and reverse-geocodes the
                // converted point.
                LatLng latLng;
                if (activity.latitude.equals("0")) {
                    System.out.println("位置");
                    // Double.parseDouble throws on non-numeric coordinates, which ends this
                    // message's handling before the rest of the status is shown.
                    latLng = new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude));
                    activity.coordConverter.coord(latLng);
                    activity.currentLatLng = activity.coordConverter.convert();
                    activity.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(activity.currentLatLng, 16, 30, 0)));
                    // clear removes every overlay, including the hidden mileage markers added on
                    // earlier messages, before the car marker is added again.
                    activity.aMap.clear();
                    activity.aMap.addMarker(new MarkerOptions().position(activity.currentLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.carposition)));
                } else {
                    activity.deactivate();
                    System.out.println("位置5");
                    latLng = new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude));
                    activity.coordConverter.coord(latLng);
                    activity.currentLatLng = activity.coordConverter.convert();
                    activity.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(activity.currentLatLng, 16, 30, 0)));
                    activity.aMap.clear();
                    activity.aMap.addMarker(new MarkerOptions().position(activity.currentLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.carposition)));
                    System.out.println("测试  " + activity.currentLatLng);
                    activity.currentPoint = new LatLonPoint(activity.currentLatLng.latitude,
                            activity.currentLatLng.longitude);
                    activity.reverseGeocode(activity.currentPoint);
                }
                // Only positions whose source is "gprs" are saved as the last known coordinates.
                if (activity.localState != null && activity.localState.equals("gprs")) {
                    System.out.println("定位是gps");
                    PreferenceStore.getInstance().put("gprslatitude", activity.latitude);
                    PreferenceStore.getInstance().put("gprslongitude", activity.longitude);
                }
                if (activity.gprsConnect.equals("0")) {
                    MyApplication.gprsConnected = false;
                } else {
                    MyApplication.gprsConnected = true;
                }
                // satellite is read as a 0-100 level: 60 gives three bars (above 50, not above
                // 75), and 0 or less still shows one bar; the literal string "null" skips the
                // update.
                if (!activity.satellite.equals("null")) {
                    if (Double.parseDouble(activity.satellite) > 75.0) {
                        activity.gsmSignalImage.setImageResource(R.mipmap.signal_04);
                    } else if (Double.parseDouble(activity.satellite) > 50.0) {
                        activity.gsmSignalImage.setImageResource(R.mipmap.signal_03);
                    } else if (Double.parseDouble(activity.satellite) > 25.0) {
                        activity.gsmSignalImage.setImageResource(R.mipmap.signal_02);
                    } else if (Double.parseDouble(activity.satellite) > 0.0) {
                        activity.gsmSignalImage.setImageResource(R.mipmap.signal_01);
                    } else {
                        activity.gsmSignalImage.setImageResource(R.mipmap.signal_01);
                    }
                }
                // gpsSign adds one bar per whole unit: 2.5 gives one bar, 4.2 gives three and 5.9
                // gives four, while 6 and above drop back to one bar.
                if (!activity.gpsSign.equals("null")) {
                    if (Double.parseDouble(activity.gpsSign) < 3.0) {
                        activity.signalImage.setImageResource(R.mipmap.signal_01);
                    } else if (Double.parseDouble(activity.gpsSign) < 4.0) {
                        activity.signalImage.setImageResource(R.mipmap.signal_02);
                    } else if (Double.parseDouble(activity.gpsSign) < 5.0) {
                        activity.signalImage.setImageResource(R.mipmap.signal_03);
                    } else if (Double.parseDouble(activity.gpsSign) < 6.0) {
                        activity.signalImage.setImageResource(R.mipmap.signal_04);
                    } else {
                        activity.signalImage.setImageResource(R.mipmap.signal_01);
                    }
                }
                if (activity.electricState.equals("1")) {
                    activity.electricStateImage.setImageResource(R.mipmap.electric_open2x);
                    MyApplication.engineStarted = true;
                } else {
                    // When electricState is not "1" the track points, day mileage and previous point
                    // are reset, so a later "1" restarts mileage from zero.
                    activity.electricStateImage.setImageResource(R.mipmap.electric_imagoff2x);
                    MyApplication.engineStarted = false;
                    MyApplication.trackPoints.clear();
                    MyApplication.totalDistance = 0;
                    activity.targetLatLng = null;
                }
                if (activity.sportState.equals("1")) {
                    activity.carMotionImage.setImageResource(R.mipmap.car_motion2x);
                    activity.carMotionText.setText("运动");
                } else {
                    activity.carMotionImage.setImageResource(R.mipmap.car_static2x);
                    activity.carMotionText.setText("静止");
                }
                // 状态时间有更新且电门打开时，记录轨迹点并累计今日里程
                if (!activity.lastTime.equals(activity.time)) {
                    // lastTime is only updated inside this branch, so while the switch is off each
                    // message still counts as new, and the first one after power returns adds a
                    // point.
                    if (activity.electricState.equals("1")) {
                        if (activity.localState != null && activity.localState.equals("gprs")) {
                            MyApplication.trackPoints.add(activity.currentLatLng);
                        }
                        // The two hidden markers exist only to give positions to
                        // calculateLineDistance. The start marker is the current point, and the
                        // end marker is the previous point, or the current one when there is none,
                        // which gives 0 m. Example: previous (30.000, 120.0) and current (30.001,
                        // 120.0) add about 111 m to totalDistance.
                        activity.startMarker = activity.aMap.addMarker(new MarkerOptions()
                                .position(activity.currentLatLng)
                                .visible(false)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.red_car)));
                        if (activity.targetLatLng != null && !activity.targetLatLng.equals("")) {
                            activity.endMarker = activity.aMap.addMarker(new MarkerOptions()
                                    .position(activity.targetLatLng)
                                    .visible(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.red_car)));
                        } else {
                            activity.endMarker = activity.aMap.addMarker(new MarkerOptions()
                                    .position(activity.currentLatLng)
                                    .visible(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.red_car)));
                        }
                        // This is set only after the end marker is placed, so the current point
                        // becomes the previous point for the next update.
                        activity.targetLatLng = activity.currentLatLng;
                        activity.mileageFactor = AMapUtils.calculateLineDistance(activity.startMarker.getPosition(),
                                activity.endMarker.getPosition());
                        System.out.println("marker2" + activity.startMarker.getPosition() + "  " + activity.endMarker.getPosition());
                        MyApplication.totalDistance += activity.mileageFactor;
                        System.out.println("今日行驶：" + MyApplication.totalDistance);
                        activity.lastTime = activity.time;
                    }
                }
                // lockState "1" marks a remote engine cut: powerOn turns false and the hint to
                // restore power from the map is shown.
                if (activity.lockState.equals("1")) {
                    MyApplication.powerOn = false;
                    activity.lockText.setVisibility(View.VISIBLE);
                    activity.lockText.setText("已远程熄火，请在“地图”里点击“恢复电路");
                } else {
                    MyApplication.powerOn = true;
                    activity.lockText.setText("");
                    activity.lockText.setVisibility(View.GONE);
                }
                if (activity.automaticProtect.equals("1")) {
                    MyApplication.autoFortifyEnabled = true;
                } else {
                    MyApplication.autoFortifyEnabled = false;
                }
                // The fortify state is copied to the "shefang" preference; any value other than 0,
                // 1 or 2 leaves both the view and the preference unchanged.
                if (activity.fortifyState.equals("1")) {
                    activity.notFortificationImage.setImageResource(R.mipmap.fortified2x);
                    activity.notFortificationText.setText("已设防");
                    PreferenceStore.getInstance().put("shefang", "1");
                } else if (activity.fortifyState.equals("2")) {
                    activity.notFortificationImage.setImageResource(R.mipmap.fortified2x);
                    activity.notFortificationText.setText("静音设防");
                    PreferenceStore.getInstance().put("shefang", "2");
                } else if (activity.fortifyState.equals("0")) {
                    activity.notFortificationImage.setImageResource(R.mipmap.not_fortified);
                    activity.notFortificationText.setText("未设防");
                    PreferenceStore.getInstance().put("shefang", "0");
                }

                if (BleState.connected) {
                    activity.connectIcon.setImageResource(R.mipmap.fun_connect);
                    activity.connectText.setText("已连接");
                    activity.connectText.setTextColor(activity.getResources().getColor(R.color.green));
                } else {
                    activity.connectIcon.setImageResource(R.mipmap.fun_image_connect);
                    activity.connectText.setText("未连接");
                    activity.connectText.setTextColor(activity.getResources().getColor(R.color.white));
                }
                // speedText is used here as the last status time in yyyy-MM-dd HH:mm:ss form;
                // "null" or empty marks the GPS link as not connected.
                if (activity.speedText.equals("null") || activity.speedText.equals("")) {
                    activity.connectImage.setImageResource(R.mipmap.fun_image_connect);
                    activity.gpsConnectText.setText("未连接");
                    activity.gpsConnectText.setTextColor(activity.getResources().getColor(R.color.white));
                    MyApplication.gpsOnline = false;
                    activity.naviEnabled = false;
                } else {
                    activity.travelDistanceText.setText("车辆状态时间：" + activity.speedText);
                    //判断gprs状态是否是连接状态，3分钟未更新GPRS时间表示未连接
                    DateFormat formattime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String xianz = formattime.format(new Date(System.currentTimeMillis()));
                    Log.i(MainActivity.TAG, "xianz " + xianz);
                    Date d1, d2;
                    try {
                        d1 = formattime.parse(xianz);
                        d2 = formattime.parse(activity.speedText);
                        long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                        long days = diff / (1000 * 60 * 60 * 24);
                        long months = days / 30;
                        long years = days / 30 / 12;
                        long minutes = diff / (1000 * 60);
                        if (minutes > 3) {
                            MyApplication.gpsOnline = false;
                            activity.connectImage.setImageResource(R.mipmap.fun_image_connect);
                            activity.gpsConnectText.setText("未连接");
                            activity.gpsConnectText.setTextColor(activity.getResources().getColor(R.color.white));
                            activity.naviEnabled = false;
                        } else {
                            MyApplication.gpsOnline = true;
                            activity.connectImage.setImageResource(R.mipmap.fun_connect);
                            activity.gpsConnectText.setText("已连接");
                            activity.gpsConnectText.setTextColor(activity.getResources().getColor(R.color.green));
                            activity.naviEnabled = true;
                        }
                    } catch (Exception e) {
                        // 时间解析失败时不更新连接状态
                    }

                }
                break;
            case 30:
                // Code 30 forces the same not-connected display that a stale status time gives in
                // code 1.
                MyApplication.gpsOnline = false;
                activity.connectImage.setImageResource(R.mipmap.fun_image_connect);
                activity.gpsConnectText.setText("未连接");
                activity.gpsConnectText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.naviEnabled = false;
                break;
            case 50:
                View view = LayoutInflater.from(activity.getActivity()).inflate(R.layout.edit_text, null);
                // statusText is pointed at the new dialog's edit field so that NameInputListener
                // reads the text of this dialog.
                activity.statusText = (TextView) view.findViewById(R.id.edit_text);
                DialogBuilder dialogBuilder = new DialogBuilder(activity.getActivity())
                        .setTitle("请给您的爱车起个名字")
                        .setView(view)
                        .setInitCallback(new EmptyViewListener(this))
                        .setTitle("请输入名字")
                        .setConfirmCallback(new NameInputListener(this))
                        .setCancelCallback(new EmptyInputListener(this))
                        .setWidth(600);
                dialogBuilder.create().show();
                break;
            case 60:
                // Not cancelable, so only the button, handled by InvalidUserDialogListener, closes
                // it and returns to login.
                AlertDialog.Builder invalidUserDialog = new AlertDialog.Builder(activity.getActivity());
                invalidUserDialog.setTitle("温馨提示");
                invalidUserDialog.setMessage("您不是合法用户，您将返回到登录页，想使用该车请联系车主");
                invalidUserDialog.setPositiveButton("知道了", new InvalidUserDialogListener(this));
                invalidUserDialog.setCancelable(false);
                invalidUserDialog.show();
                break;
            case 70:
                // Code 70 refreshes status and binding without a progress indicator, whereas code
                // 80 shows progress before logging in again.
                activity.requestStatus();
                activity.requestBindStatus();
                break;
            case 80:
                activity.showProgress();
                activity.requestLogin();
                break;
            case 123:
                // A Handler made with no arguments is bound to the looper of the current thread,
                // so the runnable runs one second later on the thread that handles these messages.
                Handler handler2 = new Handler();//1000为时间间隔
                handler2.postDelayed(new ForceLogoutRunnable(this), 1000);
                break;
        }
        super.handleMessage(msg);
    }
}
