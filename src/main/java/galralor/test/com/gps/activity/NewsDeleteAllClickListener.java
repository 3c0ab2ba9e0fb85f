package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife click binding that forwards a debounced tap on deleteAll to the news tab.
 */
class NewsDeleteAllClickListener extends DebouncingOnClickListener {
    final NewsActivity$$ViewBinder binder;
    final NewsActivity activity;

    NewsDeleteAllClickListener(NewsActivity$$ViewBinder binder, NewsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setmDeleteAll();
    }
}
