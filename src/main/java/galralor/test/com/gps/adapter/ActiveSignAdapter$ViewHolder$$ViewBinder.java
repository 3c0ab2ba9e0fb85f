/*
 * ButterKnife binder that fills the four view fields of ActiveSignAdapter.ViewHolder from a row
 * view and clears them again. bind looks up each id in the source and casts the view to the
 * field's type. The quoted field name is used in the error raised when a required view is missing
 * or has the wrong type. unbind sets every field back to null so the holder drops its view
 * references.
 */
package galralor.test.com.gps.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class ActiveSignAdapter$ViewHolder$$ViewBinder<T extends ActiveSignAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCarNameList = finder.castView((View) finder.findRequiredView(source, R.id.car_name_list, "field 'mCarNameList'"), R.id.car_name_list, "field 'mCarNameList'");
    target.mImeiList = finder.castView((View) finder.findRequiredView(source, R.id.imei_list, "field 'mImeiList'"), R.id.imei_list, "field 'mImeiList'");
    target.mImageList = finder.castView((View) finder.findRequiredView(source, R.id.image_list, "field 'mImageList'"), R.id.image_list, "field 'mImageList'");
    target.mimeiName = finder.castView((View) finder.findRequiredView(source, R.id.imei_name, "field 'mimeiName'"), R.id.imei_name, "field 'mimeiName'");
  }

  @Override  public void unbind(T target) {
    target.mCarNameList = null;
    target.mImeiList = null;
    target.mImageList = null;
    target.mimeiName = null;
  }
}
