/*
 * Handles the read-status response on the warning screen. If result is "1", it stops soundPlayer,
 * opens MapWarningActivity with the activity's url and imei, and finishes the warning screen.
 * Other results except "-1" show the server message.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class ReadStatusCallback2 extends AsyncHttpResponseHandler {
    final WarningActivity activity;
    ReadStatusCallback2(WarningActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("阅读状态:"+t);
        try {
            JSONObject obj = new JSONObject(t);
            String result = obj.getString("result");
            if (result.equals("1")) {
                // soundPlayer may be null, so it is only stopped when present.
                if(activity.soundPlayer!=null){
                    activity.soundPlayer.stop();
                }
                Intent intent=new Intent(activity,MapWarningActivity.class);
                intent.putExtra("url",activity.url);
                intent.putExtra("imei",activity.imei);
                activity.startActivity(intent);
                activity.finish();

            } else {
                if (!result.equals("-1")) {
                    ToastUtils.show(activity, obj.getString("message"));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the success path, a failure leaves the sound playing and the warning screen open.
     */
    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

    }
}
