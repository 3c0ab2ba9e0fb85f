/*
 * Handler that turns messages from the APK download into UI changes on the held BaseActivity. what
 * -1 shows an error toast, and 1 moves the progress bar and percentage label. 2 closes the
 * progress dialog and launches the package installer for the downloaded file. From API 24 the
 * installer gets a FileProvider content Uri, and from API 26 the install-unknown-apps permission
 * is checked first. Every message, whatever its what value, also reaches the base Handler.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

import galralor.test.com.gps.utils.ToastUtils;

class UpdateMessageHandler extends Handler {
    final BaseActivity activity;
    /**
     * The no-argument Handler constructor attaches to the calling thread's Looper. Create this on
     * the UI thread, because the view updates below must run there.
     */
    UpdateMessageHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // If the handling thread has been interrupted, the switch is skipped and only the base
        // call runs.
        if(!Thread.currentThread().isInterrupted()) {
            switch( msg.what) {
            case -1: 
                // The error text is read from the message Bundle under the key "error", and
                // getString returns null when that key is absent.
                Bundle data = msg.getData();
                String error = data.getString("error");
                Toast.makeText(BaseActivity.context, error, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // arg1 carries the percentage, which is also stored in downloadProgress. For arg1
                // = 42, the bar is set to 42 and the label reads the loaded-for-you prefix
                // followed by 42%.
                activity.progressBar.setProgress(msg.arg1);
                activity.downloadProgress = msg.arg1;
                activity.progressText.setText((new StringBuilder("已为您加载了：")).append(activity.downloadProgress).append("%").toString());
                break;
            case 2:
                activity.dialog.dismiss();
                // The installer Intent is kept in the activity's installIntent field, not a local,
                // before it is configured and started.
                activity.installIntent = new Intent("android.intent.action.VIEW");
                if(android.os.Build.VERSION.SDK_INT >= 24) {
                    activity.installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    File file = new File(BaseActivity.context.getExternalFilesDir(null), "Ixlarex_GPS.apk");
                    // The authority is the package name plus ".fileprovider". It has to match the
                    // provider declared in the manifest, and the file must lie under a path that
                    // provider shares.
                    Uri uri = FileProvider.getUriForFile(BaseActivity.context, (new StringBuilder(String.valueOf(BaseActivity.context.getPackageName()))).append(".fileprovider").toString(), file);
                    activity.installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // From API 26 the app also needs the install-unknown-apps permission. Without
                    // it, the user gets a toast asking to enable it and is sent to the settings
                    // screen instead of the installer.
                    if(android.os.Build.VERSION.SDK_INT >= 26) {
                        if(BaseActivity.context.getPackageManager().canRequestPackageInstalls())
                            BaseActivity.context.startActivity(activity.installIntent);
                        else
                        {
                            ToastUtils.show(BaseActivity.context, "请打开安装未知应用权限");
                            activity.openUnknownSourcesSettings();
                        }
                    } else
                        BaseActivity.context.startActivity(activity.installIntent);
                } else
                {
                    // Below API 24, a plain file Uri to the same APK in the app's external files
                    // directory is passed directly.
                    activity.installIntent.setDataAndType(Uri.fromFile(new File(BaseActivity.context.getExternalFilesDir(null), "Ixlarex_GPS.apk")), "application/vnd.android.package-archive");
                    activity.installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseActivity.context.startActivity(activity.installIntent);
                }
                break;
            }
        }
        // Every message reaches this line, including unknown what values and messages on an
        // interrupted thread.
        super.handleMessage(msg);
    }
}
