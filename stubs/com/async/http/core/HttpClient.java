// Stand-in name for loopj's AsyncHttpClient; request(...) is its post(...).
package com.async.http.core;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class HttpClient extends AsyncHttpClient {

    public RequestHandle request(String url, RequestParams params, ResponseHandlerInterface handler) {
        return post(url, params, handler);
    }
}
