/*
 * Handles the server's reply to the clear-all request for the push list. A result of "0" shows the
 * server's message, and "1" empties pushItems and refreshes the adapter. Any other value, or a
 * body that is not valid JSON, changes nothing on screen.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PushFragmentClearCallback extends AsyncHttpResponseHandler {

    final PushFargment fragment;
    PushFragmentClearCallback(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("清空推送"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            if(result.equals("0")) {
                String message = jsonObject.getString("message");
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();

            } else if(result.equals("1")) {
                Toast.makeText(fragment.getActivity(),"清空消息成功",Toast.LENGTH_LONG).show();
                // The adapter is notified after the list is cleared, so the list view redraws with
                // no rows.
                fragment.pushItems.clear();
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        // When the fragment is no longer attached, getActivity returns null and the retry toast is
        // skipped.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(),"操作失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
        }
    }
}
