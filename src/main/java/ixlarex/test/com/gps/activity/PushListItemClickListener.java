/*
 * Opens NewsDetailActivity for a clicked push row. It passes the entry's getLoad value as url, its
 * getCoolantTemp value as PUSHMESSAGE_ID and its getRpm value as PUSHLIST_ID, and starts the
 * activity for a result with request code 1.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.EngineInfo;

class PushListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PushFargment fragment;

    PushListItemClickListener(PushFargment pushfargment) {
        fragment = pushfargment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        // clickedPosition keeps the raw adapter position i, while messages is read at i - 1.
        // Clicking position 1 reads messages.get(0), and position 0 would ask for index -1.
        fragment.clickedPosition = i;
        bundle.putString("url", fragment.messages.get(i - 1).getLoad());
        bundle.putString("PUSHMESSAGE_ID", fragment.messages.get(i - 1).getCoolantTemp());
        bundle.putString("PUSHLIST_ID", fragment.messages.get(i - 1).getRpm());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 1);
    }
}
