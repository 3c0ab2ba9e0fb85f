/*
 * Sends a click to SafeguardDetailsActivity.left(). ButterKnife's DebouncingOnClickListener base
 * filters out rapid repeat taps before it calls doClick, so each accepted tap makes exactly one
 * left() call.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SafeguardDetailsActivity$$ViewBinder binder;
    final SafeguardDetailsActivity activity;

    BackClickListener(SafeguardDetailsActivity$$ViewBinder safeguardDetailsActivity$$ViewBinder, SafeguardDetailsActivity safeguardDetailsActivity) {
        super();
        this.binder = safeguardDetailsActivity$$ViewBinder;
        this.activity = safeguardDetailsActivity;
    }

    @Override
    public void doClick(View v)
    {
        activity.left();
    }
}
