/*
 * Collects an electric vehicle's setup details and posts them to a server. Row taps in onClick
 * open a PopupWindow (built by createPopupView and filled by one of the show*Popup methods) or
 * another activity, and the chosen values land in the shared DeviceConfig carInfo. The voltage and
 * tyre options are handled in onClick itself; the other popups hand selections to separate
 * listener classes. Fixed option lists and the server's model list share the single modelList,
 * which each loader clears before refilling. Submitting runs validateInput, then
 * buildCarInfoParams, then an HTTP POST, while a location listener registered in onCreate runs
 * until onDestroy.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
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

import com.amap.api.location.LocationManagerProxy;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.CarSettingAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.DeviceConfig;
import galralor.test.com.gps.utils.DialogBuilder;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * One onClick handles both the form rows and the option views inside the voltage/tyre popup,
 * because this activity is registered as their click listener.
 */
public class CarSettingActivity extends BaseActivity  implements View.OnClickListener {
	final private String TAG = "CarSettingActivity";
	private RelativeLayout brandLayout,modelLayout,frameLayout,voltageLayout,tyreLayout;
	private RelativeLayout colorLayout,batteryLayout,powerLayout,speedLayout,buyDateLayout,addressLayout,mainLayout;
	private ImageView titleLeftImage;
	private TextView brandText;
	TextView frameText,modelText;
	private TextView voltageText,tyreText;
	private EditText telText,sellerText;
	private TextView titleText,titleRightText,unbindText;
	private LinearLayout selectSizeLayout;
	TextView colorText,batteryText,powerText,speedText;
	private TextView buyDateText;
	private CarSettingAdapter optionAdapter;
	PopupWindow popupWindow;
	View popupView;
	ListView listView;
	EditText addressText;
	TextView cancelButton,completeButton;
	private String memberId;
	private String vehicleId;
	/**
	 * Holds the "finish" intent extra; when it equals "1", back and the title-bar back icon just
	 * finish, otherwise they ask before leaving.
	 */
	String finishFlag;
	LoadingDialog activityHelper;
	private BluetoothDevice bluetoothDevice=null;
	/**
	 * Text of the most recently tapped voltage/tyre option view, compared in onClick to decide
	 * which carInfo field to set.
	 */
	private String selectedText="";
	/**
	 * Form model whose fields are reused under other names: setModel holds the frame number,
	 * setVersion the voltage, setBrand the tyre size, setDeviceId the brand name, setSerialNumber
	 * the brand id, setDeviceName the model name, setMileage the address, setLatitude the dealer
	 * name and setLongitude the dealer phone, as buildCarInfoParams shows.
	 */
	DeviceConfig carInfo;
	/**
	 * Shared backing list for every list popup; the colour, battery, power and speed loaders and
	 * parseModelList all clear it before refilling, so only one option set exists at a time.
	 */
	private List<DeviceConfig> modelList=new ArrayList<DeviceConfig>();
	String extraTag;
	String locationInfo;
	String locationAddress;
	/**
	 * Sent as LAT and LON; until something assigns them, the double fields keep their default of
	 * 0.0.
	 */
	double latitude;
	double longitude;
	InputFilter inputFilter=new CarSettingSpaceInputFilter(this);
	private long lastClickTime=0;
    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout, and
     * before anything touches carInfo, which is created at the end of this method.
     */
    private void initViews(){
		unbindText=(TextView) findViewById(R.id.unbund);
		// The unbind control from the shared title layout is hidden on this screen.
		unbindText.setVisibility(View.GONE);
		mainLayout=(RelativeLayout)findViewById(R.id.activity_main);
		titleText=(TextView) findViewById(R.id.title);
		titleRightText=(TextView) findViewById(R.id.title_right);
		titleLeftImage=(ImageView) findViewById(R.id.title_left);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("车辆设置");
		titleRightText.setVisibility(View.VISIBLE);
		titleRightText.setText("下一步");
		finishFlag=getIntent().getStringExtra("finish");
		brandLayout=(RelativeLayout) findViewById(R.id.carbrand);
		modelLayout=(RelativeLayout) findViewById(R.id.carmodel);
		frameLayout=(RelativeLayout) findViewById(R.id.carframe);
		voltageLayout=(RelativeLayout) findViewById(R.id.carVoltage);
		tyreLayout=(RelativeLayout) findViewById(R.id.carTyre);
		colorLayout=(RelativeLayout) findViewById(R.id.carColor);
		batteryLayout=(RelativeLayout) findViewById(R.id.carBattery);
		powerLayout=(RelativeLayout) findViewById(R.id.carPower);
		speedLayout=(RelativeLayout) findViewById(R.id.carSpeed);
		buyDateLayout=(RelativeLayout) findViewById(R.id.relativebuydate);
		addressLayout=(RelativeLayout) findViewById(R.id.relativeaddress);
		// Registered for taps, but the buy-date and address rows only show a toast in onClick;
		// both values are filled automatically.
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
		brandText=(TextView) findViewById(R.id.myBrandText);
		frameText=(TextView) findViewById(R.id.myFrameText);
		modelText=(TextView) findViewById(R.id.myModelText);
		voltageText=(TextView) findViewById(R.id.myVoltageText);
		tyreText=(TextView) findViewById(R.id.myTyreText);
		colorText=(TextView) findViewById(R.id.myColorText);
		buyDateText=(TextView) findViewById(R.id.myBuyDateText);
		batteryText=(TextView) findViewById(R.id.myBatteryText);
		powerText=(TextView) findViewById(R.id.myPowerText);
		speedText=(TextView) findViewById(R.id.mySpeedText);
		telText=(EditText) findViewById(R.id.myTelText);
		sellerText=(EditText)findViewById(R.id.mySellerText);
		addressText=(EditText) findViewById(R.id.myAddressText);
		addressText.setOnClickListener(this);
		selectSizeLayout=(LinearLayout) findViewById(R.id.select_size_layout);
		// Null when the starting intent carries no BluetoothDevice.EXTRA_DEVICE extra.
		bluetoothDevice=(BluetoothDevice) getIntent().getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		// carInfo has to exist before initBuyDate, which writes the purchase date into it.
		carInfo=new DeviceConfig();
		initBuyDate();
	}
    
