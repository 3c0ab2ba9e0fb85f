/*
 * Row holder for ActiveSignAdapter. The constructor binds the annotated fields to views inside the
 * given row by id, so each row's views are looked up only once.
 */
package ixlarex.test.com.gps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;

class ActiveSignAdapter$ViewHolder {
    @Bind(R.id.payV2)
    TextView mCarNameList;
    @Bind(R.id.two_year)
    ImageView mImageList;
    @Bind(R.id.three_year)
    TextView mImeiList;
    @Bind(R.id.situation)
    TextView mimeiName;

    public ActiveSignAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
