/*
 * Click listener that dismisses the one Dialog it holds, leaving the fragment and its views
 * untouched.
 */
package ixlarex.test.com.gps.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2
    implements android.view.View.OnClickListener
{

    DismissDialogListener2(MainFragment mainfragment, Dialog dialog1)
    {
        fragment = mainfragment;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }

    final Dialog dialog;
    final MainFragment fragment;
}
