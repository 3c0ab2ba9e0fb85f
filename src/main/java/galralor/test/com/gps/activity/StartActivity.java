/*
 * Splash screen that schedules a PrivacyCheckRunnable from onCreate and can show a privacy-policy
 * popup. showPrivacyPopup creates the popup and its view, then bindPrivacyContent dims the window,
 * fills in the policy text with a clickable span and wires the cancel and agree buttons before
 * showing it centered on the popwindows layout. enterApp picks the next screen from whether
 * MyApplication holds a member id. JPush is told of pause and resume, and onDestroy drops any
 * pending delayed work.
 */
package galralor.test.com.gps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;

public class StartActivity extends Activity {

    private ImageView mylogoView;
    private ImageView otherlogoView;

    private Button closeButton;

    private View popupView;
    PopupWindow privacyPopup;
    private LinearLayout popWindowsLayout;
    // An action already under way, which the delayed privacy check leaves alone.
    Runnable pendingAction;
    private final Handler launchHandler = new Handler();


    /**
     * A null or empty member id leads to LoginActivity, any other value to GpsMainActivity; both
     * branches finish this screen so Back does not return to it.
     */
    void enterApp(){
        if (MyApplication.memberId == null || MyApplication.memberId.equals("")) {
            Intent intent = new Intent(StartActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), GpsMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    void showPrivacyPopup(){
        popupView = getLayoutInflater().inflate(R.layout.pow_privacy_policy, null);
        privacyPopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyPopup.setOnDismissListener(new DialogDismissListener(this));
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // The popup takes 80% of the display width; on a 1080-pixel-wide screen that is 1080 * 8 /
        // 10 = 864.
        privacyPopup.setWidth(screenWidth * 8 / 10);
        privacyPopup.setFocusable(true);
        privacyPopup.setOutsideTouchable(false);
        privacyPopup.setBackgroundDrawable(new BitmapDrawable());
        privacyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // bindPrivacyContent uses privacyPopup and popupView, so it has to run after both are
        // assigned above.
        bindPrivacyContent();

    }

    void bindPrivacyContent(){

        // The popup gets a transparent background, and the activity window's alpha is set to 0.4
        // to dim it behind the popup.
        ColorDrawable dw = new ColorDrawable(0x0000);
        privacyPopup.setBackgroundDrawable(dw);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        TextView connectView = (TextView)popupView.findViewById(R.id.connect);

        String privacyText = "为了向你提供APP控制车辆服务，获取定位服务，拍照和录像服务，开启蓝牙服务，拨打电话服务读取应用列表服务，获取手机识别码服务，我们需要获取您的设备信息。请仔细阅读并充分理解《隐私政策》的各项条款如您同意，请点击同意开始接受我们的服务。";
        SpannableString spanString = new SpannableString(privacyText);
        PrivacyLinkSpan clickableSpan = new PrivacyLinkSpan(this, StartActivity.this);
        // The span covers characters 87 up to but not including 91 of privacyText, so editing the
        // sentence means recomputing both offsets.
        spanString.setSpan(clickableSpan,  87, 91, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        connectView.setText(spanString);
        connectView.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight keeps the tapped link from being painted with a colour.
        connectView.setHighlightColor(0x00000000);
        Button cancelButton = (Button)popupView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new PrivacyRejectListener(this));

        Button agreeButton = (Button)popupView.findViewById(R.id.agree);
        agreeButton.setOnClickListener(new PrivacyAgreeListener(this));


        privacyPopup.setAnimationStyle(R.style.popwindow_anim_style);



        // Both branches show the popup centered on popWindowsLayout with no offset; below API 24
        // update() is also called after showing.
        if (Build.VERSION.SDK_INT < 24) {
            int [] location = new int[2];
            popupView.getLocationOnScreen(location);
            privacyPopup.showAtLocation(popWindowsLayout,
                    Gravity.CENTER,
                    0, 0);
            privacyPopup.update();
        } else {
            privacyPopup.showAtLocation(popWindowsLayout,
                    Gravity.CENTER,
                    0, 0);
        }

    }
    Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        // When the launch only brought an existing task to the front, this screen closes at once
        // instead of repeating the splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return ;
        }
        popWindowsLayout = (LinearLayout)findViewById(R.id.popwindows);
        otherlogoView = (ImageView)findViewById(R.id.otherlogo);
        mylogoView = (ImageView)findViewById(R.id.mylogo);
        closeButton = (Button)findViewById(R.id.closestart);
        // PrivacyCheckRunnable runs after 2 seconds on the main thread's looper.
        launchHandler.postDelayed(new PrivacyCheckRunnable(this), 2000);
    }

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
        // Clears the delayed PrivacyCheckRunnable and anything else queued on this handler, so
        // none of it runs after the activity is destroyed.
        launchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
