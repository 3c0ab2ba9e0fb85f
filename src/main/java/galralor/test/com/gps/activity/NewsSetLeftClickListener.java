package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the title's back button to the activity.
 */
class NewsSetLeftClickListener extends DebouncingOnClickListener {
    final NewsSetActivity$$ViewBinder binder;
    final NewsSetActivity activity;

    NewsSetLeftClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
