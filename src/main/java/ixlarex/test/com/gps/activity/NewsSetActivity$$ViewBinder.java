/*
 * Connects a NewsSetActivity to its layout. bind looks up each required view by id and casts it
 * into the matching field. For five of the views it also attaches a debouncing click listener that
 * calls the activity's handler method. unbind nulls the seven fields but leaves the listeners on
 * the views.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class NewsSetActivity$$ViewBinder<T extends ixlarex.test.com.gps.activity.NewsSetActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'mVoicePrompt' and method 'voice_prompt'");
    target.mVoicePrompt = finder.castView(view, R.id.deleteAll, "field 'mVoicePrompt'");
    // Debouncing drops clicks that arrive in quick succession, so one tap calls voice_prompt once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.voice_prompt();
        }
      });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mPhonenotification' and method 'phone_notification'");
    target.mPhonenotification = finder.castView(view, R.id.rb1, "field 'mPhonenotification'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.phone_notification();
        }
      });
    // mTitle, the trade_pager row and voice_text are bound only as fields, with no click handler.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.MyWebview, "field 'mAutomaticfortification' and method 'automatic_fortification'");
    target.mAutomaticfortification = finder.castView(view, R.id.MyWebview, "field 'mAutomaticfortification'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.automatic_fortification();
        }
      });
    view = finder.findRequiredView(source, R.id.trade_pager, "field 'mAutomaticfortificationrelative'");
    target.mAutomaticfortificationrelative = finder.castView(view, R.id.trade_pager, "field 'mAutomaticfortificationrelative'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mVoiceRelative' and method 'Voice_relative'");
    target.mVoiceRelative = finder.castView(view, R.id.rg, "field 'mVoiceRelative'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.Voice_relative();
        }
      });
    view = finder.findRequiredView(source, R.id.rb0, "field 'voice_text'");
    target.voice_text = finder.castView(view, R.id.rb0, "field 'voice_text'");
    // title_left is bound only for its click; no field keeps it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.left();
        }
      });
  }

  /**
   * Only fields are cleared; after this the activity must not reach these views through its
   * fields.
   */
  @Override public void unbind(T target) {
    target.mVoicePrompt = null;
    target.mPhonenotification = null;
    target.mTitle = null;
    target.mAutomaticfortification = null;
    target.mAutomaticfortificationrelative = null;
    target.mVoiceRelative = null;
    target.voice_text = null;
  }
}
