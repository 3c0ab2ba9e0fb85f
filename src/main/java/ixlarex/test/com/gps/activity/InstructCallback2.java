/*
 * Handles the response to a vehicle instruction request. On result "1" it stores the returned
 * serial number, maps the instruction code to vehicleId, and starts a one-second polling timer on
 * the activity if none is running. On network failure it hides the search dialog and shows a
 * toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Timer;

import org.json.JSONObject;

class InstructCallback2 extends AsyncHttpResponseHandler {

    final MyNaviActivity activity;

    InstructCallback2(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(String localCity) {
        super.onSuccess(localCity);
        System.out.println("setInstructMain:" + localCity);
        try {
            JSONObject object = new JSONObject(localCity);
            String result = object.getString("result");
            if (result.equals("1")) {
                activity.extraText = object.getString("serialNumber");

                System.out.println("serialNumber  " + activity.extraText);

                // Code 5 maps to vehicleId "0", and code 9, which LockCarDialogListener sets, maps
                // to "1"; any other code keeps the previous vehicleId.
                if (activity.instructCode == 5) {
                    activity.vehicleId = "0";
                    System.out.println("instruct恢复电路");
                } else if (activity.instructCode == 9) {
                    activity.vehicleId = "1";
                    System.out.println("instruct锁车");
                }
                // The null check stops repeated successes from stacking timers; the first task
                // runs at once, then every 1000 ms on the Timer's own thread.
                if (activity.secondaryTimer == null) {
                    activity.secondaryTimer = new Timer();
                    activity.secondaryTimer.schedule(new InstructTimerTask2(activity), 0, 1000);//间隔一秒钟执行一次
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);

        activity.hideSearchDialog();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

    }
}
