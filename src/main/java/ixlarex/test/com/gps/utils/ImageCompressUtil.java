/*
 * Decodes an image file and writes it again as a JPEG at the given quality in the app's cache
 * directory. The file name comes from the last path part of name plus ".jpg".
 */
package ixlarex.test.com.gps.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import ixlarex.test.com.gps.application.MyApplication;

/**
 * 压缩图片：按给定质量重存为 JPEG（放在应用缓存目录，文件名取自 name），返回新文件的路径
 */
public class ImageCompressUtil {

    public static String compressImage(String path, String name, int quality) {
        // Only the last part of name is kept, so "a/b/photo" gives "photo.jpg" in the cache dir;
        // an existing file with that name is overwritten.
        File out = new File(MyApplication.getContext().getCacheDir(), new File(name).getName() + ".jpg");
        try (FileInputStream in = new FileInputStream(path); FileOutputStream stream = new FileOutputStream(out)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned in every case, including when decoding failed and the file was left
        // empty.
        return out.getPath();
    }
}
