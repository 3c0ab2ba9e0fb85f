/*
 * Web chrome client that answers every geolocation prompt from the page by granting access to the
 * requesting origin and asking WebView to remember the grant.
 */
package ixlarex.test.com.gps.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

class CallPoliceH5ChromeClient extends WebChromeClient {
  final CallPoliceH5Activity activity;

  CallPoliceH5ChromeClient(CallPoliceH5Activity activity) {
    this.activity = activity;
  }

  @Override public void onGeolocationPermissionsShowPrompt(String s,
      GeolocationPermissions.Callback callback) {
    callback.invoke(s, true, true);
    super.onGeolocationPermissionsShowPrompt(s, callback);
  }
}
