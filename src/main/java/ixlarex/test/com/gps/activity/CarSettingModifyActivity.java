/*
 * Edits the settings of one vehicle, identified by the imei and role intent extras. onCreate
 * builds the views, shows a loading dialog with a 10-second timeout task, and posts the member,
 * imei and session to fetch the vehicle. Frame number, voltage, tyre size, color, battery and
 * power are chosen from bottom popups: initPopupWindow builds a popup, and then a show method
 * fills it. Each choice lands in a row's text view and, for voltage, tyre size, battery and power,
 * in carSpec. Saving from the save button, the title back image or the back key validates these
 * values and posts them; role "0" turns every edit into a toast and lets back simply finish.
 */
package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.adapter.CarBrandAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.model.DeviceStatus;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * All taps on rows, the title bar and the voltage/tyre popup buttons route into onClick, which
 * switches on the view id.
 */
public class CarSettingModifyActivity extends BaseActivity implements View.OnClickListener {
    String brandValue;
    String modelValue;
    String frameValue;
    String voltageValue;
    String tyreValue;
    String buyDateValue;
    String capacityValue;
    String motorPowerValue;
    String maxSpeedValue;
    String locationValue;
    String dealerValue;
    String dealerPhoneValue;
    String buyTimeValue;
    String colorValue;
    String batteryValue;
    String powerValue;
    TextView dividerText;
    private TextView titleText;
    private TextView saveButton;
    private ImageView backImage;
    private RelativeLayout brandLayout;
    private RelativeLayout modelLayout;
    private RelativeLayout frameLayout;
    private RelativeLayout voltageLayout;
    private RelativeLayout tyreLayout;
    private RelativeLayout colorLayout;
    private RelativeLayout batteryLayout;
    private RelativeLayout powerLayout;
    private RelativeLayout speedLayout;
    private RelativeLayout buyDateLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout rootLayout; //全局RelativeLayout
    private View dividerOne;
    private View dividerTwo;
    TextView brandText;
    TextView frameText;
    TextView modelText;
    TextView voltageText;
    TextView tyreText;
    TextView colorText;
    TextView buyDateText;
    TextView batteryText;
    TextView powerText;
    private TextView speedText;
    TextView addressText;
    EditText telEdit;
    EditText sellerEdit;
    /**
     * A new window is created on each initPopupWindow call, and the show methods and the
     * popup-button cases in onClick act on whichever window was created last.
     */
    PopupWindow popupWindow;
    private LinearLayout selectSizeLayout;
    /**
     * Which layout this holds depends on the argument last passed to initPopupWindow; every show
     * method looks up its ids inside it, so the matching layout must be inflated first.
     */
    View popupView;
    ListView popupList;
    private CarBrandAdapter optionAdapter;
    TextView popupTitle;
    TextView popupContent;

    LoadingDialog loadingDialog;
    /**
     * Every place that schedules a CancelLoadingTask cancels the old timer first, so at most one
     * timeout is pending; onDestroy cancels it too.
     */
    Timer timeoutTimer;

    /**
     * Shared by the color, battery and power popups. Each load method clears and refills it, so
     * the matching load must run right before its show method.
     */
    private List<DeviceStatus> options = new ArrayList<>();
    /**
     * Holds the unit-free voltage and tyre size set in onClick (for example "48" and "10"), plus
     * the battery and power strings that saveCarSettings checks and buildSaveParams sends.
     */
    DeviceStatus carSpec;
    private String imei;
    /**
     * Read from the intent. "0" makes the screen read-only and "1" selects the fuller unbind
     * warning; equals is called on it in many places, so the extra must be present.
     */
    private String role;
    private final String tag = "CarSettingModifyActivity";

