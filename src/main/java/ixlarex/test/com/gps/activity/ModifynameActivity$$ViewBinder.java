/*
 * Binds the rename screen. The title and name field are found by id, cast and stored in the
 * target, and the back and save views get click listeners. unbind clears only the two fields. Each
 * lookup is required, so a missing id makes bind fail.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

/**
 * Binds ModifynameActivity's fields, its back click (setFish) and its save click (setmModify).
 */
public class ModifynameActivity$$ViewBinder<T extends ModifynameActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.modify_name, "field 'mModify'");
        target.mModify = finder.castView(view, R.id.modify_name, "field 'mModify'");
        // The quoted method names only label the error for a missing view. The listeners, which
        // receive this binder and the target, decide what a tap runs.
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'setFish'");
        view.setOnClickListener(new FinishNameClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.save_name, "method 'setmModify'");
        view.setOnClickListener(new SaveNameClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mModify = null;
    }
}
