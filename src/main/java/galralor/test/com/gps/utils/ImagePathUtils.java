package galralor.test.com.gps.utils;

import android.net.Uri;

/**
 * 把图片的 file:// 地址转成文件路径，其他原样返回
 */
public class ImagePathUtils {

    public static String resolvePath(String path) {
        if (path != null && path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
