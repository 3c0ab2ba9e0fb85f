/*
 * Handles the server's reply to the instruction-result query that FunctionFragment posts and turns
 * it into a message code on the fragment's handler. It sends 10 when the JSON field result is "1",
 * 20 for any other result, and 30 when the request itself fails.
 */
package ixlarex.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * 确认指令执行成功的接口
 */
class ConfirmInstructCallback extends AsyncHttpResponseHandler {
    final FunctionFragment fragment;

    ConfirmInstructCallback(FunctionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("确认指令执行成功接口:" + s);
        String s1;
        try {
            JSONObject jsonobject = new JSONObject(s);
            s1 = jsonobject.getString("result");
            if (!s1.equals("1")) {

                fragment.handler.obtainMessage(20).sendToTarget();

            } else {
                // 当指令运行成功后,给Handler发送一个消息
                fragment.handler.obtainMessage(10).sendToTarget();
                System.out.println("执行成功");
            }
        } catch (Exception e) {
            // A malformed body or a missing result field is only logged, so no message reaches the
            // handler in that case.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        fragment.handler.obtainMessage(30).sendToTarget();
    }


}
