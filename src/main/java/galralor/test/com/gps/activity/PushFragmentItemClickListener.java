/*
 * Opens the tapped push message in NewsDetailActivity with its url and two ids, and waits for a
 * result under request code 1.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class PushFragmentItemClickListener implements AdapterView.OnItemClickListener {

    final PushFargment fragment;
    PushFragmentItemClickListener(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        // clickedPosition keeps the raw list position, while the lookups below subtract one.
        // Position 1 reads pushItems index 0, and position 0 would read index -1 and throw.
        fragment.clickedPosition = position;
        bundle.putString("url", fragment.pushItems.get(position-1).getFuel());
        bundle.putString("PUSHMESSAGE_ID", fragment.pushItems.get(position-1).getLockState());
        bundle.putString("PUSHLIST_ID", fragment.pushItems.get(position-1).getAlarm());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 1);
    }
}
