/*
 * Control panel for a Bluetooth anti-theft unit. Each button sends a command as raw bytes over the
 * Bluetooth link when BleState reports it connected, and otherwise as an HTTP instruction to the
 * server. The HTTP path runs in stages: onClick sets instructType and resets retryTimes,
 * sendInstructRequest posts it, InstructCallback stores the returned serialNumber, records the
 * expected state and starts instructTimer, and sendSerialRequest later asks for the outcome, which
 * ConfirmInstructCallback reports to handler. Bluetooth sends set BleState.busy and post a
 * runnable to handler one second later. The broadcast receiver is registered in onCreateView and
 * unregistered in onDestroy.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlarex.test.com.gps.GpsFragment;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.ble.BluetoothAddressHelper;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SoundPlayer;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;

public class FunctionFragment extends GpsFragment implements View.OnClickListener {


    /**
     * InstructCallback creates this after an accepted instruction, but only while it is null, so
     * one timer serves later instructions; onDestroy cancels it and sets it back to null.
     */
    Timer instructTimer;
    //定义指令类型的变量
    int instructType;
    /**
     * Stays null until the first accepted instruction; each accepted reply overwrites it, and
     * buildSerialRequest sends whichever value is current.
     */
    String serialNumber;// 指令上送返回的流水号

    //定义指令状态的标类型量
    String startState;
    /**
     * InstructCallback sets these to the state an accepted instruction should give: defense "1"
     * armed, "0" disarmed, "2" silent armed; start "1" started, "0" stopped; power "0" after
     * restoring the circuit, "1" after locking.
     */
    String defenseState;
    String powerState;
    String currentStartState;
    String currentDefenseState;
    String currentPowerState;
    String currentAlarmState;
    boolean firstRefresh = true;
    int retryCount = 0;
    /**
     * Read from the voice_prompt preference with a default of true; InstructCallback plays
     * command_sending when it is true and elogonsound when it is false.
     */
    boolean voiceEnabled;
    String soundSelection;
    /**
     * onDestroy releases and nulls this player, so InstructCallback checks it for null and
     * readiness before playing.
     */
    SoundPlayer bleHelper = null;

    private ProgressDialog progressDialog = null;//设置进度条


    private ImageView closeButton;
    ImageView startButton;
    TextView startText;
    private TextView powerFailureText;
    TextView cushionText;
    TextView silentDefenseText;
    private TextView fortificationText;
    private TextView cancelFortificationText;
    TextView stateText;
    TextView imageStateText;
    private TextView currentSpeedText;
    TextView closeOffText;
    TextView gpsConnectText;
    RelativeLayout connectLayout;
    ImageView connectIcon;
    TextView connectText;
    ImageView gpsConnectIcon;
    ImageView carStaticIcon;

    /**
     * Sets BleState.busy, waits 200 ms on the calling thread, then writes the bytes through the
     * shared BleManager. The flag stays set: each caller posts a runnable one second later, and
     * for the seat button that runnable is ResetBleBusyRunnable, which clears it.
     */
    void sendCommandBytes(byte[] byteCommand) {
        BleState.busy = true;
        try {
            Thread.sleep(200);
        } catch (InterruptedException edt) {
            edt.printStackTrace();
        }
        BleManager.getInstance(context).write(byteCommand, false);
    }

    /**
     * 注册广播
     */
    private IntentFilter buildReceiverFilter() {
        // Lists the three actions bleReceiver handles; an action missing from this filter never
        // reaches the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BaseActivity.ACTION_SPORT_STATE);
        filter.addAction(BaseActivity.ACTION_FUNCTION);
        filter.addAction(BleManager.ACTION_CONNECTION_STATE);
        return filter;
    }

    /**
     * 隐藏Progress
     */
    final void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 发送指令时的参数
     *
     * @return
     */
    public RequestParams buildInstructRequest() {
        RequestParams requestparams = new RequestParams();
        requestparams.put("memberId", MyApplication.memberId);
        requestparams.put("imei", MyApplication.imei);
        requestparams.put("start", "TRVBP04");
        requestparams.put("sessionId", MyApplication.sessionId);

        // Maps instructType to the instruct code: 1 → "00", 2 → "01", 3 → "06", 4 → "02", 5 →
        // "08", 6 → "05", 7 → "04", 9 → "07". Any other value, for example 8, posts no instruct
        // parameter at all.
        if (instructType == 1) {
            requestparams.put("instruct", "00");
            System.out.println("instruct设防");
        } else if (instructType == 2) {
            requestparams.put("instruct", "01");
            System.out.println("instruct取消设防");
        } else if (instructType == 3) {
            requestparams.put("instruct", "06");
            System.out.println("instruct静音设防");
        } else if (instructType == 4) {
            requestparams.put("instruct", "02");
            System.out.println("instruct启动");
        } else if (instructType == 5) {
            requestparams.put("instruct", "08");
            System.out.println("instruct恢复电路");
        } else if (instructType == 6) {
            requestparams.put("instruct", "05");
            System.out.println("instruct坐垫锁");
        } else if (instructType == 7) {
            requestparams.put("instruct", "04");
            System.out.println("instruct关闭启动 ");
        } else if (instructType == 9) {
            requestparams.put("instruct", "07");
            System.out.println("instruct断电");
        }
        System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  " + instructType);
        return requestparams;
    }

    void sendInstructRequest() {
        // Each call builds a new client and callback; InstructCallback reads instructType and
        // retryTimes from this fragment when the reply arrives, so both are set before this call.
        new AsyncHttpClient().post(ApiUrls.instructMainUrl, buildInstructRequest(), new InstructCallback(FunctionFragment.this));
    }


    // 查询发送指令的结果
    public RequestParams buildSerialRequest() {
        RequestParams requestparams = new RequestParams();
        requestparams.put("memberId", MyApplication.memberId);
        requestparams.put("imei", MyApplication.imei);
        requestparams.put("serialNumber", serialNumber);
        requestparams.put("sessionId", MyApplication.sessionId);
        System.out.println("setInstructMain   " + serialNumber);
        return requestparams;
    }

    void sendSerialRequest() {
        // Posts the query built from serialNumber; ConfirmInstructCallback then sends message 10
        // to handler when the result is "1", 20 for any other result, and 30 on network failure.
        new AsyncHttpClient().post(ApiUrls.instructCheckUrl, buildSerialRequest(), new ConfirmInstructCallback(FunctionFragment.this));
    }

    /**
     * Each button resets this to 0 before a new instruction; InstructCallback plays the sound and
     * shows the toast only while it is 0, so a send made with a non-zero count stays silent.
     */
    int retryTimes = 0;
    /**
     * InstructHandler receives the result codes from ConfirmInstructCallback and runs the
     * runnables that onClick posts with a one-second delay.
     */
    Handler handler = new InstructHandler(this);

    /**
     * Needs the inflated layout; it caches the views and makes this fragment the click listener of
     * every view id that onClick handles.
     */
    void bindViews(View view) {
        closeButton = (ImageView) view.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        startButton = (ImageView) view.findViewById(R.id.start);
        startButton.setOnClickListener(this);
        startText = (TextView) view.findViewById(R.id.start_text);

        powerFailureText = (TextView) view.findViewById(R.id.powerfailure);
        powerFailureText.setOnClickListener(this);
        cushionText = (TextView) view.findViewById(R.id.cushion);
        cushionText.setOnClickListener(this);

        silentDefenseText = (TextView) view.findViewById(R.id.silentdefense);
        silentDefenseText.setOnClickListener(this);
        fortificationText = (TextView) view.findViewById(R.id.fortification);
        fortificationText.setOnClickListener(this);
        cancelFortificationText = (TextView) view.findViewById(R.id.cancel_fortification);
        cancelFortificationText.setOnClickListener(this);
        carStaticIcon = (ImageView) view.findViewById(R.id.car_static);

        stateText = (TextView) view.findViewById(R.id.text_state);
        imageStateText = (TextView) view.findViewById(R.id.image_state);

        currentSpeedText = (TextView) view.findViewById(R.id.currentspeed);
        closeOffText = (TextView) view.findViewById(R.id.close_off);
        closeOffText.setOnClickListener(this);


        connectLayout = (RelativeLayout) view.findViewById(R.id.relative_connect);
        connectLayout.setOnClickListener(this);
        connectIcon = (ImageView) view.findViewById(R.id.connect);
        connectText = (TextView) view.findViewById(R.id.text_connect);
        gpsConnectText = (TextView) view.findViewById(R.id.text_gps_connect);
        gpsConnectIcon = (ImageView) view.findViewById(R.id.gps_connect);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {

        //判断途手机版本号，是否加载状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View view = layoutinflater.inflate(R.layout.activity_function, null);
        ButterKnife.bind(this, view);
        // Preferences are read once per view creation, so a change takes effect the next time the
        // view is built.
        voiceEnabled = PrefsHelper.getInstance().getBoolean("voice_prompt", true);
        soundSelection = PrefsHelper.getInstance().getString("Soundselection", "");
        bleHelper = SoundPlayer.getInstance(getActivity());

/**
 * 调用注册广播
 */
        getActivity().registerReceiver(bleReceiver, buildReceiverFilter());
        bindViews(view);

        return view;
    }

    /**
     * Built at construction with this fragment, so it already exists when onCreateView registers
     * it with the host activity.
     */
    private final BroadcastReceiver bleReceiver = new InstructStatusReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bleHelper != null) {
            bleHelper.release();
            bleHelper = null;
        }
        if (instructTimer != null) {
            instructTimer.cancel();
            instructTimer = null;
        }
        getActivity().unregisterReceiver(bleReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                getActivity().finish();
                break;
            case R.id.start: {
                // With a Bluetooth link the command goes over it without any permission check;
                // otherwise the server path needs the matching permission flag and an online
                // device.
                if (BleState.connected) { //判断蓝牙是否连接
                    sendCommandBytes(BluetoothAddressHelper.emptyAck);
                    // The runnable runs on handler one second after the write; the other Bluetooth
                    // branches follow the same send-then-post order.
                    handler.postDelayed(new ClearBluetoothFlagRunnable4(this), 1000L);
                } else {
                    if (MyApplication.bootEnabled) {
                        if (MyApplication.deviceOnline) { //判断GPS是否连接
                            instructType = 4;
                            retryTimes = 0;
                            sendInstructRequest();
                        } else {
                            ToastUtil.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
                        }
                    } else {
                        ToastUtil.show(getActivity(), "您不具备该权限");
                    }
                }
                break;
            }

            case R.id.powerfailure:
                if (MyApplication.powerEnabled) {
                    // While the circuit is on, cutting it needs confirmation in a dialog whose
                    // confirm button is handled by StopModeDialogClickListener; while it is off,
                    // type 5 restores it at once.
                    if (MyApplication.circuitOn) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("温馨提示");
                        builder.setMessage("锁车将导致车辆无法正常工作，请您确定");
                        builder.setPositiveButton("确定", new StopModeDialogClickListener(this));
                        builder.setNegativeButton("取消", new CancelDialogClickListener(this));
                        builder.show();
                    } else {
                        instructType = 5;
                        retryTimes = 0;
                        sendInstructRequest();
                    }
                } else {
                    ToastUtil.show(getActivity(), "您不具备该权限");
                }
                break;
            case R.id.cushion:
                if (BleState.connected) {
                    sendCommandBytes(BluetoothAddressHelper.emptyData);
                    // ResetBleBusyRunnable clears BleState.busy one second after the seat-lock
                    // bytes are written.
                    handler.postDelayed(new ResetBleBusyRunnable(this), 1000L);
                } else if (MyApplication.seatEnabled) {
                    if (MyApplication.deviceOnline) {
                        instructType = 6;
                        retryTimes = 0;
                        sendInstructRequest();
                    } else {
                        ToastUtil.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
                    }
                } else {
                    ToastUtil.show(getActivity(), "您不具备该权限");
                }
                break;
            case R.id.silentdefense:
                if (BleState.connected) {
                    sendCommandBytes(BluetoothAddressHelper.emptyPing);
                    handler.postDelayed(new ClearBluetoothFlagRunnable3(this), 1000L);
                } else if (MyApplication.muteEnabled) {
                    if (MyApplication.deviceOnline) {
                        instructType = 3;
                        retryTimes = 0;
                        sendInstructRequest();
                    } else {
                        ToastUtil.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
                    }
                } else {
                    ToastUtil.show(getActivity(), "您不具备该权限");
                }
                break;
            case R.id.fortification:
                if (BleState.connected) {
                    // Arming over Bluetooth goes through SendInstructThread instead of calling
                    // sendCommandBytes directly.
                    new SendInstructThread(this).start();
                    handler.postDelayed(new ClearBluetoothFlagRunnable(this), 1000L);
                } else if (MyApplication.protectEnabled) {
                    if (MyApplication.deviceOnline) {
                        instructType = 1;
                        retryTimes = 0;
                        sendInstructRequest();
                    } else {
                        ToastUtil.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
                    }
                } else {
                    ToastUtil.show(getActivity(), "您不具备该权限");
                }
                break;
            case R.id.cancel_fortification:
                if (BleState.connected) {
                    sendCommandBytes(BluetoothAddressHelper.emptyReply);
                    handler.postDelayed(new ClearBluetoothFlagRunnable2(this), 1000L);
                } else {
                    // Disarming through the server checks no permission flag, only that the device
                    // is online.
                    if (MyApplication.deviceOnline) {
                        instructType = 2;
                        retryTimes = 0;
                        sendInstructRequest();
                    } else {
                        ToastUtil.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
                    }
                }
                break;
            case R.id.close_off:
                // Type 7 goes to the server with no Bluetooth, permission or online check.
                instructType = 7;
                retryTimes = 0;
                sendInstructRequest();
                break;
            case R.id.relative_connect: {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("温馨提示");
                builder.setMessage("该功能只提供给装有蓝牙防盗器的用户使用，请确认是否已安装蓝牙防盗器");
                builder.setPositiveButton("确定", new QuitDialogClickListener(this));
                builder.setNegativeButton("取消", new EmptyDialogClickListener(this));
                // The prompt cannot be dismissed with back or an outside touch, so the user must
                // pick one of the two buttons.
                builder.setCancelable(false);
                builder.show();
                break;
            }
        }
    }
}
