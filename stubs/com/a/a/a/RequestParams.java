// Stand-in name for loopj's RequestParams; a(key, value) is its put(key, value).
package com.a.a.a;

public class RequestParams extends com.loopj.android.http.RequestParams {

    public void a(String key, String value) {
        put(key, value);
    }
}
