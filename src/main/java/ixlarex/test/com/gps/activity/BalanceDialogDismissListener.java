/*
 * Closes the fragment's privacyPopup, returns the activity window to full opacity and makes the
 * map view visible again.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class BalanceDialogDismissListener
    implements android.view.View.OnClickListener
{

    BalanceDialogDismissListener(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onClick(View view)
    {
        fragment.privacyPopup.dismiss();
        WindowManager.LayoutParams layoutparams = fragment.getActivity().getWindow().getAttributes();
        // Alpha 1.0 removes any dimming; the edited attributes only take effect once they are set
        // back on the window.
        layoutparams.alpha = 1.0F;
        fragment.getActivity().getWindow().setAttributes(layoutparams);
        fragment.mapView.setVisibility(View.VISIBLE);
    }

    final MainFragment fragment;
}
