/*
 * Handles a reply carrying latitude and longitude and opens MyNaviActivity. The intent carries the
 * stored device coordinates, the fragment's own location, the time and local state, the navi flag
 * and the returned coordinates. When the stored device coordinates are null or empty, every
 * position extra is sent as 0.0 instead. A non-"1" result or a network failure hides progress and
 * shows a toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class LastGpsPositionCallback extends AsyncHttpResponseHandler
{

    LastGpsPositionCallback(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder("\u83b7\u53d6\u6700\u540eGPS\u4f4d\u7f6e\u5750\u6807\u63a5\u53e3:")).append(s).toString());
        try
        {
            org.json.JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("1"))
            {
                fragment.hideProgress();
                // The returned coordinates are kept as strings in carNumber and deviceName and are
                // passed on as localStatelatitude and localStatelongitude.
                fragment.carNumber = jsonobject.getString("latitude");
                fragment.deviceName = jsonobject.getString("longitude");
                Intent intent = new Intent(fragment.getActivity(), MyNaviActivity.class);
                // DeviceStatusCallback stores "0" rather than empty text when the server has no
                // position, so that case still takes this branch. Example: "22.54" and "114.06"
                // are parsed to doubles. Non-numeric text throws, is caught below, and no screen
                // opens.
                if (fragment.latitudeText != null && fragment.longitudeText != null && !fragment.latitudeText.equals("") && !fragment.longitudeText.equals("") && !String.valueOf(fragment.latitude).equals("") && !String.valueOf(fragment.longitude).equals(""))
                {
                    intent.putExtra("latitude", Double.parseDouble(fragment.latitudeText));
                    intent.putExtra("longitude", Double.parseDouble(fragment.longitudeText));
                    intent.putExtra("la", fragment.latitude);
                    intent.putExtra("lo", fragment.longitude);
                    intent.putExtra("time", fragment.timeStamp);
                    intent.putExtra("localState", fragment.localState);
                    intent.putExtra("mynavi", fragment.naviEnabled);
                    intent.putExtra("localStatelatitude", fragment.carNumber);
                    intent.putExtra("localStatelongitude", fragment.deviceName);
                } else
                {
                    // This fallback zeroes both the device and own-location extras, but time,
                    // state, the navi flag and the returned coordinates are still passed.
                    intent.putExtra("latitude", 0.0D);
                    intent.putExtra("longitude", 0.0D);
                    intent.putExtra("la", 0.0D);
                    intent.putExtra("lo", 0.0D);
                    intent.putExtra("time", fragment.timeStamp);
                    intent.putExtra("localState", fragment.localState);
                    intent.putExtra("mynavi", fragment.naviEnabled);
                    intent.putExtra("localStatelatitude", fragment.carNumber);
                    intent.putExtra("localStatelongitude", fragment.deviceName);
                }
                fragment.startActivity(intent);
            } else
            {
                fragment.hideProgress();
                Toast.makeText(fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25", Toast.LENGTH_SHORT).show();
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
        fragment.hideProgress();
        if (fragment.getActivity() != null)
        {
            Toast.makeText(fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    final MainFragment fragment;
}
