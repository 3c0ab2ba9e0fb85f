/*
 * Shows and edits the settings of one vehicle, chosen by the imei and role extras of the launching
 * intent. onCreate builds the views, shows a loading dialog backed by a 10-second timer task, and
 * posts a request to the vehicle-info endpoint. Editable fields change through popups, which write
 * into the row text views and into carParams. Role "0" makes the screen read-only, so back just
 * closes it. For any other role, the back arrow and the back key run submitCarInfo, which
 * validates every field and then posts it to the edit endpoint. The unbund button, wired by
 * ButterKnife, opens a confirm dialog whose wording and listeners depend on role.
 */
package galralor.test.com.gps.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.CarSettingAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.DeviceConfig;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * One onClick handles three groups: the title buttons, the setting rows and the voltage/tyre popup
 * labels. It dispatches on view id.
 */
public class CarSettingModifyActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout rootLayout;
    private TextView titleText;//标题
    private TextView titleRightText;//修改
    private ImageView titleLeftImage;//返回
    private RelativeLayout brandLayout;//品牌
    private RelativeLayout modelLayout;//型号
    private RelativeLayout frameLayout;//车架号
    private RelativeLayout voltageLayout;//电压
    private RelativeLayout tyreLayout;//轮胎
    private RelativeLayout colorLayout;//颜色
    private RelativeLayout batteryLayout;//电池容量
    private RelativeLayout powerLayout;//电机功率
    private RelativeLayout speedLayout;//限速
    private RelativeLayout buyDateLayout;//购买日期
    private RelativeLayout addressLayout;//经销商地址
    TextView brandText;//品牌
    TextView frameText;//车架号

    TextView modelText;//型号
    TextView voltageText;//电压
    TextView tyreText;//轮胎尺寸
    TextView colorText;//颜色
    TextView buyDateText;//购买日期
    TextView batteryText;//电池容量
    TextView powerText;//电机功率
    private TextView speedText;//限速
    EditText telEdit;//经销商电话
    EditText sellerEdit;//经销商
    TextView addressText;//经销商地址
    TextView view2;
    private View topDividerView;
    private View bottomDividerView;

    private final String TAG="CarSettingModifyActivity";
    private String imei;
    /**
     * Role "0" is treated as a vehicle user without edit rights, and "1" gets the owner unbind
     * warning. It is read before initViews, which dereferences it, so it must be set first.
     */
    private String role;
    /**
     * The color, battery and power popups share this list as their backing list. Each init*Options
     * call clears it and refills it, so it holds only the most recently chosen option set.
     */
    private List<DeviceConfig> optionList=new ArrayList<>();
    View popupView;
    ListView popupListView;
    TextView popupCancelText;
    TextView popupCompleteText;
    private CarSettingAdapter optionAdapter;
    PopupWindow popupWindow;
    private LinearLayout popupAnchorLayout;//选择框父视图
    /**
     * Holds the label of the last tapped voltage/tyre entry. onClick matches it against the
     * expected labels, because the same view ids serve both popups.
     */
    private String selectedText="";

    /**
     * Set to empty each time the matching popup opens. Choices are only filled in by the
     * item-click listeners.
     */
    String colorChoice;//颜色选择的值
    String batteryChoice;//电池选择的值
    String powerChoice;//电机选择的值

    /**
     * Keeps at most one pending timeout. Every call site cancels the previous timer before
     * scheduling a new one, and onDestroy cancels whatever is left.
     */
    java.util.Timer timer;
    LoadingDialog loadingDialog;
    /**
     * True only for role "0". The back arrow and back key then close the screen without
     * submitting.
     */
    boolean readOnly=false;
    String brandValue,modelValue,frameValue,colorValue,voltageValue,tyreValue,capacityValue,motorPowerValue,maxSpeedValue,locationValue,dealerValue,dealerPhoneValue,buyTimeValue;
    /**
     * Holds picks for submission. Voltage goes in the version slot and tyre size in the brand
     * slot. buildSubmitParams also reads battery and power from here.
     */
    DeviceConfig carParams;

    /**
     * 初始化视图
     */
    private void initViews() {
        // Every findViewById below relies on setContentView having already inflated
        // activity_carsetting.
        rootLayout=(RelativeLayout)findViewById(R.id.activity_main);

        titleText=(TextView)findViewById(R.id.title);
        titleRightText=(TextView)findViewById(R.id.title_right);
        titleLeftImage=(ImageView)findViewById(R.id.title_left);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("车辆设置");
        brandLayout=(RelativeLayout)findViewById(R.id.carbrand);
        modelLayout=(RelativeLayout)findViewById(R.id.carmodel) ;
        frameLayout=(RelativeLayout)findViewById(R.id.carframe) ;
        voltageLayout=(RelativeLayout)findViewById(R.id.carVoltage) ;
        tyreLayout=(RelativeLayout)findViewById(R.id.carTyre) ;
        colorLayout=(RelativeLayout)findViewById(R.id.carColor) ;
        batteryLayout=(RelativeLayout)findViewById(R.id.carBattery) ;
        powerLayout=(RelativeLayout)findViewById(R.id.carPower) ;
        speedLayout=(RelativeLayout)findViewById(R.id.carSpeed) ;
        buyDateLayout=(RelativeLayout)findViewById(R.id.relativebuydate);
        buyDateLayout.setVisibility(View.VISIBLE);
       addressLayout=(RelativeLayout)findViewById(R.id.relativeaddress);

        // Each row routes to this activity's onClick, which checks the role again before opening
        // any popup.
        addressLayout.setOnClickListener(this);
        buyDateLayout.setOnClickListener(this);
        titleRightText.setOnClickListener(this);
        titleLeftImage.setOnClickListener(this);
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
        telEdit=(EditText)findViewById(R.id.myTelText);
        sellerEdit=(EditText)findViewById(R.id.mySellerText);
        addressText=(TextView)findViewById(R.id.myAddressText);
        view2=(TextView)findViewById(R.id.view2);
        view2.setVisibility(View.VISIBLE);
        topDividerView =(View)findViewById(R.id.view1);
        topDividerView.setVisibility(View.VISIBLE);
        bottomDividerView =(View)findViewById(R.id.view3);
        bottomDividerView.setVisibility(View.VISIBLE);

        // A null key listener stops typed input, while the click listener still lets a tap show
        // the address message.
        addressText.setKeyListener(null);
        addressText.setOnClickListener(this);

        // For vehicle users, TYPE_NULL stops the dealer fields from opening a keyboard, so a tap
        // reaches the no-permission listeners instead.
        if(role.equals("0")){//用车人
            this.readOnly=true;
            titleRightText.setVisibility(View.GONE);
            sellerEdit.setInputType(InputType.TYPE_NULL);
            sellerEdit.setOnClickListener(new CarSettingModifyNoPermissionListener(this));
            telEdit.setInputType(InputType.TYPE_NULL);
            telEdit.setOnClickListener(new NoPermissionClickListener(this));

        }else{//车主
            titleRightText.setVisibility(View.GONE);
            titleRightText.setText("修改");
        }

        popupAnchorLayout=(LinearLayout)findViewById(R.id.select_size_layout);
        // A fresh empty instance, which the popup picks then fill in before submitCarInfo reads
        // it.
        carParams=new DeviceConfig();
    }

    /**
     * 设置参数
     * @return 请求参数
     */
    private RequestParams buildBaseParams() {
        // Sends the same three identity keys as buildLoggedParams, but without logging.
        RequestParams  params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI",imei);
        params.put("SESSION_ID",MyApplication.sessionId);
        return params;
    }

    /**
     * 加载车辆信息
     */
    private void loadCarInfo(){
        // A new client is built for each request. LoadCarInfoHandler receives the response.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildBaseParams();
        client.post(ApiUrls.getVehicleUrl, params,new LoadCarInfoHandler(this));
    }

    /**
     * 设置参数
     * @return 提交信息参数
     */
    private RequestParams buildSubmitParams() {
        RequestParams  params = new RequestParams();
        params.put("IMEI",imei);
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID",MyApplication.sessionId);
        // Color and frame number are taken from the displayed text, not from carParams.
        params.put("COLOR", (String) colorText.getText().toString());
        params.put("FRAMENUM", (String) frameText.getText().toString());
        // Voltage is read from the version slot and tyre size from the brand slot, matching the
        // setters used in onClick.
        params.put("VOLTAGE", carParams.getVersion());
        params.put("TIRE_SIZE", carParams.getBrand());
        // Strips units before sending. For example, "20AH" becomes "20" and "1500W" becomes
        // "1500".
        params.put("CAPACITY", extractDigits(carParams.getBattery()));
        params.put("MOTOR_POWER", extractDigits(carParams.getPower()));
        // The speed limit is sent back as loaded.
        params.put("MAX_SPEED",maxSpeedValue);
        params.put("DEALER", (String )sellerEdit.getText().toString());
        params.put("DEALER_PHONE", (String) telEdit.getText().toString());
        // Concatenates the values with no separators, so the log line only roughly matches the
        // params sent.
        System.out.println("修改车辆信息接口参数"+this.imei+colorText.getText().toString()+frameText.getText().toString()+carParams.getVersion()+carParams.getBrand()+extractDigits( carParams.getBattery())+ extractDigits(carParams.getPower())+sellerEdit.getText().toString()+ telEdit.getText().toString());
        return params;
    }

    /**
     * 发送修改车辆信息请求
     */
    private void submitCarInfo(){
        // Checks run in a fixed order, and only the first failure is reported. Each failure
        // cancels the loading dialog the caller showed, so the caller must have called
        // loadingDialog.show first.
        if(TextUtils.isEmpty(colorText.getText().toString().trim())){
            ToastUtils.show(context, "颜色不能为空");
            loadingDialog.cancel();
        }else if(TextUtils.isEmpty(frameText.getText().toString().trim())){
            ToastUtils.show(context, "车架号不能为空");
            loadingDialog.cancel();
        }else if(carParams.getVersion().equals("")){
            ToastUtils.show(context, "电压不能为空");
            loadingDialog.cancel();
        }else if(carParams.getBrand().equals("")){
            ToastUtils.show(context, "轮胎大小不能为空");
            loadingDialog.cancel();
        }else if(carParams.getBattery().equals("")){
            ToastUtils.show(context, "电池容量不能为空");
            loadingDialog.cancel();
        }else if(carParams.getPower().equals("")){
            ToastUtils.show(context, "电机功率不能为空");
            loadingDialog.cancel();
        }else if(TextUtils.isEmpty(sellerEdit.getText().toString())){
            ToastUtils.show(context, "经销商名字不能为空");
            loadingDialog.cancel();
        }else if(TextUtils.isEmpty(telEdit.getText().toString())){
            ToastUtils.show(context, "经销商号码不能为空");
            loadingDialog.cancel();
        }else{
            // The loading dialog stays up on this path. ModifyCarInfoHandler or the timeout task
            // deals with what follows.
            AsyncHttpClient client = new AsyncHttpClient();
            client.post(ApiUrls.editVehicleUrl,buildSubmitParams(),new ModifyCarInfoHandler(this));
        }
    }

    /**
     * 初始化颜色选项弹出列表
     */
    private void initColorOptions(){
        // Clearing first keeps earlier battery or power entries from mixing into the color list.
        // There are six entries, all of type "color".
        optionList.clear();
        DeviceConfig vehicleColor1=new DeviceConfig("color","红色");
        optionList.add(vehicleColor1);
        DeviceConfig vehicleColor2=new DeviceConfig("color","绿色");
        optionList.add(vehicleColor2);
        DeviceConfig vehicleColor3=new DeviceConfig("color","银色");
        optionList.add(vehicleColor3);
        DeviceConfig vehicleColor4=new DeviceConfig("color","蓝色");
        optionList.add(vehicleColor4);
        DeviceConfig vehicleColor5=new DeviceConfig("color","黑色");
        optionList.add(vehicleColor5);
        DeviceConfig vehicleColor6=new DeviceConfig("color","其他");
        optionList.add(vehicleColor6);
    }

    /**
     * 初始化电池列表
     */
    private void initBatteryOptions(){
        // Thirteen capacities, from 10AH to 45AH. extractDigits later turns the chosen one into
        // digits only.
        optionList.clear();
        DeviceConfig vehicleB10=new DeviceConfig("battery","10AH");
        optionList.add(vehicleB10);
        DeviceConfig vehicleB12=new DeviceConfig("battery","12AH");
        optionList.add(vehicleB12);
        DeviceConfig vehicleB14=new DeviceConfig("battery","14AH");
        optionList.add(vehicleB14);
        DeviceConfig vehicleB16=new DeviceConfig("battery","16AH");
        optionList.add(vehicleB16);
        DeviceConfig vehicleB20=new DeviceConfig("battery","20AH");
        optionList.add(vehicleB20);
        DeviceConfig vehicleB22=new DeviceConfig("battery","22AH");
        optionList.add(vehicleB22);
        DeviceConfig vehicleB24=new DeviceConfig("battery","24AH");
        optionList.add(vehicleB24);
        DeviceConfig vehicleB28=new DeviceConfig("battery","28AH");
        optionList.add(vehicleB28);
        DeviceConfig vehicleB30=new DeviceConfig("battery","30AH");
        optionList.add(vehicleB30);
        DeviceConfig vehicleB32=new DeviceConfig("battery","32AH");
        optionList.add(vehicleB32);
        DeviceConfig vehicleB35=new DeviceConfig("battery","35AH");
        optionList.add(vehicleB35);
        DeviceConfig vehicleB42=new DeviceConfig("battery","42AH");
        optionList.add(vehicleB42);
        DeviceConfig vehicleB45=new DeviceConfig("battery","45AH");
        optionList.add(vehicleB45);
    }

    /**
     * 初始化电机列表
     */
    private void initPowerOptions(){
        // Ten motor powers, from 180W to 3000W.
        optionList.clear();
        DeviceConfig vehiclePower1=new DeviceConfig("power","180W");
        optionList.add(vehiclePower1);
        DeviceConfig vehiclePower2=new DeviceConfig("power","250W");
        optionList.add(vehiclePower2);
        DeviceConfig vehiclePower3=new DeviceConfig("power","350W");
        optionList.add(vehiclePower3);
        DeviceConfig vehiclePower4=new DeviceConfig("power","500W");
        optionList.add(vehiclePower4);
        DeviceConfig vehiclePower5=new DeviceConfig("power","800W");
        optionList.add(vehiclePower5);
        DeviceConfig vehiclePower6=new DeviceConfig("power","1000W");
        optionList.add(vehiclePower6);
        DeviceConfig vehiclePower7=new DeviceConfig("power","1200W");
        optionList.add(vehiclePower7);
        DeviceConfig vehiclePower8=new DeviceConfig("power","1500W");
        optionList.add(vehiclePower8);
        DeviceConfig vehiclePower9=new DeviceConfig("power","2000W");
        optionList.add(vehiclePower9);
        DeviceConfig vehiclePower10=new DeviceConfig("power","3000W");
        optionList.add(vehiclePower10);
    }

    /**
     * 设置参数
     * @return 请求参数
     */
    private RequestParams buildLoggedParams() {
        // Same keys as buildBaseParams. This version also logs memberId at error level.
        RequestParams  params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI",imei);
        params.put("SESSION_ID",MyApplication.sessionId);
        Log.e("测试接口参数：", " " +MyApplication.memberId);
        return params;
    }

    /**
     * 发送当前车辆的请求，结果由 LogoutResponseHandler 处理
     */
    final void checkBinding() {
        // Posts the identity params to the unbind URL. LogoutResponseHandler handles the reply.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildLoggedParams();
        client.post(ApiUrls.unbindUrl,params,new LogoutResponseHandler(this));
    }

    /**
     * 弹出选择列表
     * @param title 弹窗标题
     * @param index 选项类型
     */
    void showOptionPopup(String title,int index){
        // Requires initPopup(0) to have run, so that popupView is the list layout with listview,
        // cancel, complete and popname. The fields are bound again on every call.
        popupListView=(ListView)popupView.findViewById(R.id.listview);
        popupCancelText=(TextView)popupView.findViewById(R.id.cancel);
        popupCompleteText=(TextView)popupView.findViewById(R.id.complete);
        TextView popNameText=(TextView)popupView.findViewById(R.id.popname);
        popNameText.setText(title);
        popupCancelText.setOnClickListener(new DismissClickListener(this));
        // Index 2, 3 or 4 tells the adapter which option type it is showing. A new adapter is
        // built each time over the shared optionList.
        optionAdapter = new CarSettingAdapter(this,optionList,index);
        popupListView.setSelector(R.mipmap.a1);
        popupListView.setAdapter(optionAdapter);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // Below API 24 the popup is placed at the bottom-left of the anchor's window. From 24 up
        // it is shown at the left, offset down by the anchor's height.
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(popupAnchorLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(popupAnchorLayout, Gravity.LEFT, 0, popupAnchorLayout.getHeight());
        }
    }

    /**
     * 仅保留字符串中所有的数字字符，用于获取电池容量和电机功率
     * @param paraString 待处理字符串
     * @return 保留的字符串
     */
    public String extractDigits(String paraString) {
       // Spaces are removed, then only the characters '0' to '9' are kept. For example, "12 AH"
       // becomes "12AH", which becomes "12". Input with no digits gives "". Null input throws.
       paraString= paraString.replace(" ","");
       System.out.println(paraString);
       String result="";
        for (int i = 0; i < paraString.length(); i++) {
            if (paraString.charAt(i) >= '0' && paraString.charAt(i) <= '9') {//如果是数字字符
                result+=paraString.charAt(i);
            }
        }
        return result;
    }

    /**
     * 初始化弹出视图
     * @param index 布局类型
     */
    void initPopup(int index) {
        // Index 0 gives the option list layout, 1 gives the input-method layout and 2 gives the
        // voltage/tyre layout. Any other index reuses the previous popupView.
        if (index==0) {
            popupView = getLayoutInflater().inflate(R.layout.list_carbrand, null);
        }
        if (index==1) {
            popupView = getLayoutInflater().inflate(R.layout.takephoto, null);
        }
        if (index==2) {
            popupView = getLayoutInflater().inflate(R.layout.voltagetyre, null);
        }
        // Both branches build the same full-width, wrap-height window.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // With focusable, outside-touchable and a background drawable set, an outside tap or the
        // back key dismisses the popup and triggers PopupDismissListener.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));//设置消失监听
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 弹出电压或轮胎尺寸选择框
     * @param index 0为电压，1为轮胎尺寸
     */
    void showVoltagePopup(int index){
        // Replaces the BitmapDrawable from initPopup with a transparent one, so an outside tap
        // still dismisses the popup.
        ColorDrawable colorDrawable=new ColorDrawable(0x0);
        //点击弹窗以外区域也将弹窗关闭
        popupWindow.setBackgroundDrawable(colorDrawable);

        // Dims the activity window to 40% alpha while the popup is up.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //取消按钮
        TextView photoText=(TextView)popupView.findViewById(R.id.cannel);
        photoText.setOnClickListener(new PopupDismissClickListener(this));
        // Voltage mode labels all eight shared TextViews with volts. The labels are not in numeric
        // order by id, since voltage84 and voltage80 both appear near the end.
        if(index==0){//电压12,24,36,48,60,72,80,84
            TextView voltage12Text=(TextView)popupView.findViewById(R.id.voltage12);
            TextView voltage24Text=(TextView)popupView.findViewById(R.id.voltage24);
            TextView voltage36Text=(TextView)popupView.findViewById(R.id.voltage36);
            TextView voltage48Text=(TextView)popupView.findViewById(R.id.voltage48);
            TextView voltage60Text=(TextView)popupView.findViewById(R.id.voltage60);
            TextView voltage72Text=(TextView)popupView.findViewById(R.id.voltage72);
            TextView voltage84Text=(TextView)popupView.findViewById(R.id.voltage84);
            TextView voltage80Text=(TextView)popupView.findViewById(R.id.voltage80);

            voltage12Text.setText("12V");
            voltage24Text.setText("24V");
            voltage36Text.setText("36V");
            voltage48Text.setText("48V");
            voltage60Text.setText("60V");
            voltage72Text.setText("72V");
            voltage84Text.setText("84V");
            voltage80Text.setText("80V");

            voltage12Text.setOnClickListener(this);
            voltage24Text.setOnClickListener(this);
            voltage36Text.setOnClickListener(this);
            voltage48Text.setOnClickListener(this);
            voltage60Text.setOnClickListener(this);
            voltage72Text.setOnClickListener(this);
            voltage84Text.setOnClickListener(this);
            voltage80Text.setOnClickListener(this);
        }
        // Tyre mode relabels six of the same views as sizes and hides the 12 and 24 rows. onClick
        // therefore tells voltage from tyre by label. For example, tapping voltage48 here reads
        // "10寸", sets brand "10" and shows 10寸.
        if(index==1){//轮胎尺寸 8,10,12,14,16,20
            TextView voltage12Text=(TextView)popupView.findViewById(R.id.voltage12);
            TextView voltage24Text=(TextView)popupView.findViewById(R.id.voltage24);
            TextView voltage36Text=(TextView)popupView.findViewById(R.id.voltage36);
            TextView voltage48Text=(TextView)popupView.findViewById(R.id.voltage48);
            TextView voltage60Text=(TextView)popupView.findViewById(R.id.voltage60);
            TextView voltage72Text=(TextView)popupView.findViewById(R.id.voltage72);
            TextView voltage84Text=(TextView)popupView.findViewById(R.id.voltage84);
            TextView voltage80Text=(TextView)popupView.findViewById(R.id.voltage80);

            voltage36Text.setText("8寸");
            voltage48Text.setText("10寸");
            voltage60Text.setText("12寸");
            voltage72Text.setText("14寸");
            voltage80Text.setText("16寸");
            voltage84Text.setText("20寸");
            voltage12Text.setVisibility(View.GONE);
            voltage24Text.setVisibility(View.GONE);

            voltage36Text.setOnClickListener(this);
            voltage48Text.setOnClickListener(this);
            voltage60Text.setOnClickListener(this);
            voltage72Text.setOnClickListener(this);
            voltage80Text.setOnClickListener(this);
            voltage84Text.setOnClickListener(this);
        }

        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(popupAnchorLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(popupAnchorLayout, Gravity.LEFT, 0, popupAnchorLayout.getHeight());
        }
    }

    /**
     * 选择车架号输入方式
     */
    void showInputPopup(){
        // Requires initPopup(1), so that popupView has the cannel, takephoto and choosephoto
        // views. Their texts are replaced with the two frame-number input choices.
        ColorDrawable colorDrawable=new ColorDrawable(0x0);
        //点击弹窗以外区域也将弹窗关闭
        popupWindow.setBackgroundDrawable(colorDrawable);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //取消按钮
        TextView photoText=(TextView)popupView.findViewById(R.id.cannel);
        photoText.setOnClickListener(new PopupCloseClickListener(this));
        TextView takePhotoText=(TextView)popupView.findViewById(R.id.takephoto);
        takePhotoText.setText("手动输入");
        // The manual and scan choices each get their own listener. A scan result returns through
        // onActivityResult request code 1.
        takePhotoText.setOnClickListener(new PlateNumberClickListener(this));
        TextView choosePhotoText=(TextView)popupView.findViewById(R.id.choosephoto);
        choosePhotoText.setText("扫码输入");
        choosePhotoText.setOnClickListener(new ScanQrClickListener(this));
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(popupAnchorLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(popupAnchorLayout, Gravity.LEFT, 0, popupAnchorLayout.getHeight());
        }
    }

    /**
     * 电机功率选项
     */
    void showPowerOptions(){
        // initPowerOptions always fills the list before this call, so the guard only skips showing
        // the popup if the list is empty. The complete and item listeners are attached after
        // showOptionPopup, because that call binds popupCompleteText and popupListView again.
        if(optionList.size()!=0){
            powerChoice="";
            showOptionPopup("电机功率",4);
            popupCompleteText.setOnClickListener(new CarSettingModifyPowerConfirmListener(this));
            popupListView.setOnItemClickListener((new CarSettingModifyPowerItemClickListener(this)));
        }
    }

    /**
     * 电池容量选项
     */
    void showBatteryOptions(){
        // Same order as the power popup. The choice is reset, the popup is shown with type 3, and
        // then the listeners are attached to the newly bound views.
        if(optionList.size()!=0){
            batteryChoice="";
            showOptionPopup("电池容量",3);
            popupCompleteText.setOnClickListener(new CarSettingModifyBatteryConfirmListener(this));
            popupListView.setOnItemClickListener((new CarSettingModifyBatteryItemClickListener(this)));
        }
    }

    /**
     * 颜色选项
     */
    void showColorOptions(){
        // Type 2 makes the adapter show the color entries.
        if(optionList.size()!=0){
            colorChoice="";
            showOptionPopup("车的颜色",2);
            popupCompleteText.setOnClickListener(new ColorSelectClickListener(this));
            popupListView.setOnItemClickListener(new ColorItemClickListener(this));
        }
    }

    /**
     * 弹出解绑提示框
     */
    void showUnbindWarning(){
        // Builds an unbind-all confirm dialog. WDialogConfirmListener and WDialogNeutralListener
        // handle the two buttons.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("温馨提示");
        dialogBuilder.setMessage("此车将与所有用车人绑定关系将被解除，请再次确认。");
        dialogBuilder.setPositiveButton("确定",new WDialogConfirmListener(this));

        dialogBuilder.setNegativeButton("取消",new WDialogNeutralListener(this));
        dialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. Its "result" extra is shown as a toast, the input popup
        // is dismissed, and a non-empty value replaces the frame number.
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Toast.makeText(getApplicationContext(), bundle.getString("result"), Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                    String result=bundle.getString("result");
                    if(!result.equals("")){
                        frameText.setText(result);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View view){
        // Every branch for role "0" only shows the no-permission toast, so a vehicle user can
        // never open a popup.
        int id=view.getId();
        switch(id){
            case R.id.title_left://返回
                // The back arrow mirrors the back key: a read-only user leaves at once, and anyone
                // else submits.
                if(this.readOnly){
                    finish();
                }
                else{
                    // Shows the loading dialog, then replaces any pending timer with a new one due
                    // in 10 * 1000 = 10000 ms, so the dialog has a timeout even if no reply
                    // arrives.
                    loadingDialog.show(context, "", true, null);
                    if (timer != null) {//若存在定时器
                        timer.cancel();//则停止
                    }
                    timer = new java.util.Timer();
                    timer.schedule(new CancelProgressTimerTask(this), 10 * 1000);
                    submitCarInfo();
                }
                break;
            // Brand, model, buy date and address are display-only for every role. Owners only get
            // an explanatory toast.
            case R.id.carbrand://车辆品牌
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    ToastUtils.show(this,"车辆品牌不能更改");
                }
                break;
            case R.id.carmodel://车辆型号
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    ToastUtils.show(this,"车辆型号不能更改");
                }
                break;
            case R.id.carframe://车架号
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    // The popup layout must be inflated before showInputPopup looks up its views.
                    initPopup(1);
                    showInputPopup();
                }
                break;
            case R.id.carVoltage://电压
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    // Voltage and tyre share layout 2. The argument to showVoltagePopup picks
                    // which labels appear.
                    initPopup(2);
                    showVoltagePopup(0);
                }
                break;
            case R.id.carTyre://轮胎
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    initPopup(2);
                    showVoltagePopup(1);
                }
                break;
            case R.id.carColor://车辆颜色
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    // Order matters here. initPopup(0) creates the list window, initColorOptions
                    // fills optionList, and showColorOptions needs the list to be non-empty.
                    initPopup(0);
                    initColorOptions();
                    showColorOptions();
                }
                break;
            case R.id.carBattery://电池容量
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    initPopup(0);
                    initBatteryOptions();
                    showBatteryOptions();
                }
                break;
            case R.id.carPower://电机功率
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    initPopup(0);
                    initPowerOptions();
                    showPowerOptions();
                }
                break;
            case R.id.relativebuydate://购买日期
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    ToastUtils.show(this,"购买日期不能更改");
                }
                break;
            case R.id.myAddressText://地址
                if(role.equals("0")){//用车人
                    ToastUtils.show(this, "您是用车人没有修改权限");
                }else{
                    ToastUtils.show(this,"经销商地址不能更改");
                }
                break;
            // The modify button follows the same show-dialog, timer and submit sequence as the
            // non-read-only back arrow.
            case R.id.title_right://修改
                loadingDialog.show(this, "", true, null);
                if (timer != null) {//若存在定时器
                    timer.cancel();//则停止
                }
                timer = new java.util.Timer();
                timer.schedule(new CancelProgressTimerTask(this), 10 * 1000);
                submitCarInfo();
                break;
            // Each voltage id compares the tapped label before writing. A row hidden in tyre mode,
            // like this one, only ever matches its voltage label.
            case R.id.voltage12://12V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("12V")){
                    carParams.setVersion("12");
                    voltageText.setText("12V");
                }
                popupWindow.dismiss();
                break;
            case R.id.voltage24://24V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("24V")){
                    carParams.setVersion("24");
                    voltageText.setText("24V");
                }
                popupWindow.dismiss();
                break;
            // This id serves both modes. "36V" sets version "36", while "8寸" sets brand "8", so
            // the same tap stores either voltage or tyre size.
            case R.id.voltage36://36V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("36V")){
                    carParams.setVersion("36");
                    voltageText.setText("36V");
                }
                if(selectedText.equals("8寸")){
                    carParams.setBrand("8");
                    tyreText.setText("8寸");
                }
                popupWindow.dismiss();
                break;
            case R.id.voltage48://48V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("48V")){
                    carParams.setVersion("48");
                    voltageText.setText("48V");
                }
                if(selectedText.equals("10寸")){
                    carParams.setBrand("10");
                    tyreText.setText("10寸");
                }
                popupWindow.dismiss();
                break;
            case R.id.voltage60://60V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("60V")){
                    carParams.setVersion("60");
                    voltageText.setText("60V");
                }
                if(selectedText.equals("12寸")){
                    carParams.setBrand("12");
                    tyreText.setText("12寸");
                }
                popupWindow.dismiss();
                break;
            case R.id.voltage72://72V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("72V")){
                    carParams.setVersion("72");
                    voltageText.setText("72V");
                }
                if(selectedText.equals("14寸")){
                    carParams.setBrand("14");
                    tyreText.setText("14寸");
                }
                popupWindow.dismiss();
                break;
            case R.id.voltage80://80V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("80V")){
                    carParams.setVersion("80");
                    voltageText.setText("80V");
                }
                if(selectedText.equals("16寸")){
                    carParams.setBrand("16");
                    tyreText.setText("16寸");
                }
                popupWindow.dismiss();
                break;
            // In tyre mode this row is labelled 20寸, so the 20寸 branch stores brand "20".
            case R.id.voltage84://84V
                selectedText=((TextView)view).getText().toString();
                if(selectedText.equals("84V")){
                    carParams.setVersion("84");
                    voltageText.setText("84V");
                }
                if(selectedText.equals("16寸")){
                    carParams.setBrand("16");
                    tyreText.setText("16寸");
                }
                if(selectedText.equals("20寸")){
                    carParams.setBrand("20");
                    tyreText.setText("20寸");
                }
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carsetting);
        // Runs the generated ViewBinder, which attaches the unbund click listener.
        ButterKnife.bind(this);
        initStatusBar();
        // imei and role must be read before initViews, which reads role. Both are also used later
        // in the request params.
        imei=getIntent().getStringExtra("imei");
        role=getIntent().getStringExtra("role");
        initViews();//加载视图
        // The dialog must exist before any submit path, because submitCarInfo cancels it on
        // validation failure.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show(this, "", true, null);
        if(timer!=null){//若存在定时器
            timer.cancel();//则停止
        }
        // A newly created activity has no timer yet, so this always schedules one 10-second task
        // to go with the info request.
        timer = new java.util.Timer();
        timer.schedule(new CancelProgressTimerTask(this),10*1000);
        loadCarInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending timeout task from running after the activity is gone.
        if(timer!=null){//若存在定时器
            timer.cancel();//则停止
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For editable roles, returning true consumes the back key, so the activity stays open
        // while submitCarInfo runs. Read-only users finish and fall through to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 如果为用车人，直接关闭页面
                if (this.readOnly) {
                    finish();
                }else{
                    loadingDialog.show(context, "", true, null);
                    if(timer!=null){//若存在定时器
                        timer.cancel();//则停止
                    }
                    timer = new java.util.Timer();
                    timer.schedule(new CancelProgressTimerTask(this),10*1000);
                    submitCarInfo();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.unbund)
    void unbund(){
        // Role "1" gets a warning about clearing every vehicle user's binding and a suggestion to
        // transfer rights first. Any other role gets a warning about its own binding only. Each
        // dialog has its own pair of button listeners.
        if(role.equals("1")){
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("温馨提示");
            dialogBuilder.setMessage("此操作将清除此车与所有用车人的绑定关系，请谨慎操作!建议你先在用车人列表界面将车子权限转让给其他用车人。");
            dialogBuilder.setPositiveButton("确定",new DialogPositiveListener(this));
            dialogBuilder.setNegativeButton("取消",new DialogNegativeListener(this));
            dialogBuilder.show();
        }else{
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("温馨提示");
            dialogBuilder.setMessage("此操作将清除此车与您的绑定关系，请确认。");
            dialogBuilder.setPositiveButton("确定",new WDialogOkListener(this));
            dialogBuilder.setNegativeButton("取消",new WDialogCancelListener(this));
            dialogBuilder.show();
        }
    }
}
