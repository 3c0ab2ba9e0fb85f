// Stand-in name for loopj's AsyncHttpResponseHandler; a(String) and a(Throwable, String) are its 1.4.4 onSuccess and onFailure.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class f extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(String content) {
        a(content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        a(error, content);
    }

    public void a(String content) {
    }

    public void a(Throwable error, String content) {
    }
}
