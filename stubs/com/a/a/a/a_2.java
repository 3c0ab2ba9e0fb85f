// Stand-in name for loopj's AsyncHttpClient; a(timeout) is its setTimeout, a(url, params, handler) its post.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class a_2 extends AsyncHttpClient {

    public void a(int timeout) {
        setTimeout(timeout);
    }

    public RequestHandle a(String url, RequestParams params, ResponseHandlerInterface handler) {
        return post(url, params, handler);
    }
}
