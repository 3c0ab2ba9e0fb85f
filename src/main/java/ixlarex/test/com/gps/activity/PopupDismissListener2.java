/*
 * When the privacy popup is dismissed, restores full window opacity and shows the map view again.
 * getActivity() must be non-null here, or these calls throw.
 */
package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;
import android.view.View;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final MainFragment fragment;

    PopupDismissListener2(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.privacyPopup.dismiss();
        WindowManager.LayoutParams attributes = this.fragment.getActivity().getWindow().getAttributes();
        // An alpha of 1.0 makes the window fully opaque again.
        attributes.alpha = 1.0f;
        this.fragment.getActivity().getWindow().setAttributes(attributes);
        this.fragment.mapView.setVisibility(View.VISIBLE);
    }
}
