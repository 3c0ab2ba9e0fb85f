/*
 * ButterKnife binder for a NewDetailAdapter row holder. bind looks up five views by id (week,
 * two_year, payV2, catalog, order_name) and stores them in the holder, and unbind nulls the same
 * five fields. Each findRequiredView call fails with the quoted field description when the id is
 * absent from the row layout. castView fails the same way when the view is not of the field's
 * declared type.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewDetailAdapter$ViewHolder$$ViewBinder<T extends NewDetailAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public NewDetailAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.mNewsTimeList = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.week, "field 'mNewsTimeList'"), R.id.week, "field 'mNewsTimeList'");
        holder.mImageView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.two_year, "field 'mImageView'"), R.id.two_year, "field 'mImageView'");
        holder.mCarNameList = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.payV2, "field 'mCarNameList'"), R.id.payV2, "field 'mCarNameList'");
        holder.mAddressList = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.catalog, "field 'mAddressList'"), R.id.catalog, "field 'mAddressList'");
        holder.mTextImei = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_name, "field 'mTextImei'"), R.id.order_name, "field 'mTextImei'");
    }

    @Override
    public void unbind(T holder) {
        holder.mNewsTimeList = null;
        holder.mImageView = null;
        holder.mCarNameList = null;
        holder.mAddressList = null;
        holder.mTextImei = null;
    }
}
