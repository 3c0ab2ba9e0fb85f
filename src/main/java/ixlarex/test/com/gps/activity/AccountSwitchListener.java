/*
 * Moves tracking to the next device IMEI in the fragment's carList, clearing the shared track
 * state first. It then asks the fragment to request session status and device state for the new
 * device.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;

class AccountSwitchListener
    implements android.view.View.OnClickListener
{

    AccountSwitchListener(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onClick(View view)
    {
        // Track points and total distance live in MyApplication. They are cleared with
        // lastPosition before the switch, so nothing from the previous device carries over.
        MyApplication.trackPoints.clear();
        MyApplication.totalDistance = 0.0D;
        fragment.lastPosition = null;
        fragment.retryCount++;
        // step to the next device, wrapping back to the first one at the end of the list
        if (fragment.retryCount == fragment.carList.size() || fragment.retryCount > fragment.carList.size())
        {
            // Example: with 3 devices and retryCount 2, the increment gives 3, which equals the
            // size, so carList.get(0) is used and retryCount returns to 0. carList must not be
            // empty here.
            MyApplication.imei = fragment.carList.get(0);
            fragment.requestSessionStatus();
            fragment.requestDeviceState();
            fragment.retryCount = 0;
            System.out.println((new StringBuilder("\u5207\u6362\u8d26\u53f7\u5f97\u503c1 ")).append(fragment.retryCount).toString());
        } else
        {
            MyApplication.imei = fragment.carList.get(fragment.retryCount);
            fragment.requestSessionStatus();
            fragment.requestDeviceState();
            System.out.println((new StringBuilder("\u5207\u6362\u8d26\u53f7\u5f97\u503c2 ")).append(fragment.retryCount).toString());
        }
    }

    final MainFragment fragment;
}
