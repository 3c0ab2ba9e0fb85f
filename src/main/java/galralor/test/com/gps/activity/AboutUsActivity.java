/*
 * Contact-us screen: onCreate finds the title, back button and web view by id, sets the title, and
 * posts the IMEI and member id to the contact URL. ContactCallback gets this activity for the
 * reply. webView has package access, so classes in the package can reach it. The back button
 * closes the screen through FinishClickListener.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;

/**
 * 联系我们：打开服务器给出的联系页面
 */
public class AboutUsActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView;
    WebView webView;

    public RequestParams buildContactParams() {
        RequestParams params = new RequestParams();
        params.put("IMEI", MyApplication.imei);
        params.put("MEMBER_ID", MyApplication.memberId);
        return params;
    }

    private void requestContactUs() {
        new AsyncHttpClient().post(ApiUrls.contactUrl, buildContactParams(), new ContactCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initStatusBar();
        webView = (WebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.title);
        backView = (ImageView) findViewById(R.id.title_left);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("联系我们");
        // The request is sent only after webView has been assigned at the start of onCreate, so
        // the asynchronous reply finds the field already set.
        requestContactUs();
        backView.setOnClickListener(new FinishClickListener(this));
    }
}
