// Stand-in name for loopj's AsyncHttpResponseHandler; hands on to it, through com.a.a.a.f, which keeps it until its answer is handled.
package com.common.http.callback;

public class HttpCallback extends com.a.a.a.f {
}
