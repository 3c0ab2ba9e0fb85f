/*
 * Connects the feedback screen's layout to the activity. bind looks up each required view in
 * source by id, casts it into the matching field of target, and gives the submit and back views
 * click listeners that hold this binder and the target. unbind clears the fields again.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class ProblemfeedbackActivity$$ViewBinder<T extends ProblemfeedbackActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.zhifubao_relative, "field 'descript'");
        target.descript = finder.castView(view, R.id.zhifubao_relative, "field 'descript'");
        view = finder.findRequiredView(source, R.id.zhifubao2x, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.zhifubao2x, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.weixin_relative, "field 'linearLayout1'");
        target.linearLayout1 = finder.castView(view, R.id.weixin_relative, "field 'linearLayout1'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both uses.
        view = finder.findRequiredView(source, R.id.weixin, "field 'mSubmit' and method 'setData'");
        target.mSubmit = finder.castView(view, R.id.weixin, "field 'mSubmit'");
        view.setOnClickListener(new ProblemfeedbackSubmitClickListener(this,target));
        view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
        // The back view is not kept in a field; only its listener is attached.
        view.setOnClickListener(new ProblemfeedbackLeftClickListener(this,target));
    }

    /**
     * Only the five fields are cleared; the listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.mTitle = null;
        target.descript = null;
        target.linearLayout = null;
        target.linearLayout1 = null;
        target.mSubmit = null;
    }
}
