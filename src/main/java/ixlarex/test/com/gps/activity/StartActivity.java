/*
 * Runs the full-screen launch screen. When the activity was only brought to the front it finishes
 * at once. Otherwise it loads a saved logo, posts a StartActivityLaunchRunnable to run after four
 * seconds, and attaches a StartActivitySkipClick to the filter_edit button. goToMainOrLogin opens
 * the main screen when MyApplication holds a member id and the login screen otherwise. showPopup
 * builds a centred privacy dialog over a dimmed window, with a tappable span, a close button and
 * an agree button.
 */
package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.SplashCountDownTimer;

import cn.jpush.android.api.JPushInterface;

import java.io.ByteArrayInputStream;

import galralor.test.com.gps.R;

public class StartActivity extends Activity {

    SplashCountDownTimer utilHelper;
    ImageView exitLoginImage;
    PopupWindow popupWindow;
    private View popupView;
    Button filterEditButton;
    private SharedPreferences prefs;
    ImageView rechargeRecordImage;
    Bitmap logoBitmap;
    private LinearLayout popupAnchor;
    /**
     * Carries the delayed launch; onDestroy clears every callback on it.
     */
    private final Handler launchHandler = new Handler();

    /**
     * A null or empty memberId counts as logged out. Both branches finish this activity, so Back
     * from the next screen does not return here.
     */
    void goToMainOrLogin() {
    	if (MyApplication.memberId != null && !MyApplication.memberId.equals("")) {
            startActivity(new Intent(getApplicationContext(),
                    GpsMainActivity.class));
            finish();
        }else{
        	startActivity(new Intent(this, LoginActivity.class));
            finish();

    	}
    	
    }

    /**
     * The inflated view must exist before setupPopupContent, which looks up its children. The
     * width is 80% of the display width, so a 1080 px display gives 1080 * 8 / 10 = 864 px. The
     * BitmapDrawable background set here is replaced in setupPopupContent.
     */
    void showPopup(){
        popupView = getLayoutInflater().inflate(R.layout.pop_window, null);
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new StartPopupDismissListener(this));

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        popupWindow.setWidth(screenWidth * 8 / 10);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setupPopupContent();

    }

    /**
     * Requires showPopup to have created popupWindow and popupView. The popup is shown only at the
     * end, centred on popupAnchor, after the text and buttons are wired.
     */
    void setupPopupContent() {

        // An RGB value with no alpha bits gives a fully transparent drawable.
        ColorDrawable cd = new ColorDrawable(0x000000);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(cd);
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.4 dims this activity's own window behind the popup; undoing the dimming means
        // setting alpha back on the window attributes.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        TextView textView = (TextView)popupView.findViewById(R.id.connect);
        String text = "为了向你提供APP控制车辆服务，获取定位服务，拍照和录像服务，开启蓝牙服务，" +
                "拨打电话服务读取应用列表服务，获取手机识别码服务，我们需要获取您的设备信息。" +
                "请仔细阅读并充分理解《隐私政策》的各项条款如您同意，请点击同意开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(text);
        // Offsets 87 to 91 make characters 87 through 90 of the text a tappable
        // StartPrivacyLinkSpan. They are tied to the exact literal above, so any change to the
        // wording means recounting them.
        spannableString.setSpan(new StartPrivacyLinkSpan(this,this), 87, 91,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod is what lets the span receive taps, and a transparent highlight hides
        // the tap colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);

        Button returnEditButton = (Button)popupView.findViewById(R.id.rl_title);
        returnEditButton.setOnClickListener(new StartPopupCloseClick(this));

        Button helpEditButton = (Button)popupView.findViewById(R.id.poiAddress);
        helpEditButton.setOnClickListener(new StartPrivacyAgreeClick(this));

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Both branches show the popup centred on popupAnchor; below API 24 an update call follows
        // the show.
        if (android.os.Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
            popupWindow.update();
        }else{
            popupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sortlist);

        // On this path the new instance finishes at once and skips the rest of setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {  //如果当前activity已经启动
            finish();  //销毁自己
        }else{   //没有启动就正常走自己的逻辑

        popupAnchor = (LinearLayout)this.findViewById(R.id.popwindows);
        prefs = getSharedPreferences("GPS", MODE_PRIVATE);
        // prefs must be assigned above before the logo can be read.
        logoBitmap = decodeSavedLogo();
        exitLoginImage = (ImageView)findViewById(R.id.exit_login);
        rechargeRecordImage = (ImageView)findViewById(R.id.rechargerecord);
        filterEditButton = (Button)findViewById(R.id.filter_edit);

        // 4000 ms delay before the launch runnable; onDestroy cancels it if the activity ends
        // first.
        launchHandler.postDelayed(new StartActivityLaunchRunnable(this), 4000);

        filterEditButton.setOnClickListener(new StartActivitySkipClick(this));
        }
    }

    /**
     * Reads the Base64 text stored under LOGO_URL_BITMAP and decodes it with default flags.
     * BitmapFactory.decodeStream returns null when the bytes are not an image, so logoBitmap can
     * be null.
     */
    private Bitmap decodeSavedLogo() {
        String logoString = prefs.getString("LOGO_URL_BITMAP", "");
        byte[] logoBytes = Base64.decode(logoString, 0);
        ByteArrayInputStream in = new ByteArrayInputStream(logoBytes);

        return BitmapFactory.decodeStream(in);
    }

    /**
     * JPush SDK lifecycle hooks, called after the superclass in onPause and onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed launch.
        launchHandler.removeCallbacksAndMessages(null);
        if (utilHelper != null) {
            utilHelper.cancel();
        }
        super.onDestroy();
    }

}
