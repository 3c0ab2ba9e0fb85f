package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;

import galralor.test.com.gps.R;

/**
 * 切换车辆账号的点击监听
 */
class AccountSwitchListener2 implements View.OnClickListener {
    final MainFragment owner;

    AccountSwitchListener2(MainFragment owner) {
        this.owner = owner;
    }

    /**
     * Both buttons step through carList with retryCount as the index. Each switch first clears
     * track points, the track total and lastPosition, so no data from the old car carries over.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 切换到上一辆车
            case R.id.temperature:
                owner.mVibrator.vibrate(200);
                MyApplication.trackPoints.clear();
                MyApplication.totalDistance=0.0;
                owner.lastPosition = null;
                // Stepping back from the first car wraps to the last one, index size-1.
                owner.retryCount--;
                // An empty carList makes get() throw IndexOutOfBoundsException.
                if (owner.retryCount < 0) {//如果减到最开始的状态
                    MyApplication.imei = owner.carList.get(owner.carList.size() - 1);
                    owner.requestSessionStatus();
                    owner.requestDeviceState();
                    owner.retryCount = owner.carList.size() - 1;//设置为底了
                    System.out.println("切换账号得值3 " + owner.retryCount);
                } else {
                    MyApplication.imei = owner.carList.get(owner.retryCount);
                    owner.requestSessionStatus();
                    owner.requestDeviceState();
                    System.out.println("切换账号得值5 " + owner.retryCount);
                }
                break;

            case R.id.text_temperature:
                owner.mVibrator.vibrate(200);
                MyApplication.trackPoints.clear();
                MyApplication.totalDistance=0.0;
                owner.lastPosition = null;
                // Stepping forward past the last index reloads car 0 and resets retryCount to 0.
                // With 3 cars the order is 1, 2, 0, 1.
                owner.retryCount++;
                if (owner.retryCount == owner.carList.size() || owner.retryCount > owner.carList.size()) {//如果加到最大数了
                    MyApplication.imei = owner.carList.get(0);//直接返回第一个
                    owner.requestSessionStatus();
                    owner.requestDeviceState();
                    owner.retryCount = 0;//设置为最默认的状态
                    System.out.println("切换账号得值1 " + owner.retryCount);
                } else {

                    MyApplication.imei = owner.carList.get(owner.retryCount);
                    owner.requestSessionStatus();
                    owner.requestDeviceState();
                    System.out.println("切换账号得值2 " + owner.retryCount);
                }
                break;
            default:
                break;
        }
    }

}
