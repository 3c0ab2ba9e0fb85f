/*
 * Base fragment for the main pages, keeping the context it is attached to for subclasses.
 */
package ixlarex.test.com.gps;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 主界面各页的基类
 */
public class GpsFragment extends Fragment {
    /**
     * Null until onAttach has run.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
