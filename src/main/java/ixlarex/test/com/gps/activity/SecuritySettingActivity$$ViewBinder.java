/*
 * Binds SecuritySettingActivity's view fields and click handling to its inflated layout for
 * ButterKnife. bind looks up each required view in source by resource id and casts it into the
 * matching activity field. For the clickable views it also attaches a listener object built from
 * this binder and the target. unbind later clears the same fields. Fields and ids must stay in
 * step with the @Bind and @OnClick annotations in the activity, which pair, for example,
 * mCommonModeCheckBox with R.id.navi_route_cost_before rather than with an id of a similar name.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

/**
 * Typed on T so the same binder serves SecuritySettingActivity or a subclass; the fields are
 * package-visible and declared in this package, so they are assigned directly.
 */
public class SecuritySettingActivity$$ViewBinder<T extends SecuritySettingActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each step pairs two calls: findRequiredView fails with the given description if the id is
   * absent from source, and castView fails the same way if the view is not of the field's type.
   * The description string only feeds those error messages. One local view is reused for every
   * lookup, so each setOnClickListener must come right after its own lookup, before view is
   * reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTitle gets a lookup and cast only; onCreate sets its text after binding.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // mCommonModeCheckBox lives under R.id.navi_route_cost_before, the same id the activity's
    // @OnClick method common_mode_CheckBox uses, so the description names both. The listener below
    // is given this binder and the target.
    view = finder.findRequiredView(source, R.id.navi_route_cost_before, "field 'mCommonModeCheckBox' and method 'common_mode_CheckBox'");
    target.mCommonModeCheckBox = finder.castView(view, R.id.navi_route_cost_before, "field 'mCommonModeCheckBox'");
    view.setOnClickListener(
      new CommonModeCheckBoxClickListener(this, target)
    );
    // Image and layout views of each warning group are bound without listeners here; in the
    // activity, onCreate gives the four m*_relative layouts a shared listener instead.
    view = finder.findRequiredView(source, R.id.navi_route_time, "field 'mCommonmodeRedimage'");
    target.mCommonmodeRedimage = finder.castView(view, R.id.navi_route_time, "field 'mCommonmodeRedimage'");
    view = finder.findRequiredView(source, R.id.navi_route_distance, "field 'mCommonModeRelative'");
    target.mCommonModeRelative = finder.castView(view, R.id.navi_route_distance, "field 'mCommonModeRelative'");
    // R.id.routestartnavi is the id whose @OnClick method in the activity sends warning grade 2.
    view = finder.findRequiredView(source, R.id.routestartnavi, "field 'mStandard_model_CheckBox' and method 'Standard_model_CheckBox'");
    target.mStandard_model_CheckBox = finder.castView(view, R.id.routestartnavi, "field 'mStandard_model_CheckBox'");
    view.setOnClickListener(
      new StandardModeCheckBoxClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.navi_route_cost_after, "field 'mStandard_model_image'");
    target.mStandard_model_image = finder.castView(view, R.id.navi_route_cost_after, "field 'mStandard_model_image'");
    view = finder.findRequiredView(source, R.id.navi_route_cost, "field 'mStandard_model_relative'");
    target.mStandard_model_relative = finder.castView(view, R.id.navi_route_cost, "field 'mStandard_model_relative'");
    // R.id.common_mode_CheckBox goes to the emergency field here, matching the activity's @Bind;
    // its @OnClick method there sends warning grade 3.
    view = finder.findRequiredView(source, R.id.common_mode_CheckBox, "field 'mEmergency_mode_CheckBox' and method 'Emergency_mode_CheckBox'");
    target.mEmergency_mode_CheckBox = finder.castView(view, R.id.common_mode_CheckBox, "field 'mEmergency_mode_CheckBox'");
    view.setOnClickListener(
      new EmergencyModeCheckBoxClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.common_mode_red_image, "field 'mEmergency_mode_image'");
    target.mEmergency_mode_image = finder.castView(view, R.id.common_mode_red_image, "field 'mEmergency_mode_image'");
    view = finder.findRequiredView(source, R.id.common_mode_relative, "field 'mEmergency_mode_relative'");
    target.mEmergency_mode_relative = finder.castView(view, R.id.common_mode_relative, "field 'mEmergency_mode_relative'");
    // The shutdown checkbox sits under R.id.Standard_model_CheckBox, whose @OnClick method sends
    // warning grade 4.
    view = finder.findRequiredView(source, R.id.Standard_model_CheckBox, "field 'mshutdown_mode_CheckBox' and method 'shutdown_mode_CheckBox'");
    target.mshutdown_mode_CheckBox = finder.castView(view, R.id.Standard_model_CheckBox, "field 'mshutdown_mode_CheckBox'");
    view.setOnClickListener(
      new ShutdownModeCheckBoxClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.Standard_model_image, "field 'mshutdown_mode_image'");
    target.mshutdown_mode_image = finder.castView(view, R.id.Standard_model_image, "field 'mshutdown_mode_image'");
    view = finder.findRequiredView(source, R.id.Standard_model_relative, "field 'mshutdown_mode_relative'");
    target.mshutdown_mode_relative = finder.castView(view, R.id.Standard_model_relative, "field 'mshutdown_mode_relative'");
    // From here the phone-grade views come in pairs. Both the relative layout and the checkbox of
    // a grade get a listener, and their two @OnClick methods in the activity send the same phone
    // grade, 1 for this pair.
    view = finder.findRequiredView(source, R.id.Emergency_mode_relative, "field 'phone_common_mode_relative' and method 'phone_common_mode_relative'");
    target.phone_common_mode_relative = finder.castView(view, R.id.Emergency_mode_relative, "field 'phone_common_mode_relative'");
    view.setOnClickListener(
      new PhoneCommonModeRelativeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.Emergency_mode_image, "field 'phone_common_mode_red_image'");
    target.phone_common_mode_red_image = finder.castView(view, R.id.Emergency_mode_image, "field 'phone_common_mode_red_image'");
    view = finder.findRequiredView(source, R.id.Emergency_mode_CheckBox, "field 'phone_common_mode_CheckBox' and method 'phone_common_mode_CheckBox'");
    target.phone_common_mode_CheckBox = finder.castView(view, R.id.Emergency_mode_CheckBox, "field 'phone_common_mode_CheckBox'");
    view.setOnClickListener(
      new PhoneCommonModeCheckBoxClickListener(this, target)
    );
    // Phone grade 2 pair, bound under the shutdown_mode ids.
    view = finder.findRequiredView(source, R.id.shutdown_mode_relative, "field 'phone_Standard_model_relative' and method 'phone_Standard_model_relative'");
    target.phone_Standard_model_relative = finder.castView(view, R.id.shutdown_mode_relative, "field 'phone_Standard_model_relative'");
    view.setOnClickListener(
      new PhoneStandardModeRelativeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.shutdown_mode_image, "field 'phone_Standard_model_image'");
    target.phone_Standard_model_image = finder.castView(view, R.id.shutdown_mode_image, "field 'phone_Standard_model_image'");
    view = finder.findRequiredView(source, R.id.shutdown_mode_CheckBox, "field 'phone_Standard_model_CheckBox' and method 'phone_Standard_model_CheckBox'");
    target.phone_Standard_model_CheckBox = finder.castView(view, R.id.shutdown_mode_CheckBox, "field 'phone_Standard_model_CheckBox'");
    view.setOnClickListener(
      new PhoneStandardModeCheckBoxClickListener(this, target)
    );
    // Phone grade 3 pair, bound under the phone_common_mode ids.
    view = finder.findRequiredView(source, R.id.phone_common_mode_relative, "field 'phone_Emergency_mode_relative' and method 'phone_Emergency_mode_relative'");
    target.phone_Emergency_mode_relative = finder.castView(view, R.id.phone_common_mode_relative, "field 'phone_Emergency_mode_relative'");
    view.setOnClickListener(
      new PhoneEmergencyModeRelativeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.phone_common_mode_red_image, "field 'phone_Emergency_mode_image'");
    target.phone_Emergency_mode_image = finder.castView(view, R.id.phone_common_mode_red_image, "field 'phone_Emergency_mode_image'");
    view = finder.findRequiredView(source, R.id.phone_common_mode_CheckBox, "field 'phone_Emergency_mode_CheckBox' and method 'phone_Emergency_mode_CheckBox'");
    target.phone_Emergency_mode_CheckBox = finder.castView(view, R.id.phone_common_mode_CheckBox, "field 'phone_Emergency_mode_CheckBox'");
    view.setOnClickListener(
      new PhoneEmergencyModeCheckBoxClickListener(this, target)
    );
    // Phone grade 4 pair, bound under the phone_Standard_model ids.
    view = finder.findRequiredView(source, R.id.phone_Standard_model_relative, "field 'phone_shutdown_mode_relative' and method 'phone_shutdown_mode_relative'");
    target.phone_shutdown_mode_relative = finder.castView(view, R.id.phone_Standard_model_relative, "field 'phone_shutdown_mode_relative'");
    view.setOnClickListener(
      new PhoneShutdownModeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.phone_Standard_model_image, "field 'phone_shutdown_mode_image'");
    target.phone_shutdown_mode_image = finder.castView(view, R.id.phone_Standard_model_image, "field 'phone_shutdown_mode_image'");
    view = finder.findRequiredView(source, R.id.phone_Standard_model_CheckBox, "field 'phone_shutdown_mode_CheckBox' and method 'phone_shutdown_mode_CheckBox'");
    target.phone_shutdown_mode_CheckBox = finder.castView(view, R.id.phone_Standard_model_CheckBox, "field 'phone_shutdown_mode_CheckBox'");
    view.setOnClickListener(
      new PhoneShutdownModeCheckBoxClickListener(this, target)
    );
    // The back button has a listener but no field, so unbind has nothing to clear for it; its
    // @OnClick method in the activity calls finish.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new TitleLeftClickListener5(this, target)
    );
  }

  /**
   * Sets all 25 fields assigned in bind back to null so the target no longer references the views;
   * the click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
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
