/*
 * Inflates the mine tab, points every row in ROWS at one click handler that starts the matching
 * screen, and listens for the owner-check broadcast. The label, device-name and two settings-row
 * views are kept in fields so code outside onCreateView can reach them. They are found before the
 * receiver is registered, so a broadcast arriving at once finds them set. The receiver is
 * registered in onCreateView and removed in onDestroy.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.BroadcastActions;

/**
 * The "mine" tab: the owner or user label, the device name, and the owner-only car settings and
 * security rows, which DeviceStateReceiver fills in from the device-info broadcast; each row opens
 * its screen.
 */
public class MenuLeftFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each id here gets this fragment as its click listener. An id added here also needs a case in
     * onClick, or its tap falls to default and does nothing. It must exist in fragment_menu_left,
     * or findViewById returns null and setOnClickListener throws.
     */
    private static final int[] ROWS = {R.id.menu_setting, R.id.menu_car_list, R.id.car_set, R.id.menu_contacts,
            R.id.security_set, R.id.menu_help, R.id.menu_inquiry, R.id.menu_recharge, R.id.menu_insurance,
            R.id.menu_feedback, R.id.menu_about};
    TextView userName;
    /**
     * Bound to the device_name view, whatever the field name says.
     */
    TextView phoneNumber;
    /**
     * Kept as fields, unlike the other rows, so their state can be changed after the view is
     * built.
     */
    RelativeLayout relativeCarSetLayout;
    RelativeLayout securityLayout;
    /**
     * One instance per fragment, so the object registered in onCreateView is the same one
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver deviceStateReceiver = new DeviceStateReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call's returned view is discarded; the layout inflated below is the view
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the XML root's layout_* params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_menu_left, null);
        userName = (TextView) view.findViewById(R.id.user_label);
        phoneNumber = (TextView) view.findViewById(R.id.device_name);
        relativeCarSetLayout = (RelativeLayout) view.findViewById(R.id.car_set);
        securityLayout = (RelativeLayout) view.findViewById(R.id.security_set);
        for (int row : ROWS) {
            view.findViewById(row).setOnClickListener(this);
        }
        IntentFilter filter = new IntentFilter(BroadcastActions.ACTION_OWNER_CHECK);
        // RECEIVER_NOT_EXPORTED exists from API 33. With it, only broadcasts from this app reach
        // the receiver. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(deviceStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(deviceStateReceiver, filter);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.menu_car_list:
                startActivity(new Intent(getActivity(), CarListActivity.class));
                break;
            case R.id.car_set:
                // The current car; a user (not the owner) sees it read-only.
                Intent intent = new Intent(getActivity(), CarSettingModifyActivity.class);
                // The car opened is the app-wide current IMEI held in MyApplication, not one
                // chosen on this screen.
                intent.putExtra("imei", MyApplication.imei);
                // The role goes as a string: "1" when MyApplication.isOwner is true, otherwise
                // "0".
                intent.putExtra("role", MyApplication.isOwner ? "1" : "0");
                startActivity(intent);
                break;
            case R.id.menu_contacts:
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                break;
            case R.id.security_set:
                startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                break;
            case R.id.menu_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.menu_inquiry:
                startActivity(new Intent(getActivity(), InquiryActivity.class));
                break;
            case R.id.menu_recharge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.menu_insurance:
                startActivity(new Intent(getActivity(), MyInsuranceActivity.class));
                break;
            case R.id.menu_feedback:
                startActivity(new Intent(getActivity(), ProblemfeedbackActivity.class));
                break;
            case R.id.menu_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; the receiver is removed through the same
        // activity it was registered with.
        getActivity().unregisterReceiver(deviceStateReceiver);
    }
}
