/*
 * Debounced click handler that ButterKnife's generated About binder attaches to a view; each
 * accepted click calls the activity's setting() method.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutSettingClickListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutSettingClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setting();
  }
}