	/**
	 * Both are reset to "" each time showModelPopup opens.
	 */
	String modelName;
	String modelId;
	
	/**
	 * Uses the application-wide MyApplication.memberId, not the memberId field read from
	 * preferences in onCreate.
	 */
	private RequestParams createMemberParams(){
		RequestParams requestParams=new RequestParams();
		requestParams.put("MEMBER_ID",MyApplication.memberId);
		Log.e("测试接口参数：", " "+MyApplication.memberId);
		return requestParams;
	}
	
	/**
	 * Posts the member id to the edit-session URL; CarSettingLogoutResponseCallback receives the
	 * reply.
	 */
	final void requestCarBrands(){
		new AsyncHttpClient().post(ApiUrls.editSessionUrl, createMemberParams(), new CarSettingLogoutResponseCallback(this));
	}
	/**
	 * Created lazily on first showProgress and then reused, so repeated submits don't stack
	 * dialogs.
	 */
	private ProgressDialog progressDialog=null;
    
	private void showProgress(){
		if(progressDialog==null){
			progressDialog=new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("请稍后");
		// This later call overrides the setCancelable(true) above, so the back key cannot close
		// the spinner; in this code only hideProgress does.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
    /**
     * Does nothing if the dialog was never shown.
     */
    final void hideProgress(){
    	if(progressDialog!=null){
    		progressDialog.dismiss();
    	}
    }
    /**
     * A null token is ignored, so callers may pass the token of a view that has none.
     */
    private void hideKeyboard(IBinder token){
		if(token!=null){
			InputMethodManager inputMethodManager=(InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Returns true only when the focused view is an EditText and the touch falls outside its
	 * on-window bounds; for any other view, or null, it is false. Example: a field at left 100,
	 * top 200, 300 wide and 80 high counts as inside only for 100<x<400 and 200<y<280, so a tap
	 * exactly on x=100 counts as outside because the comparisons are strict.
	 */
	private boolean isTouchOutside(View view,MotionEvent event){
		boolean isOutside=false;
		if(view!=null&&(view instanceof EditText)){
			int[] location={0,0};
			view.getLocationInWindow(location);
			int left=location[0],top=location[1],bottom=top+view.getHeight(),right=left+view.getWidth();
			isOutside=!((event.getX()>left)&&(event.getX()<right))||
			           !((event.getY()>top)&&(event.getY()<bottom));
		}
		return isOutside;
	}
    
	
	/**
	 * On each finger-down outside the focused text field, hides the soft keyboard, then always
	 * passes the event to the superclass so the tapped view still receives it. temp.getWindowToken
	 * cannot be reached with a null temp, because isTouchOutside returns false for null.
	 */
	@Override 
	public boolean dispatchTouchEvent(MotionEvent ev){
		if(ev.getAction()==MotionEvent.ACTION_DOWN){
			View temp=getCurrentFocus();
			if(isTouchOutside(temp,ev)){
				hideKeyboard(temp.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	private String resultMessage = null;
	private String pendingMessage;
	
	
	/**
	 * Parses a model-list reply: result "0" keeps the list and stores the server's message; result
	 * "1" rebuilds the list from varList and appends a final "其他" entry; any other result changes
	 * nothing. MODEL_ID goes into the address slot and MODEL_NAME into the device-name slot, so a
	 * varList of two entries yields three list items.
	 */
	private void parseModelList(String resultString){
		try{
			JSONObject root=new JSONObject(resultString);
			String result=root.getString("result");
			if(result.equals("0")){
				pendingMessage=root.getString("message");
			}else if(result.equals("1")){
				// The list is cleared before parsing, so a JSON error partway through leaves only
				// the entries read so far, without the trailing entry; the exception is printed
				// and swallowed.
				modelList.clear();
				pendingMessage="获取型号列表数据成功";
				JSONArray jSONArray=root.getJSONArray("varList");
				for(int i=0;i<jSONArray.length();i++){
					JSONObject object=jSONArray.getJSONObject(i);
					DeviceConfig model=new DeviceConfig();
					model.setAddress(object.getString("MODEL_ID"));
					model.setDeviceName(object.getString("MODEL_NAME"));
					System.out.println("i="+i+" MODEL_ID="+object.getString("MODEL_ID")+" MODEL_NAME="+object.getString("MODEL_NAME"));
					modelList.add(model);
				}
				DeviceConfig deviceConfig=new DeviceConfig("其他");
				modelList.add(deviceConfig);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	// Lets the response handlers parse a model list reply into this activity.
	static void parseModelListResult(CarSettingActivity activity,String resultString){
		activity.parseModelList(resultString);
	}

    /**
     * Replaces modelList with six fixed colour entries; it must run before showColorPopup, which
     * shows nothing if the list is empty.
     */
    private void loadColorOptions(){
    	modelList.clear();
    	DeviceConfig config1=new DeviceConfig("color","红色");
    	modelList.add(config1);
    	DeviceConfig config2=new DeviceConfig("color","绿色");
    	modelList.add(config2);
    	DeviceConfig config3=new DeviceConfig("color","银色");
    	modelList.add(config3);
    	DeviceConfig config4=new DeviceConfig("color","蓝色");
    	modelList.add(config4);
    	DeviceConfig config5=new DeviceConfig("color","黑色");
    	modelList.add(config5);
    	DeviceConfig config6=new DeviceConfig("color","其他");
    	modelList.add(config6);
    }
    /**
     * Thirteen capacities; buildCarInfoParams later keeps only their digits, so "20AH" is sent as
     * "20".
     */
    private void loadBatteryOptions(){
    	modelList.clear();
    	DeviceConfig config1=new DeviceConfig("battery","10AH");
    	modelList.add(config1);
    	DeviceConfig config2=new DeviceConfig("battery","12AH");
    	modelList.add(config2);
    	DeviceConfig config3=new DeviceConfig("battery","14AH");
    	modelList.add(config3);
    	DeviceConfig config4=new DeviceConfig("battery","16AH");
    	modelList.add(config4);
    	DeviceConfig config5=new DeviceConfig("battery","20AH");
    	modelList.add(config5);
    	DeviceConfig config6=new DeviceConfig("battery","22AH");
    	modelList.add(config6);
    	DeviceConfig config7=new DeviceConfig("battery","24AH");
    	modelList.add(config7);
    	DeviceConfig config8=new DeviceConfig("battery","28AH");
    	modelList.add(config8);
    	DeviceConfig config9=new DeviceConfig("battery","30AH");
    	modelList.add(config9);
    	DeviceConfig config10=new DeviceConfig("battery","32AH");
    	modelList.add(config10);
    	DeviceConfig config11=new DeviceConfig("battery","35AH");
    	modelList.add(config11);
    	DeviceConfig config12=new DeviceConfig("battery","42AH");
    	modelList.add(config12);
    	DeviceConfig config13=new DeviceConfig("battery","45AH");
    	modelList.add(config13);
    }
 /**
  * Ten power ratings; after digit extraction "1000W" is sent as "1000".
  */
 private void loadPowerOptions(){
	 modelList.clear();
	 DeviceConfig config1=new DeviceConfig("power","180W");
 	modelList.add(config1);
 	DeviceConfig config2=new DeviceConfig("power","250W");
 	modelList.add(config2);
 	DeviceConfig config3=new DeviceConfig("power","350W");
 	modelList.add(config3);
 	DeviceConfig config4=new DeviceConfig("power","500W");
 	modelList.add(config4);
 	DeviceConfig config5=new DeviceConfig("power","800W");
 	modelList.add(config5);
 	DeviceConfig config6=new DeviceConfig("power","1000W");
 	modelList.add(config6);
 	DeviceConfig config7=new DeviceConfig("power","1200W");
 	modelList.add(config7);
 	DeviceConfig config8=new DeviceConfig("power","1500W");
 	modelList.add(config8);
 	DeviceConfig config9=new DeviceConfig("power","2000W");
 	modelList.add(config9);
 	DeviceConfig config10=new DeviceConfig("power","3000W");
 	modelList.add(config10);
    }
  /**
   * Eleven top speeds, sent as digits only, so "45km/h" becomes "45".
   */
  private void loadSpeedOptions(){
	  modelList.clear();
	  DeviceConfig config1=new DeviceConfig("speed","30km/h");
	  	modelList.add(config1);
	  	DeviceConfig config2=new DeviceConfig("speed","35km/h");
	  	modelList.add(config2);
	  	DeviceConfig config3=new DeviceConfig("speed","40km/h");
	  	modelList.add(config3);
	  	DeviceConfig config4=new DeviceConfig("speed","45km/h");
	  	modelList.add(config4);
	  	DeviceConfig config5=new DeviceConfig("speed","50km/h");
	  	modelList.add(config5);
	  	DeviceConfig config6=new DeviceConfig("speed","55km/h");
	  	modelList.add(config6);
	  	DeviceConfig config7=new DeviceConfig("speed","60km/h");
	  	modelList.add(config7);
	  	DeviceConfig config8=new DeviceConfig("speed","65km/h");
	  	modelList.add(config8);
	  	DeviceConfig config9=new DeviceConfig("speed","70km/h");
	  	modelList.add(config9);
	  	DeviceConfig config10=new DeviceConfig("speed","75km/h");
	  	modelList.add(config10);
	  	DeviceConfig config11=new DeviceConfig("speed","80km/h");
	  	modelList.add(config11);
  }
	/**
	 * Sets today's date in yyyy-MM-dd form as both the shown and stored purchase date; the
	 * buy-date row only shows a toast, so this is the only value that is sent.
	 */
	private void initBuyDate(){
		SimpleDateFormat sfd=new SimpleDateFormat("yyyy-MM-dd");
		String date=sfd.format(new Date(System.currentTimeMillis()));
		buyDateText.setText(date);
		carInfo.setTime(date);;
	}
	
	/**
	 * Expects popupView to come from createPopupView(0), which holds the listview, cancel,
	 * complete and popname views. It stores listView and completeButton in fields so callers can
	 * attach their own item and confirm listeners after it returns. The type is passed to
	 * CarSettingAdapter: 2 for colour, 3 battery, 4 power and 5 speed.
	 */
	void showOptionPopup(String title,int type){
		listView=(ListView) popupView.findViewById(R.id.listview);
		cancelButton=(TextView) popupView.findViewById(R.id.cancel);
		completeButton=(TextView) popupView.findViewById(R.id.complete);
		TextView popTitle=(TextView) popupView.findViewById(R.id.popname);
		popTitle.setText(title);
		cancelButton.setOnClickListener(new CarSettingCancelClickListener(this));
		optionAdapter=new CarSettingAdapter(this,modelList,type);
		listView.setSelector(R.mipmap.a1);
		listView.setAdapter(optionAdapter);
		popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
		// API 23 and below anchor the popup at the bottom-left of the window; newer versions place
		// it with left gravity, offset down by selectSizeLayout's height.
		if(Build.VERSION.SDK_INT<=23){
			int[] location=new int[2];
			popupView.getLocationOnScreen(location);
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT|Gravity.BOTTOM,0,0);
			popupWindow.update();
		}else{
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT,0,selectSizeLayout.getHeight());
		}
	}
	
	/**
	 * Strips spaces, then keeps only ASCII digits, so "12.5AH" becomes "125" and a string without
	 * digits becomes "". A null argument throws, which is why buildCarInfoParams checks speed with
	 * isEmpty first.
	 */
	public String extraDigits(String str){
		str=str.replace(" ","");
		System.out.println(str);
		String string="";
		for(int i=0;i<str.length();i++){
			if(str.charAt(i)>='0'&&str.charAt(i)<='9'){
				string+=str.charAt(i);
			}
		}
		return string;
	}
	
	
	/**
	 * Chooses the layout: 0 for the list popup, 1 for the two-choice frame-number sheet, 2 for the
	 * eight-option voltage/tyre grid. Any other value keeps the previous popupView. Each call
	 * builds a new PopupWindow and drops the reference to the earlier one, so every show* method
	 * must follow the matching createPopupView call.
	 */
	void createPopupView(int position){
		if(position==0){
			popupView=this.getLayoutInflater().inflate(R.layout.list_carbrand,null);
		}
		
		if(position==1){
			popupView=this.getLayoutInflater().inflate(R.layout.takephoto,null);
		}
		if(position==2){
			popupView=this.getLayoutInflater().inflate(R.layout.voltagetyre,null);
		}
		
		if(Build.VERSION.SDK_INT<=23){
			popupWindow=new PopupWindow(popupView,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		}else{
			popupWindow=new PopupWindow(popupView,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		popupWindow.setOnDismissListener(new CarSettingPopupDismissListener(this));
		// Focusable so that list taps and text input go to the popup, and outside-touchable so
		// that a tap outside closes it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background is what lets outside taps and the back key dismiss a PopupWindow
		// on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	
		// Resizes the popup when the soft keyboard opens, so the keyboard does not cover its
		// content.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);              
	}
	
	/**
	 * Needs popupView from createPopupView(2). Type 0 labels all eight option views with voltages.
	 * Type 1 reuses the same views, hides the first two and relabels the other six with tyre
	 * sizes. Because the view ids stay voltageNN, onClick tells the two modes apart by the label
	 * text.
	 */
	void showVoltageTyrePopup(int type){
		
		// A transparent drawable replaces the BitmapDrawable set in createPopupView.
		ColorDrawable drawable=new ColorDrawable(0x00000000);
		popupWindow.setBackgroundDrawable(drawable);
		WindowManager.LayoutParams layoutParams=CarSettingActivity.this.getWindow().getAttributes();
		// Dims the whole activity window to 40% while this popup is open.
		layoutParams.alpha=0.4f; 
		CarSettingActivity.this.getWindow().setAttributes(layoutParams);
		TextView cannel=(TextView) popupView.findViewById(R.id.cannel);
		cannel.setOnClickListener(new CarSettingDialogDismissRestoreListener(this));
		
		if(type==0){
			TextView text1=(TextView) popupView.findViewById(R.id.voltage12);
			TextView text2=(TextView) popupView.findViewById(R.id.voltage24);
			TextView text3=(TextView) popupView.findViewById(R.id.voltage36);
			TextView text4=(TextView) popupView.findViewById(R.id.voltage48);
			TextView text5=(TextView) popupView.findViewById(R.id.voltage60);
			TextView text6=(TextView) popupView.findViewById(R.id.voltage72);
			TextView text7=(TextView) popupView.findViewById(R.id.voltage80);
			TextView text8=(TextView) popupView.findViewById(R.id.voltage84);
			text1.setText("12V");
			text2.setText("24V");
			text3.setText("36V");
			text4.setText("48V");
			text5.setText("60V");
			text6.setText("72V");
			text7.setText("80V");
			text8.setText("84V");
			text1.setOnClickListener(this);
			text2.setOnClickListener(this);
			text3.setOnClickListener(this);
			text4.setOnClickListener(this);
			text5.setOnClickListener(this);
			text6.setOnClickListener(this);
			text7.setOnClickListener(this);
			text8.setOnClickListener(this);
		}
		if(type==1){
			TextView text1=(TextView) popupView.findViewById(R.id.voltage12);
			TextView text2=(TextView) popupView.findViewById(R.id.voltage24);
			TextView text3=(TextView) popupView.findViewById(R.id.voltage36);
			TextView text4=(TextView) popupView.findViewById(R.id.voltage48);
			TextView text5=(TextView) popupView.findViewById(R.id.voltage60);
			TextView text6=(TextView) popupView.findViewById(R.id.voltage72);
			TextView text7=(TextView) popupView.findViewById(R.id.voltage80);
			TextView text8=(TextView) popupView.findViewById(R.id.voltage84);
			text3.setText("8寸");
			text4.setText("10寸");
			text5.setText("12寸");
			text6.setText("14寸");
			text7.setText("16寸");
			text8.setText("20寸");
			text1.setVisibility(View.GONE);
			text2.setVisibility(View.GONE);
			text3.setOnClickListener(this);
			text4.setOnClickListener(this);
			text5.setOnClickListener(this);
			text6.setOnClickListener(this);
			text7.setOnClickListener(this);
			text8.setOnClickListener(this);
		}
		popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
		if(Build.VERSION.SDK_INT<=23){
			int[] location=new int[2];
			popupView.getLocationOnScreen(location);
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT|Gravity.BOTTOM,0,0);
			popupWindow.update();
		}else{
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT,0,selectSizeLayout.getHeight());
		}
	}     
	
	/**
	 * Needs popupView from createPopupView(1), and dims the window the same way as the voltage
	 * popup. Its two entries start manual input and scanning; a scan result with request code 1
	 * reaches onActivityResult, which stores it as the frame number.
	 */
	void showFrameInputPopup(){
		//打开车架号输入对话框
		ColorDrawable drawable=new ColorDrawable(0x00000000);
		popupWindow.setBackgroundDrawable(drawable);
		WindowManager.LayoutParams layoutParams=CarSettingActivity.this.getWindow().getAttributes();
		layoutParams.alpha=0.4f; 
		CarSettingActivity.this.getWindow().setAttributes(layoutParams);
		TextView cancel=(TextView) popupView.findViewById(R.id.cannel);
		cancel.setOnClickListener(new CarSettingDismissClickListener(this));
		
		TextView inputText=(TextView) popupView.findViewById(R.id.takephoto);
		inputText.setText("手动输入");
		inputText.setOnClickListener(new CarFrameDialogClickListener(this));
		TextView photoText=(TextView) popupView.findViewById(R.id.choosephoto);
		photoText.setText("扫码输入");
		photoText.setOnClickListener(new CarSettingScanQrClickListener(this));
		
		popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
		if(Build.VERSION.SDK_INT<=23){
			int[] location=new int[2];
			popupView.getLocationOnScreen(location);
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT|Gravity.BOTTOM,0,0);
			popupWindow.update();
		}else{
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT,0,selectSizeLayout.getHeight());
		}
	}
	   
	/**
	 * Shows the server model list with adapter type 1 and needs popupView from createPopupView(0).
	 * It returns without showing anything when modelList is empty, for example when the last reply
	 * had result "0".
	 */
	void showModelPopup(){
		if(modelList.size()==0){
			return ;
		}
		
		modelName="";
		modelId="";
		ListView listView=(ListView)popupView.findViewById(R.id.listview);
		TextView canelText=(TextView) popupView.findViewById(R.id.cancel);
		TextView completeText=(TextView)popupView.findViewById(R.id.complete);
		TextView titleText=(TextView) popupView.findViewById(R.id.popname);
		titleText.setText("车辆型号");
		canelText.setOnClickListener(new CarSettingCloseClickListener(this));
		completeText.setOnClickListener(new CarSettingOtherOptionClickListener(this));
		optionAdapter=new CarSettingAdapter(this,modelList,1);
		listView.setAdapter(optionAdapter);
		listView.setSelector(R.mipmap.a1);
		listView.setOnItemClickListener(new CarSettingBrandItemClickListener(this));
		popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
		if(Build.VERSION.SDK_INT<=23){
			int[] location=new int[2];
			popupView.getLocationOnScreen(location);
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT|Gravity.BOTTOM,0,0);
			popupWindow.update();
		}else{
			popupWindow.showAtLocation(selectSizeLayout,Gravity.LEFT,0,selectSizeLayout.getHeight());
		}
	}
	
	/**
	 * Returns silently on an empty list. The listeners are attached only after showOptionPopup,
	 * because that call is what assigns listView and completeButton.
	 */
	void showColorPopup(){
		if(modelList.size()==0){
			return ;
		}
		String name="";
		colorValue=name;
		showOptionPopup("车的颜色",2);
		completeButton.setOnClickListener(new CarSettingColorClickListener(this));
		listView.setOnItemClickListener(new CarSettingColorItemClickListener(this));
	}
	String colorValue;
	void showBatteryPopup(){
		if(modelList.size()==0){
			return;
		}
		String name="";
		batteryValue=name;
		showOptionPopup("电池容量",3);
		completeButton.setOnClickListener(new CarBatteryConfirmClickListener(this));
		listView.setOnItemClickListener(new CarBatteryItemClickListener(this));
	}
	String batteryValue;
	void showPowerPopup(){
		if(modelList.size()==0){
			return;
		}
		String name="";
		powerValue=name;
		showOptionPopup("电机功率",4);
		completeButton.setOnClickListener(new CarSettingPowerConfirmClickListener(this));
		listView.setOnItemClickListener(new CarPowerItemClickListener(this));
	}
	String powerValue;
	void showSpeedPopup(){
		if(modelList.size()==0){
			return;
		}
		String name="";
		speedValue=name;
		showOptionPopup("极速",5);
		// Replaces the cancel listener that showOptionPopup set, so the speed popup closes through
		// a different handler.
		cancelButton.setOnClickListener(new CarSettingDismissClickListener2(this));
		completeButton.setOnClickListener(new CarSpeedConfirmClickListener(this));
		listView.setOnItemClickListener(new CarSpeedItemClickListener(this));
	}
	String speedValue;
	
	/**
	 * Nothing is posted and no spinner appears unless every required field passes validateInput;
	 * CarSettingSaveResponseCallback receives the reply.
	 */
	protected void submitCarInfo(){
		if(validateInput()){
			showProgress();
			new AsyncHttpClient().post(ApiUrls.saveVehicleInfoUrl,buildCarInfoParams(),new CarSettingSaveResponseCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		switch(requestCode){
		// Request 1 carries the scanned frame number in the "result" extra; it is toasted, the
		// popup is closed and a non-empty value is saved in the model slot and shown.
		case 1:
			if(resultCode==RESULT_OK){
				Bundle bundle=data.getExtras();
				Toast.makeText(getApplicationContext(),bundle.getString("result"),Toast.LENGTH_SHORT).show();
				popupWindow.dismiss();
				String str=bundle.getString("result");
				if(!str.equals("")){
					carInfo.setModel(str);
					frameText.setText(str);
				}
			}
			break;
		// Request 223 comes from the brand picker started in onClick. Only result code 1 with a
		// non-null "name" is applied: the name goes into the device-id slot and "ID" into the
		// serial-number slot.
		case 223:
			if(requestCode==223&&resultCode==1&&data.getStringExtra("name")!=null){
				String name=data.getStringExtra("name");
				String id=data.getStringExtra("ID");
				carInfo.setDeviceId(name);
				carInfo.setSerialNumber(id);
				brandText.setText(name);
				//选择品牌列表时，一旦修改品牌则要清空型号，重新选择型号
				if(!name.equals("")){
					// Clearing the model name makes validateInput reject the form until a model is
					// picked for the new brand.
					modelText.setText("");
					carInfo.setDeviceName("");
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View view){
		switch(view.getId()){
		case R.id.title_left:
			//回退到登录界面
			 if(finishFlag!=null&&finishFlag.equals("1")){
				 finish();
				 break;
			 }
			 AlertDialog.Builder builder=new AlertDialog.Builder(this);
			 builder.setTitle("温馨提示");
			 builder.setMessage("是否返回到登录页");
			 builder.setPositiveButton("确定", new CarSettingConfirmDialogListener(this));
			 builder.setNegativeButton("取消",new CarSettingNoOpConfirmListener(this));
			 builder.show();
			break;
		case R.id.carbrand:
			// The request code 223 must match the case in onActivityResult.
			Intent intent0=new Intent(this,SortListActivity.class);
			startActivityForResult(intent0,223);
			break;
		case R.id.carmodel:
			createPopupView(0);
			// Depending on the brand id, this opens a manual-entry dialog or requests the model
			// list from the server.
			showModelSelector();
			break;
		case R.id.carframe:
			createPopupView(1);
			showFrameInputPopup();
			break;
		case R.id.carVoltage:
			createPopupView(2);
			showVoltageTyrePopup(0);
			break;
		case R.id.carTyre:
			createPopupView(2);
			showVoltageTyrePopup(1);
			break;
		case R.id.carColor:
			//加载颜色列表
			createPopupView(0);
			loadColorOptions();
			showColorPopup();
			break;
		case R.id.carBattery:
			createPopupView(0);
			loadBatteryOptions();
			showBatteryPopup();
			break;
		case R.id.carPower:
			createPopupView(0);
			loadPowerOptions();
			showPowerPopup();
			break;
		case R.id.relativebuydate:
			ToastUtils.show(this,"时间为自动获取");
			break;
		case R.id.relativeaddress:
			ToastUtils.show(this,"地址为自动获取");
			break;
		case R.id.carSpeed:
			createPopupView(0);
			loadSpeedOptions();
			showSpeedPopup();
			break;
		case R.id.title_right:
			submitCarInfo();
			break;
		//以下几个都是选择popup中的选项
		case R.id.voltage12:
			selectedText=((TextView) view).getText().toString();
			if(selectedText.equals("12V")){
				carInfo.setVersion("12");
				voltageText.setText("12V");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage24:
			selectedText=((TextView) view).getText().toString();
			if(selectedText.equals("24V")){
				carInfo.setVersion("24");
				voltageText.setText("24V");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage36:
			selectedText=((TextView) view).getText().toString();
			if(selectedText.equals("36V")){
				carInfo.setVersion("36");
				voltageText.setText("36V");
			}
			// The same view reads "36V" in voltage mode and "8寸" in tyre mode, so both labels are
			// checked; a tyre size is saved in the brand slot as "8".
			if(selectedText.equals("8寸")){
				carInfo.setBrand("8");
				tyreText.setText("8寸");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage48:
			selectedText=((TextView)view).getText().toString();
			if(selectedText.equals("48V")){
				carInfo.setVersion("48");
				voltageText.setText("48V");
			}
			if(selectedText.equals("10寸")){
				carInfo.setBrand("10");
				tyreText.setText("10寸");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage60:
			selectedText=((TextView)view).getText().toString();
			if(selectedText.equals("60V")){
				carInfo.setVersion("60");
				voltageText.setText("60V");
			}
			if(selectedText.equals("12寸")){
				carInfo.setBrand("12");
				tyreText.setText("12寸");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage72:
			selectedText=((TextView)view).getText().toString();
			if(selectedText.equals("72V")){
				carInfo.setVersion("72");
				voltageText.setText("72V");
			}
			if(selectedText.equals("14寸")){
				carInfo.setBrand("14");
				tyreText.setText("14寸");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage80:
			selectedText=((TextView)view).getText().toString();
			if(selectedText.equals("80V")){
				carInfo.setVersion("80");
				voltageText.setText("80V");
			}
			if(selectedText.equals("16寸")){
				carInfo.setBrand("16");
				tyreText.setText("16寸");
			}
			popupWindow.dismiss();
			break;
		case R.id.voltage84:
			selectedText=((TextView)view).getText().toString();
			if(selectedText.equals("84V")){
				carInfo.setVersion("84");
				voltageText.setText("84V");
			}
			if(selectedText.equals("20寸")){
				carInfo.setBrand("20");
				tyreText.setText("20寸");
			}
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carsetting);
		initStatusBar();
		activityHelper=new LoadingDialog(this);
		// Mode 0 is Context.MODE_PRIVATE; both values default to "" when nothing has been saved.
		SharedPreferences sp=getSharedPreferences("loginInfo",0);
		memberId=sp.getString("memberId","");
		vehicleId=sp.getString("VEHICLE_ID","");
		//添加定位
		locationListener=new CarSettingLocationListener(this);
		locationManager=LocationManagerProxy.getInstance(this);
		// Asks the AMap proxy for "lbs" location updates no more than every 5000 ms or 10 m of
		// movement; they continue until stopLocationUpdates.
		locationManager.requestLocationUpdates("lbs",5000L,10.0f,locationListener);
		initViews();
		// Runs after initViews because carInfo is created there. Presetting a brand id and brand
		// name lets validateInput's brand check pass, and sends showModelSelector to the server
		// request instead of the manual dialog.
		carInfo.setSerialNumber("9f47d24425e84d48a6a81dff81b39866");
		carInfo.setDeviceId("虹星");
	}
	
	@Override
	protected void onDestroy(){
		// stopLocationUpdates sets locationManager to null, so this guard skips a second shutdown.
		if(locationManager!=null){
			stopLocationUpdates();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		switch(keyCode){
		// The event is passed on to the superclass after finish, but the dialog case consumes
		// it.
		case KeyEvent.KEYCODE_BACK:
			if(finishFlag!=null&&finishFlag.equals("1")){
				//返回上一个界面
				finish();
				break;
			}
			// This path uses CarSettingLogoutDialogListener, while the title-bar back icon uses
			// CarSettingConfirmDialogListener for the same prompt.
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("温馨提示");
			builder.setMessage("是否返回到登录页");
			builder.setPositiveButton("确定", new CarSettingLogoutDialogListener(this));
			builder.setNegativeButton("取消",new CarSettingNoOpDialogListener(this));
			builder.show();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode,event);
	}

	/**
	 * Checks fields in a fixed order and stops at the first missing one with a toast. Along the
	 * way it copies the address, dealer name and dealer phone from the text fields into carInfo,
	 * so even a failed run can update those slots. Speed is never required. Each check calls
	 * equals("") on a getter, so those getters must not return null here.
	 */
	protected boolean validateInput(){
		boolean validateInput=false;
		System.out.println("品牌id:"+carInfo.getSerialNumber());
		System.out.println("品牌名:"+carInfo.getDeviceId());
		System.out.println("型号id:"+carInfo.getAddress());
		System.out.println("型号名:"+carInfo.getDeviceName());
		System.out.println("车架号:"+carInfo.getModel());
		System.out.println("颜色:"+carInfo.getColor());
		System.out.println("电压:"+carInfo.getVersion());
		System.out.println("轮胎大小:"+carInfo.getBrand());
		System.out.println("用户id:"+memberId);
		System.out.println("购买时间:"+carInfo.getTime());
		System.out.println("详细地址:"+addressText.getText().toString());
		System.out.println("经销商名称:"+carInfo.getLatitude());
		System.out.println("经销商电话:"+carInfo.getLongitude());
		System.out.println("电池容量:"+carInfo.getBattery());
		System.out.println("电机功率:"+carInfo.getPower());
		System.out.println("极速:"+carInfo.getSpeed());
		
			if (carInfo.getDeviceId().equals("")) {
				Toast.makeText(getApplicationContext(), "请选择品牌", Toast.LENGTH_SHORT).show();			
			} else if (carInfo.getModel().equals("")) {
				Toast.makeText(getApplicationContext(), "请填写车架号", Toast.LENGTH_SHORT).show();
				ToastUtils.show(this,"请填写车架号");
			} else if (carInfo.getDeviceName().equals("")) {
				Toast.makeText(getApplicationContext(), "请选择辆款式", Toast.LENGTH_SHORT).show();
			} else if (carInfo.getVersion().equals("")) {
				Toast.makeText(getApplicationContext(), "请选择电压", Toast.LENGTH_SHORT).show();
			} else if (carInfo.getBrand().equals("")) {
				Toast.makeText(getApplicationContext(), "请选择轮胎大小", Toast.LENGTH_SHORT).show();
			} else if (carInfo.getColor().equals("")) {
				Toast.makeText(getApplicationContext(), "请选择车的颜色", Toast.LENGTH_SHORT).show();
			} else {
				String location = addressText.getText().toString();
				if (location.equals("")) {
					Toast.makeText(getApplicationContext(), "请填写详细地址", Toast.LENGTH_SHORT).show();
				} else {
					// The address is kept in the mileage slot and later sent as LOCATION.
					carInfo.setMileage(location);
					String sellerName = sellerText.getText().toString();
					if (sellerName.equals("")) {
						Toast.makeText(getApplicationContext(), "请填写销售商名称", Toast.LENGTH_SHORT)
								.show();
					} else {
						// The dealer name goes into the latitude slot and the phone into the
						// longitude slot; they are sent as DEALER and DEALER_PHONE, not as
						// coordinates.
						carInfo.setLatitude(sellerName);
						String tel = telText.getText().toString();
						if (TextUtils.isEmpty(tel)) {
							Toast.makeText(getApplication(), "请填写经销商号码", Toast.LENGTH_SHORT).show();
						} else {
							carInfo.setLongitude(tel);
							if (carInfo.getBattery().equals("")) {
								Toast.makeText(getApplicationContext(), "请选择电池容量", Toast.LENGTH_SHORT).show();
							} else if (carInfo.getPower().equals("")) {
								Toast.makeText(getApplicationContext(), "请选择电机功率", Toast.LENGTH_SHORT).show();
							}else{
								validateInput=true;
							}
		         }
					}
				}
			}
		return validateInput;
	}

	/**
	 * Must follow a successful validateInput, which guarantees the battery and power values are
	 * non-empty strings before extraDigits reads them. BRAND_ID is left out when the brand id is
	 * null.
	 */
	public RequestParams buildCarInfoParams(){
		RequestParams requestParams=new RequestParams();
		if(carInfo.getSerialNumber()!=null){
			requestParams.put("BRAND_ID",carInfo.getSerialNumber());
		}
		requestParams.put("MODEL_NAME",carInfo.getDeviceName());
		requestParams.put("BRAND_NAME",carInfo.getDeviceId());
		requestParams.put("IMEI",MyApplication.imei);
		requestParams.put("MEMBER_ID",MyApplication.memberId);
		requestParams.put("COLOR",carInfo.getColor());
		requestParams.put("VOLTAGE",carInfo.getVersion());
		requestParams.put("TIRE_SIZE",carInfo.getBrand());
		
		if(String.valueOf(latitude)==null&&String.valueOf(latitude).equals("")&&
				String.valueOf(longitude)==null&&String.valueOf(longitude).equals("")){
			requestParams.put("LAT","0.0");
			requestParams.put("LON","0.0");
		}else{
			// Before any location fix the fields are still 0.0, so "0.0" is sent for both.
			requestParams.put("LAT", String.valueOf(latitude));
			requestParams.put("LON", String.valueOf(longitude));
		}
		Log.e(TAG,"latitude"+latitude+longitude);
		requestParams.put("CAPACITY", extraDigits(carInfo.getBattery()));
		requestParams.put("MOTOR_POWER", extraDigits(carInfo.getPower()));
		// Speed is optional: an empty value sends "20", otherwise only the digits are sent, so
		// "60km/h" becomes "60".
		requestParams.put("MAX_SPEED",TextUtils.isEmpty(carInfo.getSpeed())?"20":extraDigits(carInfo.getSpeed()));
		requestParams.put("LOCATION", carInfo.getMileage());
		requestParams.put("FRAMENUM", carInfo.getModel());
		requestParams.put("BUY_TIME", carInfo.getTime());
		requestParams.put("DEALER", carInfo.getLatitude());
		requestParams.put("DEALER_PHONE", carInfo.getLongitude());
		requestParams.put("SESSION_ID",MyApplication.sessionId);
		Log.i(TAG,"MODEL_ID"+carInfo.getAddress());

		return requestParams;
	}
	
	//获取车辆型号列表
	public RequestParams buildBrandParams(){
		RequestParams requestParams=new RequestParams();
		requestParams.put("BRAND_ID",carInfo.getSerialNumber());
		return requestParams;
	}

	
	/**
	 * A null or empty brand name stops here with a toast. With a brand id present, the model list
	 * is fetched from selectBrandUrl and CarSettingModelResponseCallback handles the reply.
	 */
	void showModelSelector(){
		if((carInfo.getDeviceId()==null)||carInfo.getDeviceId().equals("")){
			Toast.makeText(getApplicationContext(),"请先选择品牌",Toast.LENGTH_SHORT).show();
			return ;
		}
		if(carInfo.getSerialNumber().equals("")){
			// 品牌没有id时手动输入型号
			new DialogBuilder(this).setContentLayout(R.layout.content_dialog).setInitCallback(new CarSettingModelInputInitializer(this))
				.setTitle("请输入").setConfirmCallback(new CarSettingPlateConfirmListener(this))
				.setCancelCallback(new CarSettingEmptyDialogViewListener(this)).setWidth(600).create().show();
		}else{
			new AsyncHttpClient().post(ApiUrls.selectBrandUrl,buildBrandParams(),new CarSettingModelResponseCallback(this));
		}
	}
	
	/**
	 * Removes the listener, releases the AMap proxy and nulls the field; the caller must make sure
	 * locationManager is not already null.
	 */
	public void stopLocationUpdates(){
		locationManager.removeUpdates(locationListener);
		locationManager.destory();
		locationManager  = null;
	}
	
	private CarSettingLocationListener locationListener;
	private LocationManagerProxy locationManager;
}
