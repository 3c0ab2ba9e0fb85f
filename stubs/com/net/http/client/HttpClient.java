// Stand-in name for loopj's AsyncHttpClient; send(...) and request(...) are its post(...).
package com.net.http.client;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class HttpClient extends AsyncHttpClient {

    public RequestHandle send(String url, RequestParams params, ResponseHandlerInterface handler) {
        return post(url, params, handler);
    }

    public RequestHandle request(String url, RequestParams params, ResponseHandlerInterface handler) {
        return post(url, params, handler);
    }
}
