/*
 * Shows one pushed message by loading the url extra into a WebView with NewsDetailWebViewClient,
 * under a fixed title. The launching intent must carry extras holding url, PUSHMESSAGE_ID and
 * PUSHLIST_ID, since getExtras is dereferenced without a check. requestMarkRead posts the list id
 * with STATUS 0 to the push status URL and passes the reply to UpdateStateCallback. Both the back
 * key and the title back view return resultCode and finish.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 消息详情
 */
public class NewsDetailActivity extends BaseActivity implements
        View.OnClickListener {

    private WebView webView;
    private String url;
    private String messageId;// 消息id
    private String listId;
    /**
     * Returned through setResult on leaving; it starts at 0, and this class never assigns it.
     */
    int resultCode;
    private TextView titleView;
    private ImageView backView;


    private void loadUrl(String url) {
        // Exceptions are printed and not rethrown, so onCreate still completes.
        try {
            webView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户标记已读
     */
    final void requestMarkRead() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.jpushUpdStaUrl, buildMarkReadParams(), new UpdateStateCallback(this));
    }

    public RequestParams buildMarkReadParams() {
        RequestParams params = new RequestParams();
        params.put("PUSHLIST_ID", listId);
        params.put("STATUS", "0");
        System.out.println("url_updState参数" + listId);
        return params;
    }

    /**
     * 按钮的点击回调方法
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                setResult(resultCode);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_news);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("消息详情");
        Intent intent = getIntent();
        url = intent.getExtras().getString("url");
        messageId = intent.getExtras().getString("PUSHMESSAGE_ID");
        listId = intent.getExtras().getString("PUSHLIST_ID");
        System.out.println("MEMBER_ID= PUSHMESSAGE_ID" + messageId);
        backView = (ImageView) findViewById(R.id.title_left);
        backView.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.customnavimap);
        webView.setWebViewClient(new NewsDetailWebViewClient(this));
        loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes with resultCode, then still hands the key to the default handling.
                setResult(resultCode);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
