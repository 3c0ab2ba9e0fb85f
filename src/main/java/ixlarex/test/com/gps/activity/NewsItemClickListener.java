/*
 * Opens NewListDetailActivity for the tapped day. It passes the record's trip name as the "time"
 * extra and uses request code 12, so the fragment's result handler can tell this return apart.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.TrackRecord;

/**
 * 报警消息详情
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment fragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions run one ahead of newsList indices, so position 3 opens entry 2 and
        // position 0 has no entry.
        TrackRecord record = NewsListFragment.newsList.get(position - 1);
        Intent intent = new Intent(this.fragment.getActivity(), NewListDetailActivity.class);
        intent.putExtra("time", record.getTripName());
        this.fragment.startActivityForResult(intent, 12);
    }
}
