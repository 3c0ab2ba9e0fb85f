/*
 * Binds the voice-setting screen. bind stores the title and two image views in the activity's
 * fields, and hooks title_right, otherlogo and title_left to Schoolboy_fortification,
 * Girl_student_fortification and left.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;

public class VoiceSettingActivity$$ViewBinder<T extends ixlarex.test.com.gps.activity.VoiceSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.closestart, "field 'Girlstudentfortification'");
    target.Girlstudentfortification = finder.castView(view, R.id.closestart, "field 'Girlstudentfortification'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'Schoolboyfortification'");
    target.Schoolboyfortification = finder.castView(view, R.id.pay_money, "field 'Schoolboyfortification'");
    // title_right and otherlogo get click handlers only; the images those handlers toggle come
    // from closestart and pay_money, bound above.
    view = finder.findRequiredView(source, R.id.title_right, "method 'Schoolboy_fortification'");
    // Each handler is a debouncing listener, so rapid repeated clicks are filtered before they
    // reach the activity.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Schoolboy_fortification();
        }
      });
    view = finder.findRequiredView(source, R.id.otherlogo, "method 'Girl_student_fortification'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Girl_student_fortification();
        }
      });
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left();
        }
      });
  }

  /**
   * Only the three fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.Girlstudentfortification = null;
    target.Schoolboyfortification = null;
  }
}
