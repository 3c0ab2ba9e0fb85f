/*
 * Butter Knife view binder for WarningActivity. bind looks up each required view in the source,
 * assigns three of them to the activity's text and image fields and attaches click listeners,
 * built with this binder and the target, to three others. The description strings tie those three
 * views to ignore, dismiss_iamge and details.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class WarningActivity$$ViewBinder<T extends WarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field or method when the view is absent, so
    // the layout must hold all six ids.
    view = finder.findRequiredView(source, R.id.pay_tpye_textview, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.pay_tpye_textview, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.pay_money_two, "field 'mImageWarning'");
    target.mImageWarning = finder.castView(view, R.id.pay_money_two, "field 'mImageWarning'");
    view = finder.findRequiredView(source, R.id.Girl_student_relative, "field 'mSituation'");
    target.mSituation = finder.castView(view, R.id.Girl_student_relative, "field 'mSituation'");
    view = finder.findRequiredView(source, R.id.Girl_student_fortification, "method 'ignore'");
    view.setOnClickListener(new WarningIgnoreClick(this, target));
    view = finder.findRequiredView(source, R.id.Schoolboy_fortification, "method 'dismiss_iamge'");
    view.setOnClickListener(new DismissImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.Schoolboy_relative, "method 'details'");
    view.setOnClickListener(new DetailsClickListener(this, target));
  }

  /**
   * unbind nulls only the three view fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mMessage = null;
    target.mImageWarning = null;
    target.mSituation = null;
  }
}
