/*
 * ButterKnife binder for PrivacyPolicyActivity: it stores the required title TextView and WebView
 * in the target and routes back clicks through PrivacyPolicyLeftClickListener. A missing id makes
 * binding fail, and unbind clears only the two field references.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class PrivacyPolicyActivity$$ViewBinder<T extends PrivacyPolicyActivity>
	implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
		target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
		view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
		target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
		view = (View) finder.findRequiredView(source, R.id.title_left, "method 'left'");
		view.setOnClickListener(new PrivacyPolicyLeftClickListener(this,target));
	}

	@Override
	public void unbind(T target) {
		target.mTitle = null;
		target.webview = null;
	}
}
