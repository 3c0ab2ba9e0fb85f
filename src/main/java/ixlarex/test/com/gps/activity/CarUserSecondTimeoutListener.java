package ixlarex.test.com.gps.activity;

/**
 * Confirm of the set-as-owner dialog: the loading dialog and its 10 s timeout start again, then the
 * car is handed over to the user shown.
 */
class CarUserSecondTimeoutListener extends CarUserDialogTimeoutListener {
    CarUserSecondTimeoutListener(CarUserActivity activity) {
        super(activity);
    }

    @Override
    void request() {
        activity.fetchUserDetail();
    }
}
