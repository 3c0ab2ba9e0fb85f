/*
 * Binds the status-bar view for a MainActivity target: bind looks up R.id.view_status as a
 * required view and stores it in view_status, and unbind sets that field back to null.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.view_status = view;
    }

    @Override
    public void unbind(T target) {
        target.view_status = null;
    }
}
