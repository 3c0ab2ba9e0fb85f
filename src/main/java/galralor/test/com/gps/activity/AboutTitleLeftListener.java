/*
 * Forwards a debounced click to the About screen's title_left method; the ButterKnife base class
 * ignores extra clicks arriving before the first is handled.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutTitleLeftListener extends DebouncingOnClickListener
  {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;
    AboutTitleLeftListener(AboutActivity$$ViewBinder target, AboutActivity source)
    {
      binder = target;
      activity = source;
    }

    @Override
    public void doClick(View view)
    {
      activity.title_left();
    }
  }
