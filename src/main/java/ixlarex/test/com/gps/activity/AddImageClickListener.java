package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

import ixlarex.test.com.gps.utils.imageselector.MultiImageSelectorActivity;

/**
 * The "add picture" button: opens the picture picker, whose choice comes back as request 3.
 */
class AddImageClickListener implements View.OnClickListener {
    final ProblemfeedbackActivity activity;

    AddImageClickListener(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), 3);
    }
}
