package galralor.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the news list's dialogs; it only closes the dialog.
 */
class NewsListDialogCancelListener implements DialogInterface.OnClickListener {
    final NewsListFragment fragment;

    NewsListDialogCancelListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
