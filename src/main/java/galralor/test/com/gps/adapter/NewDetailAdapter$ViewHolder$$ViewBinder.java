/*
 * ButterKnife binder for NewDetailAdapter.ViewHolder that finds the five row views by id, casts
 * each to its field's type and stores it. The quoted field name is carried into the error raised
 * when a required id is absent or the view has an unexpected type. unbind nulls all five fields so
 * the holder stops referencing the row's views.
 */
package galralor.test.com.gps.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewDetailAdapter$ViewHolder$$ViewBinder<T extends NewDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNewsTimeList = finder.castView((View) finder.findRequiredView(source, R.id.news_time_list, "field 'mNewsTimeList'"), R.id.news_time_list, "field 'mNewsTimeList'");
    target.mImageView = finder.castView((View) finder.findRequiredView(source, R.id.image_list, "field 'mImageView'"), R.id.image_list, "field 'mImageView'");
    target.mCarNameList = finder.castView((View) finder.findRequiredView(source, R.id.car_name_list, "field 'mCarNameList'"), R.id.car_name_list, "field 'mCarNameList'");
    target.mAddressList = finder.castView((View) finder.findRequiredView(source, R.id.address_list, "field 'mAddressList'"), R.id.address_list, "field 'mAddressList'");
    target.mTextImei = finder.castView((View) finder.findRequiredView(source, R.id.text_imei, "field 'mTextImei'"), R.id.text_imei, "field 'mTextImei'");
  }

  @Override  public void unbind(T target) {
    target.mNewsTimeList = null;
    target.mImageView = null;
    target.mCarNameList = null;
    target.mAddressList = null;
    target.mTextImei = null;
  }
}
