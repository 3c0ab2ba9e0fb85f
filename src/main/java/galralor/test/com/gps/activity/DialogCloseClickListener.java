/*
 * Dismisses MainActivity's popup and undoes its screen changes: the window alpha goes back to 1
 * (fully opaque) and mapView is made visible again.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class DialogCloseClickListener implements View.OnClickListener {


    final MainActivity owner;

    DialogCloseClickListener(MainActivity owner) {

        this.owner = owner;

    }


    @Override
    public void onClick(View view) {
        owner.popup.dismiss();

        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();

        // Editing the returned params has no visible effect until they are passed back through
        // setAttributes on the next line.
        lp.alpha = 1;

        owner.getActivity().getWindow().setAttributes(lp);


        owner.mapView.setVisibility(View.VISIBLE);
    }
}
