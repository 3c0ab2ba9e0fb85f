/*
 * Wires VerifyPhoneActivity's views and click handlers to its layout. bind looks up each view by
 * id on the source, fails if a required one is absent, casts it into the matching field and, where
 * a handler is named, attaches a debouncing listener that calls the activity method. unbind nulls
 * the same five fields that bind assigned.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity> implements ViewBinder<T> {
  /**
   * Each listener goes on the view found just before it; the next and title_left views are looked
   * up only to receive click handlers and are never stored on the target.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'delete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    // DebouncingOnClickListener ignores further clicks in quick succession, so a rapid double tap
    // reaches delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode' and method 'code'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.code();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleLeft();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on the views and keep a
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mDelete = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mCode = null;
  }
}
