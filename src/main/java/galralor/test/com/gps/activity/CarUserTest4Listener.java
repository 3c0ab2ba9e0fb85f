/*
 * Forwards a debounced click to CarUserActivity's test4 method; the ButterKnife base class drops
 * repeat clicks arriving before the first is handled.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUserTest4Listener extends DebouncingOnClickListener
  {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;
    CarUserTest4Listener(CarUserActivity$$ViewBinder target, CarUserActivity source)
    {
      binder = target;
      activity = source;
    }

    @Override
    public void doClick(View view)
    {
      activity.test4();
    }
  }
