package galralor.test.com.gps.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galralor.test.com.gps.library.RefreshTimeUtils;

/**
 * Pull-to-refresh step: stores the current time, shown as "MM-dd HH:mm", then reloads.
 */
class PushFragmentRefreshTask implements Runnable {

    final PushFargment fragment;
    PushFragmentRefreshTask(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        String refreshTime = format.format(new Date());
        RefreshTimeUtils.saveRefreshTime(fragment.getActivity(), refreshTime);
        // The list's size is the paging offset, so it is emptied to reload from the first message.
        fragment.pushItems.clear();
        fragment.requestPushList();
        // This runs right after the request is issued, not when it finishes, because the request
        // is asynchronous.
        fragment.onRefreshComplete();
    }
}
