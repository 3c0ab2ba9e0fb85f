/*
 * Parses a device-state reply into the fragment's string fields. The text "null" for position,
 * distance and speed becomes "0", and small non-zero voltages are replaced. On result "1" it posts
 * message 1 and broadcasts the main state fields with BaseActivity.ACTION_SPORT_STATE. Results
 * "-1", "-2" and "2" each post a different handler message; the first two do so only while their
 * flag is still true. Failures are passed only to the superclass.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class DeviceStatusCallback extends AsyncHttpResponseHandler
{

    DeviceStatusCallback(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder("setInstructMain2:")).append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // s is reused to hold the result code, which is compared below as text.
            s = jsonobject.getString("result");
            if (s.equals("1"))
            {
                fragment.timeStamp = jsonobject.getString("locationTime");
                fragment.stateTime = jsonobject.getString("stateTime");
                // The server sends the text "null" for a missing position; that case is stored as
                // "0", the value that the map and the map tap read as no position.
                if (!jsonobject.getString("latitude").equals("null") && !jsonobject.getString("longitude").equals("null"))
                {
                    fragment.latitudeText = jsonobject.getString("latitude");
                    fragment.longitudeText = jsonobject.getString("longitude");
                    System.out.println((new StringBuilder("\u6d4b\u8bd52")).append(fragment.latitudeText).append(fragment.longitudeText).toString());
                } else
                {
                    fragment.latitudeText = String.valueOf("0");
                    fragment.longitudeText = String.valueOf("0");
                    System.out.println("\u6d4b\u8bd51");
                }
                // Each getString throws JSONException when its key is absent. Fields assigned
                // before that key keep their new values, but message 1 and the broadcast are
                // skipped.
                fragment.satellite = jsonobject.getString("satellite");
                fragment.voltage = jsonobject.getString("voltage");
                fragment.fortifiState = jsonobject.getString("fortifiState");
                fragment.sportState = jsonobject.getString("sportState");
                fragment.electricState = jsonobject.getString("electricState");
                fragment.exElectricState = jsonobject.getString("exElectricState");
                fragment.networkStatus = jsonobject.getString("gprsConnect");
                fragment.todayDistance = jsonobject.getString("todayDistance");
                fragment.localState = jsonobject.getString("localState");
                fragment.lockState = jsonobject.getString("lockState");
                fragment.automaticProtect = jsonobject.getString("automaticProtect");
                // Only the exact text "null" is replaced; an empty string is kept as it is.
                if (fragment.todayDistance.equals("null"))
                {
                    fragment.todayDistance = "0";
                }
                fragment.speed = jsonobject.getString("speed");
                if (fragment.speed.equals("null"))
                {
                    fragment.speed = "0";
                }
                System.out.println((new StringBuilder("\u9632\u76d7\u5668\u8fde\u63a5\u72b6\u6001  ")).append(fragment.networkStatus).toString());
                // non-zero readings below 10 are replaced by a fixed value of 60
                if (Double.parseDouble(fragment.voltage) < 10D && Double.parseDouble(fragment.voltage) != 0.0D)
                {
                    // Example: "3.7" becomes "60", while "0" and "12.5" are kept. Non-numeric
                    // voltage text throws NumberFormatException, which is caught below, so no
                    // message or broadcast follows.
                    fragment.voltage = "60";
                }
                fragment.handler.obtainMessage(1).sendToTarget();
                // All extras are strings taken from the fields just set, latitude and longitude
                // included. Voltage, satellite and todayDistance are not sent.
                Intent intent = new Intent();
                intent.putExtra("sport_STATE", fragment.sportState);
                intent.putExtra("fortifi_STATE", fragment.fortifiState);
                intent.putExtra("electric_STATE", fragment.electricState);
                intent.putExtra("speed", fragment.speed);
                intent.putExtra("lockState", fragment.lockState);
                intent.putExtra("latitude", fragment.latitudeText);
                intent.putExtra("longitude", fragment.longitudeText);
                intent.putExtra("newtime", fragment.timeStamp);
                intent.putExtra("localState", fragment.localState);
                intent.setAction(BaseActivity.ACTION_SPORT_STATE);
                fragment.context.sendBroadcast(intent);
            } else
            if (s.equals("-1") && fragment.isOnline)
            {
                // isOnline makes this a one-shot: the first "-1" posts message 123, and later "-1"
                // replies do nothing until isOnline becomes true again.
                fragment.handler.obtainMessage(123).sendToTarget();
                fragment.isOnline = false;
            } else
            if (s.equals("-2") && fragment.isLocked)
            {
                // The same one-shot pattern applies to result "-2", using isLocked and message 60.
                fragment.isLocked = false;
                fragment.handler.obtainMessage(60).sendToTarget();
            } else
            if (s.equals("2"))
            {
                // Result "2" posts message 30 on every reply, with no flag. Any other result does
                // nothing.
                fragment.handler.obtainMessage(30).sendToTarget();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
    }

    final MainFragment fragment;
}
