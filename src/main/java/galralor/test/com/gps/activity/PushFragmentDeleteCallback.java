/*
 * Handles the server's reply to deleting one push message. On result "1", it removes the row whose
 * index the swipe menu stored in fragment.currentPage, then resets that index to -1. On "0", it
 * shows the server's message and leaves the index unchanged.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PushFragmentDeleteCallback extends AsyncHttpResponseHandler {

    final PushFargment fragment;
    PushFragmentDeleteCallback(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("url_delOnePush:" + response);
        try {
            JSONObject result = new JSONObject(response);
            String messageDel = result.getString("result");
            if(messageDel.equals("0")) {
                Toast.makeText(fragment.getActivity(), result.getString("message"), Toast.LENGTH_SHORT).show();
            } else if(messageDel.equals("1")) {
                // A value of -1 means no row is pending, so a success with no stored index removes
                // nothing. For example, a currentPage of 3 removes the fourth item by index.
                if(fragment.currentPage!=-1){
                    System.out.println("deletePosition="+fragment.currentPage);
                    fragment.pushItems.remove(fragment.currentPage);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.currentPage = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(),"操作失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
        }

    }
}
