/*
 * Holds the activity behind a web page's "location" object; no methods are declared on it.
 */
package galralor.test.com.gps.utils;

import android.app.Activity;

/**
 * 网页里的 "location" 对象（保险页面）
 */
public class LocationJsInterface {
    final Activity activity;

    public LocationJsInterface(Activity activity) {
        this.activity = activity;
    }
}
