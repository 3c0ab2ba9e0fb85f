/*
 * ButterKnife view binder for WarningActivity. bind() looks up the message, image and situation
 * views and assigns them to the activity's fields, then attaches click listeners for the ignore,
 * dismiss and details controls. unbind() clears only the three view fields; the listeners stay on
 * their views.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class WarningActivity$$ViewBinder<T extends WarningActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent from the layout, naming the field or method given
    // here, so a layout missing any of these six ids fails at bind time.
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.image_warning, "field 'mImageWarning'");
    target.mImageWarning = finder.castView(view, R.id.image_warning, "field 'mImageWarning'");
    view = finder.findRequiredView(source, R.id.situation, "field 'mSituation'");
    target.mSituation = finder.castView(view, R.id.situation, "field 'mSituation'");
    view = finder.findRequiredView(source, R.id.ignore, "method 'ignore'");
    view.setOnClickListener(
      new WarningIgnoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dismiss_iamge, "method 'dismiss_iamge'");
    view.setOnClickListener(
      new WarningDismissImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.details, "method 'details'");
    view.setOnClickListener(
      new WarningDetailsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mMessage = null;
    target.mImageWarning = null;
    target.mSituation = null;
  }
}
