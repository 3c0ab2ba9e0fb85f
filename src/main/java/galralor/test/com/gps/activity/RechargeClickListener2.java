/*
 * Click handler for the recharge popup that always opens RechargeActivity. When the balance is
 * positive it first closes the popup, restores the window alpha to 1 and shows the map again.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

class RechargeClickListener2 implements View.OnClickListener {

    final MainActivity owner;
    final String balance;
    RechargeClickListener2(MainActivity owner, String balance) {

        this.owner = owner;
        this.balance = balance;
    }


    @Override
    public void onClick(View v) {

        // The balance is parsed on every click, and a non-numeric value throws here uncaught. For
        // example, "12.5" closes the popup, while "0" leaves it open behind the new screen.
        if (Double.parseDouble(balance) > 0) {

            owner.mapView.setVisibility(View.VISIBLE);
            owner.popup.dismiss();
            WindowManager.LayoutParams lp = owner.getActivity().getWindow()
                    .getAttributes();

            lp.alpha = 1;

            owner.getActivity().getWindow().setAttributes(lp);
        }


        Intent i = new Intent(owner.getActivity(),
                RechargeActivity.class);
        owner.startActivity(i);
    }
}
