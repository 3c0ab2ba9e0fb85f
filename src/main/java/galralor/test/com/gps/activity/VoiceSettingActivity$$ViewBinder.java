/*
 * Wires VoiceSettingActivity's two check-mark images and title to their layout ids and attaches
 * debouncing click listeners that forward to the activity's selection and back handlers. The
 * clickable rows are separate views from the images stored in fields; unbind nulls only the three
 * stored fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class VoiceSettingActivity$$ViewBinder<T extends VoiceSettingActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails immediately if the layout lacks any of these ids, so the layout and the
   * activity fields must stay in step.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.Girl_student_fortification, "field 'Girlstudentfortification'");
    target.Girlstudentfortification = finder.castView(view, R.id.Girl_student_fortification, "field 'Girlstudentfortification'");
    view = finder.findRequiredView(source, R.id.Schoolboy_fortification, "field 'Schoolboyfortification'");
    target.Schoolboyfortification = finder.castView(view, R.id.Schoolboy_fortification, "field 'Schoolboyfortification'");
    // The row click is wired to the method named like the image id, while the image itself sits in
    // Schoolboyfortification.
    view = finder.findRequiredView(source, R.id.Schoolboy_relative, "method 'Schoolboy_fortification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Schoolboy_fortification();
      }
    });
    view = finder.findRequiredView(source, R.id.Girl_student_relative, "method 'Girl_student_fortification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Girl_student_fortification();
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left();
      }
    });
  }

  /**
   * Listeners set in bind remain on their views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.Girlstudentfortification = null;
    target.Schoolboyfortification = null;
  }
}
