/*
 * Debounced Butter Knife click listener that forwards a tap on its view to
 * NewsSetActivity.voice_prompt; it holds the view binder alongside the activity, and repeat taps
 * inside the debounce window are dropped.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoicePromptClickListener extends DebouncingOnClickListener {
    final NewsSetActivity$$ViewBinder binder;
    final NewsSetActivity activity;

    VoicePromptClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.voice_prompt();
    }
}
