/*
 * Applies the colour already held in colorChoice when its view is clicked, instead of reading a
 * list item: a named colour goes to carParams and the label, 其他 opens a dialog for typing one, and
 * popupWindow is closed at the end.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogBuilder;

//颜色
class ColorSelectClickListener implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    ColorSelectClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v) {

        // Null, empty and 其他 are excluded so that only a real colour, such as one picked earlier
        // from the list, is written.
        if (!(activity.colorChoice == null || activity.colorChoice.equals("") || activity.colorChoice.equals("其他"))) {
            activity.carParams.setColor(activity.colorChoice);
            activity.colorText.setText(activity.colorChoice);
        }
        // The dialog is built like the list version but with the Color* callbacks, which take this
        // listener to reach the activity.
        if (activity.colorChoice.equals("其他")) {
            new DialogBuilder(activity).setContentLayout(R.layout.content_dialog).setInitCallback(new ColorDialogInitCallback(this)).
                    setTitle("请输入").setConfirmCallback(new ColorDialogConfirmCallback(this)).setCancelCallback(new ColorDialogCancelCallback(this)).setWidth(600).create().show();
        }

        activity.popupWindow.dismiss();
    }
}
