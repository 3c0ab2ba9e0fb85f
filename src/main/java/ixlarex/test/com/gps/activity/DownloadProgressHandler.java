/*
 * Handles messages from the APK download. A what of -1 shows the bundle's error text as a toast, 1
 * updates the progress bar and tip text, and 2 closes the version dialog and starts installing the
 * downloaded file. Progress and the install intent are written into fields of the owning activity,
 * so its progress bar, tip text and version dialog must exist before these messages arrive.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import ixlarex.test.com.gps.utils.ToastUtil;

import java.io.File;

//显示下载进度并安装
class DownloadProgressHandler extends Handler {
    final BaseActivity activity;

    DownloadProgressHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are ignored while the handling thread is interrupted, but the superclass call
        // below still runs.
        if (!Thread.currentThread().isInterrupted()) {
            switch(msg.what) {
                case -1:
                    String error = msg.getData().getString("error");
                    Toast.makeText(BaseActivity.appContext, error, Toast.LENGTH_SHORT).show();

                    break;
                case 1:
                    // Example: an arg1 of 42 sets the bar to 42 and the tip to 已为您加载了：42%.
                    activity.progressBar.setProgress(msg.arg1);
                    activity.downloadProgress = msg.arg1;
                    activity.tipText.setText("已为您加载了：" + activity.downloadProgress + "%");
                    break;
                //完成
                case 2:
                    activity.versionDialog.dismiss();
                    activity.installIntent = new Intent(Intent.ACTION_VIEW);
                    //Android 7.0 增大权限控制
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android 7.0 a file URI cannot be handed to another app, so the APK
                        // is exposed through the FileProvider authority made of the package name
                        // plus .fileprovider, with read permission granted.
                        activity.installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        File apkFile = new File(BaseActivity.appContext.getExternalFilesDir(null), "Ixlarex_GPS.apk");
                        Uri apkUri = FileProvider.getUriForFile(BaseActivity.appContext, BaseActivity.appContext.getPackageName() + ".fileprovider", apkFile);
                        activity.installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From Android 8.0 the user must allow this app to install unknown
                            // apps. Without that permission the user is sent to the settings
                            // screen instead of the installer.
                            boolean hasInstallPermission = BaseActivity.appContext.getPackageManager().canRequestPackageInstalls();
                            if (!hasInstallPermission) {
                                // 请求安装未知应用来源的权限
                                ToastUtil.show(BaseActivity.appContext, "请打开安装未知应用权限");
                                activity.openInstallPermissionSettings();
                            } else {
                                BaseActivity.appContext.startActivity(activity.installIntent);
                            }
                        } else {
                            BaseActivity.appContext.startActivity(activity.installIntent);
                        }
                    } else {
                        // Older versions pass the APK in the app's external files directory as a
                        // plain file URI.
                        activity.installIntent.setDataAndType(Uri.fromFile(new File(BaseActivity.appContext.getExternalFilesDir(null), "Ixlarex_GPS.apk")), "application/vnd.android.package-archive");
                        activity.installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseActivity.appContext.startActivity(activity.installIntent);
                    }
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
