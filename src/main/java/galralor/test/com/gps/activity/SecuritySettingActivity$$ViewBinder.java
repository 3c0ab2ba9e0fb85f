/*
 * Wires the security settings screen's views into a SecuritySettingActivity once its layout is
 * set. bind looks up each view by resource id in the source, casts it to the field's declared type
 * and stores it on the target. For views that have a click method, it also attaches a debouncing
 * listener that calls that method on the target. unbind sets every stored view field back to null.
 * The activity's onCreate triggers bind through ButterKnife.bind(this), so the layout must contain
 * every id used here or binding fails at startup.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;

public class SecuritySettingActivity$$ViewBinder<T extends galralor.test.com.gps.activity.SecuritySettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call; finder abstracts where views are searched, and source is
   * the object searched. A single local view is reused for every lookup, so each listener must be
   * attached right after its own findRequiredView, before view is reassigned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description is used only in that error message. castView then casts to the field's type (a
    // TextView for mTitle) and fails the same way on a mismatch.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The description names both a field and a method because this one view backs both; the
    // listener below goes on this same view object.
    view = finder.findRequiredView(source, R.id.common_mode_CheckBox, "field 'mCommonModeCheckBox' and method 'common_mode_CheckBox'");
    target.mCommonModeCheckBox = finder.castView(view, R.id.common_mode_CheckBox, "field 'mCommonModeCheckBox'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap on a mode checkbox fires only one request. The view argument p0 is
    // ignored because the target methods take no parameters.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Runs common_mode_CheckBox on the activity, which posts warning grade "1" and then
          // shows the progress dialog.
          target.common_mode_CheckBox();
        }
      });
    // The image and layout views for the four device modes are stored without listeners. The
    // activity gives those four layouts a shared listener in onCreate, after this binding has
    // filled the fields.
    view = finder.findRequiredView(source, R.id.common_mode_red_image, "field 'mCommonmodeRedimage'");
    target.mCommonmodeRedimage = finder.castView(view, R.id.common_mode_red_image, "field 'mCommonmodeRedimage'");
    view = finder.findRequiredView(source, R.id.common_mode_relative, "field 'mCommonModeRelative'");
    target.mCommonModeRelative = finder.castView(view, R.id.common_mode_relative, "field 'mCommonModeRelative'");
    view = finder.findRequiredView(source, R.id.Standard_model_CheckBox, "field 'mStandard_model_CheckBox' and method 'Standard_model_CheckBox'");
    target.mStandard_model_CheckBox = finder.castView(view, R.id.Standard_model_CheckBox, "field 'mStandard_model_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Standard_model_CheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.Standard_model_image, "field 'mStandard_model_image'");
    target.mStandard_model_image = finder.castView(view, R.id.Standard_model_image, "field 'mStandard_model_image'");
    view = finder.findRequiredView(source, R.id.Standard_model_relative, "field 'mStandard_model_relative'");
    target.mStandard_model_relative = finder.castView(view, R.id.Standard_model_relative, "field 'mStandard_model_relative'");
    view = finder.findRequiredView(source, R.id.Emergency_mode_CheckBox, "field 'mEmergency_mode_CheckBox' and method 'Emergency_mode_CheckBox'");
    target.mEmergency_mode_CheckBox = finder.castView(view, R.id.Emergency_mode_CheckBox, "field 'mEmergency_mode_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Emergency_mode_CheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.Emergency_mode_image, "field 'mEmergency_mode_image'");
    target.mEmergency_mode_image = finder.castView(view, R.id.Emergency_mode_image, "field 'mEmergency_mode_image'");
    view = finder.findRequiredView(source, R.id.Emergency_mode_relative, "field 'mEmergency_mode_relative'");
    target.mEmergency_mode_relative = finder.castView(view, R.id.Emergency_mode_relative, "field 'mEmergency_mode_relative'");
    view = finder.findRequiredView(source, R.id.shutdown_mode_CheckBox, "field 'mshutdown_mode_CheckBox' and method 'shutdown_mode_CheckBox'");
    target.mshutdown_mode_CheckBox = finder.castView(view, R.id.shutdown_mode_CheckBox, "field 'mshutdown_mode_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shutdown_mode_CheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.shutdown_mode_image, "field 'mshutdown_mode_image'");
    target.mshutdown_mode_image = finder.castView(view, R.id.shutdown_mode_image, "field 'mshutdown_mode_image'");
    view = finder.findRequiredView(source, R.id.shutdown_mode_relative, "field 'mshutdown_mode_relative'");
    target.mshutdown_mode_relative = finder.castView(view, R.id.shutdown_mode_relative, "field 'mshutdown_mode_relative'");
    // Unlike the device mode layouts, each phone mode layout gets its own generated listener.
    // Tapping either the layout or its checkbox for the same mode therefore calls a distinct
    // target method, and both send the same grade.
    view = finder.findRequiredView(source, R.id.phone_common_mode_relative, "field 'phone_common_mode_relative' and method 'phone_common_mode_relative'");
    target.phone_common_mode_relative = finder.castView(view, R.id.phone_common_mode_relative, "field 'phone_common_mode_relative'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_common_mode_relative();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_common_mode_red_image, "field 'phone_common_mode_red_image'");
    target.phone_common_mode_red_image = finder.castView(view, R.id.phone_common_mode_red_image, "field 'phone_common_mode_red_image'");
    view = finder.findRequiredView(source, R.id.phone_common_mode_CheckBox, "field 'phone_common_mode_CheckBox' and method 'phone_common_mode_CheckBox'");
    target.phone_common_mode_CheckBox = finder.castView(view, R.id.phone_common_mode_CheckBox, "field 'phone_common_mode_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_common_mode_CheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_Standard_model_relative, "field 'phone_Standard_model_relative' and method 'phone_Standard_model_relative'");
    target.phone_Standard_model_relative = finder.castView(view, R.id.phone_Standard_model_relative, "field 'phone_Standard_model_relative'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_Standard_model_relative();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_Standard_model_image, "field 'phone_Standard_model_image'");
    target.phone_Standard_model_image = finder.castView(view, R.id.phone_Standard_model_image, "field 'phone_Standard_model_image'");
    view = finder.findRequiredView(source, R.id.phone_Standard_model_CheckBox, "field 'phone_Standard_model_CheckBox' and method 'phone_Standard_model_CheckBox'");
    target.phone_Standard_model_CheckBox = finder.castView(view, R.id.phone_Standard_model_CheckBox, "field 'phone_Standard_model_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_Standard_model_CheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_Emergency_mode_relative, "field 'phone_Emergency_mode_relative' and method 'phone_Emergency_mode_relative'");
    target.phone_Emergency_mode_relative = finder.castView(view, R.id.phone_Emergency_mode_relative, "field 'phone_Emergency_mode_relative'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_Emergency_mode_relative();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_Emergency_mode_image, "field 'phone_Emergency_mode_image'");
    target.phone_Emergency_mode_image = finder.castView(view, R.id.phone_Emergency_mode_image, "field 'phone_Emergency_mode_image'");
    view = finder.findRequiredView(source, R.id.phone_Emergency_mode_CheckBox, "field 'phone_Emergency_mode_CheckBox' and method 'phone_Emergency_mode_CheckBox'");
    target.phone_Emergency_mode_CheckBox = finder.castView(view, R.id.phone_Emergency_mode_CheckBox, "field 'phone_Emergency_mode_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_Emergency_mode_CheckBox();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_shutdown_mode_relative, "field 'phone_shutdown_mode_relative' and method 'phone_shutdown_mode_relative'");
    target.phone_shutdown_mode_relative = finder.castView(view, R.id.phone_shutdown_mode_relative, "field 'phone_shutdown_mode_relative'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_shutdown_mode_relative();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_shutdown_mode_image, "field 'phone_shutdown_mode_image'");
    target.phone_shutdown_mode_image = finder.castView(view, R.id.phone_shutdown_mode_image, "field 'phone_shutdown_mode_image'");
    view = finder.findRequiredView(source, R.id.phone_shutdown_mode_CheckBox, "field 'phone_shutdown_mode_CheckBox' and method 'phone_shutdown_mode_CheckBox'");
    target.phone_shutdown_mode_CheckBox = finder.castView(view, R.id.phone_shutdown_mode_CheckBox, "field 'phone_shutdown_mode_CheckBox'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone_shutdown_mode_CheckBox();
        }
      });
    // title_left has no field on the target, only a click method, so the view is looked up but not
    // stored, and unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.titleleft();
        }
      });
  }

  /**
   * Clears the same fields that bind set, in the same order, so the activity no longer holds the
   * views. The click listeners installed by bind stay attached to the views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mCommonModeCheckBox = null;
    target.mCommonmodeRedimage = null;
    target.mCommonModeRelative = null;
    target.mStandard_model_CheckBox = null;
    target.mStandard_model_image = null;
    target.mStandard_model_relative = null;
    target.mEmergency_mode_CheckBox = null;
    target.mEmergency_mode_image = null;
    target.mEmergency_mode_relative = null;
    target.mshutdown_mode_CheckBox = null;
    target.mshutdown_mode_image = null;
    target.mshutdown_mode_relative = null;
    target.phone_common_mode_relative = null;
    target.phone_common_mode_red_image = null;
    target.phone_common_mode_CheckBox = null;
    target.phone_Standard_model_relative = null;
    target.phone_Standard_model_image = null;
    target.phone_Standard_model_CheckBox = null;
    target.phone_Emergency_mode_relative = null;
    target.phone_Emergency_mode_image = null;
    target.phone_Emergency_mode_CheckBox = null;
    target.phone_shutdown_mode_relative = null;
    target.phone_shutdown_mode_image = null;
    target.phone_shutdown_mode_CheckBox = null;
  }
}
