// Stand-in name for loopj's RequestParams; hands on to it.
package com.net.http.client;

public class RequestParams extends com.loopj.android.http.RequestParams {

    public RequestParams() {
    }

    public RequestParams(String key, String value) {
        super(key, value);
    }
}
