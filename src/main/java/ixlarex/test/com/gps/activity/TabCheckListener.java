/*
 * Switches NewsActivity's ViewPager with the radio buttons: now_state selects page 0 and map
 * selects page 1. Both choices keep the delete-all view visible. The global
 * MyApplication.newsListShown flag is true only after page 0 is chosen here, and any other checked
 * id is ignored.
 */
package ixlarex.test.com.gps.activity;

import android.widget.RadioGroup;

import ixlarex.test.com.gps.application.MyApplication;

import galralor.test.com.gps.R;
import android.view.View;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NewsActivity activity;

    TabCheckListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch(checkedId) {
            case R.id.now_state:
                activity.viewPager.setCurrentItem(0);
                activity.mDeleteAll.setVisibility(View.VISIBLE);
                MyApplication.newsListShown = true;
                break;
            case R.id.map:
                activity.viewPager.setCurrentItem(1);
                activity.mDeleteAll.setVisibility(View.VISIBLE);
                MyApplication.newsListShown = false;
                break;
            default:
                break;
        }

    }
}
