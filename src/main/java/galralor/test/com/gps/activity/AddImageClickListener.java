/*
 * Opens the multi-image picker when the add-image view is clicked. It passes the camera option, a
 * limit of three images and any images already chosen, then starts the picker for a result with
 * request code 3 so the feedback activity can collect the picks.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.imageselector.MultiImageSelectorActivity;

class AddImageClickListener implements View.OnClickListener {

    private final ProblemfeedbackActivity activity;

    AddImageClickListener(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the view with id action0 reacts, and ResetImageButtonTask gives this id to the
        // add-image view it rebuilds.
        if (v.getId() == R.id.action0) {
            // 打开图片多选窗口以及数量
            activity.intent = new Intent(BaseActivity.context, MultiImageSelectorActivity.class);
            // 显示相机
            activity.intent.putExtra("show_camera", true);
            // 最大选择图片数量
            activity.intent.putExtra("max_select_count", 3);
            activity.intent.putExtra("select_count_mode", 1);
            // 默认已选择的图片
            if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
                activity.intent.putExtra("default_list", activity.selectedImages);
            }
            activity.startActivityForResult(activity.intent, 3);
        }

    }
}
