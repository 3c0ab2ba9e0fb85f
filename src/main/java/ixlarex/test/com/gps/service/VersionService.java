/*
 * Keeps a started service component alive while the app is in the background. It does no work of
 * its own and cannot be bound.
 */
package ixlarex.test.com.gps.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台下载：更新进度对话框关闭后下载线程继续运行，此服务让应用在后台时保持运行
 */
public class VersionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, the service is not recreated on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
