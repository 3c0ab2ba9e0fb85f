package galralor.test.com.gps.activity;

/**
 * Reply to the hand-over of the car: on "1" this user is the owner now and the screen closes;
 * every answer but "-1" shows the server's message. It is answered as a deletion is.
 */
class TransferOwnerCallback extends DeleteCarUserCallback {

    TransferOwnerCallback(CarUserActivity activity) {
        super(activity, "转让车主:");
    }
}
