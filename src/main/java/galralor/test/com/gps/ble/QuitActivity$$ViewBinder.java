/*
 * Binds QuitActivity's annotated views to its fields and attaches its two click handlers. bind
 * looks up each view by id through findRequiredView, which fails with the given description when
 * the layout lacks that id. The title_right view is both stored in mTitleRight and given
 * TitleRightClickListener. searchImageView_quit is not stored in any field and only receives
 * SearchClickListener. The description strings name right and searchImageView_quit, the @OnClick
 * methods in QuitActivity. unbind nulls the six field references; the listeners set on the views
 * stay attached.
 */
package galralor.test.com.gps.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;
import galralor.test.com.gps.ble.refresh.MaterialRefreshLayout;

public class QuitActivity$$ViewBinder<T extends QuitActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.materialRefreshLayout = (MaterialRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'materialRefreshLayout'"), R.id.refresh_layout, "field 'materialRefreshLayout'");
        target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mTitleLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_left, "field 'mTitleLeft'"), R.id.title_left, "field 'mTitleLeft'");
        View view = (View) finder.findRequiredView(source, R.id.title_right, "field \'mTitleRight\' and method \'right\'");
        target.mTitleRight = (TextView) finder.castView(view, R.id.title_right, "field 'mTitleRight'");
        view.setOnClickListener(new TitleRightClickListener(this, target));
        View view2 = (View) finder.findRequiredView(source, R.id.searchImageView_quit, "method \'searchImageView_quit\'");
        view2.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.materialRefreshLayout = null;
        target.mProgressBar = null;
        target.mTitle = null;
        target.mTitleLeft = null;
        target.mTitleRight = null;
    }
}
