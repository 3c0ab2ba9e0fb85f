/*
 * Refresh runnable for the push list. It saves the current time through RefreshTimeHelper, then
 * clears the message list, requests it again and calls finishRefresh.
 */
package ixlarex.test.com.gps.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ixlarex.test.com.gps.library.RefreshTimeHelper;

class PushTimeRefreshRunnable implements Runnable {
    final PushFargment fragment;

    PushTimeRefreshRunnable(PushFargment pushfargment) {
        fragment = pushfargment;
    }

    @Override
    public void run() {
        // The pattern gives month-day hour:minute in the default locale; a refresh at 14:05 on
        // March 3 is stored as "03-03 14:05".
        SimpleDateFormat simpledateformat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        RefreshTimeHelper.setRefreshTime(fragment.getActivity(), simpledateformat.format(new Date()));
        // The paging offset is the list's size: a refresh starts from an empty list.
        fragment.messages.clear();
        fragment.requestMessageList();
        fragment.finishRefresh();
    }
}
