/*
 * Connects SettingActivity's layout to seven fields and eight click targets. bind looks up every
 * view with findRequiredView, so a layout missing any of these ids fails at bind time, with the
 * quoted field or method name in the message. Each click target gets its own listener class,
 * constructed with this binder and the target activity. unbind clears the seven fields but leaves
 * the listeners on their views.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

/**
 * Binds the fields and click handlers for SettingActivity. The four toggle buttons are required
 * views but have no click binding here: SettingActivity gives them their listeners.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'mdeviceName'");
    target.mdeviceName = finder.castView(view, R.id.device_name, "field 'mdeviceName'");
    view = finder.findRequiredView(source, R.id.shake_ToggleButton_setting, "field 'mShakeToggleButtonSetting'");
    target.mShakeToggleButtonSetting = finder.castView(view, R.id.shake_ToggleButton_setting, "field 'mShakeToggleButtonSetting'");
    view = finder.findRequiredView(source, R.id.voice_prompt, "field 'mVoicePrompt'");
    target.mVoicePrompt = finder.castView(view, R.id.voice_prompt, "field 'mVoicePrompt'");
    view = finder.findRequiredView(source, R.id.Speeding, "field 'mSpeeding'");
    target.mSpeeding = finder.castView(view, R.id.Speeding, "field 'mSpeeding'");
    view = finder.findRequiredView(source, R.id.Powerfailure, "field 'mPowerfailure'");
    target.mPowerfailure = finder.castView(view, R.id.Powerfailure, "field 'mPowerfailure'");
    // Security_setting is both a bound field and a click target. The one view is cast into the
    // field and then given SettingSecurityClickListener.
    view = finder.findRequiredView(source, R.id.Security_setting, "field 'Security_setting' and method 'Security_setting'");
    target.Security_setting = finder.castView(view, R.id.Security_setting, "field 'Security_setting'");
    view.setOnClickListener(new SettingSecurityClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.relative, "method 'relative'"))
            .setOnClickListener(new SettingRelativeClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.title_left, "method 'left'"))
            .setOnClickListener(new SettingLeftClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.modify, "method 'relative1'"))
            .setOnClickListener(new SettingRelativeSecondClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.relative_phone, "method 'relativephone'"))
            .setOnClickListener(new SettingPhoneClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.newsset, "method 'newsset'"))
            .setOnClickListener(new SettingNewsClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.rechargerecord, "method 'rechargerecord'"))
            .setOnClickListener(new SettingRechargeRecordClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.exit_login, "method 'exitlogin'"))
            .setOnClickListener(new SettingExitLoginClickListener(this,target));
  }

  /**
   * Only the seven fields are nulled. The views keep their listeners, which were built with a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mdeviceName = null;
    target.mShakeToggleButtonSetting = null;
    target.mVoicePrompt = null;
    target.mSpeeding = null;
    target.mPowerfailure = null;
    target.Security_setting = null;
  }
}
