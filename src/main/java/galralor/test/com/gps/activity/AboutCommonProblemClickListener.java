/*
 * Sends a click to AboutActivity.Common_problem. ButterKnife's DebouncingOnClickListener first
 * drops rapid repeat taps and then calls doClick.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCommonProblemClickListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutCommonProblemClickListener(AboutActivity$$ViewBinder paramAboutActivity$$ViewBinder, AboutActivity paramAboutActivity)
  {
    this.binder = paramAboutActivity$$ViewBinder;
    this.activity = paramAboutActivity;
  }

  /**
   * The base class's onClick calls this only for a click that passes its debounce check, so
   * Common_problem runs once per accepted tap.
   */
  public void doClick(View paramView)
  {
    this.activity.Common_problem();
  }
}
