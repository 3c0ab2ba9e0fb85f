/*
 * Shows a warning's detail web page and reports the warning's address. onCreate reads URL, la, lo
 * and WARNING_ID from the intent and converts the GPS coordinates to AMap coordinates. It then
 * starts an asynchronous reverse geocode, and onRegeocodeSearched posts the member, session,
 * warning id and resolved address. A loading dialog is shown alongside a 10-second timer task, and
 * onDestroy cancels the timer and sets MyApplication.warningPageClosed.
 */
package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;

public class CallPoliceH5Activity extends Activity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Parsed with Double.parseDouble in onCreate, so a missing or non-numeric la or lo extra
     * throws there.
     */
    String latitude;
    String longitude;
    /**
     * Filled only by onRegeocodeSearched just before submitWarning is called, so the posted
     * LOCATION always comes from a successful lookup.
     */
    private String address;
    String warningId;
    LoadingDialog loadingDialog;
    Timer timeoutTimer;
    private GeocodeSearch geocodeSearch;
    private LatLonPoint location;

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.title)
    TextView mTitle;

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("WARNING_ID", warningId);
        params.put("LOCATION", address);
        System.out.println("上传逆地理 " +
                MyApplication.memberId + "   " +
                MyApplication.sessionId + "  " +
                warningId + "  " +
                address);
        return params;
    }

    /**
     * Load errors are caught and printed, so a bad URL does not stop onCreate.
     */
    private void loadUrl(String url) {
        try {
            mWebView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitWarning() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The server's reply is handled by CallPoliceH5ResponseCallback.
        client.post(ApiUrls.fillWarningUrl, buildParams(), new CallPoliceH5ResponseCallback(this));
    }

    /**
     * 响应逆地理编码
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        // The result comes back asynchronously through onRegeocodeSearched on this activity, the
        // listener set in onCreate.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");// 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_callpolice);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(this, "", true, null);
        // On a fresh onCreate the timer is still null, so this only guards against a timer already
        // being present.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        // The task runs once, 10000 ms later, unless onDestroy cancels the timer first.
        timeoutTimer.schedule(new CallPoliceH5TimeoutTask(this), 10000);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mTitle.setText("详情");
        String url = getIntent().getStringExtra("URL");
        latitude = getIntent().getStringExtra("la");
        longitude = getIntent().getStringExtra("lo");
        warningId = getIntent().getStringExtra("WARNING_ID");
        // The conversion is needed because the reverse geocode query uses AMap coordinates, not
        // raw GPS.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // 将GPS坐标转换为高德坐标
        CoordinateConverter converter = new CoordinateConverter(this);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(latLng);
        // 执行转换操作
        LatLng desLatLng = converter.convert();

        location = new LatLonPoint(desLatLng.latitude, desLatLng.longitude);
        reverseGeocode(location);
        WebSettings webSettings = mWebView.getSettings();
        // 是否支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // 是否允许访问文件
        webSettings.setAllowFileAccess(true);
        // 允许DOM的storage
        webSettings.setDomStorageEnabled(true);
        // 加载网页
        loadUrl(url);
        // 加载进度条
        mWebView.setWebChromeClient(new CallPoliceH5ChromeClient(this));
        // 加载
        mWebView.setWebViewClient(new CallPoliceWebClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set on every destruction so other code can tell the warning page is gone.
        MyApplication.warningPageClosed = true;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        System.out.println("销毁");
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On any failure path the warning is not submitted; the user sees only a toast, with
        // either the no-result text or the raw error code.
        if (rCode == 1000) {// 返回结果成功
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress() + "";
                System.out.println("逆地理" + address);
                submitWarning();
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            ToastUtil.show(this, String.valueOf(rCode));
        }
    }

    /**
     * Reached through the click listener that the binder attaches to title_left.
     */
    @OnClick(R.id.title_left)
    void titleleft() {
        finish();
    }
}
