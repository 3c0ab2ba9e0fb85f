// Stand-in name for loopj's AsyncHttpResponseHandler; hands on to it.
package com.async.http.client;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class ResponseCallback extends AsyncHttpResponseHandler {
}
