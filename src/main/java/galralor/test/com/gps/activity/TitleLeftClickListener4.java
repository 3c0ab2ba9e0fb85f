/*
 * Debounced click handler for the title's left control in NewListDetailActivity; a click calls
 * activity.titleleft(), and Butter Knife's base class drops repeat taps that arrive too close
 * together.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleLeftClickListener4 extends DebouncingOnClickListener {
  final NewListDetailActivity$$ViewBinder binder;
final NewListDetailActivity activity;

  TitleLeftClickListener4(NewListDetailActivity$$ViewBinder binder, NewListDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.titleleft();
  }
}
