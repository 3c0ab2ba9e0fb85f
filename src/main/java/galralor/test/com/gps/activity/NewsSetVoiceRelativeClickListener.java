/*
 * Passes a click on the settings screen's voice row to NewsSetActivity.Voice_relative. Repeat
 * clicks in quick succession are dropped by DebouncingOnClickListener.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the voice row to the activity.
 */
class NewsSetVoiceRelativeClickListener extends DebouncingOnClickListener {
    final NewsSetActivity$$ViewBinder binder;
    final NewsSetActivity activity;

    NewsSetVoiceRelativeClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Voice_relative();
    }
}
