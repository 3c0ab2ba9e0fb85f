/*
 * Wires the verify-phone screen's views to its activity. bind looks up each view by resource id,
 * stores five of them in the activity's fields, and attaches click listeners that call delete,
 * code, next and titleLeft. unbind later clears only those five fields.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;

public class VerifyPhoneActivity$$ViewBinder<T extends ixlarex.test.com.gps.activity.VerifyPhoneActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView puts the quoted description into the error it raises when the id is absent,
    // so a layout missing any of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'delete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    // One view serves as both the field and the click target, and the debouncing listener filters
    // rapid repeated clicks before it calls into the activity.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.delete();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode' and method 'code'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.code();
        }
      });
    // next and title_left get only click handlers and no fields, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.titleLeft();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mDelete = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mCode = null;
  }
}
