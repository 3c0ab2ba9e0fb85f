/*
 * Fetches the logo on the AsyncTask background thread and hands the decoded bitmap to the owning
 * MainActivity on the UI thread. doInBackground turns every exception into a null result, and
 * onPostExecute drops null.
 */
package galralor.test.com.gps.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the vehicle logo from the given URL off the UI thread, then stores it through
 * saveLogoBitmap. A failed download stores nothing.
 */
class LogoDownloadTask extends AsyncTask<String, Void, Bitmap> {
    final MainActivity activity;

    LogoDownloadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            // Only the first URL is used; called with no arguments, urls[0] throws, and the catch
            // turns that into null.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Both timeouts are 10 seconds, so a stalled server ends in an exception and a null
            // result instead of a blocked worker.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not a decodable image, which
                // onPostExecute then skips.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs even when decoding throws, so the stream and connection are released on
                // every path past getInputStream.
                in.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The bitmap is also dropped when activity.getActivity() returns null.
        if (bitmap != null && activity.getActivity() != null) {
            activity.saveLogoBitmap(bitmap);
        }
    }
}
