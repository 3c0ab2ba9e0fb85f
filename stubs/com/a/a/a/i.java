// Stand-in name for loopj's RequestParams; a(key, value) is its put(key, value).
package com.a.a.a;

import com.loopj.android.http.RequestParams;

public class i extends RequestParams {

    public i() {
    }

    public i(String key, String value) {
        super(key, value);
    }

    public void a(String key, String value) {
        put(key, value);
    }
}
