/*
 * Shows a warning's detail page in a WebView and reports the warning's location as a street
 * address. The la and lo extras are converted from GPS coordinates to AMap coordinates and
 * reverse-geocoded asynchronously. Only a successful result sets address and posts it with the
 * member, session and warning ids to fillWarningUrl. A loading dialog and a 10-second timeout task
 * start in onCreate, and onDestroy cancels the timer and sets MyApplication.callPoliceClosed.
 */
package galralor.test.com.gps.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.ToastUtils;

public class CallPoliceH5Activity extends Activity implements GeocodeSearch.OnGeocodeSearchListener  {

    LoadingDialog loadingDialog;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.title)
    TextView mTitle;
    String warningId;
    String latitude;
    String longitude;

    Timer timeoutTimer;

    private GeocodeSearch geocodeSearch;
    private LatLonPoint location;
    /**
     * Null until onRegeocodeSearched succeeds; buildParams reads it, so uploading must wait for
     * that callback.
     */
    private String address;

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params. put("WARNING_ID", warningId);
        params. put("LOCATION", address);
        System.out.println("上传逆地理 " + MyApplication.memberId + "  " + warningId + "  " + address);
        return params;
    }

    @OnClick(R.id.title_left)
    void titleleft(){
        finish();
    }

    private void loadUrl(String url) {
        try {
            mWebView.loadUrl(url);
            System.out.println("url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_callpolice);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(this,"",true,null);
        // 10秒后超时处理
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        // Fires once after 10000 ms on the timer's own thread, unless onDestroy cancels it first.
        timeoutTimer.schedule(new CallPoliceTimeoutTask(this), 10000);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        mTitle.setText("详情");
        String str = getIntent().getStringExtra("URL");
        latitude = getIntent().getStringExtra("la");
        longitude = getIntent().getStringExtra("lo");
        warningId = getIntent().getStringExtra("WARNING_ID");
        // The la and lo extras must be numeric strings; Double.parseDouble throws on a missing or
        // non-numeric value, ending onCreate here.
        LatLng fromLatng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(fromLatng);
        LatLng latLng = converter.convert();
        location = new LatLonPoint(latLng.latitude,latLng.longitude);
        // 逆地理编码
        reverseGeocode(location);
        WebSettings settings = this.mWebView.getSettings();
        // JavaScript, file access and DOM storage are set before the first load, so the page
        // starts with them.
        settings.setJavaScriptEnabled(true); // 启用js
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setDomStorageEnabled(true);// 启用可DOM 存储API
        loadUrl(str);
        mWebView.setWebChromeClient(new CallPoliceWebChromeClient(this));
        mWebView.setWebViewClient(new CustomWebViewClient(this));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.callPoliceClosed = true;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        System.out.println("销毁");
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any other result code is only shown as a toast with its number, and nothing is uploaded.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Prefixing "" turns the formatted address into a String before the upload.
                address = "" + result.getRegeocodeAddress().getFormatAddress();
                System.out.println("逆地理" + address);
                uploadLocation();
            } else {
                ToastUtils.show(this, R.string.no_result);
            }
        } else {
            Toast.makeText(this, String.valueOf(rCode), Toast.LENGTH_SHORT).show();
        }
    }
   private void uploadLocation(){
      new AsyncHttpClient().post(ApiUrls.fillWarningUrl, buildParams(), new CallPoliceUploadCallback(this));
   }
    /**
     * 获取地址信息
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        // Searches within 200 meters of the point, with the point given in AMap coordinates, which
        // matches the converted location.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
}
