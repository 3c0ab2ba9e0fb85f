/*
 * Connects SettingActivity's annotated fields and click methods to views found in the source by
 * id. bind looks up each required view, casts the seven field views into the target, and gives
 * eight views debounced click listeners. These call Security_setting, relative, left, relative1,
 * relativephone, newsset, rechargerecord and exitlogin. unbind clears the seven fields but leaves
 * the click listeners attached.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every id here must exist in the inflated
    // view tree.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.phone_Emergency_mode_relative, "field 'mdeviceName'");
    target.mdeviceName = finder.castView(view, R.id.phone_Emergency_mode_relative, "field 'mdeviceName'");
    view = finder.findRequiredView(source, R.id.phone_shutdown_mode_relative, "field 'mShakeToggleButtonSetting'");
    target.mShakeToggleButtonSetting = finder.castView(view, R.id.phone_shutdown_mode_relative, "field 'mShakeToggleButtonSetting'");
    // castView casts to the field's declared type, so the view with this id must be a
    // ToggleButton; the same holds for the next two toggles.
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'mVoicePrompt'");
    target.mVoicePrompt = finder.castView(view, R.id.deleteAll, "field 'mVoicePrompt'");
    view = finder.findRequiredView(source, R.id.phone_shutdown_mode_CheckBox, "field 'mSpeeding'");
    target.mSpeeding = finder.castView(view, R.id.phone_shutdown_mode_CheckBox, "field 'mSpeeding'");
    view = finder.findRequiredView(source, R.id.phone_shutdown_mode_image, "field 'mPowerfailure'");
    target.mPowerfailure = finder.castView(view, R.id.phone_shutdown_mode_image, "field 'mPowerfailure'");
    // This view is stored in a field and also gets a click listener, so the single lookup feeds
    // both.
    view = finder.findRequiredView(source, R.id.device_name, "field 'Security_setting' and method 'Security_setting'");
    target.Security_setting = finder.castView(view, R.id.device_name, "field 'Security_setting'");
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so rapid taps don't open a screen or dialog twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Security_setting();
        }
      });
    // Views bound only for clicks are not kept in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relative, "method 'relative'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.relative();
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
    view = finder.findRequiredView(source, R.id.line1, "method 'relative1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.relative1();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_Emergency_mode_image, "method 'relativephone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.relativephone();
        }
      });
    view = finder.findRequiredView(source, R.id.relative_phone, "method 'newsset'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.newsset();
        }
      });
    view = finder.findRequiredView(source, R.id.desc, "method 'rechargerecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.rechargerecord();
        }
      });
    view = finder.findRequiredView(source, R.id.shake_ToggleButton_setting, "method 'exitlogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exitlogin();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mdeviceName = null;
    target.mShakeToggleButtonSetting = null;
    target.mVoicePrompt = null;
    target.mSpeeding = null;
    target.mPowerfailure = null;
    // Security_setting here is the RelativeLayout field, not the click method of the same name.
    target.Security_setting = null;
  }
}
