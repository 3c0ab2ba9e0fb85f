/*
 * ButterKnife binder for NewListAdapter.ViewHolder that finds the five row views by id, casts each
 * to its field's type and stores it. The quoted field name is carried into the error raised when a
 * required id is absent or the view has an unexpected type. unbind nulls all five fields so the
 * holder stops referencing the row's views.
 */
package galralor.test.com.gps.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewListAdapter$ViewHolder$$ViewBinder<T extends NewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNewsTimeList = finder.castView((View) finder.findRequiredView(source, R.id.news_time_list, "field 'mNewsTimeList'"), R.id.news_time_list, "field 'mNewsTimeList'");
    target.mCircular = finder.castView((View) finder.findRequiredView(source, R.id.circular, "field 'mCircular'"), R.id.circular, "field 'mCircular'");
    target.mFrequencyList = finder.castView((View) finder.findRequiredView(source, R.id.frequency_list, "field 'mFrequencyList'"), R.id.frequency_list, "field 'mFrequencyList'");
    target.mTimeList = finder.castView((View) finder.findRequiredView(source, R.id.time_list, "field 'mTimeList'"), R.id.time_list, "field 'mTimeList'");
    target.mCarnamelist = finder.castView((View) finder.findRequiredView(source, R.id.car_name_list, "field 'mCarnamelist'"), R.id.car_name_list, "field 'mCarnamelist'");
  }

  @Override  public void unbind(T target) {
    target.mNewsTimeList = null;
    target.mCircular = null;
    target.mFrequencyList = null;
    target.mTimeList = null;
    target.mCarnamelist = null;
  }
}
