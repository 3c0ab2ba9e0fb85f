/*
 * Finds the required view with id unbund in the bound target's layout and sets a
 * CarSettingUnbindClickListener on it; unbind releases nothing, because bind stores no references.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class CarSettingModifyActivity$$ViewBinder<T extends CarSettingModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.unbund, "method 'unbund'");
        view.setOnClickListener(new CarSettingUnbindClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
