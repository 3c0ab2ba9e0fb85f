/*
 * ButterKnife binder that fills the four view fields of an ActiveSignAdapter row holder from a row
 * view and clears them again on unbind. findRequiredView fails with the quoted field description
 * if an id is missing from the layout. castView fails the same way when the view is not of the
 * field's type.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class ActiveSignAdapter$ViewHolder$$ViewBinder<T extends ActiveSignAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public ActiveSignAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.mCarNameList = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.payV2, "field 'mCarNameList'"), R.id.payV2, "field 'mCarNameList'");
        holder.mImeiList = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.three_year, "field 'mImeiList'"), R.id.three_year, "field 'mImeiList'");
        holder.mImageList = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.two_year, "field 'mImageList'"), R.id.two_year, "field 'mImageList'");
        holder.mimeiName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.situation, "field 'mimeiName'"), R.id.situation, "field 'mimeiName'");
    }

    @Override
    public void unbind(T holder) {
        // Nulling the fields drops the holder's references to the row views once it is unbound.
        holder.mCarNameList = null;
        holder.mImeiList = null;
        holder.mImageList = null;
        holder.mimeiName = null;
    }
}
