/*
 * Connects CarUserActivity's view fields and click handlers to its inflated layout. bind finds
 * each required view in source by resource id and casts it into the matching target field. For
 * clickable views it attaches a DebouncingOnClickListener that forwards the click to a target
 * method. unbind clears the eleven view fields, but the listeners set in bind stay on the views.
 * bind has to run before the activity reads any of these fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

/**
 * The type bound T is CarUserActivity or a subclass, so any of them can reuse this binder.
 */
public class CarUserActivity$$ViewBinder<T extends CarUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous listener captures it and calls back into it on a click.
   * Every lookup here is required: a layout that lacks one of the ids makes bind fail instead of
   * leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the lookup or the cast fails;
    // it has no other effect.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    // The local view is reused, so the listener below goes on the same view that was just cast
    // into mTitleRight.
    view = finder.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'TitleRight'");
    target.mTitleRight = finder.castView(view, R.id.title_right, "field 'mTitleRight'");
    // The debouncing listener drops repeat clicks that arrive while a click is still being
    // handled, so a fast double tap calls TitleRight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.TitleRight();
      }
    });
    view = finder.findRequiredView(source, R.id.success, "field 'mSuccess' and method 'success'");
    target.mSuccess = finder.castView(view, R.id.success, "field 'mSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.success();
      }
    });
    // Each of the six CheckBox ids from here down gets its own handler, test1 through test7 (there
    // is no test5), and each is also kept as a field.
    view = finder.findRequiredView(source, R.id.start_off, "field 'mStartOff' and method 'test1'");
    target.mStartOff = finder.castView(view, R.id.start_off, "field 'mStartOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test1();
      }
    });
    view = finder.findRequiredView(source, R.id.seatlockoff, "field 'mSeatLockOff' and method 'test2'");
    target.mSeatLockOff = finder.castView(view, R.id.seatlockoff, "field 'mSeatLockOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test2();
      }
    });
    view = finder.findRequiredView(source, R.id.electricoff, "field 'mElectricOff' and method 'test3'");
    target.mElectricOff = finder.castView(view, R.id.electricoff, "field 'mElectricOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test3();
      }
    });
    view = finder.findRequiredView(source, R.id.unlockoff, "field 'mUnlockOff' and method 'test4'");
    target.mUnlockOff = finder.castView(view, R.id.unlockoff, "field 'mUnlockOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test4();
      }
    });
    view = finder.findRequiredView(source, R.id.mlockaddress, "field 'mLockaAdress' and method 'test6'");
    target.mLockaAdress = finder.castView(view, R.id.mlockaddress, "field 'mLockaAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test6();
      }
    });
    view = finder.findRequiredView(source, R.id.seetrajectory, "field 'mSeetrajectory' and method 'test7'");
    target.mSeetrajectory = finder.castView(view, R.id.seetrajectory, "field 'mSeetrajectory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test7();
      }
    });
    // The last three ids are bound only for clicks, so no field holds them and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleleft();
      }
    });
    view = finder.findRequiredView(source, R.id.Modified_nickname, "method 'Modifiednickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Modifiednickname();
      }
    });
    view = finder.findRequiredView(source, R.id.setCar, "method 'setCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCar();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners still hold target until the views themselves
   * are released.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mNickName = null;
    target.mPhoneNumber = null;
    target.mTitleRight = null;
    target.mSuccess = null;
    target.mStartOff = null;
    target.mSeatLockOff = null;
    target.mElectricOff = null;
    target.mUnlockOff = null;
    target.mLockaAdress = null;
    target.mSeetrajectory = null;
  }
}
