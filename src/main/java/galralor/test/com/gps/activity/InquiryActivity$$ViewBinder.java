/*
 * Wires InquiryActivity's views. bind finds each required view by id in source, casts it into the
 * matching target field, and attaches listeners to the back and recharge views. unbind nulls the
 * five fields but leaves the listeners on their views.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class InquiryActivity$$ViewBinder<T extends InquiryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.activation_time, "field 'activation_time'");
    target.activation_time = finder.castView(view, R.id.activation_time, "field 'activation_time'");
    view = finder.findRequiredView(source, R.id.off_time, "field 'off_time'");
    target.off_time = finder.castView(view, R.id.off_time, "field 'off_time'");
    // The view with id time fills the field remain_time; the description string names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.time, "field 'remain_time'");
    target.remain_time = finder.castView(view, R.id.time, "field 'remain_time'");
    // The field shares its name with the RoundProgressBar type, so castView returns that custom
    // view class.
    view = finder.findRequiredView(source, R.id.RoundProgressBar, "field 'RoundProgressBar'");
    target.RoundProgressBar = finder.castView(view, R.id.RoundProgressBar, "field 'RoundProgressBar'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(
            new LeftClickListener(this,target)
    );
    view = finder.findRequiredView(source, R.id.go_recharge, "method 'go_recharge'");
    view.setOnClickListener(
            new RechargeClickListener(this,target)
    );
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.activation_time = null;
    target.off_time = null;
    target.remain_time = null;
    target.RoundProgressBar = null;
  }
}
