/*
 * Handles the response that says whether the account has a vehicle set up. With result "1" it
 * posts message 70 to MainActivity's mainHandler and then requests vehicle info. Otherwise it
 * opens CarSettingActivity and finishes the current activity. Parse errors and network failures
 * show a retry toast, but only when getActivity() returns a context.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarSettingCheckCallback2 extends AsyncHttpResponseHandler {
    

    final MainActivity owner;

    CarSettingCheckCallback2(MainActivity owner) {

        this.owner = owner;
    }



    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        System.out.println("是否存在车辆设置:" + content);
        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.getString("result").equals("1")) {

                //1：添加了车辆的
                owner.mainHandler.obtainMessage(70).sendToTarget();
                // The message is posted before the request starts, so the handler sees message 70
                // before any vehicle-info response can arrive.
                owner.requestVehicleInfo();
            } else {

                //没添加了车辆的
                Intent i = new Intent(owner.getActivity(), CarSettingActivity.class);
                owner.startActivity(i);
                // The activity is finished after the settings screen starts, so pressing back from
                // that screen does not return here.
                owner.getActivity().finish();

            }
        } catch (Exception e) {
            // A parse failure or a missing "result" key shows the failure toast; the user stays on
            // the current screen.
            e.printStackTrace();
            // Toast.makeText needs a context, so nothing is shown when getActivity() returns null.
            if (owner.getActivity() != null) {
                Toast.makeText(owner.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
