/*
 * A debounced click listener for MapWarningActivity's title-left view that calls
 * activity.titleleft(). Its ButterKnife base class drops rapid repeat clicks before doClick runs.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class TitleLeftClickListener2 extends DebouncingOnClickListener {


    final MapWarningActivity$$ViewBinder binder;
    final MapWarningActivity activity;
    TitleLeftClickListener2( MapWarningActivity$$ViewBinder binder, MapWarningActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.titleleft();

    }
}
