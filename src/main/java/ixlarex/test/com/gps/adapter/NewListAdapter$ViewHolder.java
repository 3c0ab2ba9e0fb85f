/*
 * Holds the views of one alarm list row, filled by ButterKnife in the constructor.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;

class NewListAdapter$ViewHolder {

    @Bind(R.id.mask)
    TextView mTimeList;
    /*list_sortlist_item*/
    @Bind(R.id.week)
    TextView mNewsTimeList;
    @Bind(R.id.checkmark)
    TextView mFrequencyList;
    @Bind(R.id.payV2)
    TextView mCarnamelist;
      @Bind(R.id.money)
    ImageView mCircular;

    public NewListAdapter$ViewHolder(View view) {

        // ButterKnife.bind locates the binder named after this class plus $$ViewBinder, which sets
        // every annotated field.
        ButterKnife.bind(this,view);

    }


}
