/*
 * Connects CarUserActivity to its layout. bind looks up each required view by id in the source,
 * stores eleven of them in the activity's package-level fields and puts a click listener on eleven
 * views. Each listener is built from this binder and the target activity. unbind clears the eleven
 * fields again. Every lookup is required, so bind only works once the activity's layout holds all
 * these ids.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class CarUserActivity$$ViewBinder<T extends CarUserActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and castView converts each found view to the
        // field's type before the next lookup replaces it.
        View view;
        // findRequiredView throws when the id is not found in source. The quoted description is
        // the text ButterKnife puts into that error, and castView puts it into a failed cast, so a
        // crash names the field involved.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.nickname, "field 'mNickName'");
        target.mNickName = finder.castView(view, R.id.nickname, "field 'mNickName'");
        view = (View) finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
        target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
        // This view is both stored as mTitleRight and made a click target, so the listener lands
        // on the same View object that was just assigned to the field.
        view = (View) finder.findRequiredView(source, R.id.country_lvcountry, "field 'mTitleRight' and method 'TitleRight'");
        target.mTitleRight = finder.castView(view, R.id.country_lvcountry, "field 'mTitleRight'");
        view.setOnClickListener(new TitleRightClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.success, "field 'mSuccess' and method 'success'");
        target.mSuccess = finder.castView(view, R.id.success, "field 'mSuccess'");
        view.setOnClickListener(new SuccessClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.start_off, "field 'mStartOff' and method 'test1'");
        target.mStartOff = finder.castView(view, R.id.start_off, "field 'mStartOff'");
        view.setOnClickListener(new FirstTestClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.seatlockoff, "field 'mSeatLockOff' and method 'test2'");
        target.mSeatLockOff = finder.castView(view, R.id.seatlockoff, "field 'mSeatLockOff'");
        view.setOnClickListener(new SecondTestClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.electricoff, "field 'mElectricOff' and method 'test3'");
        target.mElectricOff = finder.castView(view, R.id.electricoff, "field 'mElectricOff'");
        view.setOnClickListener(new ThirdTestClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.unlockoff, "field 'mUnlockOff' and method 'test4'");
        target.mUnlockOff = finder.castView(view, R.id.unlockoff, "field 'mUnlockOff'");
        view.setOnClickListener(new FourthTestClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mlockaddress, "field 'mLockaAdress' and method 'test6'");
        target.mLockaAdress = finder.castView(view, R.id.mlockaddress, "field 'mLockaAdress'");
        view.setOnClickListener(new SixthTestClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.seetrajectory, "field 'mSeetrajectory' and method 'test7'");
        target.mSeetrajectory = finder.castView(view, R.id.seetrajectory, "field 'mSeetrajectory'");
        view.setOnClickListener(new SeventhTestClickListener(this, target));

        // These three ids get only click listeners and no field, so unbind has nothing to clear
        // for them.
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
        view.setOnClickListener(new CarUserTitleLeftListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.Modified_nickname, "method 'Modifiednickname'");
        view.setOnClickListener(new NicknameClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.setCar, "method 'setCar'");
        view.setOnClickListener(new SetCarClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the eleven view fields but leaves the click listeners set on the views
        // themselves.
        target.mTitle = null;
        target.mNickName = null;
        target.mPhoneNumber = null;
        target.mTitleRight = null;
        target.mSuccess = null;
        target.mStartOff = null;
        target.mSeatLockOff = null;
        target.mElectricOff = null;
        target.mUnlockOff = null;
        target.mLockaAdress = null;
        target.mSeetrajectory = null;
    }
}
