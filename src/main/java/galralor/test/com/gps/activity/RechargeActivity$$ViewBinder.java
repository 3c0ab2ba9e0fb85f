/*
 * Connects the recharge screen's layout to RechargeActivity. bind finds each required view by id
 * inside source, casts it to the target's field type and stores it. It also attaches click
 * listeners built from this binder and the target. Five views get listeners, and two of them,
 * payV2 and title_left, get a listener only, with no field. unbind clears the ten fields again but
 * leaves the listeners on their views.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string goes into ButterKnife's error if the id is absent from source, so a
    // layout missing any of these ids fails during binding rather than later through a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The single view variable is reused: each view is looked up, stored, then given its click
    // listener before the next lookup overwrites the variable, so the listener lines must stay
    // right after their own lookup.
    view = finder.findRequiredView(source, R.id.one_year, "field 'mOneYear' and method 'one_year'");
    target.mOneYear = finder.castView(view, R.id.one_year, "field 'mOneYear'");
    view.setOnClickListener(new RechargeOneYearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.two_year, "field 'mTwoYear' and method 'two_year'");
    target.mTwoYear = finder.castView(view, R.id.two_year, "field 'mTwoYear'");
    view.setOnClickListener(new RechargeTwoYearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.three_year, "field 'mThreeYear' and method 'mThreeYear'");
    target.mThreeYear = finder.castView(view, R.id.three_year, "field 'mThreeYear'");
    view.setOnClickListener(new RechargeThreeYearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recharge_edit_imei, "field 'mRechargeeditimei'");
    target.mRechargeeditimei = finder.castView(view, R.id.recharge_edit_imei, "field 'mRechargeeditimei'");
    view = finder.findRequiredView(source, R.id.Relative_recharge, "field 'mRelativeRecharge'");
    target.mRelativeRecharge = finder.castView(view, R.id.Relative_recharge, "field 'mRelativeRecharge'");
    view = finder.findRequiredView(source, R.id.imei_name, "field 'imei_name'");
    target.imei_name = finder.castView(view, R.id.imei_name, "field 'imei_name'");
    view = finder.findRequiredView(source, R.id.botton_xiala, "field 'botton_xiala'");
    target.botton_xiala = finder.castView(view, R.id.botton_xiala, "field 'botton_xiala'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    // Described as a method-only binding, so the view is not kept in any field of the target.
    view = finder.findRequiredView(source, R.id.payV2, "method 'payV2'");
    view.setOnClickListener(new RechargePayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(new RechargeLeftClickListener(this, target));
  }

  /**
   * Only fields are nulled; listeners attached in bind still hold this binder and the target.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mOneYear = null;
    target.mTwoYear = null;
    target.mThreeYear = null;
    target.mRechargeeditimei = null;
    target.mRelativeRecharge = null;
    target.imei_name = null;
    target.botton_xiala = null;
    target.mWebView = null;
    target.pbProgress = null;
  }
}
