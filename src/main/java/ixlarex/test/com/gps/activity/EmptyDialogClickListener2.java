/*
 * Dialog button listener with an empty onClick. An AlertDialog button using it does only the
 * platform default and closes the dialog.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener2
    implements android.content.DialogInterface.OnClickListener
{

    EmptyDialogClickListener2(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final MainFragment fragment;
}
