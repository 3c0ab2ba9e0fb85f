/*
 * Account screen fragment. It inflates activity_information, makes itself the click handler of ten
 * rows and, in onClick, opens one activity per row id; one row only shows a toast. It registers
 * DeviceStatusReceiver in onCreateView and unregisters it in onDestroy. While registered, that
 * receiver writes to the four package-private views declared below.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlarex.test.com.gps.GpsFragment;
import ixlarex.test.com.gps.utils.ActionConstants;
import ixlarex.test.com.gps.utils.ToastUtil;

import galralor.test.com.gps.R;

/**
 * 信息Fragment
 */
public class InformationFragment extends GpsFragment implements View.OnClickListener {
    /**
     * Shows the owner or driver label; DeviceStatusReceiver writes it, which is why the field is
     * package-private.
     */
    TextView telephoneNumView;
    private RelativeLayout settingLayout;
    private RelativeLayout userLayout;
    private RelativeLayout helpLayout;
    /**
     * Bound to gzsbText, which opens ContactsActivity. The receiver shows it for result "1" and
     * hides it for "2".
     */
    RelativeLayout contactsLayout;
    private RelativeLayout rechargeLayout;
    private RelativeLayout securitySettingLayout;
    /**
     * Bound to car_set, which opens SecuritySettingActivity. The receiver shows it for result "1"
     * and hides it for "2".
     */
    RelativeLayout carSettingLayout;
    private RelativeLayout inquiryLayout;
    private RelativeLayout inquiryButtonLayout;
    private RelativeLayout feedbackLayout;
    /**
     * Created once with the fragment, so the same instance is both registered and unregistered.
     * Unregistering an instance that was never registered throws IllegalArgumentException.
     */
    private final BroadcastReceiver deviceStatusReceiver = new DeviceStatusReceiver(this);
    /**
     * Shows the device name taken from the owner-check list.
     */
    TextView pic2xView;

    /**
     * The filter carries only ACTION_OWNER_CHECK, which DeviceStatusReceiver checks again on
     * receipt.
     */
    private IntentFilter buildReceiverFilter() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(ActionConstants.ACTION_OWNER_CHECK);
        return localIntentFilter;
    }

    @Override
    public void onClick(View v) {
        // Each case keys on a layout id, and field names do not match the screens opened. For
        // example, security_set opens HelpActivity, car_contact opens RechargeActivity and
        // problem_insurance opens AboutActivity.
        switch (v.getId()) {
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.user:
                startActivity(new Intent(getActivity(), CarListActivity.class));
                break;
            case R.id.gzsbText:
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                break;
            case R.id.car_set:
                startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                break;
                case R.id.security_set:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.car_contact:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.text_recharge:
                startActivity(new Intent(getActivity(), InquiryActivity.class));
                break;
            case R.id.inquriy:
                // This row opens nothing; it only shows a not-yet-available toast.
                ToastUtil.show(getActivity(), "暂未开放");
                break;
            case R.id.My_insurance:
                startActivity(new Intent(getActivity(), ProblemfeedbackActivity.class));
                break;
            case R.id.problem_insurance:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // From API 19 the status bar is made translucent on the host activity's window, so the
            // flag stays on that window after this fragment leaves.
            getActivity ().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.activity_information, null);
        // 设置
        settingLayout = (RelativeLayout) view.findViewById(R.id.setting);
        settingLayout.setOnClickListener(this);
        // 车辆列表
        userLayout = (RelativeLayout) view.findViewById(R.id.user);
        userLayout.setOnClickListener(this);
        // 联系人
        contactsLayout = (RelativeLayout) view.findViewById(R.id.gzsbText);
        contactsLayout.setOnClickListener(this);
        // 帮助
        securitySettingLayout = (RelativeLayout) view.findViewById(R.id.security_set);
        securitySettingLayout.setOnClickListener(this);
        // 关于
        helpLayout = (RelativeLayout) view.findViewById(R.id.problem_insurance);
        helpLayout.setOnClickListener(this);
        // 充值
        rechargeLayout = (RelativeLayout) view.findViewById(R.id.car_contact);
        rechargeLayout.setOnClickListener(this);
        // 安全设置
        carSettingLayout = (RelativeLayout) view.findViewById(R.id.car_set);
        carSettingLayout.setOnClickListener(this);
        // 查询
        inquiryLayout = (RelativeLayout) view.findViewById(R.id.text_recharge);
        inquiryLayout.setOnClickListener(this);
        // 暂未开放
        inquiryButtonLayout = (RelativeLayout) view.findViewById(R.id.inquriy);
        inquiryButtonLayout.setOnClickListener(this);
        // 反馈
        feedbackLayout = (RelativeLayout) view.findViewById(R.id.My_insurance);
        feedbackLayout.setOnClickListener(this);
        // 注册广播接收器
        if (Build.VERSION.SDK_INT >= 33) {
            // The export flag exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps'
            // broadcasts from reaching this receiver.
            getActivity().registerReceiver(deviceStatusReceiver, buildReceiverFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(deviceStatusReceiver, buildReceiverFilter());
        }
        // 车主/用车人身份
        telephoneNumView = (TextView) view.findViewById(R.id.telphoneNum);
        // 设备名称
        pic2xView = (TextView) view.findViewById(R.id.pic2x);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the receiver stops writing to this
        // fragment's views once the fragment is destroyed.
        getActivity().unregisterReceiver(deviceStatusReceiver);
    }
}
