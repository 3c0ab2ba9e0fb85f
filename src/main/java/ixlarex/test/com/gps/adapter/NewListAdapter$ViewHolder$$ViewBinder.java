/*
 * Connects the alarm row holder's fields to the views of a row layout for ButterKnife. bind looks
 * up each id in the source and assigns the cast view to its field, and unbind clears those fields
 * again.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class NewListAdapter$ViewHolder$$ViewBinder<T extends NewListAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so every
        // listed id must exist in the inflated row.
        view = finder.findRequiredView(source, R.id.week, "field 'mNewsTimeList'");
        target.mNewsTimeList = finder.castView(view, R.id.week, "field 'mNewsTimeList'");
        view = finder.findRequiredView(source, R.id.money, "field 'mCircular'");
        target.mCircular = finder.castView(view, R.id.money, "field 'mCircular'");
        view = finder.findRequiredView(source, R.id.checkmark, "field 'mFrequencyList'");
        target.mFrequencyList = finder.castView(view, R.id.checkmark, "field 'mFrequencyList'");
        view = finder.findRequiredView(source, R.id.mask, "field 'mTimeList'");
        target.mTimeList = finder.castView(view, R.id.mask, "field 'mTimeList'");
        view = finder.findRequiredView(source, R.id.payV2, "field 'mCarnamelist'");
        target.mCarnamelist = finder.castView(view, R.id.payV2, "field 'mCarnamelist'");
    }

   @Override
   public void unbind(T target) {
        // Clearing the fields lets the holder drop its view references.
        target.mNewsTimeList = null;
        target.mCircular = null;
        target.mFrequencyList = null;
       target.mTimeList = null;
       target.mCarnamelist = null;
   }
}
