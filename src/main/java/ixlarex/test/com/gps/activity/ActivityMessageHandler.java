/*
 * Applies queued messages to a MainFragment, reading and writing its fields and shared
 * MyApplication flags. Device commands take two steps. Message 20 compares a pending expected
 * value with the reported field and queues message 10 on a match, or at counter 30 stops the timer
 * and plays a failure prompt. Message 10 plays the success prompt, records the new state and stops
 * the timer. Message 1 renders a status report: power, position, GPS strength, engine, motion,
 * daily distance, circuit, fortification and online state. Other codes start login or session
 * calls, or open dialogs handled by listener classes.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.CustomDialogBuilder;
import ixlarex.test.com.gps.utils.PrefsHelper;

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

/**
 * Built on Handler, so every case runs on the thread of the looper it is bound to and can touch
 * views directly; the listener classes created here keep this instance and reach the fragment
 * through it.
 */
class ActivityMessageHandler extends Handler {
    /**
     * The fragment whose fields are both input and output of every case: cases read its reported
     * status strings and write its views, flags, markers and timer.
     */
    final MainFragment fragment;

    /**
     * The implicit no-argument Handler constructor binds to the calling thread's Looper, so this
     * must be created on a thread that has one, such as the main thread.
     */
    ActivityMessageHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes without a case, for example 99, skip the switch and go straight to the base call
        // at the end.
        switch (msg.what) {
            case 80:
                // The progress indicator is raised before the login call, so it is already showing
                // while login runs.
                fragment.showProgress();
                fragment.login();
                break;
            case 70:
                // Message 70 issues both requests back to back and leaves the progress indicator
                // alone.
                fragment.requestSessionStatus();
                fragment.uploadImei();

                break;
            case 20:

                System.out.println("测试functionactivity " + fragment.lastStatus + "  " + fragment.electricState);
                System.out.println("测试functionactivity " + fragment.lockStatus + "  " + fragment.fortifiState);
                System.out.println("测试functionactivity " + fragment.fortifyStatus + "  " + fragment.lockState);
                // Three pending/reported pairs are checked: lastStatus against electricState,
                // lockStatus against fortifiState, and fortifyStatus against lockState. A null
                // pending value never matches, and the else-if chain acts on the first match only.
                // Example: lockStatus "1" with a report whose fortifiState is "1" hides progress
                // and queues message 10.
                if ((fragment.lastStatus != null) && (fragment.lastStatus.equals(fragment.electricState))) {
                    fragment.hideProgress();
                    // Success is only queued here; stopping the timer and clearing the pending
                    // value happen when message 10 is handled.
                    fragment.handler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                }
                else if ((fragment.lockStatus != null) && (fragment.lockStatus.equals(fragment.fortifiState))) {
                    fragment.hideProgress();
                    fragment.handler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                }
                else if ((fragment.fortifyStatus != null) && (fragment.fortifyStatus.equals(fragment.lockState))) {
                    fragment.hideProgress();
                    fragment.handler.obtainMessage(10).sendToTarget();
                    System.out.println("执行成功");
                }
                // The timeout check runs after the match check and independently of it. It needs
                // counter to equal exactly 30; this handler never increments counter, it only
                // resets it to 0 here and in message 10. With no timer running, only the progress
                // indicator is hidden.
                if (fragment.counter == 30) {
                    fragment.hideProgress();
                    if (fragment.heartbeatTimer != null) {
                        // Cancelling and dropping the timer and zeroing the counter end this
                        // command's wait; the failure branch can only run again once a new timer
                        // has been set.
                        fragment.heartbeatTimer.cancel();
                        fragment.heartbeatTimer = null;
                        fragment.counter = 0;

                        Toast.makeText(fragment.getActivity(), "指令执行失败", Toast.LENGTH_SHORT).show();
                        // selectedIndex picks the failure prompt for the command that was sent. In
                        // every case the "_man" file is used when soundSelection is "1" and the
                        // plain file otherwise, and an exclamation plays when voice prompts are
                        // off. Indexes without a case, such as 8, get only the toast.
                        switch (fragment.selectedIndex) {
                            case 1:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        // soundSelection must be non-null whenever voice prompts
                                        // are on, since equals is called on it.
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.unlock_fail_man);
                                        } else {
                                            fragment.soundPlayer.play(R.raw.unlock_fail);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    // The pending value is cleared only when the player exists and
                                    // is ready; otherwise it stays set and can still match a later
                                    // report. Indexes 1 to 3 clear lockStatus.
                                    fragment.lockStatus = null;
                                }
                                break;
                            case 2:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.cancel_unlock_fail_man);

                                        } else {
                                            fragment.soundPlayer.play(R.raw.cancel_unlock_fail);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    fragment.lockStatus = null;
                                }
                                break;
                            case 3:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.mute_fail_man);

                                        } else {
                                            fragment.soundPlayer.play(R.raw.mute_fail);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    fragment.lockStatus = null;
                                }
                                break;
                            case 4:

                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.start_failt_man);
                                        } else {
                                            fragment.soundPlayer.play(R.raw.start_failt);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    // Indexes 4 and 7 clear lastStatus, the value compared with
                                    // electricState.
                                    fragment.lastStatus = null;
                                }
                                break;
                            case 5:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.recovery_circuit_fail_man);
                                        } else {
                                            fragment.soundPlayer.play(R.raw.recovery_circuit_fail);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    // Indexes 5 and 9 clear fortifyStatus, the value compared with
                                    // lockState.
                                    fragment.fortifyStatus = null;
                                }
                                break;
                            case 9:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.power_failure_fail_man);
                                        } else {
                                            fragment.soundPlayer.play(R.raw.power_failure_fail);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    fragment.fortifyStatus = null;
                                }
                                break;
                            case 7:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.close_star_failt_man);
                                        } else {
                                            fragment.soundPlayer.play(R.raw.close_star_failt);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                    fragment.lastStatus = null;
                                }
                                break;

                            // Index 6 plays its prompt but clears none of the three pending
                            // fields.
                            case 6:
                                if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                                    if (fragment.voicePromptEnabled) {
                                        if (fragment.soundSelection.equals("1")) {
                                            fragment.soundPlayer.play(R.raw.cushion_lock_fail_man);
                                        } else {
                                            fragment.soundPlayer.play(R.raw.cushion_lock_fail);
                                        }
                                    } else {
                                        fragment.soundPlayer.play(R.raw.exclamation);
                                    }
                                }
                                break;


                        }

                    }
                }
                break;
            case 30:
                // Message 30 sets naviEnabled false and shows the same image the status report
                // uses when the device is offline.
                fragment.naviEnabled = false;
                fragment.travelDistanceImage.setImageResource(R.mipmap.instruction_cancel_fortification);

                break;
            case 10:
                // Success prompts follow the same voice rules as the failure prompts, but with
                // voice off they play elogonsound instead of the exclamation. The same clearing
                // applies: 1 to 3 clear lockStatus, 4 and 7 clear lastStatus, 5 and 9 clear
                // fortifyStatus.
                switch (fragment.selectedIndex) {
                    case 1:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {
                                    fragment.soundPlayer.play(R.raw.unlock_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.unlock_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }

                            fragment.lockStatus = null;
                        }
                        // The "shefang" preference is written outside the player check, so it is
                        // stored even when no sound plays. Indexes 1, 2 and 3 store "1", "0" and
                        // "2", the same values the status report writes for fortifiState.
                        PrefsHelper.getInstance().put("shefang","1");
                        break;
                    case 2:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {

                                    fragment.soundPlayer.play(R.raw.cancel_unlock_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.cancel_unlock_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }

                            fragment.lockStatus = null;
                        }
                            PrefsHelper.getInstance().put("shefang","0");

                        break;
                    case 3:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {

                                    fragment.soundPlayer.play(R.raw.mute_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.mute_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }
                            fragment.lockStatus = null;
                        }
                        PrefsHelper.getInstance().put("shefang","2");

                        break;
                    case 4:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {
                                    fragment.soundPlayer.play(R.raw.start_fail_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.start_fail);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }

                            fragment.lastStatus = null;
                        }
                        // Engine and circuit flags change as soon as success is seen: index 4 sets
                        // engineStarted and 7 clears it; index 5 sets circuitOn and 9 clears it.
                        // The next status report overwrites both flags from the device fields.
                        MyApplication.engineStarted = true;
                        break;
                    case 5:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {

                                    fragment.soundPlayer.play(R.raw.recovery_circuit_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.recovery_circuit_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }
                            fragment.fortifyStatus = null;
                        }
                        MyApplication.circuitOn = true;
                        break;
                    case 9:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {
                                    fragment.soundPlayer.play(R.raw.power_failure_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.power_failure_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }
                            fragment.fortifyStatus = null;
                        }
                        MyApplication.circuitOn = false;
                        break;
                    case 7:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {
                                    fragment.soundPlayer.play(R.raw.close_start_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.close_start_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }
                            fragment.lastStatus = null;
                        }
                        MyApplication.engineStarted = false;
                        break;
                    case 6:
                        if (fragment.soundPlayer != null && fragment.soundPlayer.isReady()) {
                            // 检查语音提示设置
                            if (fragment.voicePromptEnabled) {
                                if (fragment.soundSelection.equals("1")) {
                                    fragment.soundPlayer.play(R.raw.cushion_lock_success_man);
                                } else {
                                    fragment.soundPlayer.play(R.raw.cushion_lock_success);
                                }
                            } else {
                                fragment.soundPlayer.play(R.raw.elogonsound); // 播放默认提示音
                            }

                        }
                        break;
                }
                // The success toast shows for every selectedIndex, including ones with no case.
                Toast.makeText(fragment.getActivity(), "指令执行成功", Toast.LENGTH_SHORT).show();
                // The timer is stopped and the counter zeroed only when a timer is set; a message
                // 10 that arrives with no timer leaves counter unchanged.
                if (fragment.heartbeatTimer != null) {
                    fragment.heartbeatTimer.cancel();
                    fragment.heartbeatTimer = null;
                    fragment.counter = 0;
                }
                break;
            case 60:
                // Message 60 shows a dialog that cannot be cancelled by back or by touching
                // outside, so its single button, handled by LoginRedirectClickListener, is the
                // only way to close it.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(fragment.getActivity());
                builder1.setTitle("温馨提示");
                builder1.setMessage("您不是合法用户，您将返回到登录页，想使用该车请联系车主");
                builder1.setPositiveButton("知道了", new LoginRedirectClickListener(ActivityMessageHandler.this));
                builder1.setCancelable(false);
                builder1.show();
                break;
            case 50:
                final View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_off_line, null);
                // The name field is kept on the fragment so NameInputListener can read it on
                // confirm; it must be assigned before that listener can run.
                fragment.statusText = (TextView) view.findViewById(R.id.design_menu_item_action_area);
                // The init and cancel callbacks do nothing, so only confirm acts, passing the
                // input to NameInputListener. The width is a fixed 600.
                final CustomDialogBuilder builder = new CustomDialogBuilder(fragment.getActivity())
                        .setTitle("请给您的爱车起个名字")
                        .setView(view)
                        .setInitListener(new NoOpViewClickListener(ActivityMessageHandler.this))
                        .setTitle("请输入名字")
                        .setConfirmListener(new NameInputListener(ActivityMessageHandler.this))
                        .setCancelListener(new NoOpDualViewListener(ActivityMessageHandler.this))
                        .setWidth(600);
                // The dialog is built from the builder's settings and shown at once; this case
                // keeps no reference to it.
                final android.app.AlertDialog dialog = builder.build();
                dialog.show();
                break;
            // Message 123 runs ForcedLogoutTask after 1000 ms. The new Handler binds to the
            // current thread's looper, which is the one running this method, so the task runs on
            // the same thread.
            case 123:
                // 延迟一秒后提示账号已在别处登录
                new Handler().postDelayed(new ForcedLogoutTask(ActivityMessageHandler.this), 1000L);
                break;
            case 1:
                // Message 1 applies a status report already stored in the fragment's fields. Order
                // matters here: the converted position is computed before the distance step, which
                // reads currentLatLng and adds markers after the map has been cleared.
                fragment.updateMileage();
                /**
                 * 供电状态
                 */
                if (fragment.exElectricState.equals("1")) {

                    // exElectricState must be non-null. Only "1" and "0" change the power views,
                    // and any other value leaves them as they were. Power loss also resets the
                    // battery, distance, motion and power texts to unknown and sets default
                    // images.
                    fragment.notFortificationText.setText("已恢复供电");
                    fragment.lowBatteryAlert = true;
                    fragment.electricOffImage.setImageResource(R.mipmap.prompt_blue);
                    fragment.electricOffText.setText("电门状态");
                } else if (fragment.exElectricState.equals("0")) {
                    fragment.lowBatteryAlert = false;
                    fragment.notFortificationText.setText("已断电");
                    fragment.batteryText.setText("未知");
                    fragment.distanceText.setText("未知");
                    fragment.electricStateText.setText("未知");
                    fragment.electricOffText.setText("未知");
                    fragment.motionTextImage.setImageResource(R.mipmap.carposition);
                    fragment.electricStateImage.setImageResource(R.mipmap.electric_off2x);
                    fragment.electricOffImage.setImageResource(R.mipmap.powerfailure);
                    fragment.lockImage.setImageResource(R.mipmap.emergency_blue);
                }
                /**
                 * 剩余电量
                 */
                fragment.updateBattery(fragment.ratio);

                // Both branches parse latitudeText and longitudeText as doubles, convert the
                // point, aim the camera at zoom 16, tilt 30 and bearing 0, clear the map and add
                // one position marker. Only the else branch also deactivates, stores locationPoint
                // and calls regeocode. Both texts must parse as numbers.
                if (fragment.latitudeText.equals("0")) {
                    System.out.println("位置");
                    LatLng myLocation = new LatLng(Double.parseDouble(fragment.latitudeText), Double.parseDouble(fragment.longitudeText));
                    // coord receives the raw point first, and the result of convert then becomes
                    // currentLatLng. That converted value, not the raw text, feeds the camera,
                    // markers, track and distance.
                    fragment.coordConverter.coord(myLocation);
                    fragment.currentLatLng = fragment.coordConverter.convert();
                    // The camera is aimed at the car again on every report.
                    fragment.moveCamera(CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(fragment.currentLatLng,
                                    16f, 30f, 0)));
                    // clear removes every marker on the map, including the hidden distance markers
                    // added by the previous report, so one visible position marker remains.
                    fragment.aMap.clear();
                    fragment.aMap.addMarker(new MarkerOptions().position(fragment.currentLatLng).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.cha2x)));
                } else {
                    // deactivate runs before the new position is drawn, and only when the latitude
                    // text is not "0".
                    fragment.deactivate();
                    System.out.println("位置5");
                    LatLng myLocation = new LatLng(Double.parseDouble(fragment.latitudeText), Double.parseDouble(fragment.longitudeText));
                    fragment.coordConverter.coord(myLocation);
                    fragment.currentLatLng = fragment.coordConverter.convert();
                    fragment.moveCamera(CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(fragment.currentLatLng,
                                    16f, 30f, 0)));
                    fragment.aMap.clear();
                    fragment.aMap.addMarker(new MarkerOptions().position(fragment.currentLatLng).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.cha2x)));
                    System.out.println("测试  " + fragment.currentLatLng);
                    // locationPoint is built from the converted coordinates, not from the raw
                    // text.
                    fragment.locationPoint = new LatLonPoint(fragment.currentLatLng.latitude, fragment.currentLatLng.longitude);
                    fragment.regeocode(fragment.locationPoint);
                }

                //定位方式为gprs时保存坐标
                if (fragment.localState != null && fragment.localState.equals("gprs")) {
                    // Only GPRS fixes are saved, and they are saved as the raw text, before
                    // conversion.
                    System.out.println("定位是gps");
                    PrefsHelper.getInstance().put("gprslatitude", fragment.latitudeText);
                    PrefsHelper.getInstance().put("gprslongitude", fragment.longitudeText);


                }

               // networkStatus must be non-null; any value other than "0" counts as connected.
               if(fragment.networkStatus.equals("0")){
                    MyApplication.gprsConnected = false;
                }else{
                    MyApplication.gprsConnected = true;
                }
                /**
                 * 根据accuracy显示GPS信号格数
                 */
                if (!fragment.satellite.equals("null")) {

                    // The literal text "null" skips the bars and leaves the previous label; any
                    // other value must parse as a number. The thresholds are strict: 81 shows five
                    // bars, 80 shows four and 20 shows one.
                    if (Double.parseDouble(fragment.satellite) > 80) {

                        fragment.fortificationText.setText("GPS：▏▏▏▏▏");
                    } else if ((Double.parseDouble(fragment.satellite) > 60)) {

                        fragment.fortificationText.setText("GPS：▏▏▏▏");
                    } else if ((Double.parseDouble(fragment.satellite) > 40)) {

                            fragment.fortificationText.setText("GPS： ▏▏▏");
                    } else if ((Double.parseDouble(fragment.satellite) > 20)) {

                            fragment.fortificationText.setText("GPS:：▏▏");
                    } else {

                            fragment.fortificationText.setText("GPS：▏");
                    }

                }


                /**
                 *electricState（是否启动）
                 */
                if (fragment.electricState.equals("1")) {
                    /**
                     *启动
                     */
                    fragment.electricStateImage.setImageResource(R.mipmap.emergency);
                    // electricState must be non-null. Only "1" counts as started; every other
                    // value, including an empty string, takes the engine-off branch and its track
                    // reset.
                    MyApplication.engineStarted = true;
                } else {
                    /**
                     *熄火
                     */
                    fragment.electricStateImage.setImageResource(R.mipmap.electric_off2x);
                    MyApplication.engineStarted = false;
                    // Engine off resets the daily track: the point list, the accumulated distance
                    // and the last position are all cleared, so the next start measures from
                    // zero.
                    MyApplication.trackPoints.clear();
                    MyApplication.totalDistance = 0;
                    fragment.lastPosition = null;
                }
                /**
                 *sportState运行状态
                 */
                if (fragment.sportState.equals("1")) {
                    /**
                     *运动
                     */
                    fragment.motionTextImage.setImageResource(R.mipmap.car_set);
                    // A sportState of "1" shows moving; any other value shows stationary.
                    fragment.electricStateText.setText("运动");
                } else {
                    /**
                     *静止
                     */
                    fragment.motionTextImage.setImageResource(R.mipmap.carposition);
                    fragment.electricStateText.setText("静止");
                }
                /**
                 *启动时累计今日行驶距离
                 */
                if (!fragment.currentCarId.equals(fragment.timeStamp)) {
                    // Distance is added at most once per report: the outer check skips a timeStamp
                    // already stored in currentCarId, and only a started engine counts. Example:
                    // the first report after the engine goes off has no lastPosition, so both
                    // markers sit on currentLatLng and add 0 m; a following report 120 m away adds
                    // 120.
                    if (fragment.electricState.equals("1")) {
                        if (fragment.localState != null && fragment.localState.equals("gprs")) {
                            // Track points are collected only for GPRS fixes, but distance is
                            // added for every fix.
                            MyApplication.trackPoints.add(fragment.currentLatLng);
                        }
                        // Two hidden markers are placed at the current and previous positions, and
                        // their positions feed the distance calculation below.
                        fragment.positionMarker = fragment.aMap.addMarker(new
                                MarkerOptions().position(fragment.currentLatLng).visible(false)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.rewind)));
                        if (fragment.lastPosition != null && !fragment.lastPosition.equals("")) {
                            fragment.navigationMarker = fragment.aMap.addMarker(new
                                    MarkerOptions().position(fragment.lastPosition).visible(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.rewind)));
                        } else {
                            fragment.navigationMarker = fragment.aMap.addMarker(new
                                    MarkerOptions().position(fragment.currentLatLng).visible(false)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.rewind)));
                        }
                        // lastPosition moves to the current point before the distance is read; the
                        // markers already hold the old and new positions, so the result is
                        // unaffected.
                        fragment.lastPosition = fragment.currentLatLng;
                        fragment.distance = AMapUtils.calculateLineDistance(fragment.positionMarker.getPosition(), fragment.navigationMarker.getPosition());
                        System.out.println("marker2" + fragment.positionMarker.getPosition() + "  " + fragment.navigationMarker.getPosition());
                        // calculateLineDistance returns metres as a float, which is added to the
                        // shared daily total.
                        MyApplication.totalDistance += fragment.distance;
                        System.out.println("今日行驶：" + MyApplication.totalDistance);
                        // Storing timeStamp in currentCarId marks this report as counted, so
                        // repeated message 1 for the same report adds nothing.
                        fragment.currentCarId = fragment.timeStamp;
                    }
                }
                /**
                 *电路状态
                 */
                if (fragment.lockState.equals("1")) {
                    /**
                     *已远程熄火
                     */
                    MyApplication.circuitOn = false;
                    // A lockState of "1" marks the circuit as remotely cut and shows the
                    // explanation text; any other value marks it on and hides the text. lockState
                    // must be non-null.
                    fragment.voltageText.setVisibility(View.VISIBLE);
                    fragment.voltageText.setText("已远程熄火，请在“地图”里点击“恢复电路");
                } else {
                    /**
                     *正常
                     */
                    MyApplication.circuitOn = true;
                    fragment.voltageText.setText("");
                    fragment.voltageText.setVisibility(View.GONE);
                }
                /**
                 *点火状态
                 */
                if (fragment.automaticProtect.equals("1")) {
                    /**
                     *点火
                     */
                    MyApplication.automaticFortification = true;
                } else {
                    /**
                     *熄火
                     */
                    MyApplication.automaticFortification = false;
                }


                /**
                 *fortifiState防盗状态
                 */
                if (fragment.fortifiState.equals("1")) {
                    /**
                     *已设防
                     */
                    fragment.notFortificationImage.setImageResource(R.mipmap.ghbj2x);
                    // Only "1", "2" and "0" update the fortification views and the "shefang"
                    // preference; any other value leaves both as they were. fortifiState must be
                    // non-null.
                    fragment.silentDefenseText.setText("已设防");
                    PrefsHelper.getInstance().put("shefang", "1");
                } else if(fragment.fortifiState.equals("2")){
                    /**
                     *静音设防
                     */
                    fragment.notFortificationImage.setImageResource(R.mipmap.ghbj2x);
                    fragment.silentDefenseText.setText("静音设防");
                    PrefsHelper.getInstance().put("shefang", "2");
                }else if (fragment.fortifiState.equals("0")){
                    /**
                     *未设防
                     */
                    fragment.notFortificationImage.setImageResource(R.mipmap.open_the_switch_red);
                    // The unfortified state uses its own image, while both fortified states share
                    // one.
                    fragment.silentDefenseText.setText("未设防");
                    PrefsHelper.getInstance().put("shefang", "0");
                }


                /**
                 *车辆状态上传时间
                 */
                if (!fragment.stateTime.equals("null") && !fragment.stateTime.equals("")) {
                    // An empty stateTime or the text "null" skips the age check and marks the
                    // device offline.
                    fragment.energyText.setText("车辆状态时间：" + fragment.stateTime);
                    // The current time is formatted and parsed with the same pattern, so both
                    // dates drop milliseconds and use the default time zone. stateTime must follow
                    // this exact pattern or parsing throws.
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String currentTime = sdf.format(new Date(System.currentTimeMillis()));
                    Log.i(MainFragment.LogTag, "xianz " + currentTime);
                    try {
                        Date beginDate = sdf.parse(currentTime);
                        Date endDate = sdf.parse(fragment.stateTime);
                        // diff is the current time minus the report time, in milliseconds; a
                        // report time in the future gives a negative diff and counts as online.
                        long diff = beginDate.getTime() - endDate.getTime();
                        long day = diff / (24 * 60 * 60 * 1000);
                        long month = (diff / (24 * 60 * 60 * 1000) / 30);
                        long years = ((diff / (24 * 60 * 60 * 1000)
                                / 30) / 12);

                        // The whole age in minutes: a 5-minute-old report gives 5, a day-old one 1440.
                        long minutes = diff / (60 * 1000);
                        // Reports more than 3 minutes old mark the device offline: MyApplication.deviceOnline
                        // and naviEnabled are set false. A parse failure is swallowed and
                        // leaves the previous state in place.
                        if (minutes > 3) {
                            MyApplication.deviceOnline = false;
                            fragment.travelDistanceImage.setImageResource(R.mipmap.instruction_cancel_fortification);
                            fragment.naviEnabled = false;
                        } else {
                            MyApplication.deviceOnline = true;
                            fragment.travelDistanceImage.setImageResource(R.mipmap.ct2x);
                            fragment.naviEnabled = true;
                        }
                    } catch (Exception e) {

                    }
                } else {
                    fragment.travelDistanceImage.setImageResource(R.mipmap.instruction_cancel_fortification);
                    MyApplication.deviceOnline = false;
                    fragment.naviEnabled = false;
                }

                break;
        }
        // The base handleMessage is reached after every code, matched or not.
        super.handleMessage(msg);
    }

}
