/*
 * Fragment with a two-page pager that the user switches only through a radio group, whose choice
 * is also kept in the shared flag MyApplication.firstTabSelected. The delete-all view sends one of
 * two broadcasts depending on that flag, so that whatever listens for the page on screen can act.
 * The back view finishes the host activity.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ixlarex.test.com.gps.GpsFragment;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.MyViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class NewsActivity extends GpsFragment {
    @Bind(R.id.map_container)
    MyViewPager viewPager;
    @Bind(R.id.now_speed)
    RadioGroup rg;
    @Bind(R.id.now_state)
    RadioButton rb0;
    @Bind(R.id.map)
    RadioButton rb1;
    @Bind(R.id.mileage)
    TextView mDeleteAll;

    @OnClick(R.id.title_left)
    void left() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_newpassword, null);
        ButterKnife.bind(this, rootView);
        viewPager.setAdapter(new NewsPagerAdapter(this, getChildFragmentManager(), getActivity()));
        // Swiping is off, so the page changes only through the radio group, which keeps
        // firstTabSelected in step with the visible page.
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(0);
        // Reset here because the fragment opens on page 0.
        MyApplication.firstTabSelected = true;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than now_state selects page 1.
                if (checkedId == R.id.now_state) {
                    MyApplication.firstTabSelected = true;
                    viewPager.setCurrentItem(0);
                } else {
                    MyApplication.firstTabSelected = false;
                    viewPager.setCurrentItem(1);
                }

            }
        });

        viewPager.setPagingEnabled(false);
        return rootView;
    }

    @OnClick(R.id.mileage)
    void setmDeleteAll() {

        // When the second page is selected this sends ACTION_PUSH_FRAGMENT; when the first page is
        // selected it sends ACTION_NEWS_LIST.
        if (!MyApplication.firstTabSelected) {
            Intent delete = new Intent();
            delete.setAction(BaseActivity.ACTION_PUSH_FRAGMENT);
            getActivity().sendBroadcast(delete);
        } else {
            Intent delete = new Intent();
            delete.setAction(BaseActivity.ACTION_NEWS_LIST);
            getActivity().sendBroadcast(delete);
        }
    }

}
