/*
 * Connects NewsSetActivity's seven annotated fields to views found in source. It also attaches
 * click listeners for the voice prompt, phone notification, automatic fortification, voice row and
 * title-left views, and each listener is given this binder and the target. unbind nulls the seven
 * fields but leaves the listeners on the views.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewsSetActivity$$ViewBinder<T extends NewsSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the layout must hold every id listed
        // here. The description string names the field and method for that failure message.
        view = finder.findRequiredView(source, R.id.voice_prompt, "field 'mVoicePrompt' and method 'voice_prompt'");
        target.mVoicePrompt = finder.castView(view, R.id.voice_prompt, "field 'mVoicePrompt'");
        view.setOnClickListener(new NewsSetVoicePromptClickListener(this,target));
        view = finder.findRequiredView(source, R.id.phone_notification, "field 'mPhonenotification' and method 'phone_notification'");
        target.mPhonenotification = finder.castView(view, R.id.phone_notification, "field 'mPhonenotification'");
        view.setOnClickListener(new NewsSetPhoneNotifyClickListener(this,target));
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.automatic_fortification, "field 'mAutomaticfortification' and method 'automatic_fortification'");
        target.mAutomaticfortification = finder.castView(view, R.id.automatic_fortification, "field 'mAutomaticfortification'");
        view.setOnClickListener(new NewsSetAutoFortifyClickListener(this,target));
        view = finder.findRequiredView(source, R.id.automatic_fortification_relative, "field 'mAutomaticfortificationrelative'");
        target.mAutomaticfortificationrelative = finder.castView(view, R.id.automatic_fortification_relative, "field 'mAutomaticfortificationrelative'");
        // The voice row is both stored and clickable; the activity later shows or hides it to
        // match the voice prompt toggle.
        view = finder.findRequiredView(source, R.id.Voice_relative, "field 'mVoiceRelative' and method 'Voice_relative'");
        target.mVoiceRelative = finder.castView(view, R.id.Voice_relative, "field 'mVoiceRelative'");
        view.setOnClickListener(new NewsSetVoiceRelativeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.voice_text, "field 'voice_text'");
        target.voice_text = finder.castView(view, R.id.voice_text, "field 'voice_text'");
        // title_left has a click listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
        view.setOnClickListener(new NewsSetLeftClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.mVoicePrompt = null;
        target.mPhonenotification = null;
        target.mTitle = null;
        target.mAutomaticfortification = null;
        target.mAutomaticfortificationrelative = null;
        target.mVoiceRelative = null;
        target.voice_text = null;
    }
}
