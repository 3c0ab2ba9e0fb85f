/*
 * Binds SafeguardDetailsActivity's title, WebView and progress bar fields by resource id and hooks
 * the back button to a click listener; unbind nulls the three fields but leaves the listener on
 * its view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class SafeguardDetailsActivity$$ViewBinder<T extends SafeguardDetailsActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.old_password, "field 'pbProgress'");
        target.pbProgress = finder.castView(view, R.id.old_password, "field 'pbProgress'");
        // The back button gets a listener but no field, and findRequiredView throws if its id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
        view.setOnClickListener(new SafeguardDetailsBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mWebView = null;
        target.pbProgress = null;
    }
}
