/*
 * Binds AboutActivity's title and version text views into its fields and attaches a listener
 * object to each of five tappable views. Each listener gets this binder and the target. unbind
 * nulls only the two stored fields, so the listeners stay on their views.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.app_code_text, "field 'mApp_Code_Text'");
    target.mApp_Code_Text = finder.castView(view, R.id.app_code_text, "field 'mApp_Code_Text'");
    // Ids bound only to methods are not kept on the target; the looked-up view is used just to
    // attach its listener.
    view = finder.findRequiredView(source, R.id.setting, "method 'setting'");
    view.setOnClickListener(new AboutSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.Contact_us, "method 'Contact_us'");
    view.setOnClickListener(new AboutContactUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.Common_problem, "method 'Common_problem'");
    view.setOnClickListener(new AboutCommonProblemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_left, "method 'title_left'");
    view.setOnClickListener(new AboutTitleLeftListener(this, target));
    view = finder.findRequiredView(source, R.id.firmware_update, "method 'firmware_update'");
    view.setOnClickListener(new AboutFirmwareUpdateListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mApp_Code_Text = null;
  }
}
