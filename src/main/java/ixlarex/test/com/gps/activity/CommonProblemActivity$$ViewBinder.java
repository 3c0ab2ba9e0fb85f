/*
 * Binds CommonProblemActivity's title and web view into its fields and attaches a back-button
 * listener built from this binder and the target. unbind nulls both fields. Each lookup throws
 * with its description if the id is missing from the layout.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'left'");
        view.setOnClickListener(new CommonProblemLeftListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The title_left listener has no field, so it stays attached after unbind.
        target.mTitle = null;
        target.mWebView = null;
    }
}
