/*
 * Passes a click on the settings screen's phone-alarm switch to
 * NewsSetActivity.phone_notification. Repeat clicks in quick succession are dropped by
 * DebouncingOnClickListener.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the phone-alarm switch to the activity.
 */
class NewsSetPhoneNotifyClickListener extends DebouncingOnClickListener {
    final NewsSetActivity$$ViewBinder binder;
    final NewsSetActivity activity;

    NewsSetPhoneNotifyClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.phone_notification();
    }
}
