/*
 * Butter Knife binder for CallPoliceH5Activity. It looks up the title TextView and the WebView by
 * id and stores them in the target's fields. It also attaches a click listener to the title_left
 * view, and unbind clears both fields.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class CallPoliceH5Activity$$ViewBinder<T extends CallPoliceH5Activity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id, so a missing view fails at bind
        // time rather than later.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
        // The title_left view is only given a click listener and is not stored in a field.
        view.setOnClickListener(new CallPoliceH5BackClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mWebView = null;
    }
}
