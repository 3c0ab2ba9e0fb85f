/*
 * Connects NewsActivity's annotated fields to views in an inflated layout, and clears them again.
 * bind looks up each required id inside source, casts it to the field's type and stores it on the
 * target. unbind nulls the same six fields so the fragment keeps no view references after
 * teardown. Only the deleteAll view also gets a click listener here.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.trade_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.trade_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, R.id.rb0, "field 'rb0'");
        target.rb0 = finder.castView(view, R.id.rb0, "field 'rb0'");
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
        view = finder.findRequiredView(source, R.id.deleteAll, "field 'mDeleteAll' and method 'setmDeleteAll'");
        target.mDeleteAll = finder.castView(view, R.id.deleteAll, "field 'mDeleteAll'");
        // The listener receives both this binder and the target and is set on the raw view after
        // the field is assigned; unbind leaves it attached.
        view.setOnClickListener(new NewsDeleteAllClickListener(this,target));
        view = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
        // view_status is stored as a plain View, so it needs no cast step.
        target.view_status = view;
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.rg = null;
        target.rb0 = null;
        target.rb1 = null;
        target.mDeleteAll = null;
        target.view_status = null;
    }
}
