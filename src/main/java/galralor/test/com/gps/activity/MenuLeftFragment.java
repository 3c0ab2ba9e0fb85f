package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galralor.test.com.gps.BaseFragment;
import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.BroadcastActions;

/**
 * The "mine" tab: the owner or user label, the device name, and the owner-only car settings and
 * security rows, which DeviceStateReceiver fills in from the device-info broadcast.
 */
public class MenuLeftFragment extends BaseFragment {
    TextView userName;
    TextView phoneNumber;
    RelativeLayout relativeCarSetLayout;
    RelativeLayout securityLayout;
    private final BroadcastReceiver deviceStateReceiver = new DeviceStateReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_menu_left, null);
        userName = (TextView) view.findViewById(R.id.user_label);
        phoneNumber = (TextView) view.findViewById(R.id.device_name);
        relativeCarSetLayout = (RelativeLayout) view.findViewById(R.id.car_set);
        securityLayout = (RelativeLayout) view.findViewById(R.id.security_set);
        IntentFilter filter = new IntentFilter(BroadcastActions.ACTION_OWNER_CHECK);
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(deviceStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(deviceStateReceiver, filter);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(deviceStateReceiver);
    }
}
