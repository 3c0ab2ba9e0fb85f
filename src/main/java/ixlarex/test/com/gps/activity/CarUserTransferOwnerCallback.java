package ixlarex.test.com.gps.activity;

/**
 * Reply to handing the car over: on "1" the user shown is the owner now and the screen closes;
 * every answer but "-1" shows the server's message, as for a deletion.
 */
class CarUserTransferOwnerCallback extends CarUserDeleteCallback {
    CarUserTransferOwnerCallback(CarUserActivity activity) {
        super(activity, "转让车主:");
    }
}
