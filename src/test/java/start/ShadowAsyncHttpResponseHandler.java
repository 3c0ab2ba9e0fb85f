package start;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Test host only (registered in each module's robolectric.properties): keeps every loopj response handler from its
 * construction until its onFinish. loopj holds a handler only weakly once its request is done, and under Robolectric
 * the paused main looper hands the answer over only when a test idles it, so a garbage collection in between would
 * lose the answer. On a device the looper runs at once and nothing of this is needed.
 */
@Implements(AsyncHttpResponseHandler.class)
public class ShadowAsyncHttpResponseHandler {
    private static final Set<AsyncHttpResponseHandler> answering = ConcurrentHashMap.newKeySet();

    @RealObject
    private AsyncHttpResponseHandler handler;

    @Implementation
    protected void __constructor__() {
        Shadow.invokeConstructor(AsyncHttpResponseHandler.class, handler);
        answering.add(handler);
    }

    @Implementation
    public void onFinish() {
        answering.remove(handler);
    }
}
