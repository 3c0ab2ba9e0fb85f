/*
 * Debounced click that calls the activity's searchImageView_quit, the same scan entry the
 * pull-to-refresh uses; DebouncingOnClickListener drops clicks that come before it re-enables
 * itself.
 */
package galralor.test.com.gps.ble;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final QuitActivity$$ViewBinder binder;
    final QuitActivity target;

    SearchClickListener(QuitActivity$$ViewBinder binder, QuitActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.searchImageView_quit();
    }
}
