/*
 * Binds RechargeActivity's annotated views and click handlers to an inflated view hierarchy, and
 * clears those view fields again on unbind. bind looks up each view by resource id through the
 * ButterKnife Finder and casts it into the matching field on the target. Where a view is tied to a
 * handler method, bind attaches a listener built from this binder and the target. unbind is meant
 * to follow bind and nulls only the fields that bind set.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted description when the id is
        // absent, so every id listed here must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.dismiss_iamge, "field 'mOneYear' and method 'one_year'");
        target.mOneYear = finder.castView(view, R.id.dismiss_iamge, "field 'mOneYear'");
        // The view local is reused for every lookup, so the listener goes on the radio button just
        // cast into mOneYear; each lookup and its setOnClickListener must stay paired in this
        // order.
        view.setOnClickListener(new RechargeOneYearClickListener(this, target));
        view = finder.findRequiredView(source, R.id.Relative_recharge, "field 'mTwoYear' and method 'two_year'");
        target.mTwoYear = finder.castView(view, R.id.Relative_recharge, "field 'mTwoYear'");
        view.setOnClickListener(new RechargeTwoYearClickListener(this, target));
        view = finder.findRequiredView(source, R.id.recharge_edit_imei, "field 'mThreeYear' and method 'mThreeYear'");
        target.mThreeYear = finder.castView(view, R.id.recharge_edit_imei, "field 'mThreeYear'");
        view.setOnClickListener(new RechargeThreeYearClickListener(this, target));
        view = finder.findRequiredView(source, R.id.image_warning, "field 'mRechargeeditimei'");
        target.mRechargeeditimei = finder.castView(view, R.id.image_warning, "field 'mRechargeeditimei'");
        view = finder.findRequiredView(source, R.id.message, "field 'mRelativeRecharge'");
        target.mRelativeRecharge = finder.castView(view, R.id.message, "field 'mRelativeRecharge'");
        view = finder.findRequiredView(source, R.id.situation, "field 'imei_name'");
        target.imei_name = finder.castView(view, R.id.situation, "field 'imei_name'");
        view = finder.findRequiredView(source, R.id.ignore, "field 'botton_xiala'");
        target.botton_xiala = finder.castView(view, R.id.ignore, "field 'botton_xiala'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.old_password, "field 'pbProgress'");
        target.pbProgress = finder.castView(view, R.id.old_password, "field 'pbProgress'");
        // These last two views only receive click listeners and have no target field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.imei_name, "method 'payV2'");
        view.setOnClickListener(new RechargePayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
        view.setOnClickListener(new RechargeLeftClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Click listeners set in bind stay on their views; only the field references are dropped
        // here.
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
