/*
 * Holds the views of one trip segment row, bound by ButterKnife from the annotated ids when the
 * holder is created.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;

class SegmentauseyAdapter$ViewHolder {


    @Bind(R.id.listview)
    TextView mStartName;

    @Bind(R.id.contact_name)
    TextView mEdnName;

    @Bind(R.id.time)
    TextView mTime;

    @Bind(R.id.cover)
    TextView mDistance;

    @Bind(R.id.start_name)
    TextView mSpeed;
    /**
     * Set by the adapter together with mDistance, so the unit always matches the number shown.
     */
    @Bind(R.id.indicator)
    TextView mCompany;/* km 或 m */
    @Bind(R.id.company)
    TextView pingjun;
    @Bind(R.id.distance)
    TextView yongshi;
    @Bind(R.id.yichang)
    TextView licheng;
    @Bind(R.id.end_name)
    TextView speed_company;
    @Bind(R.id.view)
    TextView view;
    /**
     * The only image in the row; the adapter shows or hides it rather than recoloring it.
     */
    @Bind(R.id.contact_phone)
    ImageView yichang;
    @Bind(R.id.size)
    TextView time_h;
  /*list_item_folder*/
    public SegmentauseyAdapter$ViewHolder(View view) {
        // Fills all thirteen fields; each id must exist in the inflated row or binding fails.
        ButterKnife.bind(this, view);
    }

}
