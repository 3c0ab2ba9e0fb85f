/*
 * Binds ChangePhoneActivity's views. Five ids are stored in fields, and click listeners go on the
 * clear icon, the code button, the back button and the next button; unbind nulls the five fields.
 * Every lookup is required, so a missing id makes bind throw with the quoted description.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        // The clear icon is both stored as mchax and given a listener, so one View carries both
        // roles.
        view = (View) finder.findRequiredView(source, R.id.chax, "field 'mchax' and method 'delete'");
        target.mchax = finder.castView(view, R.id.chax, "field 'mchax'");
        view.setOnClickListener(new ChangePhoneDeleteListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
        target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
        view = (View) finder.findRequiredView(source, R.id.edit_code, "field 'mEdieCode'");
        target.mEdieCode = finder.castView(view, R.id.edit_code, "field 'mEdieCode'");
        view = (View) finder.findRequiredView(source, R.id.code, "field 'mCode' and method 'code'");
        target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
        view.setOnClickListener(new ChangePhoneCodeListener(this, target));
        // title_left and next get listeners but no fields, so unbind leaves them untouched.
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
        view.setOnClickListener(new ChangePhoneTitleLeftListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.next, "method 'next'");
        view.setOnClickListener(new ChangePhoneNextListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mchax = null;
        target.mEditPhone = null;
        target.mEdieCode = null;
        target.mCode = null;
    }
}
