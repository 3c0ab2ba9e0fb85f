/*
 * When MainActivity's popup is dismissed, this restores the window alpha to fully opaque (1f) and
 * makes the map view visible again.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
  final MainActivity activity;

  PopupDismissListener2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.popup.dismiss();
    WindowManager.LayoutParams params = activity.getActivity().getWindow().getAttributes();
    params.alpha = 1f;
    activity.getActivity().getWindow().setAttributes(params);
    activity.mapView.setVisibility(View.VISIBLE);
  }
}
