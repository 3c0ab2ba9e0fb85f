/*
 * Downscales an image by a power-of-two sample size and writes it as a JPEG. decode reads the file
 * through a stream and turns any failure into null.
 */
package galralor.test.com.gps.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 压缩图片
 */
public class ImageUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * 缩到长边不超过 1280 像素，按 quality 存成 JPEG 到 targetPath；读不出图片时返回原路径
     */
    public static String compressImage(String filePath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills in only outWidth and outHeight, without allocating any pixels.
        options.inJustDecodeBounds = true;
        decode(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side, divided by it, fits. For 4000×3000:
        // 4000/1 = 4000, 4000/2 = 2000, then 4000/4 = 1000, so sampleSize is 4 and the result is
        // about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        try {
            FileOutputStream out = new FileOutputStream(targetPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            return targetPath;
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        } finally {
            // The bitmap is recycled after the compress attempt on every path, including a failed
            // write where the original path is returned.
            bitmap.recycle();
        }
    }

    private static Bitmap decode(String filePath, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }
}
