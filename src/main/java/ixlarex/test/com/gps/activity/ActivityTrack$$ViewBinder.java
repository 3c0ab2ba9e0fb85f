/*
 * Binds ActivityTrack's five TextViews and its back button for ButterKnife. Ids and field names
 * differ: mNowSpeed comes from gps, mNowState from navigate_btn, mMileage from my_navi_end_point
 * and mLocationtime from my_navi_btn_search. Any change must keep both the @Bind annotations and
 * these lines in step.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class ActivityTrack$$ViewBinder<T extends ActivityTrack>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'"));
    target.mNowSpeed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.gps, "field 'mNowSpeed'"), R.id.gps, "field 'mNowSpeed'"));
    target.mNowState = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.navigate_btn, "field 'mNowState'"), R.id.navigate_btn, "field 'mNowState'"));
    target.mMileage = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.my_navi_end_point, "field 'mMileage'"), R.id.my_navi_end_point, "field 'mMileage'"));
    target.mLocationtime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.my_navi_btn_search, "field 'mLocationtime'"), R.id.my_navi_btn_search, "field 'mLocationtime'"));
    ((View)finder.findRequiredView(source, R.id.title_left, "method 'left'")).setOnClickListener(new TrackLeftClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.mTitle = null;
    target.mNowSpeed = null;
    target.mNowState = null;
    target.mMileage = null;
    target.mLocationtime = null;
  }
}
