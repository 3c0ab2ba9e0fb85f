/*
 * Chrome client for the CallPoliceH5Activity web view. It grants geolocation to any origin that
 * asks and passes retain=true, so the page is not prompted again.
 */
package galralor.test.com.gps.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

class CallPoliceWebChromeClient extends WebChromeClient {
    final CallPoliceH5Activity activity;

    CallPoliceWebChromeClient(CallPoliceH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, true);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
