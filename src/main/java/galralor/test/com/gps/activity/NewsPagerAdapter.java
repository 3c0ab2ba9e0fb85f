package galralor.test.com.gps.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.as;

/**
 * The news tab's two pages: the alarm list at 0 and the push messages at 1.
 */
class NewsPagerAdapter extends as {
    final NewsActivity activity;
    private Context context;

    NewsPagerAdapter(NewsActivity activity, FragmentManager fm, Context context) {
        super(fm);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Fragment a(int position) {
        return position == 0 ? new NewsListFragment() : new PushFargment();
    }

    @Override
    public int b() {
        return 2;
    }
}
