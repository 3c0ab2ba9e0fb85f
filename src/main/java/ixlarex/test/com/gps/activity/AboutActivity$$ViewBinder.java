/*
 * Wires AboutActivity's views for ButterKnife. bind looks up each required view in source by
 * resource id, casts it and stores it in a field of the activity. It then attaches a click
 * listener to five more views; each listener holds this binder and the target. unbind clears only
 * the three TextView fields, and the click listeners stay on their views.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws with the given description when the id is missing from source, so a
    // layout lacking any of these ids stops binding here instead of leaving a null field.
    target.mTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'"));
    target.mApp_Code_Text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.app_code_text, "field 'mApp_Code_Text'"), R.id.app_code_text, "field 'mApp_Code_Text'"));
    target.mFirmwareVersion = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.Firmware_version, "field 'mFirmwareVersion'"), R.id.Firmware_version, "field 'mFirmwareVersion'"));
    ((View)finder.findRequiredView(source, R.id.setting, "method 'setting'")).setOnClickListener(new AboutSettingClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.Contact_us, "method 'Contact_us'")).setOnClickListener(new AboutContactClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.Common_problem, "method 'Common_problem'")).setOnClickListener(new AboutCommonProblemClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.title_left, "method 'title_left'")).setOnClickListener(new TitleLeftClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.firmware_update, "method 'firmware_update'")).setOnClickListener(new AboutFirmwareUpdateListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields drops the activity's references to the views; bind must run again before
    // they are used.
    target.mTitle = null;
    target.mApp_Code_Text = null;
    target.mFirmwareVersion = null;
  }
}
