// Stand-in name for loopj's AsyncHttpResponseHandler; a(String) and a(Throwable, String) are its 1.4.4 onSuccess and onFailure.
// loopj holds a handler only weakly once its request is done, until the main looper hands it the answer: on a device
// that is at once, under Robolectric only when a test runs the looper. So a handler is kept here until it finishes,
// or a garbage collection in between would lose the answer.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class f extends AsyncHttpResponseHandler {
    private static final Set<f> answering = ConcurrentHashMap.newKeySet();

    public f() {
        answering.add(this);
    }

    @Override
    public void onSuccess(String content) {
        a(content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        a(error, content);
    }

    @Override
    public void onFinish() {
        answering.remove(this);
    }

    public void a(String content) {
    }

    public void a(Throwable error, String content) {
    }
}
