/*
 * Shows a "contact us" screen built around a WebView. onCreate finds the views by id, sets the
 * title and posts the IMEI and member id to the contact URL, with ContactCallback receiving this
 * activity. The back button is handled by AboutUsCloseListener.
 */
package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;

public class AboutUsActivity extends Activity{
    private ImageView backView;
    private TextView titleView;
    WebView webView;
  
    public RequestParams buildContactParams() {
        // The keys are IMEI and MEMBER_ID, and their values are read from MyApplication's static
        // fields when the request is built.
        RequestParams params = new RequestParams();
        params.put("IMEI", MyApplication.imei);
        params.put("MEMBER_ID",  MyApplication.memberId);
        return params;
    }
   
    private void requestContactUs() {
        new AsyncHttpClient().post(ApiUrls.getContactUrl, buildContactParams(), new ContactCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_contact_us);
        // These views are found by hand. Each cast assumes the widget with that id in the layout
        // has the named type.
        webView = (WebView)findViewById(R.id.webview);
         titleView = (TextView) findViewById(R.id.title);
         backView = (ImageView) findViewById(R.id.title_left);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("联系我们");
        // AsyncHttpClient sends the request in the background, so the back listener below is set
        // without waiting for the reply.
        requestContactUs();
    
        backView.setOnClickListener(new AboutUsCloseListener(this));

        

    }
}
