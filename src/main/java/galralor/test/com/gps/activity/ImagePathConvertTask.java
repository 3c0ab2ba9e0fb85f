/*
 * Rewrites each entry of the feedback activity's selectedImages in place through
 * ImagePathUtils.resolvePath, then sends empty message 0 to activity.handler once every path is
 * converted.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.utils.ImagePathUtils;

class ImagePathConvertTask implements Runnable {

    private final ProblemfeedbackActivity activity;

    ImagePathConvertTask(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.selectedImages.size(); i++) {
            activity.selectedImages.set(i, ImagePathUtils.resolvePath(activity.selectedImages.get(i)));
        }
        activity.handler.sendEmptyMessage(0);
    }
}
