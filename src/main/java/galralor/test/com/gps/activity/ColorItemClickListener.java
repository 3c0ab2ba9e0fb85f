/*
 * Handles a pick in the colour list: the picked DeviceConfig's colour is stored in colorChoice, a
 * named colour is applied at once, the 其他 (other) entry opens a dialog for typing one, and the
 * popup is closed afterwards.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.DeviceConfig;
import galralor.test.com.gps.utils.DialogBuilder;

class ColorItemClickListener  implements AdapterView.OnItemClickListener
{
    CarSettingModifyActivity activity;
    ColorItemClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        DeviceConfig ColorItem = (DeviceConfig) parent.getItemAtPosition(position);
        activity.colorChoice = ColorItem.getColor();
        System.out.println("curCarColor:"+activity.colorChoice);

        // A named colour goes straight into carParams and the colour label; null, empty and 其他 are
        // skipped here, so nothing is overwritten with them.
        if (!(activity.colorChoice == null || activity.colorChoice.equals("") || activity.colorChoice.equals("其他"))) {
            activity.carParams.setColor(activity.colorChoice);
            activity.colorText.setText(activity.colorChoice);
        }
        // Only 其他 opens the input dialog; its confirm callback later writes the typed text into
        // carParams and the label.
        if (activity.colorChoice.equals("其他")) {
            new DialogBuilder(activity).setContentLayout(R.layout.content_dialog).setInitCallback(new ColorItemDialogInitCallback(this)).
                    setTitle("请输入").setConfirmCallback(new ColorItemDialogConfirmCallback(this)).setCancelCallback(new ColorItemDialogCancelCallback(this)).setWidth(600).create().show();

        }

        // Runs for every pick, so the list closes whether a colour was applied or the dialog was
        // opened.
        activity.popupWindow.dismiss();
    }
}
