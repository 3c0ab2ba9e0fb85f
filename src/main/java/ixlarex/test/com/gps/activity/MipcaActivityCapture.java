package ixlarex.test.com.gps.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ToastUtil;

import galralor.test.com.gps.R;

/**
 * 扫一扫: the back camera's preview frames are decoded with ZXing, and a code found plays the
 * beep. Opened for a value ("saoma" = "1", the frame number) the text goes back to the caller
 * under "result" at once. Opened from binding, the scanned IMEI is first sent to be bound: a
 * tracker that another member owns shows the no-permission dialog, whose call button dials the
 * owner's phone kept in resultText; any other answer hands the IMEI back to binding.
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    String resultText;
    String scannedText;
    final Handler handler = new PermissionDialogHandler(this);
    private final MultiFormatReader reader = new MultiFormatReader();
    Camera camera;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.title_left).setOnClickListener(new CloseClickListener(this));
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new RewindOnCompletionListener(this));
        }
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            ToastUtil.show(this, "无法打开相机，请检查相机权限");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Each preview frame (NV21: its first width x height bytes are the luminance) is searched for
     * a code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            closeCamera();
            handleDecode(text);
        } catch (NotFoundException e) {
            // No code in this frame: the next one is tried.
        } finally {
            reader.reset();
        }
    }

    void handleDecode(String text) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if ("1".equals(getIntent().getStringExtra("saoma"))) {
            returnResult(text);
            return;
        }
        scannedText = text;
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("sessionId", MyApplication.sessionId);
        params.put("imei", text);
        params.put("type", "bodyguard");
        new AsyncHttpClient().post(ApiUrls.checkProductUrl, params, new CaptureBindCallback(this));
    }

    void returnResult(String text) {
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeCamera();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
