// Stand-in name for support-v4's ActivityCompat.OnRequestPermissionsResultCallback.
package android.support.v4.app;

public interface c extends ActivityCompat.OnRequestPermissionsResultCallback {
}
