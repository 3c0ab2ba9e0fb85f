/*
 * Runnable posted by CityLocationListener one second after a city is found; running it stops the
 * fragment's location updates.
 */
package ixlarex.test.com.gps.activity;

class LocationRetryTask
    implements Runnable
{

    LocationRetryTask(CityLocationListener citylocationlistener)
    {
        listener = citylocationlistener;
    }

    public void run()
    {
        listener.fragment.stopLocation();
    }

    final CityLocationListener listener;
}
