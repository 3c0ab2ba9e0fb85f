/*
 * Passes a click on the settings screen's voice-prompt switch to NewsSetActivity.voice_prompt.
 * Repeat clicks in quick succession are dropped by DebouncingOnClickListener.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the voice-prompt switch to the activity.
 */
class NewsSetVoicePromptClickListener extends DebouncingOnClickListener {
    final NewsSetActivity$$ViewBinder binder;
    final NewsSetActivity activity;

    NewsSetVoicePromptClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.voice_prompt();
    }
}
