/*
 * Holds the views of one trip-history row. ButterKnife fills every @Bind field from its id when
 * the constructor runs.
 */
package galralor.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;

class SegmentauseyAdapter$ViewHolder {

    @Bind(R.id.start_name)
    TextView mStartName;

    @Bind(R.id.end_name)
    TextView mEdnName;

    @Bind(R.id.time)
    TextView mTime;

    @Bind(R.id.distance)
    TextView mDistance;

    @Bind(R.id.speed)
    TextView mSpeed;

    @Bind(R.id.company)
    TextView mCompany;

    @Bind(R.id.pingjun)
    TextView pingjun;

    @Bind(R.id.yongshi)
    TextView yongshi;

    @Bind(R.id.licheng)
    TextView licheng;


    @Bind(R.id.speed_company)
    TextView speed_company;

    @Bind(R.id.view)
    TextView view;

    /**
     * The only image view in the row. The adapter shows it for rows whose plate value is "0" and
     * hides it otherwise.
     */
    @Bind(R.id.yichang)
    ImageView yichang;

    @Bind(R.id.time_h)
    TextView time_h;


    /**
     * ButterKnife.bind finds the matching $$ViewBinder and assigns every annotated field from the
     * given row view, so all fields are set before the constructor returns.
     */
    public SegmentauseyAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
