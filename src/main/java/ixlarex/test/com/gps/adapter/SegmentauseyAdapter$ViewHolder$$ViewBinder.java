/*
 * Fills the thirteen fields of a trip segment row holder from a row view for ButterKnife, and
 * clears them on unbind. Each step finds the view by id and casts it to the field's declared type,
 * so twelve fields become TextViews and yichang becomes an ImageView.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class SegmentauseyAdapter$ViewHolder$$ViewBinder<T extends SegmentauseyAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The local view is reused for each lookup; only the field assignment after each lookup
        // keeps the result.
        View view;
        // Field names do not follow their ids: mStartName comes from listview, mEdnName from
        // contact_name, mDistance from cover, mSpeed from start_name and speed_company from
        // end_name. Changing an id therefore means changing both this binder and the holder
        // annotation.
        view = finder.findRequiredView(source, R.id.listview, "field 'mStartName'");
        target.mStartName = finder.castView(view, R.id.listview, "field 'mStartName'");
        view = finder.findRequiredView(source, R.id.contact_name, "field 'mEdnName'");
        target.mEdnName = finder.castView(view, R.id.contact_name, "field 'mEdnName'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.cover, "field 'mDistance'");
        target.mDistance = finder.castView(view, R.id.cover, "field 'mDistance'");
        view = finder.findRequiredView(source, R.id.start_name, "field 'mSpeed'");
        target.mSpeed = finder.castView(view, R.id.start_name, "field 'mSpeed'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mCompany'");
        target.mCompany = finder.castView(view, R.id.indicator, "field 'mCompany'");
        view = finder.findRequiredView(source, R.id.company, "field 'pingjun'");
        target.pingjun = finder.castView(view, R.id.company, "field 'pingjun'");
        view = finder.findRequiredView(source, R.id.distance, "field 'yongshi'");
        target.yongshi = finder.castView(view, R.id.distance, "field 'yongshi'");
        view = finder.findRequiredView(source, R.id.yichang, "field 'licheng'");
        target.licheng = finder.castView(view, R.id.yichang, "field 'licheng'");
        view = finder.findRequiredView(source, R.id.end_name, "field 'speed_company'");
        target.speed_company = finder.castView(view, R.id.end_name, "field 'speed_company'");
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = finder.castView(view, R.id.view, "field 'view'");
        // A missing contact_phone view fails the whole bind through findRequiredView, as does any
        // other absent id.
        view = finder.findRequiredView(source, R.id.contact_phone, "field 'yichang'");
        target.yichang = finder.castView(view, R.id.contact_phone, "field 'yichang'");
        view = finder.findRequiredView(source, R.id.size, "field 'time_h'");
        target.time_h = finder.castView(view, R.id.size, "field 'time_h'");
    }

   @Override
   public void unbind(T target) {
        // Nulls every field set in bind, so the holder keeps no view after unbinding.
        target.mStartName = null;
        target.mEdnName = null;
        target.mTime = null;
        target.mDistance = null;
        target.mSpeed = null;
        target.mCompany = null;
       target.pingjun = null;
       target.yongshi = null;
       target.licheng = null;
       target.speed_company = null;
       target.view = null;
       target.yichang = null;
       target.time_h = null;
   }
}
