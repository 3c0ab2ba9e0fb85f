/*
 * Passes a click on the settings screen's auto-fortify switch to
 * NewsSetActivity.automatic_fortification. DebouncingOnClickListener ignores repeat clicks that
 * come in quick succession, so one tap runs doClick once.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the auto-fortify switch to the activity.
 */
class NewsSetAutoFortifyClickListener extends DebouncingOnClickListener {
    final NewsSetActivity$$ViewBinder binder;
    final NewsSetActivity activity;

    NewsSetAutoFortifyClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.automatic_fortification();
    }
}