    /**
     * Must run after role is read in onCreate, since it branches on role; each row layout and the
     * save and back views get this activity as click listener.
     */
    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.activity_main);
        titleText = (TextView) findViewById(R.id.title);
        saveButton = (TextView) findViewById(R.id.country_lvcountry);
        backImage = (ImageView) findViewById(R.id.title_left);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("车辆设置");

        brandLayout = (RelativeLayout) findViewById(R.id.carbrand);
        modelLayout = (RelativeLayout) findViewById(R.id.carmodel);
        frameLayout = (RelativeLayout) findViewById(R.id.carframe);
        voltageLayout = (RelativeLayout) findViewById(R.id.carVoltage);
        tyreLayout = (RelativeLayout) findViewById(R.id.carTyre);
        colorLayout = (RelativeLayout) findViewById(R.id.carColor);
        batteryLayout = (RelativeLayout) findViewById(R.id.carBattery);
        powerLayout = (RelativeLayout) findViewById(R.id.carPower);
        speedLayout = (RelativeLayout) findViewById(R.id.carSpeed);
        buyDateLayout = (RelativeLayout) findViewById(R.id.relativebuydate);
        buyDateLayout.setVisibility(View.VISIBLE);
        addressLayout = (RelativeLayout) findViewById(R.id.relativeaddress);

        addressLayout.setOnClickListener(this);
        buyDateLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        modelLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        voltageLayout.setOnClickListener(this);
        tyreLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        powerLayout.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        brandText = (TextView) findViewById(R.id.myBrandText);
        frameText = (TextView) findViewById(R.id.myFrameText);
        modelText = (TextView) findViewById(R.id.myModelText);
        voltageText = (TextView) findViewById(R.id.myVoltageText);
        tyreText = (TextView) findViewById(R.id.myTyreText);
        colorText = (TextView) findViewById(R.id.myColorText);
        buyDateText = (TextView) findViewById(R.id.myBuyDateText);
        batteryText = (TextView) findViewById(R.id.myBatteryText);
        powerText = (TextView) findViewById(R.id.myPowerText);
        speedText = (TextView) findViewById(R.id.mySpeedText);
        telEdit = (EditText) findViewById(R.id.myTelText);
        sellerEdit = (EditText) findViewById(R.id.mySellerText);
        addressText = (TextView) findViewById(R.id.myAddressText);
        dividerText = (TextView) findViewById(R.id.view2);
        dividerText.setVisibility(View.VISIBLE);
        dividerOne = findViewById(R.id.view1);
        dividerOne.setVisibility(View.VISIBLE);
        dividerTwo = findViewById(R.id.view3);
        dividerTwo.setVisibility(View.VISIBLE);
        // With no key listener, the address text takes no typed input, but taps still reach
        // onClick through the click listener set next.
        addressText.setKeyListener(null);
        addressText.setOnClickListener(this);
        // Read-only mode sets readOnly, so back just finishes, and the seller and phone EditTexts
        // stop taking input; each gets a tap listener instead.
        if (role.equals("0")) {
            readOnly = true;
            saveButton.setVisibility(View.GONE);
            sellerEdit.setInputType(InputType.TYPE_NULL);
            sellerEdit.setOnClickListener(new CarSettingNoPermissionListener(this));
            telEdit.setInputType(InputType.TYPE_NULL);
            telEdit.setOnClickListener(new NoPermissionClickListener(this));
        } else {
            saveButton.setVisibility(View.GONE);
            saveButton.setText("修改");
        }
        selectSizeLayout = (LinearLayout) findViewById(R.id.select_size_layout);
        // Starts as a fresh object; the voltage and tyre cases in onClick write into it as the
        // user picks.
        carSpec = new DeviceStatus();
    }

    /**
     * Identity fields for the fetch: member and session come from MyApplication's static fields
     * and imei from the intent.
     */
    private RequestParams buildBaseParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        return params;
    }

    /**
     * Asynchronous post; the reply goes to CarInfoResponseHandler, which is given this activity.
     */
    private void loadCarInfo() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.getVehicleUrl, buildBaseParams(), new CarInfoResponseHandler(this));
    }

    /**
     * Color and frame number are sent exactly as displayed, and voltage and tyre size come from
     * carSpec. Battery and power are reduced to digits, so "20AH" goes out as "20" and "1000W" as
     * "1000".
     */
    private RequestParams buildSaveParams() {
        RequestParams params = new RequestParams();
        params.put("IMEI", imei);
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("COLOR", colorText.getText().toString());
        params.put("FRAMENUM", frameText.getText().toString());
        params.put("VOLTAGE", carSpec.getVoltage());
        params.put("TIRE_SIZE", carSpec.getTyreSize());
        params.put("CAPACITY", extractDigits(carSpec.getBattery()));
        params.put("MOTOR_POWER", extractDigits(carSpec.getPower()));
        // The maximum speed is sent back as loaded.
        params.put("MAX_SPEED", maxSpeedValue);
        params.put("DEALER", sellerEdit.getText().toString());
        params.put("DEALER_PHONE", telEdit.getText().toString());
        // Prints the parameter values run together with no separators, which makes adjacent values
        // hard to tell apart in the output.
        System.out.println("修改车辆信息接口参数"+imei+colorText.getText().toString()+frameText.getText().toString()+carSpec.getVoltage()+carSpec.getTyreSize()+extractDigits(carSpec.getBattery())+extractDigits(carSpec.getPower())+sellerEdit.getText().toString()+telEdit.getText().toString());
        return params;
    }

    /**
     * Callers show loadingDialog before calling, which is why each failed check cancels it. Checks
     * run in a fixed order: color, frame, voltage, tyre, battery, power, dealer name, dealer
     * phone. The first empty field shows its toast and returns without sending anything; a passing
     * save leaves the dialog showing and posts to the edit URL.
     */
    private void saveCarSettings() {
        // 验证数据合法性
        if (TextUtils.isEmpty(colorText.getText().toString().trim())) {
            ToastUtil.show(appContext, "颜色不能为空");
            loadingDialog.cancel();
            return;
        }
        // Like color, the frame text is trimmed, so a value made only of spaces counts as empty.
        if (TextUtils.isEmpty(frameText.getText().toString().trim())) {
            ToastUtil.show(appContext, "车架号不能为空");
            loadingDialog.cancel();
            return;
        }

        // These carSpec values are compared with equals, so they must be non-null by the time a
        // save runs.
        if (carSpec.getVoltage().equals("")) {
            ToastUtil.show(appContext, "电压不能为空");
            loadingDialog.cancel();
            return;
        }
        if (carSpec.getTyreSize().equals("")) {
            ToastUtil.show(appContext, "轮胎大小不能为空");
            loadingDialog.cancel();
            return;
        }

        if (carSpec.getBattery().equals("")) {
            ToastUtil.show(appContext, "电池容量不能为空");
            loadingDialog.cancel();
            return;
        }

        if (carSpec.getPower().equals("")) {
            ToastUtil.show(appContext, "电机功率不能为空");
            loadingDialog.cancel();
            return;
        }
        // Dealer name and phone are not trimmed, so text made only of spaces passes these two
        // checks.
        if (TextUtils.isEmpty(sellerEdit.getText().toString())) {
            ToastUtil.show(appContext, "经销商名字不能为空");
            loadingDialog.cancel();
            return;
        }
        if (TextUtils.isEmpty(telEdit.getText().toString())) {
            ToastUtil.show(appContext, "经销商号码不能为空");
            loadingDialog.cancel();
            return;
        }
        // CarInfoUpdateHandler receives the reply and is given this activity.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.editVehicleUrl, buildSaveParams(), new CarInfoUpdateHandler(this));
    }

    /**
     * Replaces options with six color entries, each tagged "color".
     */
    private void loadColorOptions() {
        options.clear();
        DeviceStatus status = new DeviceStatus("color", "红色");
        options.add(status);
        status = new DeviceStatus("color", "绿色");
        options.add(status);
        status = new DeviceStatus("color", "银色");
        options.add(status);
        status = new DeviceStatus("color", "蓝色");
        options.add(status);
        status = new DeviceStatus("color", "黑色");
        options.add(status);
        status = new DeviceStatus("color", "其他");
        options.add(status);
    }

    /**
     * Replaces options with 13 battery capacities, ascending from 10AH to 45AH; buildSaveParams
     * later strips the AH suffix.
     */
    private void loadBatteryOptions() {
        options.clear();
        DeviceStatus status = new DeviceStatus("battery", "10AH");
        options.add(status);
        status = new DeviceStatus("battery", "12AH");
        options.add(status);
        status = new DeviceStatus("battery", "14AH");
        options.add(status);
        status = new DeviceStatus("battery", "16AH");
        options.add(status);
        status = new DeviceStatus("battery", "20AH");
        options.add(status);
        status = new DeviceStatus("battery", "22AH");
        options.add(status);
        status = new DeviceStatus("battery", "24AH");
        options.add(status);
        status = new DeviceStatus("battery", "28AH");
        options.add(status);
        status = new DeviceStatus("battery", "30AH");
        options.add(status);
        status = new DeviceStatus("battery", "32AH");
        options.add(status);
        status = new DeviceStatus("battery", "35AH");
        options.add(status);
        status = new DeviceStatus("battery", "42AH");
        options.add(status);
        status = new DeviceStatus("battery", "45AH");
        options.add(status);
    }

    /**
     * Replaces options with 10 motor powers, ascending from 180W to 3000W; buildSaveParams later
     * strips the W suffix.
     */
    private void loadPowerOptions() {
        options.clear();
        DeviceStatus status = new DeviceStatus("power", "180W");
        options.add(status);
        status = new DeviceStatus("power", "250W");
        options.add(status);
        status = new DeviceStatus("power", "350W");
        options.add(status);
        status = new DeviceStatus("power", "500W");
        options.add(status);
        status = new DeviceStatus("power", "800W");
        options.add(status);
        status = new DeviceStatus("power", "1000W");
        options.add(status);
        status = new DeviceStatus("power", "1200W");
        options.add(status);
        status = new DeviceStatus("power", "1500W");
        options.add(status);
        status = new DeviceStatus("power", "2000W");
        options.add(status);
        status = new DeviceStatus("power", "3000W");
        options.add(status);
    }


    /**
     * Same three identity fields as buildBaseParams, and it also logs the member id at error
     * level.
     */
    private RequestParams buildUnbindParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        Log.e("测试接口参数：", " " + MyApplication.memberId);
        return params;
    }

    /**
     * Posts the unbind request asynchronously and hands the reply to LogoutHttpHandler.
     */
    final void requestUnbind() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.unbindUrl, buildUnbindParams(), new LogoutHttpHandler(this));
    }

    /**
     * Needs initPopupWindow(0) first, because the list, title and content views are looked up
     * inside popupView. The type is passed to CarBrandAdapter together with the shared options
     * list; the callers use 2 for color, 3 for battery and 4 for power. Callers must attach their
     * confirm and item listeners after this returns, because popupContent and popupList are
     * assigned only here.
     */
    void showOptionPopup(String header, int type) {
        popupList = (ListView) popupView.findViewById(R.id.rl_buttons);
        popupTitle = (TextView) popupView.findViewById(R.id.rl_title);
        popupContent = (TextView) popupView.findViewById(R.id.ll_content);
        TextView tvTitle = (TextView) popupView.findViewById(R.id.iv_title);
        tvTitle.setText(header);

        popupTitle.setOnClickListener(
                new DismissClickListener(this));
        optionAdapter = new CarBrandAdapter(this, options, type);
        popupList.setSelector(galralor.test.com.gps.R.mipmap.a1);
        popupList.setAdapter(optionAdapter);
        // 设置popwindow出现和消失动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 在底部显示
        if (VERSION.SDK_INT < VERSION_CODES.N) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(selectSizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            // On Android N and above, gravity is LEFT only and the y offset is selectSizeLayout's
            // height. Below N, BOTTOM|LEFT with zero offsets puts the window at the bottom.
            popupWindow.showAtLocation(selectSizeLayout, Gravity.LEFT, 0, selectSizeLayout.getHeight());
        }
    }

    // 只保留字符串中的数字
    public String extractDigits(String str) {
        // Spaces are removed first, and then only the ASCII digits 0 to 9 are kept in order. So "
        // 1 000W" becomes "1000", and a string with no digits gives "". str must not be null.
        str = str.replace(" ", "");
        System.out.println(str);
        String s = "";
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                s += str.charAt(i);
            }
        }
        return s;
    }

    /**
     * Each call inflates a new popupView and creates a new PopupWindow over it, replacing the
     * previous pair. Argument 0 serves the list popups, 1 the frame-entry choice and 2 the voltage
     * and tyre buttons; any other value reuses the last popupView.
     */
    void initPopupWindow(int i) {
        if (i == 0) {
            popupView = this.getLayoutInflater().inflate(galralor.test.com.gps.R.layout.layout_mddialog, null);
        }
        if (i == 1) {
            popupView = this.getLayoutInflater().inflate(galralor.test.com.gps.R.layout.support_simple_spinner_dropdown_item, null);
        }
        if (i == 2) {
            popupView = this.getLayoutInflater().inflate(galralor.test.com.gps.R.layout.trajectory, null);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Being focusable and outside-touchable with a background drawable lets a tap outside the
        // window close it, which fires PopupDismissListener.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Set only in initViews when role is "0"; in that case the back key and the title back image
     * finish the activity instead of saving.
     */
    boolean readOnly = false;

    /**
     * Needs initPopupWindow(2) first. Mode 0 labels all eight shared buttons from 12V to 84V. Mode
     * 1 hides the first two buttons and labels the other six from 8寸 to 20寸. Every visible button
     * clicks into onClick, which tells voltage from tyre size by the label text.
     */
    void showVoltageTyreMenu(int i) {
        // An ARGB value of 0x000000 has zero alpha, so this swaps in a transparent background; the
        // activity window is then dimmed to 40% opacity.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        TextView closeText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.Recharge);
        closeText.setOnClickListener(new PopupCancelClickListener(this));
        if (i == 0) {
            TextView notFortificationText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.mNotFortificationTextView);
            TextView topImageText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.top_image);
            TextView linear2Text = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.linear2);
            TextView start_trajectoryText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.start_trajectory);
            TextView rewindText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.rewind);
            TextView suspendText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.suspend);
            TextView voltage12Text = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.voltage12);
            TextView fastforwardText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.fastforward);
            notFortificationText.setText("12V");
            topImageText.setText("24V");
            linear2Text.setText("36V");
            start_trajectoryText.setText("48V");
            rewindText.setText("60V");
            suspendText.setText("72V");
            // The labels do not follow layout order here: fastforward shows 80V and voltage12
            // shows 84V, and the matching cases in onClick expect exactly this pairing.
            fastforwardText.setText("80V");
            voltage12Text.setText("84V");
            notFortificationText.setOnClickListener(this);
            topImageText.setOnClickListener(this);
            linear2Text.setOnClickListener(this);
            start_trajectoryText.setOnClickListener(this);
            rewindText.setOnClickListener(this);
            suspendText.setOnClickListener(this);
            voltage12Text.setOnClickListener(this);
            fastforwardText.setOnClickListener(this);
        }
        if (i == 1) {
            TextView notFortificationText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.mNotFortificationTextView);
            TextView topImageText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.top_image);
            TextView linear2Text = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.linear2);
            TextView start_trajectoryText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.start_trajectory);
            TextView rewindText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.rewind);
            TextView suspendText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.suspend);
            TextView voltage12Text = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.voltage12);
            TextView fastforwardText = (TextView) popupView.findViewById(galralor.test.com.gps.R.id.fastforward);
            linear2Text.setText("8寸");
            start_trajectoryText.setText("10寸");
            rewindText.setText("12寸");
            suspendText.setText("14寸");
            fastforwardText.setText("16寸");
            voltage12Text.setText("20寸");
            // The two buttons used only for 12V and 24V are hidden and get no listener in tyre
            // mode.
            notFortificationText.setVisibility(View.GONE);
            topImageText.setVisibility(View.GONE);
            linear2Text.setOnClickListener(this);
            start_trajectoryText.setOnClickListener(this);
            rewindText.setOnClickListener(this);
            suspendText.setOnClickListener(this);
            fastforwardText.setOnClickListener(this);
            voltage12Text.setOnClickListener(this);
        }
        // 设置popwindow出现和消失动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 在底部显示
        if (VERSION.SDK_INT < VERSION_CODES.N) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(selectSizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(selectSizeLayout, Gravity.LEFT, 0, selectSizeLayout.getHeight());
        }
    }

    /**
     * @Description 手动输入或者扫描输入
     */
    void showScanOrManualMenu() {
        // Needs initPopupWindow(1) first. It offers manual entry on the agree view and scan entry
        // on the title view, each with its own listener, and a close view with a third listener.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        TextView closeText = (TextView) popupView.findViewById(R.id.Recharge);
        closeText.setOnClickListener(new PopupCloseClickListener(this));

        TextView ListTextView = (TextView) popupView.findViewById(R.id.agree);
        ListTextView.setText("手动输入");
        ListTextView.setOnClickListener(new FrameNumberClickListener2(this));

        TextView titleAgreeTextView = (TextView) popupView.findViewById(R.id.title_textview);
        titleAgreeTextView.setText("扫码输入");
        titleAgreeTextView.setOnClickListener(new ScanCodeClickListener(this));

        // 设置popwindow出现和消失动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 在底部显示
        if (VERSION.SDK_INT < VERSION_CODES.N) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(selectSizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(selectSizeLayout, Gravity.LEFT, 0, selectSizeLayout.getHeight());
        }
    }

    // 车辆设置中对象功率选项
    void showPowerOptions() {
        // Nothing opens if options is empty. Otherwise powerValue is reset before the popup shows,
        // and the listeners are attached after showOptionPopup has assigned popupContent and
        // popupList.
        if (options.size() == 0) return;
        powerValue = "";
        showOptionPopup("电机功率", 4);
        popupContent.setOnClickListener(new CarSettingModifyConfirmListener(this));
        popupList.setOnItemClickListener(new CarPowerItemClickListener2(this));
    }

    // 车辆设置中对象容量选项
    void showBatteryOptions() {
        // Same flow as showPowerOptions, using batteryValue and adapter type 3.
        if (options.size() == 0) return;
        batteryValue = "";
        showOptionPopup("电池容量", 3);
        popupContent.setOnClickListener(new CarBatteryConfirmListener2(this));
        popupList.setOnItemClickListener(new CarBatteryItemClickListener2(this));
    }

    // 车辆设置中对象颜色选项
    void showColorOptions() {
        // Same flow as showPowerOptions, using colorValue and adapter type 2.
        if (options.size() == 0) return;
        colorValue = "";
        showOptionPopup("车的颜色", 2);
        popupContent.setOnClickListener(new CarColorConfirmListener(this));
        popupList.setOnItemClickListener(new CarColorItemClickListener2(this));
    }

    // 解绑
    void showUnbindDialog() {
        // Confirming goes to RetryDialogListener and cancelling goes to DismissDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarSettingModifyActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("此车将与所有用车人绑定关系将被解除，请再次确认。");
        builder.setPositiveButton("确定", new RetryDialogListener(this));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. With RESULT_OK, the string extra "result" is toasted and
        // the popup is closed; a non-empty value then becomes the frame number shown, which the
        // next save sends. On RESULT_OK, data, its extras and popupWindow must be non-null.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Toast.makeText(getApplicationContext(), bundle.getString("result"), Toast.LENGTH_SHORT).show();

                    popupWindow.dismiss();
                    String frameNumber = bundle.getString("result");
                    if (!frameNumber.equals("")) {
                        frameText.setText(frameNumber);
                    }
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // For every row tap, role "0" gets the no-permission toast. Otherwise brand, model, buy
        // date and address rows only show a toast, while the frame, voltage, tyre, color, battery
        // and power rows build a popup and then fill and show it, in that order.
        switch (v.getId()) {
            case R.id.title_left:
                if (readOnly) {
                    finish();
                } else {
                    // In edit mode, the title back image saves instead of leaving: it shows the
                    // loading dialog, schedules a fresh 10-second CancelLoadingTask and calls
                    // saveCarSettings.
                    loadingDialog.show(appContext, "", true, null);
                    // Cancelling the old timer first keeps a single pending timeout when taps
                    // repeat.
                    if (timeoutTimer != null) timeoutTimer.cancel();
                    timeoutTimer = new Timer();
                    timeoutTimer.schedule(new CancelLoadingTask(this), 10000);
                    saveCarSettings();
                }
                break;
            case R.id.carbrand:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    ToastUtil.show(this, "车辆品牌不能更改");
                }
                break;
            case R.id.carmodel:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    ToastUtil.show(this, "车辆型号不能更改");
                }
                break;
            case R.id.carframe:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    initPopupWindow(1);
                    showScanOrManualMenu();
                }
                break;
            case R.id.carVoltage:    // 车辆设置界面中对象电压方法
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    initPopupWindow(2);
                    showVoltageTyreMenu(0);
                }
                break;
            case R.id.carTyre:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    initPopupWindow(2);
                    showVoltageTyreMenu(1);
                }
                break;
            case R.id.carColor:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    initPopupWindow(0);
                    loadColorOptions();
                    showColorOptions();
                }
                break;
            case R.id.carBattery:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    initPopupWindow(0);
                    loadBatteryOptions();
                    showBatteryOptions();
                }
                break;
            case R.id.carPower:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    initPopupWindow(0);
                    loadPowerOptions();
                    showPowerOptions();
                }
                break;
            case R.id.relativebuydate:
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    ToastUtil.show(this, "购买日期不能更改");
                }
                break;
            case R.id.myAddressText:  //经销商地址
                if (role.equals("0")) {
                    ToastUtil.show(this, "您是用车人没有修改权限");
                } else {
                    ToastUtil.show(this, "经销商地址不能更改");
                }
                break;
            case R.id.country_lvcountry:
                // The save button runs the same dialog, timeout and save sequence as back in edit
                // mode, whatever the role.
                loadingDialog.show(CarSettingModifyActivity.this, "", true, null);
                if (timeoutTimer != null) timeoutTimer.cancel();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new CancelLoadingTask(this), 10000);
                saveCarSettings();
                break;
            // The same button id carries a voltage in mode 0 and a tyre size in mode 1, so each
            // case compares the label. carSpec gets the number without its unit ("36V" stores
            // "36"), and the row shows the full label. Every tap closes the popup, even when no
            // label matches.
            case R.id.mNotFortificationTextView:
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("12V")) {
                    carSpec.setVoltage("12");
                    voltageText.setText("12V");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.top_image:  //24V
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("24V")) {
                    carSpec.setVoltage("24");
                    voltageText.setText("24V");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.linear2:  //36V
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("36V")) {
                    carSpec.setVoltage("36");
                    voltageText.setText("36V");
                }
                if (selectedText.equals("8寸")) {
                    carSpec.setTyreSize("8");
                    tyreText.setText("8寸");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.start_trajectory:    // 48V
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("48V")) {
                    carSpec.setVoltage("48");
                    voltageText.setText("48V");
                }
                if (selectedText.equals("10寸")) {
                    carSpec.setTyreSize("10");
                    tyreText.setText("10寸");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.rewind:
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("60V")) {
                    carSpec.setVoltage("60");
                    voltageText.setText("60V");
                }
                if (selectedText.equals("12寸")) {
                    carSpec.setTyreSize("12");
                    tyreText.setText("12寸");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.suspend:      //72v
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("72V")) {
                    carSpec.setVoltage("72");
                    voltageText.setText("72V");
                }
                if (selectedText.equals("14寸")) {
                    carSpec.setTyreSize("14");
                    tyreText.setText("14寸");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.fastforward:  //80V
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("80V")) {
                    carSpec.setVoltage("80");
                    voltageText.setText("80V");
                }
                if (selectedText.equals("16寸")) {
                    carSpec.setTyreSize("16");
                    tyreText.setText("16寸");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            case R.id.voltage12:    //84V
                selectedText = ((TextView) v).getText().toString();
                if (selectedText.equals("84V")) {
                    carSpec.setVoltage("84");
                    voltageText.setText("84V");
                }
                if (selectedText.equals("16寸")) {
                    carSpec.setTyreSize("16");
                    tyreText.setText("16寸");
                }
                if (selectedText.equals("20寸")) {
                    carSpec.setTyreSize("20");
                    tyreText.setText("20寸");
                }
                // 关闭popupwindow
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private String selectedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status-bar flag is only available from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_carsetting);
        ButterKnife.bind(this);
        // imei and role must be read before initViews, which branches on role.
        imei = getIntent().getStringExtra("imei");
        role = getIntent().getStringExtra("role");
        initViews();
        // The dialog shows while the first fetch runs, with a CancelLoadingTask scheduled 10
        // seconds out.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(this, "", true, null);
        if (timeoutTimer != null) timeoutTimer.cancel();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new CancelLoadingTask(this), 10000);
        loadCarInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default back handling never runs. Edit
        // mode saves instead, and read-only mode calls finish itself.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (readOnly) {
                    finish();
                } else {
                    loadingDialog.show(appContext, "", true, null);
                    if (timeoutTimer != null) timeoutTimer.cancel();
                    timeoutTimer = new Timer();
                    timeoutTimer.schedule(new CancelLoadingTask(this), 10000);
                    saveCarSettings();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(galralor.test.com.gps.R.id.unbund)
    void unbund() {
        // Role "1" sees a warning that every user's binding to this vehicle will be cleared, and
        // any other role sees one about its own binding only. Each branch's confirm and cancel
        // buttons get their own listeners.
        if (role.equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CarSettingModifyActivity.this);
            builder.setTitle("温馨提示");
            builder.setMessage("此操作将清除此车与所有用车人的绑定关系，请谨慎操作!建议你先在用车人列表界面将车子权限转让给其他用车人。");
            builder.setPositiveButton("确定", new CloseDialogListener(this));
            builder.setNegativeButton("取消", new EmptyDialogListener(this));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(CarSettingModifyActivity.this);
            builder.setTitle("温馨提示");
            builder.setMessage("此操作将清除此车与您的绑定关系，请确认。");
            builder.setPositiveButton("确定", new ClearDialogListener(this));
            builder.setNegativeButton("取消", new CancelDialogListener(this));
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending timeout so CancelLoadingTask cannot fire after the activity is
        // destroyed.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
}
