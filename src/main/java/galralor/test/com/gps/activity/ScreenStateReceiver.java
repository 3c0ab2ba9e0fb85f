/*
 * Broadcast receiver for the warning screen. Screen off, screen on and system dialog close
 * broadcasts only stop soundPlayer. ALL_WARNING, or a WARNING_IGNORE_ACTION whose name extra
 * matches warningType, also finishes the activity.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import galralor.test.com.gps.utils.BroadcastActions;

class ScreenStateReceiver extends BroadcastReceiver {
    final WarningActivity activity;
    ScreenStateReceiver(WarningActivity activity){
        this.activity=activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These three system actions silence the sound but leave the warning screen showing.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            System.out.println("点击了");
            if(activity.soundPlayer != null) {
                activity.soundPlayer.stop();
            }
        }
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            System.out.println("点击了");
            if(activity.soundPlayer != null) {
                activity.soundPlayer.stop();
            }
        }
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            System.out.println("点击了");
            if(activity.soundPlayer != null) {
                activity.soundPlayer.stop();
            }
        }
        if (BroadcastActions.WARNING_IGNORE_ACTION.equals(intent.getAction())) {
            // The name extra is compared with warningType, so each open warning screen closes only
            // for the ignore broadcast of its own type.
            String name = intent.getStringExtra("name");
            System.out.println("点击了 "+name+"  "+activity.warningType);
            if(name.equals(activity.warningType)){
                if(activity.soundPlayer != null) {
                    activity.soundPlayer.stop();
                }
                activity.finish();
            }
        }
        // ALL_WARNING finishes this screen whatever its warningType is.
        if (BaseActivity.ALL_WARNING.equals(intent.getAction())) {
            if(activity.soundPlayer != null) {
                activity.soundPlayer.stop();
            }
            activity.finish();
        }
    }

}
