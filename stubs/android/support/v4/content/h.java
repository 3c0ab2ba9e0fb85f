// Stand-in name for support-v4's ContextCompat permission check; hands on to it.
package android.support.v4.content;

import android.content.Context;

public class h {

    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
