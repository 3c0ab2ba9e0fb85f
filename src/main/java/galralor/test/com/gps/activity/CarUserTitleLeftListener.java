/*
 * Forwards a debounced click to CarUserActivity's titleleft method; the ButterKnife base class
 * drops repeat clicks arriving before the first is handled.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUserTitleLeftListener extends DebouncingOnClickListener
  {
    final CarUserActivity$$ViewBinder binder;
    final CarUserActivity activity;
    CarUserTitleLeftListener(CarUserActivity$$ViewBinder target, CarUserActivity source)
    {
      binder = target;
      activity = source;
    }

    @Override
    public void doClick(View view)
    {
      activity.titleleft();
    }
  }
