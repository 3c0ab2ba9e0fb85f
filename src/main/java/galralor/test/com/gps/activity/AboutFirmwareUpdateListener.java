/*
 * Forwards a debounced click to the About screen's firmware_update method; ButterKnife's
 * DebouncingOnClickListener drops repeat clicks arriving before the first one is handled.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutFirmwareUpdateListener extends DebouncingOnClickListener
  {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;
    AboutFirmwareUpdateListener(AboutActivity$$ViewBinder target, AboutActivity source)
    {
      binder = target;
      activity = source;
    }

    @Override
    public void doClick(View view)
    {
      activity.firmware_update();
    }
  }
