/*
 * Butter Knife click listener that passes a tap on its bound view to
 * VoiceSettingActivity.Schoolboy_fortification().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceSchoolClickListener extends DebouncingOnClickListener {
    final VoiceSettingActivity$$ViewBinder binder;
    final VoiceSettingActivity activity;
    VoiceSchoolClickListener(VoiceSettingActivity$$ViewBinder binder,VoiceSettingActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    /**
     * Debouncing drops a repeated tap that arrives before the main thread handles its next
     * message.
     */
    @Override
    public void doClick(View p) {
        activity.Schoolboy_fortification();
    }
}
