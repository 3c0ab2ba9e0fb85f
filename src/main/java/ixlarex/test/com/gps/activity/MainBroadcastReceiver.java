/*
 * Acts on broadcasts for MainFragment. A push, accepted only while pushEnabled is set, opens
 * WarningActivity for the first keyword found in its name. The first three keywords are also gated
 * by preference switches. A connectivity change swaps the top layout and energy image, cancels the
 * refresh timer and shows a tip dialog once when offline, and posts message 80 on reconnect. The
 * function action enables the electric button.
 */
package ixlarex.test.com.gps.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.receiver.MyReceiver;
import ixlarex.test.com.gps.utils.PrefsHelper;

import galralor.test.com.gps.R;
import android.view.View;

/**
 * One receiver for three broadcasts: push warnings, connectivity changes and the switch to the
 * functions tab; one intent may match several branches.
 */
class MainBroadcastReceiver extends BroadcastReceiver
{

    MainBroadcastReceiver(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onReceive(Context context, Intent intent)
    {
        if (MyReceiver.PUSH_ACTION.equals(intent.getAction()) && MyApplication.pushEnabled)
        {
            // Either extra may be null. A null name makes indexOf throw, which is caught below, so
            // no warning screen opens.
            String s = intent.getStringExtra("name");
            String s1 = intent.getStringExtra("warningId");
            System.out.println((new StringBuilder("\u63a8\u9001\u7684\u6d88\u606f    warningId: ")).append(s1).toString());
            // mapTouched is cleared for every accepted push, before the name is checked.
            fragment.mapTouched = false;
            try
            {
                System.out.println("\u6211\u7684\u63a8\u90012");
                // The three switches default to true, so a missing key counts as on. The last two
                // keywords have no switch and open the screen whenever they match.
                boolean flag = PrefsHelper.getInstance().getBoolean("mShakeToggleButtonSetting", true);
                boolean flag1 = PrefsHelper.getInstance().getBoolean("Powerfailure", true);
                boolean flag2 = PrefsHelper.getInstance().getBoolean("Speeding", true);
                // The checks run in order and only the first match opens WarningActivity. Example:
                // if a name holds the first two keywords and the first switch is off, the first
                // check fails and the second check opens the screen when its switch is on.
                if (s.indexOf("\u9707\u52a8") > -1 && flag)
                {
                    // Each branch builds the same intent with NAME and warningId; only the order
                    // of the putExtra calls differs.
                    Intent intent1 = new Intent(fragment.context, ixlarex.test.com.gps.activity.WarningActivity.class);
                    intent1.putExtra("NAME", s);
                    intent1.putExtra("warningId", s1);
                    fragment.startActivity(intent1);
                } else
                if (s.indexOf("\u65ad\u7535") > -1 && flag1)
                {
                    Intent intent2 = new Intent(fragment.context, ixlarex.test.com.gps.activity.WarningActivity.class);
                    intent2.putExtra("NAME", s);
                    intent2.putExtra("warningId", s1);
                    fragment.startActivity(intent2);
                } else
                if (s.indexOf("\u8d85\u901f") > -1 && flag2)
                {
                    Intent intent3 = new Intent(fragment.context, ixlarex.test.com.gps.activity.WarningActivity.class);
                    intent3.putExtra("warningId", s1);
                    intent3.putExtra("NAME", s);
                    fragment.startActivity(intent3);
                } else
                if (s.indexOf("\u7535\u95e8") > -1)
                {
                    Intent intent4 = new Intent(fragment.context, ixlarex.test.com.gps.activity.WarningActivity.class);
                    intent4.putExtra("warningId", s1);
                    intent4.putExtra("NAME", s);
                    fragment.startActivity(intent4);
                } else
                if (s.indexOf("\u7d27\u6025") > -1)
                {
                    Intent intent5 = new Intent(fragment.context, ixlarex.test.com.gps.activity.WarningActivity.class);
                    intent5.putExtra("warningId", s1);
                    intent5.putExtra("NAME", s);
                    fragment.startActivity(intent5);
                }
                System.out.println((new StringBuilder("\u63a8\u9001\u7684\u6d88\u606f")).append(s).toString());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
        {
            System.out.println("\u65ad\u7f51\u7684\u5e7f\u64ad");
            System.out.println((new StringBuilder("\u7f51\u7edc\u72b6\u6001\u7684\u53d8\u5316 ")).append(fragment.isNetworkConnected(fragment.getActivity())).toString());
            if (fragment.isNetworkConnected(fragment.getActivity()))
            {
                // mapReady is cleared first, so message 80 is posted once per reconnect and not on
                // every later connectivity broadcast; going offline sets it again.
                if (fragment.mapReady)
                {
                    fragment.mapReady = false;
                    fragment.handler.obtainMessage(80).sendToTarget();
                }
                // When online, the top layout is shown and the energy image hidden; the offline
                // branch does the reverse and also sets the displacement image.
                fragment.energyImage.setVisibility(View.GONE);
                fragment.topLayout.setVisibility(View.VISIBLE);
            } else
            {
                // The refresh timer is cancelled and dropped while offline; it is set to null so
                // another disconnect does not cancel it twice. Message 80 starts a new one.
                fragment.mapReady = true;
                if (fragment.refreshTimer != null)
                {
                    fragment.refreshTimer.cancel();
                    fragment.refreshTimer = null;
                }
                // dialogShown gates the tip. It is cleared before the dialog is built, so further
                // disconnects add no more dialogs, and either dialog button sets it back to true.
                if (fragment.dialogShown)
                {
                    fragment.dialogShown = false;
                    // setCancelable(false) comes after setCanceledOnTouchOutside(true), so neither
                    // back nor an outside touch closes the dialog; only the two button listeners
                    // do.
                    Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog);
                    dialog.setContentView(R.layout.dialog_normal_layout);
                    dialog.setCanceledOnTouchOutside(true);
                    WindowManager.LayoutParams layoutparams = dialog.getWindow().getAttributes();
                    // The window is offset to x 0 and y 40 before it is shown.
                    layoutparams.x = 0;
                    layoutparams.y = 40;
                    dialog.onWindowAttributesChanged(layoutparams);
                    // The text view gets the dismiss listener, the image view the confirm
                    // listener, and the third image shows the notconnected picture.
                    TextView textview = (TextView)dialog.findViewById(R.id.design_menu_item_action_area_stub);
                    ImageView imageview = (ImageView)dialog.findViewById(R.id.Schoolboy_fortification);
                    ((ImageView)dialog.findViewById(R.id.design_menu_item_text)).setImageResource(R.mipmap.notconnected);
                    imageview.setOnClickListener(new NetworkTipConfirmListener(this, dialog));
                    textview.setOnClickListener(new NetworkTipDismissListener(this, dialog));
                    dialog.setCancelable(false);
                    dialog.show();
                }
                fragment.energyImage.setVisibility(View.VISIBLE);
                fragment.energyImage.setImageResource(R.mipmap.displacement);
                fragment.topLayout.setVisibility(View.GONE);
            }
        }
        // The main screen announces the switch to the functions tab: the electric button is
        // enabled and privacyPopup (the plan expiry popup) is dismissed if one is showing.
        if (intent.getAction().equals(BaseActivity.ACTION_FUNCTION))
        {
            // The button is enabled on every such broadcast; the popup is dismissed only when it
            // has been created.
            fragment.electricImage.setEnabled(true);
            if (fragment.privacyPopup != null)
            {
                fragment.privacyPopup.dismiss();
            }
        }
    }

    final MainFragment fragment;
}
