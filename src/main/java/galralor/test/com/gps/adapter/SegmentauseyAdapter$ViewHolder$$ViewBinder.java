/*
 * Binds and releases the thirteen views of a SegmentauseyAdapter$ViewHolder for ButterKnife. bind
 * finds each view by id in the source, casts it to the field's type and assigns it. unbind sets
 * the same fields back to null. The ids and field names must match the @Bind annotations on the
 * holder. The quoted strings only name the field in the error raised when a required view is
 * missing.
 */
package galralor.test.com.gps.adapter;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class SegmentauseyAdapter$ViewHolder$$ViewBinder<T extends SegmentauseyAdapter$ViewHolder>
        implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mStartName = finder.castView(finder.findRequiredView(source,
                R.id.start_name, "field 'mStartName'"), R.id.start_name,
                "field 'mStartName'");
        target.mEdnName = finder.castView(finder.findRequiredView(source,
                R.id.end_name, "field 'mEdnName'"), R.id.end_name,
                "field 'mEdnName'");

        target.mTime = finder.castView(finder.findRequiredView(source,
                R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");

        target.mDistance = finder.castView(finder.findRequiredView(source,
                R.id.distance, "field 'mDistance'"), R.id.distance,
                "field 'mDistance'");

        target.mSpeed = finder.castView(finder.findRequiredView(source,
                R.id.speed, "field 'mSpeed'"), R.id.speed, "field 'mSpeed'");

        target.mCompany = finder.castView(finder.findRequiredView(source,
                R.id.company, "field 'mCompany'"), R.id.company, "field 'mCompany'");

        target.pingjun = finder.castView(finder.findRequiredView(source,
                R.id.pingjun, "field 'pingjun'"), R.id.pingjun, "field 'pingjun'");

        target.yongshi = finder.castView(finder.findRequiredView(source,
                R.id.yongshi, "field 'yongshi'"), R.id.yongshi, "field 'yongshi'");
        target.licheng = finder.castView(finder.findRequiredView(source,
                R.id.licheng, "field 'licheng'"), R.id.licheng, "field 'licheng'");

        target.speed_company = finder.castView(finder.findRequiredView(source,
                R.id.speed_company, "field 'speed_company'"), R.id.speed_company, "field 'speed_company'");
        target.view = finder.castView(finder.findRequiredView(source,
                R.id.view, "field 'view'"), R.id.view, "field 'view'");
        target.yichang = finder.castView(finder.findRequiredView(source,
                R.id.yichang, "field 'yichang'"), R.id.yichang, "field 'yichang'");
        target.time_h = finder.castView(finder.findRequiredView(source,
                R.id.time_h, "field 'time_h'"), R.id.time_h, "field 'time_h'");
    }

    @Override
    public void unbind(final T target) {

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
