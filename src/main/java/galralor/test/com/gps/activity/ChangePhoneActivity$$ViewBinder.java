/*
 * Connects ChangePhoneActivity's five view fields to the layout by id. It attaches debounced click
 * listeners that forward to delete, code, titleLeft and next, and unbind nulls the five fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The clear icon is both stored as mchax and clickable, and its click goes to delete.
    view = finder.findRequiredView(source, R.id.chax, "field 'mchax' and method 'delete'");
    target.mchax = finder.castView(view, R.id.chax, "field 'mchax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEdieCode'");
    target.mEdieCode = finder.castView(view, R.id.edit_code, "field 'mEdieCode'");
    // mCode is kept as a field because the activity hands it to its SMS countdown; its clicks go
    // to code.
    view = finder.findRequiredView(source, R.id.code, "field 'mCode' and method 'code'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.code();
      }
    });
    // title_left and next are bound only for clicks, so unbind clears nothing for them.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mchax = null;
    target.mEditPhone = null;
    target.mEdieCode = null;
    target.mCode = null;
  }
}
