/*
 * Row holder for NewDetailAdapter, covering the views that show the time, icon, alarm text, remark
 * and device number. The constructor binds every annotated field to the row's views by id.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;

class NewDetailAdapter$ViewHolder {
    @Bind(R.id.catalog)
    TextView mAddressList;
    @Bind(R.id.payV2)
    TextView mCarNameList;
    @Bind(R.id.two_year)
    ImageView mImageView;
    @Bind(R.id.week)
    TextView mNewsTimeList;
    @Bind(R.id.order_name)
    TextView mTextImei;

    public NewDetailAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
