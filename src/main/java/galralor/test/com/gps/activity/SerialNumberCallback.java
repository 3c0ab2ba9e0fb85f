/*
 * Handles the reply to the serial-number request that comes before an instruction is sent. On
 * result "1" it stores the serial number, sets pendingLabel from the instruction code and starts a
 * single timer that posts to the activity every second.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Timer;

import org.json.JSONObject;

/**
 * HTTP callback for serial number request.
 */
class SerialNumberCallback extends AsyncHttpResponseHandler {
    final MyNaviActivity activity;
    
    SerialNumberCallback(MyNaviActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("setInstructMain:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                activity.serialNumber = jsonObject.getString("serialNumber");
                System.out.println("serialNumber  " + activity.serialNumber);
                
                // Code 5 sets pendingLabel to "0" and code 9, the lock instruction, sets it to
                // "1"; any other code leaves pendingLabel unchanged.
                if (activity.instructCode == 5) {
                    activity.pendingLabel = "0";
                    System.out.println("instruct恢复电路");
                } else if (activity.instructCode == 9) {
                    activity.pendingLabel = "1";
                    System.out.println("instruct锁车");
                }
                
                // Start timer if not already running
                if (activity.navTimer == null) {
                    // The null check keeps only one timer running; its first run is immediate, and
                    // later runs follow every 1000 ms.
                    activity.navTimer = new Timer();
                    activity.navTimer.schedule(new InstructTimerTask(activity), 0, 1000);
                }
            }
        } catch (Exception e) {
            // Catching Exception also covers a missing key or a non-JSON body; either case is only
            // logged.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        activity.hideWaitDialog();
        Toast.makeText(activity.getApplicationContext(),
                "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
