/*
 * Fetches one image URL on a background thread, decodes it, and hands the bitmap to the fragment
 * on the main thread.
 */
package ixlarex.test.com.gps.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载车辆的品牌图标并交给 MainFragment.saveLogo 保存，下次启动页显示它；下载失败时不保存。
 */
class LogoLoadTask extends AsyncTask<String, Void, Bitmap> {
    final MainFragment fragment;

    LogoLoadTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only urls[0] is read, and try-with-resources closes the stream. Any exception, including
        // a malformed URL, ends in null, as does data BitmapFactory cannot decode.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Saving is skipped after a failed download, and also once the fragment is no longer
        // attached to an activity.
        if (bitmap != null && fragment.getActivity() != null) {
            fragment.saveLogo(bitmap);
        }
    }
}
