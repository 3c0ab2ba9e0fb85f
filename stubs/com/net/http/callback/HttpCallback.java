// Stand-in name for loopj's AsyncHttpResponseHandler; hands on to it.
package com.net.http.callback;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class HttpCallback extends AsyncHttpResponseHandler {
}
