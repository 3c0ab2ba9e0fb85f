/*
 * Forwards a debounced click to CarUserActivity's test7 method; the ButterKnife base class drops
 * repeat clicks arriving before the first is handled.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUserTest7Listener extends DebouncingOnClickListener
  {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;
    CarUserTest7Listener(CarUserActivity$$ViewBinder target, CarUserActivity source)
    {
      binder = target;
      activity = source;
    }

    @Override
    public void doClick(View view)
    {
      activity.test7();
    }
  }
