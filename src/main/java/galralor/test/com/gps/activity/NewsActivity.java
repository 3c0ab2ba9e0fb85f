/*
 * Hosts the news screen: a pager whose swiping is turned off, a radio group with a tab listener, a
 * delete-all button and a status-bar spacer view. onCreateView inflates the layout, binds the
 * fields, installs the pager adapter and the tab listener, and tints the spacer. It also sets the
 * global MyApplication.deleteMode to true. setmDeleteAll later reads that flag to choose which
 * broadcast to send.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.BaseFragment;
import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.MyViewPager;

public  class NewsActivity extends BaseFragment {


    @Bind(R.id.trade_pager)
    MyViewPager viewPager;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb0)
    RadioButton rb0;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.deleteAll)
    TextView mDeleteAll;

    @Bind(R.id.view_status)
    View view_status;

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it is absent, so the method then returns 0 and the spacer has zero height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    public void setStatusBarView(View root, int color) {
        // The root must sit in a LinearLayout, since LinearLayout.LayoutParams are set on it; its
        // width fills the parent and its height becomes the status bar height.
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(getActivity())));
        root.setBackgroundColor(getResources().getColor(color));
        // From Lollipop on, content is laid out under a transparent status bar, so the colored
        // spacer is what shows behind the system icons. Older versions only get the sized, colored
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent. ButterKnife.bind must run before viewPager, rg
        // and view_status are used below, or they are still null.
        View mainView = inflater.inflate(R.layout.activity_news,null);
        ButterKnife.bind(this, mainView);
        viewPager.setAdapter(new NewsPagerAdapter(this, getChildFragmentManager(), getActivity()));
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(0);

        MyApplication.deleteMode = true;
        rg.setOnCheckedChangeListener(new NewsTabCheckListener(this));
        viewPager.setPagingEnabled(false);

        setStatusBarView(view_status, R.color.blue);

        return mainView;
    }



    @OnClick(R.id.deleteAll)
    void setmDeleteAll() {
        // When deleteMode is false, the button sends PUSH_FRAGMENT. When it is true (the value
        // onCreateView sets), it sends NEWS_LIST, which NewsListFragment's receiver is registered
        // for.
        if (!MyApplication.deleteMode) {
            Intent intent = new Intent();
            intent.setAction(BaseActivity.PUSH_FRAGMENT);
            getActivity().sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(BaseActivity.NEWS_LIST);
            getActivity().sendBroadcast(intent);
        }
    }

}
