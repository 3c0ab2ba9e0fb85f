/*
 * Opens RechargeActivity on every click. When the balance text given at construction is above
 * zero, it first shows the map, dismisses privacyPopup and restores window opacity.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

class RechargeClickListener2
    implements android.view.View.OnClickListener
{

    RechargeClickListener2(MainFragment mainfragment, String s)
    {
        fragment = mainfragment;
        balance = s;
    }

    public void onClick(View view)
    {
        // Example: "5.5" closes the popup before opening the screen, while "0" or "-2" leaves it
        // showing. Non-numeric balance text throws NumberFormatException here, so nothing opens.
        if (Double.parseDouble(balance) > 0.0D)
        {
            fragment.mapView.setVisibility(View.VISIBLE);
            fragment.privacyPopup.dismiss();
            WindowManager.LayoutParams layoutparams = fragment.getActivity().getWindow().getAttributes();
            layoutparams.alpha = 1.0F;
            fragment.getActivity().getWindow().setAttributes(layoutparams);
        }
        Intent intent = new Intent(fragment.getActivity(), RechargeActivity.class);
        fragment.startActivity(intent);
    }

    final String balance;
    final MainFragment fragment;
}
