/*
 * Binds NewsListFragment's single list field to the listView id inside source, casting it to the
 * field's type, and nulls it on unbind.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewsListFragment$$ViewBinder<T extends NewsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
