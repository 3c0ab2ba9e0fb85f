package ixlarex.test.com.gps.activity;

/**
 * Asks the screen's handler to show the picked pictures.
 */
class ImageUploadTask implements Runnable {
    final ProblemfeedbackActivity activity;

    ImageUploadTask(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
