/*
 * Restores the feedback activity's image row after a failed upload. It removes every view from
 * linearLayout, builds a new add-image ImageView with id action0 and an AddImageClickListener,
 * adds it back, and empties selectedImages.
 */
package galralor.test.com.gps.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.ScreenUtils;

class ResetImageButtonTask implements Runnable {

    private final ImageUploadCallback parentCallback;

    ResetImageButtonTask(ImageUploadCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        // 重置添加图片按钮
        parentCallback.activity.linearLayout.removeAllViews();
        parentCallback.activity.addImageView = new ImageView(BaseActivity.context);
        parentCallback.activity.addImageView.setId(R.id.action0);
        // Each square is a quarter of the screen width after 100 pixels are taken off, using
        // integer division: on a 1080-pixel screen that is (1080 - 100) / 4 = 245 pixels.
        parentCallback.activity.imageSize = (ScreenUtils.getScreenMetrics(BaseActivity.context).widthPixels - 100) / 4;
        parentCallback.activity.imageParams = new LinearLayout.LayoutParams(parentCallback.activity.imageSize, parentCallback.activity.imageSize);
        parentCallback.activity.imageParams.setMargins(20, 10, 0, 0);
        parentCallback.activity.addImageView.setImageDrawable(parentCallback.activity.getResources().getDrawable(R.mipmap.addpicture2x));
        parentCallback.activity.addImageView.setLayoutParams(parentCallback.activity.imageParams);
        parentCallback.activity.addImageView.setOnClickListener(new AddImageClickListener(parentCallback.activity));
        parentCallback.activity.linearLayout.addView(parentCallback.activity.addImageView);

        // 清空图片列表
        parentCallback.activity.selectedImages.clear();
    }
}
