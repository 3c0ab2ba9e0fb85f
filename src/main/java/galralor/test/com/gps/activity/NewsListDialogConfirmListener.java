package galralor.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the clear-all dialog; it asks the server to delete every alarm.
 */
class NewsListDialogConfirmListener implements DialogInterface.OnClickListener {
    final NewsListFragment fragment;

    NewsListDialogConfirmListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestNewsSummary();
    }
}
