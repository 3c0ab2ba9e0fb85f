/*
 * Collects a vehicle's brand, model, frame number, voltage, tyre size, colour, battery, motor
 * power, speed, address and dealer details on one settings screen and posts them to the save
 * endpoint. Each tappable row opens a popup or another activity, and the chosen value goes both
 * into its TextView and into a single DeviceStatus record, carInfo, whose setters are reused as
 * slots for these fields. createPopup must run before any show method, because the show methods
 * read popupView and popupWindow. The picker popups all draw from one shared modelList, refilled
 * before each list popup. The "下一步" button runs validateForm, then buildSubmitParams, then the
 * network post.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.adapter.CarBrandAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.model.DeviceStatus;
import ixlarex.test.com.gps.utils.CustomDialogBuilder;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;

public class CarSettingActivity extends BaseActivity implements View.OnClickListener{
    private final String tag="CarSettingActivity";
    /**
     * Listener registered in onCreate for network location updates and removed again in
     * stopLocationUpdates.
     */
    private CarSettingLocationListener locationListener;
    /**
     * Set in onCreate and cleared to null by stopLocationUpdates, so a null value means updates
     * are already stopped.
     */
    private LocationManagerProxy locationManager;
    private ImageView leftImage;
    private TextView nextButton,titleView;

    private RelativeLayout mainLayout;
    /**
     * Each row layout opens its own picker or message when clicked; all clicks are routed to
     * onClick.
     */
    private RelativeLayout brandLayout, modelLayout,frameLayout,voltageLayout,tyreLayout,
            colorLayout,batteryLayout,powerLayout,speedLayout,buyDateLayout,addressLayout;
    /**
     * Anchor view for every popup's showAtLocation call; its height is the y offset used on API 24
     * and above.
     */
    private LinearLayout sizeLayout;
    private TextView brandText,voltageText,tyreText,buyDateText;
    TextView frameText,modelText,colorText,batteryText,powerText,speedText;
    private EditText telText,sellerText;

    private BluetoothDevice bluetoothDevice=null;

    /**
     * Rebuilt by each createPopup call, so only the most recently opened popup is referenced here.
     */
    PopupWindow popupWindow;

    EditText addressText;
    private CarBrandAdapter adapter;
    /**
     * Shared list behind every list popup; the fill methods and parseModelList clear it and refill
     * it, so opening one picker replaces the previous picker's options.
     */
    private List<DeviceStatus> modelList=new ArrayList<DeviceStatus>();
    /**
     * Label of the last voltage or tyre option tapped; onClick compares it with the fixed labels
     * to decide which field to set.
     */
    private String selectedText="";
    private String cachedValue=null;
    /**
     * Created lazily on first showLoading and reused afterwards.
     */
    private ProgressDialog progressDialog=null;

    private TextView unbindText;

    private long lastTouchTime=0L;

    /**
     * Read from the "loginInfo" preferences in onCreate; requests take the member id from
     * MyApplication.memberId instead, and this field is only printed during validation.
     */
    private String memberId;
    private String vehicleId;
    /**
     * 接口返回的提示信息
     */
    private String message;
    /**
     * Central record of the form: brand name sits in deviceId, brand id in deviceName, model id
     * and name in longitude and altitude, frame number in timestamp, voltage in heading, tyre size
     * in accuracy, buy date in latitude, address in voltage, dealer name in current and dealer
     * phone in temperature.
     */
    DeviceStatus carInfo;
    LoadingDialog dialogHelper;
    /**
     * 为"1"时返回直接关闭界面
     */
    String finishFlag;
    /**
     * Brand name and id as picked; the values actually sent come from carInfo.
     */
    String selectedBrandName,selectedBrandId;
    /**
     * 车辆型号名称,ID
     */
    String selectedModelName,selectedModelId;
    /**
     * Each is reset to an empty string when its popup opens, so a selection starts fresh every
     * time.
     */
    String selectedColor,selectedBattery,selectedPower,selectedSpeed;
    String currentAddress;
    /**
     * Primitive doubles, so they stay 0.0 until assigned and are sent as LAT and LON in that form.
     */
    double latitude,longitude;
    /**
     * 弹出窗口布局，内容View
     */
    View popupView;
    /**
     * 弹出窗口中的选项列表
     */
    ListView modelListView;

    TextView popupTitleText;
    TextView popupContentText;

    InputFilter nameFilter = new NoSpaceInputFilter(this);

    /**
     * Posts the MEMBER_ID parameter to ApiUrls.editSessionUrl and passes the response to a
     * LogoutCallback bound to this activity.
     */
    final void requestModelList() {
        AsyncHttpClient client=new AsyncHttpClient();
        client.post(ApiUrls.editSessionUrl,buildMemberParams(),new LogoutCallback(this));
    }

    private void showLoading(){
        if(progressDialog==null){
            progressDialog=new ProgressDialog(this);
        }

        // The later setCancelable(false) overrides the earlier true, so the spinner cannot be
        // dismissed with back and stays until hideLoading is called.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Null-safe, so it may be called before showLoading ever ran.
     */
    final void hideLoading(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    private void hideKeyboard(IBinder token) {
        // A null token means no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            //隐藏键盘
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds; null or non-EditText views give false, so no keyboard hiding is triggered for them.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        boolean outside = false;

        if (view != null && view instanceof EditText) {
            int[] coordinates = {0, 0};
            //获取EditText的当前位置，赋值给数组
            view.getLocationInWindow(coordinates);
            // Bounds are strict, so a touch exactly on an edge counts as outside. For example, an
            // EditText at window position (100,200) and size 300x50 treats (250,220) as inside and
            // (250,260) as outside.
            if (event.getX() > coordinates[0]
                    && event.getX() < (coordinates[0] + view.getWidth())
                    && event.getY() > coordinates[1]
                    && event.getY() < (coordinates[1] + view.getHeight())) {
                outside = false;
            } else {
                outside = true;
            }
        }
        return outside;
    }

    /**
     * 解析型号列表的网络请求返回值
     */
    void parseModelList(String msg){
        // Any parse error is printed and swallowed; since modelList is cleared before the loop, a
        // failure partway through leaves a partly filled list.
        try{
            JSONObject jsonObject=new JSONObject(msg);
            String resultCode=jsonObject.getString("result");
            // Result "0" keeps only the server's message; any code other than "0" or "1" leaves
            // modelList and message unchanged.
            if(resultCode.equals("0")){
                message=jsonObject.getString("message");
            }else if(resultCode.equals("1")){
                modelList.clear();
                message="获取型号列表数据成功";
                JSONArray varList=jsonObject.getJSONArray("varList");
                for(int i=0,length=varList.length();i<length;i++){
                    JSONObject item=varList.getJSONObject(i);
                    DeviceStatus model=new DeviceStatus();
                    // Model id and name are stored in the longitude and altitude slots, matching
                    // how showModelPopup's adapter and buildSubmitParams read them back.
                    model.setLongitude(item.getString("MODEL_ID"));
                    model.setAltitude(item.getString("MODEL_NAME"));
                    System.out.println("i="+i+" MODEL_ID="+item.getString("MODEL_ID")+" MODEL_NAME="+item.getString("MODEL_NAME"));
                    modelList.add(model);
                }
                // A trailing "其他" entry is always appended after the server models, so a
                // successful response with an empty varList still yields one option.
                DeviceStatus model=new DeviceStatus("其他");
                modelList.add(model);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared list with six fixed colour entries tagged "color", the last being "其他".
     */
    private void fillColorOptions(){
        modelList.clear();
        DeviceStatus model1=new DeviceStatus("color","红色");
        modelList.add(model1);
        DeviceStatus model2=new DeviceStatus("color","绿色");
        modelList.add(model2);
        DeviceStatus model3=new DeviceStatus("color","银色");
        modelList.add(model3);
        DeviceStatus model4=new DeviceStatus("color","蓝色");
        modelList.add(model4);
        DeviceStatus model5=new DeviceStatus("color","黑色");
        modelList.add(model5);
        DeviceStatus model6=new DeviceStatus("color","其他");
        modelList.add(model6);
    }

    /**
     * Thirteen fixed battery capacities; extractDigits later turns a label such as "35AH" into
     * "35" for the CAPACITY parameter.
     */
    private void fillBatteryOptions(){
        modelList.clear();
        DeviceStatus model1=new DeviceStatus("battery","10AH");
        modelList.add(model1);
        DeviceStatus model2=new DeviceStatus("battery","12AH");
        modelList.add(model2);
        DeviceStatus model3=new DeviceStatus("battery","14AH");
        modelList.add(model3);
        DeviceStatus model4=new DeviceStatus("battery","16AH");
        modelList.add(model4);
        DeviceStatus model5=new DeviceStatus("battery","20AH");
        modelList.add(model5);
        DeviceStatus model6=new DeviceStatus("battery","22AH");
        modelList.add(model6);
        DeviceStatus model7=new DeviceStatus("battery","24AH");
        modelList.add(model7);
        DeviceStatus model8=new DeviceStatus("battery","28AH");
        modelList.add(model8);
        DeviceStatus model9=new DeviceStatus("battery","30AH");
        modelList.add(model9);
        DeviceStatus model10=new DeviceStatus("battery","32AH");
        modelList.add(model10);
        DeviceStatus model11=new DeviceStatus("battery","35AH");
        modelList.add(model11);
        DeviceStatus model12=new DeviceStatus("battery","42AH");
        modelList.add(model12);
        DeviceStatus model13=new DeviceStatus("battery","45AH");
        modelList.add(model13);
    }

    /**
     * Ten fixed motor powers; a label such as "1000W" is sent as MOTOR_POWER "1000" after
     * extractDigits.
     */
    private void fillPowerOptions(){
        modelList.clear();
        DeviceStatus model1=new DeviceStatus("power","180W");
        modelList.add(model1);
        DeviceStatus model2=new DeviceStatus("power","250W");
        modelList.add(model2);
        DeviceStatus model3=new DeviceStatus("power","350W");
        modelList.add(model3);
        DeviceStatus model4=new DeviceStatus("power","500W");
        modelList.add(model4);
        DeviceStatus model5=new DeviceStatus("power","800W");
        modelList.add(model5);
        DeviceStatus model6=new DeviceStatus("power","1000W");
        modelList.add(model6);
        DeviceStatus model7=new DeviceStatus("power","1200W");
        modelList.add(model7);
        DeviceStatus model8=new DeviceStatus("power","1500W");
        modelList.add(model8);
        DeviceStatus model9=new DeviceStatus("power","2000W");
        modelList.add(model9);
        DeviceStatus model10=new DeviceStatus("power","3000W");
        modelList.add(model10);
    }

    /**
     * Eleven fixed top speeds in steps of 5 from 30 to 80 km/h; the digits of the chosen label
     * become MAX_SPEED.
     */
    private void fillSpeedOptions(){
        modelList.clear();
        DeviceStatus model1=new DeviceStatus("speed","30km/h");
        modelList.add(model1);
        DeviceStatus model2=new DeviceStatus("speed","35km/h");
        modelList.add(model2);
        DeviceStatus model3=new DeviceStatus("speed","40km/h");
        modelList.add(model3);
        DeviceStatus model4=new DeviceStatus("speed","45km/h");
        modelList.add(model4);
        DeviceStatus model5=new DeviceStatus("speed","50km/h");
        modelList.add(model5);
        DeviceStatus model6=new DeviceStatus("speed","55km/h");
        modelList.add(model6);
        DeviceStatus model7=new DeviceStatus("speed","60km/h");
        modelList.add(model7);
        DeviceStatus model8=new DeviceStatus("speed","65km/h");
        modelList.add(model8);
        DeviceStatus model9=new DeviceStatus("speed","70km/h");
        modelList.add(model9);
        DeviceStatus model10=new DeviceStatus("speed","75km/h");
        modelList.add(model10);
        DeviceStatus model11=new DeviceStatus("speed","80km/h");
        modelList.add(model11);
    }

    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout.
     */
    private void initViews(){
        unbindText=(TextView)findViewById(R.id.unbund);
        unbindText.setVisibility(View.GONE);
        mainLayout=(RelativeLayout)findViewById(R.id.activity_main);
        titleView=(TextView)findViewById(R.id.title);
        nextButton=(TextView)findViewById(R.id.country_lvcountry);
        leftImage=(ImageView)findViewById(R.id.title_left);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("车辆设置");
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText("下一步");
        // An extra value of "1" makes the back arrow and back key finish immediately instead of
        // asking for confirmation.
        finishFlag=getIntent().getStringExtra("finish");
        brandLayout=(RelativeLayout)findViewById(R.id.carbrand);
        modelLayout=(RelativeLayout)findViewById(R.id.carmodel);
        frameLayout=(RelativeLayout)findViewById(R.id.carframe);
        voltageLayout=(RelativeLayout)findViewById(R.id.carVoltage);
        tyreLayout=(RelativeLayout)findViewById(R.id.carTyre);
        colorLayout=(RelativeLayout)findViewById(R.id.carColor);
        batteryLayout=(RelativeLayout)findViewById(R.id.carBattery);
        powerLayout=(RelativeLayout)findViewById(R.id.carPower);
        speedLayout=(RelativeLayout)findViewById(R.id.carSpeed);
        buyDateLayout=(RelativeLayout)findViewById(R.id.relativebuydate);
        addressLayout=(RelativeLayout)findViewById(R.id.relativeaddress);
        addressLayout.setOnClickListener(this);
        buyDateLayout.setOnClickListener(this);

        nextButton.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        modelLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        voltageLayout.setOnClickListener(this);
        tyreLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        powerLayout.setOnClickListener(this);
        speedLayout.setOnClickListener(this);


        brandText=(TextView)findViewById(R.id.myBrandText);
        frameText=(TextView)findViewById(R.id.myFrameText);
        modelText=(TextView)findViewById(R.id.myModelText);
        voltageText=(TextView)findViewById(R.id.myVoltageText);
        tyreText=(TextView)findViewById(R.id.myTyreText);
        colorText=(TextView)findViewById(R.id.myColorText);
        buyDateText=(TextView)findViewById(R.id.myBuyDateText);
        batteryText=(TextView)findViewById(R.id.myBatteryText);
        powerText=(TextView)findViewById(R.id.myPowerText);
        speedText=(TextView)findViewById(R.id.mySpeedText);
        telText=(EditText)findViewById(R.id.myTelText);
        sellerText=(EditText)findViewById(R.id.mySellerText);
        addressText=(EditText)findViewById(R.id.myAddressText);
        addressText.setOnClickListener(this);
        sizeLayout=(LinearLayout)findViewById(R.id.select_size_layout);
        // The Bluetooth device, if any, comes in through the launching intent's standard device
        // extra.
        bluetoothDevice=getIntent().getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // carInfo has to exist before setDefaultBuyDate writes the buy date into it.
        carInfo=new DeviceStatus();
        setDefaultBuyDate();
    }



    /**
     * Shows today's date in yyyy-MM-dd form and stores the same string in carInfo's latitude slot,
     * which buildSubmitParams sends as BUY_TIME; tapping the date row only shows a notice, so this
     * value is not changed here.
     */
    private void setDefaultBuyDate (){
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String currentDate=simpleDateFormat.format(date);
        buyDateText.setText(currentDate);
        carInfo.setLatitude(currentDate);
    }



    /**
     * Takes the member id from MyApplication.memberId rather than the field loaded from
     * preferences.
     */
    private RequestParams buildMemberParams() {
        RequestParams params=new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        Log.e("测试接口参数：", " " + MyApplication.memberId);
        return params;
    }

    /**
     * Builds a list popup from the current modelList; the type is passed to CarBrandAdapter. It
     * assigns modelListView, popupTitleText and popupContentText, which the calling show methods
     * use afterwards, so it has to run before they attach their own listeners.
     */
    void showPickerPopup(String title,int type){
        modelListView=(ListView)popupView.findViewById(R.id.rl_buttons);
        popupTitleText=(TextView)popupView.findViewById(R.id.rl_title);
        popupContentText=(TextView)popupView.findViewById(R.id.ll_content);
        TextView view=(TextView)popupView.findViewById(R.id.iv_title);
        view.setText(title);
        popupTitleText.setOnClickListener(new CarSettingDismissClickListener2(this));
        adapter=new CarBrandAdapter(this,modelList,type);
        modelListView.setSelector(R.mipmap.a1);
        modelListView.setAdapter(adapter);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Below API 24 the popup is anchored to the bottom-left of the window; from API 24 it is
        // placed at the left edge and shifted down by the anchor layout's height.
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(sizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(sizeLayout, Gravity.LEFT, 0, sizeLayout.getHeight());
        }
    }

    /**
     * Strips spaces and keeps only ASCII digits, in order: "35AH" gives "35", "30km/h" gives "30",
     * and a string with no digits gives "". The argument must be non-null, since replace is called
     * on it directly.
     */
    public String extractDigits(String str) {
        str = str.replace(" ", "");
        System.out.println(str);
        String res = "";
        for (int j = 0; j < str.length(); j++) {
            if (str.charAt(j) >= '0' && str.charAt(j) <= '9') {
                res += str.charAt(j);
            }
        }
        return res;
    }

    /**
     * 点击输入框以外的区域时隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is always passed on to the superclass, so the
        // keyboard is hidden without consuming the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // isTouchOutsideEditText returns false for a null focus view, so view is never null
            // when getWindowToken is called here.
            if (isTouchOutsideEditText(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Type 0 inflates the list-picker layout, 1 the frame-number choice layout and 2 the
     * eight-button layout for voltage and tyre size; any other value keeps the previous popupView.
     */
    void createPopup(int type){
        if(type==0){
            popupView=getLayoutInflater().inflate(R.layout.layout_mddialog,null);
        }
        if(type==1){
            popupView=getLayoutInflater().inflate(R.layout.support_simple_spinner_dropdown_item,null);
        }
        if(type==2){
            popupView=getLayoutInflater().inflate(R.layout.trajectory,null);
        }
        if(Build.VERSION.SDK_INT<24){
            popupWindow=new PopupWindow(popupView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
            popupWindow=new PopupWindow(popupView,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setOnDismissListener(new CarSettingDismissListener(this));
        // Focusable plus outside-touchable, together with a background drawable, lets a tap
        // outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //软键盘弹出时调整窗口大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Type 0 fills eight option views with voltages from 12V to 84V; type 1 hides the first two
     * and fills the remaining six with tyre sizes. The same view ids serve both modes, so onClick
     * decides which field to set by reading the tapped view's text.
     */
    void showVoltageOrSizePopup(int type){
        ColorDrawable colorDrawable=new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup is shown.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        TextView cancel=(TextView) popupView.findViewById(R.id.Recharge);
        cancel.setOnClickListener(new CarSettingDismissClickListener(this));
        if(type==0){
            // The layout's view ids are reused as option slots; their names do not match the
            // labels set here.
            TextView voltage12=(TextView) popupView.findViewById(R.id.mNotFortificationTextView);
            TextView voltage24=(TextView) popupView.findViewById(R.id.top_image);
            TextView voltage36=(TextView) popupView.findViewById(R.id.linear2);
            TextView voltage48=(TextView) popupView.findViewById(R.id.start_trajectory);
            TextView voltage60=(TextView) popupView.findViewById(R.id.rewind);
            TextView voltage72=(TextView) popupView.findViewById(R.id.suspend);
            TextView voltage80=(TextView) popupView.findViewById(R.id.fastforward);
            TextView voltage84=(TextView) popupView.findViewById(R.id.voltage12);
            voltage12.setText("12V");
            voltage24.setText("24V");
            voltage36.setText("36V");
            voltage48.setText("48V");
            voltage60.setText("60V");
            voltage72.setText("72V");
            voltage80.setText("80V");
            voltage84.setText("84V");
            voltage12.setOnClickListener(this);
            voltage24.setOnClickListener(this);
            voltage36.setOnClickListener(this);
            voltage48.setOnClickListener(this);
            voltage60.setOnClickListener(this);
            voltage72.setOnClickListener(this);
            voltage80.setOnClickListener(this);
            voltage84.setOnClickListener(this);
        }
        if(type==1){
            TextView size6=(TextView) popupView.findViewById(R.id.mNotFortificationTextView);
            TextView size7=(TextView) popupView.findViewById(R.id.top_image);
            TextView size8=(TextView) popupView.findViewById(R.id.linear2);
            TextView size10=(TextView) popupView.findViewById(R.id.start_trajectory);
            TextView size12=(TextView) popupView.findViewById(R.id.rewind);
            TextView size14=(TextView) popupView.findViewById(R.id.suspend);
            TextView size16=(TextView) popupView.findViewById(R.id.fastforward);
            TextView size20=(TextView) popupView.findViewById(R.id.voltage12);
            size8.setText("8寸");
            size10.setText("10寸");
            size12.setText("12寸");
            size14.setText("14寸");
            size16.setText("16寸");
            size20.setText("20寸");
            // In size mode the first two slots are hidden and get no click listener, so their
            // onClick cases can only ever see voltage labels.
            size6.setVisibility(View.GONE);
            size7.setVisibility(View.GONE);
            size8.setOnClickListener(this);
            size10.setOnClickListener(this);
            size12.setOnClickListener(this);
            size14.setOnClickListener(this);
            size16.setOnClickListener(this);
            size20.setOnClickListener(this);
        }
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(sizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(sizeLayout, Gravity.LEFT, 0, sizeLayout.getHeight());
        }
    }

    /**
     * Expects a layout inflated by createPopup(1); it offers manual entry or scanning for the
     * frame number, each handled by its own listener.
     */
    void showFrameInputPopup(){
        ColorDrawable colorDrawable=new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        TextView cancel=(TextView) popupView.findViewById(R.id.Recharge);
        cancel.setOnClickListener(new DialogDismissAlphaListener(this));

        TextView hand=(TextView) popupView.findViewById(R.id.agree);
        hand.setText("手动输入");
        hand.setOnClickListener(new FrameNumberClickListener(this));

        TextView code=(TextView) popupView.findViewById(R.id.title_textview);
        code.setText("扫码输入");
        code.setOnClickListener(new QrScanClickListener(this));


        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(sizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(sizeLayout, Gravity.LEFT, 0, sizeLayout.getHeight());
        }
    }



    void showModelPopup(){
        // An empty list, for example after a failed or unsuccessful model request, returns without
        // showing anything.
        if(modelList.size()==0){
            return;
        }
        // Clears the model picked in any earlier popup so the new choice starts from nothing.
        selectedModelName="";
        selectedModelId="";
        ListView listView=(ListView)popupView.findViewById(R.id.rl_buttons);
        TextView titleText=(TextView)popupView.findViewById(R.id.rl_title);
        TextView contentText=(TextView)popupView.findViewById(R.id.ll_content);
        TextView view=(TextView)popupView.findViewById(R.id.iv_title);
        view.setText("车辆型号");
        titleText.setOnClickListener(new CarSettingCloseClickListener2(this));
        contentText.setOnClickListener(new CarSettingOtherItemConfirmListener(this));
        // Adapter type 1 matches the model entries built by parseModelList.
        adapter=new CarBrandAdapter(this,modelList,1);
        listView.setAdapter(adapter);
        listView.setSelector(R.mipmap.a1);
        listView.setOnItemClickListener(new CarSettingItemClickListener(this));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];


            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(sizeLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(sizeLayout, Gravity.LEFT, 0, sizeLayout.getHeight());
        }
    }

    /**
     * Shared pattern for the colour, battery, power and speed popups: bail out on an empty list,
     * reset the stored choice, build the list via showPickerPopup, then attach confirm and
     * item-click listeners to the views it located.
     */
    void showColorPopup(){
        if(modelList.size()==0){
            return;
        }
        selectedColor="";
        showPickerPopup("车的颜色",2);
        // The content view acts as the confirm button for a colour chosen in the list.
        popupContentText.setOnClickListener(new CarSettingPlateClickListener(this));

        modelListView.setOnItemClickListener(new CarColorItemClickListener(this));
    }

    void showBatteryPopup(){
        if(modelList.size()==0){
            return;
        }
        selectedBattery="";
        showPickerPopup("电池容量",3);
        popupContentText.setOnClickListener(new CarBatteryConfirmListener(this));
        modelListView.setOnItemClickListener(new CarBatteryItemClickListener(this));
    }

    void showPowerPopup(){
        if(modelList.size()==0){
            return;
        }
        selectedPower="";
        showPickerPopup("电机功率",4);
        popupContentText.setOnClickListener(new CarPowerConfirmListener(this));
        modelListView.setOnItemClickListener(new CarPowerItemClickListener(this));
    }

    void showSpeedPopup(){
        if(modelList.size()==0){
            return;
        }
        selectedSpeed="";
        showPickerPopup("极速",5);
        // Only the speed popup replaces the title's close listener that showPickerPopup installed.
        popupTitleText.setOnClickListener(new CarSettingCloseClickListener(this));
        popupContentText.setOnClickListener(new CarSpeedConfirmListener(this));
        modelListView.setOnItemClickListener(new CarSpeedItemClickListener(this));
    }

    /**
     * Nothing is sent unless every required field passes validateForm; the spinner is shown just
     * before the post, and the response goes to CarSettingSaveCallback.
     */
    protected void submitCarInfo(){
        if(!validateForm()) {
            return;
        }
        showLoading();
        AsyncHttpClient client=new AsyncHttpClient();
        client.post(ApiUrls.saveVehicleUrl, buildSubmitParams(),new CarSettingSaveCallback(this));
    }

    /**
     * Checks the fields in a fixed order and shows a toast for only the first one that is missing.
     * Address, dealer name and dealer phone are copied into carInfo as each one passes, so a form
     * that fails a later check still has them stored. Top speed and buy date are not checked.
     */
    protected boolean validateForm(){
        boolean result=false;

        System.out.println("品牌id:"+carInfo.getDeviceName());
        System.out.println("品牌名:"+carInfo.getDeviceId());
        System.out.println("型号id:"+carInfo.getLongitude());
        System.out.println("型号名:"+carInfo.getAltitude());
        System.out.println("车架号:"+carInfo.getTimestamp());
        System.out.println("颜色:"+carInfo.getColor());
        System.out.println("电压:"+carInfo.getHeading());
        System.out.println("轮胎大小:"+carInfo.getAccuracy());
        System.out.println("用户id:"+memberId);
        System.out.println("购买时间:"+carInfo.getLatitude());
        System.out.println("详细地址:"+addressText.getText().toString());
        System.out.println("经销商名称:"+carInfo.getCurrent());
        System.out.println("经销商电话:"+carInfo.getTemperature());
        System.out.println("电池容量:"+carInfo.getBattery());
        System.out.println("电机功率:"+carInfo.getPower());
        System.out.println("极速:"+carInfo.getSpeed());

        // Each getter here is compared with equals, so the checked carInfo fields must already
        // hold non-null strings.
        if(carInfo.getDeviceId().equals("")){
            Toast.makeText(getApplicationContext(), "请选择品牌", Toast.LENGTH_SHORT).show();
        }else if(carInfo.getTimestamp().equals("")){
            Toast.makeText(getApplicationContext(), "请填写车架号", Toast.LENGTH_SHORT).show();
            ToastUtil.show(this,"请填写车架号");

        }else if(carInfo.getAltitude().equals("")){
            Toast.makeText(getApplicationContext(), "请选择辆款式", Toast.LENGTH_SHORT).show();
        }else if(carInfo.getHeading().equals("")){
            Toast.makeText(getApplicationContext(), "请选择电压", Toast.LENGTH_SHORT).show();
        }else if(carInfo.getAccuracy().equals("")){
            Toast.makeText(getApplicationContext(), "请选择轮胎大小", Toast.LENGTH_SHORT).show();
        }else if(carInfo.getColor().equals("")){
            Toast.makeText(getApplicationContext(), "请选择车的颜色", Toast.LENGTH_SHORT).show();
        }else{
            // Address, dealer name and phone are read from their EditTexts at this point rather
            // than from carInfo, because only here are they copied in.
            String address=addressText.getText().toString();
            if(address.equals("")){
                Toast.makeText(getApplicationContext(), "请填写详细地址", Toast.LENGTH_SHORT).show();
            }else{
                //给详细地址赋值
                carInfo.setVoltage(address);
                String seller=sellerText.getText().toString();
                if(seller.equals("")){
                    Toast.makeText(getApplicationContext(), "请填写销售商名称", Toast.LENGTH_SHORT).show();
                }else{
                    //给经销商信息赋值
                    carInfo.setCurrent(seller);
                    String telNumber=telText.getText().toString();
                    if (TextUtils.isEmpty(telNumber)){
                        Toast.makeText(getApplication(), "请填写经销商号码", Toast.LENGTH_SHORT).show();
                    }else{
                        carInfo.setTemperature(telNumber);
                        if(carInfo.getBattery().equals("")){
                            Toast.makeText(getApplicationContext(), "请选择电池容量", Toast.LENGTH_SHORT).show();
                        }else if(carInfo.getPower().equals("")){
                            Toast.makeText(getApplicationContext(), "请选择电机功率", Toast.LENGTH_SHORT).show();
                        }else{
                            result=true;
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Request code 1 carries a frame number in the "result" extra; request code 223 carries a
        // brand picked in SortListActivity.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only RESULT_OK is accepted for request code 1, and data must then be non-null
                // with a "result" extra.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Toast.makeText(this.getApplicationContext(), bundle.getString("result"), Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                    String result=bundle.getString("result");
                    // An empty result leaves the existing frame number untouched, although the
                    // popup is still dismissed.
                    if(!result.equals("")){
                        carInfo.setTimestamp(result);
                        frameText.setText(result);
                    }
                }
                break;
            case 223://返回品牌
                // The brand picker reports success with result code 1, not RESULT_OK.
                if (requestCode == 223 && resultCode == 1) {
                    if(data.getStringExtra("name")!=null){
                        String name=data.getStringExtra("name");
                        String id=data.getStringExtra("ID");
                        // The brand name goes into the deviceId slot and its id into deviceName,
                        // which is the pairing buildSubmitParams and chooseModel read back.
                        carInfo.setDeviceId(name);
                        carInfo.setDeviceName(id);
                        brandText.setText(name);
                        // Picking a non-empty brand clears the model text and stored model name,
                        // because models belong to a brand and must be picked again.
                        if(!name.equals("")){
                            modelText.setText("");
                            carInfo.setAltitude("");
                        }

                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Same behaviour as the back key in onKeyDown, though the dialog buttons use different
            // listener classes.
            case R.id.title_left:{
                if(finishFlag!=null&&finishFlag.equals("1")){
                    finish();
                }else{
                    AlertDialog.Builder builder=new AlertDialog.Builder(CarSettingActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("是否返回到登录页");
                    builder.setPositiveButton("确定",new CarSettingExitConfirmListener(this));
                    builder.setNegativeButton("取消",new CarSettingExitCancelListener(this));
                    builder.show();
                }
            }
            break;
            //搜索品牌
            case R.id.carbrand:{
                Intent intent=new Intent(this,SortListActivity.class);
                // Request code 223 routes the picked brand back through onActivityResult.
                startActivityForResult(intent, 223);
            }
            break;
            //型号
            case R.id.carmodel:{
                // Layout type 0 is the list picker; chooseModel decides whether to show a
                // text-entry dialog or fetch models first.
                createPopup(0);
                chooseModel();
            }
            break;
            //车架号
            case R.id.carframe:{
                createPopup(1);
                showFrameInputPopup();
            }
            break;
            case R.id.carVoltage:{
                createPopup(2);
                showVoltageOrSizePopup(0);
            }
            break;
            case R.id.carTyre:{
                createPopup(2);
                showVoltageOrSizePopup(1);
            }
            break;
            //颜色
            case R.id.carColor:{
                createPopup(0);
                fillColorOptions();
                showColorPopup();
            }
            break;
            case R.id.carBattery:{
                createPopup(0);
                fillBatteryOptions();
                showBatteryPopup();
            }
            break;
            case R.id.carPower:{
                createPopup(0);
                fillPowerOptions();
                showPowerPopup();
            }
            break;
            case R.id.relativebuydate:
                ToastUtil.show(CarSettingActivity.this,"时间为自动获取");
                break;
            case R.id.relativeaddress:
                ToastUtil.show(CarSettingActivity.this,"地址为自动获取");
                break;
            //极速
            case R.id.carSpeed:{
                createPopup(0);
                fillSpeedOptions();
                showSpeedPopup();
            }
            break;
            //下一步
            case R.id.country_lvcountry:{
                submitCarInfo();
            }
            break;
            // The option ids below are shared by the voltage and tyre popups, so each case
            // compares the label to see which field it sets. An unmatched label still dismisses
            // the popup without changing anything.
            case R.id.mNotFortificationTextView:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("12V")){
                    // Voltage is stored without its unit, so "12V" becomes "12" in the heading
                    // slot and is sent as VOLTAGE.
                    carInfo.setHeading("12");
                    voltageText.setText("12V");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.top_image:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("24V")){
                    carInfo.setHeading("24");
                    voltageText.setText("24V");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.linear2:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("36V")){
                    carInfo.setHeading("36");
                    voltageText.setText("36V");
                }
                // In tyre mode this slot shows "8寸"; the size is stored without its unit, as "8",
                // in the accuracy slot.
                if(selectedText.equals("8寸")){
                    carInfo.setAccuracy("8");
                    tyreText.setText("8寸");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.start_trajectory:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("48V")){
                    carInfo.setHeading("48");
                    voltageText.setText("48V");
                }
                if(selectedText.equals("10寸")){
                    carInfo.setAccuracy("10");
                    tyreText.setText("10寸");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.rewind:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("60V")){
                    carInfo.setHeading("60");
                    voltageText.setText("60V");
                }
                if(selectedText.equals("12寸")){
                    carInfo.setAccuracy("12");
                    tyreText.setText("12寸");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.suspend:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("72V")){
                    carInfo.setHeading("72");
                    voltageText.setText("72V");
                }
                if(selectedText.equals("14寸")){
                    carInfo.setAccuracy("14");
                    tyreText.setText("14寸");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.fastforward:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("80V")){
                    carInfo.setHeading("80");
                    voltageText.setText("80V");
                }
                if(selectedText.equals("16寸")){
                    carInfo.setAccuracy("16");
                    tyreText.setText("16寸");
                }
                popupWindow.dismiss();
            }
            break;
            case R.id.voltage12:{
                selectedText=((TextView)(v)).getText().toString();
                if(selectedText.equals("84V")){
                    carInfo.setHeading("84");
                    voltageText.setText("84V");
                }
                if(selectedText.equals("20寸")){
                    carInfo.setAccuracy("20");
                    tyreText.setText("20寸");
                }
                popupWindow.dismiss();
            }
            break;
            default:
            break;
        }
    }

    /**
     * Window flags are added before setContentView so the translucent status bar takes effect on
     * API 19 and above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_carsetting);
        dialogHelper=new LoadingDialog(this);
        // Missing preference keys fall back to empty strings.
        SharedPreferences sharedPreferences = getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        memberId=sharedPreferences.getString("memberId","");
        vehicleId=sharedPreferences.getString("VEHICLE_ID","");
        locationListener= new CarSettingLocationListener(this);
        locationManager=LocationManagerProxy.getInstance(this);
        // Requests network-based location updates at most every 5000 ms and for moves of at least
        // 10 metres.
        locationManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 5000, 10, locationListener);
        // Views are bound only after the layout is set and the location request is running.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // stopLocationUpdates sets locationManager to null, so this check keeps a second call from
        // happening.
        if (locationManager != null) {
            stopLocationUpdates();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed here by returning true, so the activity never finishes
            // through the default back handling.
            case KeyEvent.KEYCODE_BACK:
                if(finishFlag!=null&&finishFlag.equals("1")){
                    finish();
                }else{
                    AlertDialog.Builder builder=new AlertDialog.Builder(CarSettingActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("是否返回到登录页");
                    builder.setPositiveButton("确定",new LogoutConfirmListener(this));
                    builder.setNegativeButton("取消",new LogoutCancelListener(this));
                    builder.show();
                }
            return true;
            default:
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the carInfo slots onto the save request's parameter names. BRAND_ID is left out when no
     * id is stored, while every other field is sent as it stands. Battery and power labels are
     * reduced to digits, for example "35AH" to "35".
     */
    public RequestParams buildSubmitParams() {
        RequestParams params=new RequestParams();
        if(carInfo.getDeviceName()!=null){
            params.put("BRAND_ID", carInfo.getDeviceName());
        }
        params.put("MODEL_NAME", carInfo.getAltitude());
        params.put("BRAND_NAME", carInfo.getDeviceId());
        params.put("IMEI", MyApplication.imei);
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("COLOR", carInfo.getColor());
        params.put("VOLTAGE",carInfo.getHeading());
        params.put("TIRE_SIZE",carInfo.getAccuracy());
        if (String.valueOf(latitude)==null&&String.valueOf(latitude).equals("")&&String.valueOf(longitude)==null&&String.valueOf(longitude).equals("")) {
            params.put("LAT", "0.0");
            params.put("LON", "0.0");
        }else {
            // The doubles are sent in their String.valueOf form, so unset coordinates go out as
            // "0.0".
            params.put("LAT", String.valueOf(latitude));
            params.put("LON",  String.valueOf(longitude));
        }
            Log.e("CarSettingActivity", "latitude"+latitude + longitude);
        params.put("CAPACITY", extractDigits(carInfo.getBattery()));
        params.put("MOTOR_POWER", extractDigits(carInfo.getPower()));
        // MAX_SPEED is sent as the digits of the speed picked in the popup, or "20" when none was picked.
        String maxSpeed=extractDigits(speedText.getText().toString());
        params.put("MAX_SPEED", maxSpeed.equals("") ? "20" : maxSpeed);
        params.put("LOCATION", carInfo.getVoltage());
        params.put("FRAMENUM", carInfo.getTimestamp());
        params.put("BUY_TIME",carInfo.getLatitude());
        params.put("DEALER", carInfo.getCurrent());
        params.put("DEALER_PHONE", carInfo.getTemperature());
        params.put("SESSION_ID", MyApplication.sessionId);
        Log.i("CarSettingActivity", "MODEL_ID"+carInfo.getLongitude());
        return params;
    }

    /**
     * The brand id lives in carInfo's deviceName slot, as written in onActivityResult.
     */
    public RequestParams buildBrandParams() {
        RequestParams params=new RequestParams();
        params.put("BRAND_ID", carInfo.getDeviceName());
        return params;
    }

    /**
     * With no brand name it shows a toast. A brand whose id is empty gets a free-text model dialog
     * instead of a server list. Otherwise the brand's models are requested, and
     * CarModelFetchCallback handles the reply.
     */
    void chooseModel(){
        if(carInfo.getDeviceId()==null||carInfo.getDeviceId().equals("")){
            Toast.makeText(getApplicationContext(), "请先选择品牌", Toast.LENGTH_SHORT).show();
        }else{
            if(carInfo.getDeviceName().equals("")){
                new CustomDialogBuilder(this)
                        .setLayout(R.layout.cmp_customer_actionbar)
                        .setInitListener(new CarModelInputInitListener(this))
                        .setTitle("请输入")
                        .setConfirmListener(new CarModelInputConfirmListener(this))
                        .setCancelListener(new CarModelInputCancelListener(this)).setWidth(600).build().show();
            }else{
                AsyncHttpClient client=new AsyncHttpClient();
                client.post(ApiUrls.selectBrandUrl,buildBrandParams(),new CarModelFetchCallback(this));
            }
        }
    }

    /**
     * Must be called at most once, since it sets locationManager to null and a second call would
     * dereference null; onDestroy guards this with a null check.
     */
    public void stopLocationUpdates() {
        locationManager.removeUpdates(locationListener);
        locationManager.destory();
        locationManager = null;
    }

}
