package galralor.test.com.gps.activity;

import android.widget.RadioGroup;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;

/**
 * Switches the news pager to the checked tab; delete mode is on while the news list page shows.
 */
class NewsTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NewsActivity activity;

    NewsTabCheckListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb0:
                activity.viewPager.setCurrentItem(0);
                MyApplication.deleteMode = true;
                break;
            case R.id.rb1:
                activity.viewPager.setCurrentItem(1);
                MyApplication.deleteMode = false;
                break;
            default:
                break;
        }
    }
}
