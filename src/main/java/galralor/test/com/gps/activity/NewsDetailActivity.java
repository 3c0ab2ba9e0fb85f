/*
 * Shows one message's detail page in a WebView. onCreate reads the url, PUSHMESSAGE_ID and
 * PUSHLIST_ID extras, wires the back button and a custom WebViewClient, then loads the url.
 * requestMarkRead posts PUSHLIST_ID with status 0 to the push-state endpoint. Leaving through the
 * title button or the back key reports resultCode to the caller and finishes.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 用户消息详情界面
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleLeftButton;
    private TextView titleView;
    private WebView webView;

    private String pushListId;
    private String pushMessageId;
    private String url;
    /**
     * Package-visible and never assigned in this class, so it stays 0 (RESULT_CANCELED) unless
     * another class in the package sets it. NewsListFragment reacts only to request 12 coming back
     * with RESULT_FIRST_USER (1).
     */
    int resultCode;


    private void loadUrl(String url) {
        // Any exception from loading is printed and swallowed, so onCreate still completes.
        try {
            webView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void requestMarkRead() {
        // Reads pushListId, so it only carries an id after onCreate has read the extras. The reply
        // goes to NewsDetailStateHandler, which gets this activity.
        new AsyncHttpClient().post(ApiUrls.updJpushStateUrl, buildUpdateStateParams(), new NewsDetailStateHandler(this));
    }

    public RequestParams buildUpdateStateParams() {
        RequestParams params = new RequestParams();
        params.put("PUSHLIST_ID", pushListId);
        params.put("STATUS", "0");
        System.out.println("url_updState参数" + pushListId);
        return params;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                NewsDetailActivity.this.setResult(resultCode);
                NewsDetailActivity.this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        initStatusBar();

        titleView = (TextView) findViewById(R.id.title); // 标题栏
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("消息详情");

        Intent intent = getIntent();   //获取传过来的数据
        // getExtras returns null when the launching intent has no extras, so the caller must pass
        // a bundle. Missing keys just give null strings.
        url = intent.getExtras().getString("url");
        pushMessageId = intent.getExtras().getString("PUSHMESSAGE_ID");
        pushListId = intent.getExtras().getString("PUSHLIST_ID");
        System.out.println("MEMBER_ID= PUSHMESSAGE_ID" + pushMessageId);

        titleLeftButton = (ImageView) findViewById(R.id.title_left);
        titleLeftButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.MyWebview);
        webView.setWebViewClient(new NewsDetailWebViewClient(this));
        loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sets the result and finishes, then the event is still passed on to super.
                NewsDetailActivity.this.setResult(resultCode);
                NewsDetailActivity.this.finish();
                break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
