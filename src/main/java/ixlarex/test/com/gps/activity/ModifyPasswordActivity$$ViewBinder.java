/*
 * View binder for the password screen. bind looks up four views by id, casts them and stores them
 * in the target's fields, then attaches the two click listeners; unbind clears the four fields
 * again. Every lookup is required, so a layout missing any of these ids makes bind fail instead of
 * leaving a null field.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

/**
 * Binds ModifyPasswordActivity's fields, its back click (tltleleft) and its confirm click
 * (nextnewpassword).
 */
public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.old_password, "field 'mOldPassword'");
        target.mOldPassword = finder.castView(view, R.id.old_password, "field 'mOldPassword'");
        view = (View) finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
        target.mNewPassword = finder.castView(view, R.id.new_password, "field 'mNewPassword'");
        view = (View) finder.findRequiredView(source, R.id.display_password, "field 'mDisplayPassword'");
        target.mDisplayPassword = finder.castView(view, R.id.display_password, "field 'mDisplayPassword'");
        // The quoted method names appear only in the error text for a missing view; the listener
        // objects decide what a tap runs. Each listener receives this binder and the target.
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'tltleleft'");
        view.setOnClickListener(new ModifyPasswordTitleLeftListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.next_password, "method 'nextnewpassword'");
        view.setOnClickListener(new NextPasswordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The click listeners attached in bind stay on their views; only the field references are
        // dropped.
        target.mTitle = null;
        target.mOldPassword = null;
        target.mNewPassword = null;
        target.mDisplayPassword = null;
    }
}
