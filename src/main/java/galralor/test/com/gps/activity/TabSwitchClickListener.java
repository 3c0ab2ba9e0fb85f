/*
 * Cycles the displayed car through MainActivity.carList with the left and right buttons, wrapping
 * at both ends. Each press vibrates for 200 ms, clears the track points and distance, and clears
 * targetLatLng. It then moves retryCount, used as the index into carList, sets MyApplication.imei
 * to that car, and requests its status and vehicle info.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;

//切换账号 使用
    class TabSwitchClickListener implements View.OnClickListener {

    final MainActivity owner;
        TabSwitchClickListener(MainActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // carList must not be empty, because with no cars both branches throw
            // IndexOutOfBoundsException at their get call.
            switch (v.getId()) {
                case R.id.btn_left:

                    owner.vibrator.vibrate(200);
                    //轨迹信息
                    MyApplication.trackPoints.clear();// 清空数据

                    // The track and distance are reset on every switch, so the previous car's
                    // track is not carried over to the next one.
                    MyApplication.totalDistance = 0;
                    owner.targetLatLng = null;

                    // Going left from car 0 wraps to the last car.
                    owner.retryCount--;
                    // For example, with 3 cars, index 0 becomes -1, so imei is set to
                    // carList.get(2) and retryCount is reset to 2 after the requests.
                    if (owner.retryCount < 0) {
                        MyApplication.imei = owner.carList.get(owner.carList.size() - 1);
                        owner.requestStatus();
                        owner.requestVehicleInfo();

                        owner.retryCount = owner.carList.size() - 1;
                        System.out.println("切换账号得值3 " + owner.retryCount);


                    } else {
                        MyApplication.imei = owner.carList.get(owner.retryCount);
                        owner.requestStatus();
                        owner.requestVehicleInfo();
                        System.out.println("切换账号得值5 " + owner.retryCount);
                    }

                    break;
                case R.id.btn_right:

                    owner.vibrator.vibrate(200);
                    //轨迹信息
                    MyApplication.trackPoints.clear();// 清空数据

                    MyApplication.totalDistance = 0;
                    owner.targetLatLng = null;

                    owner.retryCount++;
                    // For example, with 3 cars, index 2 becomes 3, which equals the size, so car 0
                    // is chosen and retryCount goes back to 0. The greater-than test also catches
                    // an index that is already past the end.
                    if (owner.retryCount == owner.carList.size() || owner.retryCount > owner.carList.size()) {
                        MyApplication.imei = owner.carList.get(0);
                        owner.requestStatus();
                        owner.requestVehicleInfo();
                        owner.retryCount = 0;
                        System.out.println("切换账号得值1 " + owner.retryCount);

                    } else {

                        MyApplication.imei = owner.carList.get(owner.retryCount);
                        owner.requestStatus();
                        owner.requestVehicleInfo();
                        System.out.println("切换账号得值2 " + owner.retryCount);
                    }

                    break;
            }
        }
    }
