/*
 * Collects a written fault description, optional pictures and the current position, and posts them
 * as feedback. onCreate binds the views, starts location updates and puts an add-picture button in
 * the first picture row. Picked pictures come back through onActivityResult, which posts each file
 * with uploadFile and then starts uploadImages on a worker thread; refreshImageViews lays the
 * pictures out in two rows. The submit click checks the description, arms a 10-second Timer with a
 * timeout task, shows the loading dialog and posts buildFormParams, which reads longitude,
 * latitude, location and pictureName as they stand at that moment.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ImageCompressUtil;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.ScreenUtil;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.amap.api.location.LocationManagerProxy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Timer;

import galralor.test.com.gps.R;

public class ProblemfeedbackActivity extends BaseActivity{
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.zhifubao_relative)
    EditText descript;
    @Bind(R.id.zhifubao2x)
    LinearLayout linearLayout;
    @Bind(R.id.weixin_relative)
    LinearLayout linearLayout1;
    @Bind(R.id.weixin)
    TextView mSubmit;
    private LocationManagerProxy locationManager;
    private ProblemfeedbackLocationListener locationListener;
    LinearLayout.LayoutParams imageParams;
    int imageSize;
    Timer timeoutTimer;
    LoadingDialog loadingDialog;
    Intent intent;
    double longitude;
    double latitude;
    String location;
    String pictureName = "";
    ImageView addButton;
    ArrayList<String> selectedPaths;
    Handler handler = new ProblemfeedbackUpdateHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        mTitle.setText("问题反馈");
        locationListener = new ProblemfeedbackLocationListener(this);
        loadingDialog = new LoadingDialog(this);
        locationManager = LocationManagerProxy.getInstance(this);
        // Updates come from the "lbs" provider, with 5000 and 10 as the minimum time and distance,
        // and keep arriving until onDestroy removes the listener.
        locationManager.requestLocationUpdates("lbs", 5000, 10, locationListener);
        intent = new Intent();
        // 通过代码设置图片大小
        addButton = new ImageView(appContext);
        addButton.setId(R.id.text_imei);
        // Four squares plus their margins fit across the screen: on a 1080-pixel-wide display the
        // size is (1080 - 100) / 4 = 245, and four images with 20-pixel left margins take 1060
        // pixels.
        imageSize = (ScreenUtil.getDisplayMetrics(appContext).widthPixels - 100) / 4;
        imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        imageParams.setMargins(20, 10, 0, 0);
        addButton.setImageDrawable(getResources()
                .getDrawable(R.mipmap.addpicture2x));
        addButton.setLayoutParams(imageParams);
        addButton.setOnClickListener(new AddImageClickListener(this));
        linearLayout.addView(addButton);
    }

    /**
     * Rebuilds both rows from selectedPaths, which onActivityResult must already have set, or the
     * size call fails.
     */
    final void refreshImageViews() {
        // Clearing both rows also detaches addButton from whichever row held it; adding a view
        // that still has a parent throws IllegalStateException.
        linearLayout.removeAllViews();
        linearLayout1.removeAllViews();
        ImageView imageView;
        // From three pictures on, the second row is shown; the add button follows in the second
        // row while that row has room for it.
        if (selectedPaths.size() >= 3) {
            linearLayout1.setVisibility(View.VISIBLE);
            for (int i = 0; i < selectedPaths.size(); i++) {
                imageView = new ImageView(appContext);
                // The first row takes indexes 0 to 3. For example, five pictures give four in the
                // first row and one in the second, followed by the add button.
                if (i < 4) {
                    linearLayout.addView(imageView, imageParams);
                } else {
                    linearLayout1.addView(imageView, imageParams);
                }
                File imgFile = new File(selectedPaths.get(i));
                Picasso.with(appContext).load(imgFile).placeholder(R.mipmap.dismiss_iamge).resize(imageSize, imageSize).centerCrop().into(imageView);
            }
            // With eight or more pictures the second row is full, and the add button is not shown.
            if (linearLayout1.getChildCount() < 4) {
                linearLayout1.addView(addButton, imageParams);
            }
        } else {
            for (int i = 0; i < selectedPaths.size(); i++) {
                imageView = new ImageView(appContext);
                linearLayout.addView(imageView, imageParams);
                File imgFile = new File(selectedPaths.get(i));
                Picasso.with(appContext).load(imgFile).placeholder(R.mipmap.dismiss_iamge).resize(imageSize, imageSize).centerCrop().into(imageView);
            }
            if (selectedPaths.size() < 4) {
                linearLayout.addView(addButton, imageParams);
            } else {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout1.addView(addButton, imageParams);
            }
        }
    }

    /**
     * Runs ImageUploadTask on a new thread, keeping its work off the UI thread.
     */
    private void uploadImages() {
        new Thread(new ImageUploadTask(this)).start();
    }

    /**
     * Compresses the picture at path with ImageCompressUtil and builds a multipart body from the
     * result. The file and userPhoneId are added only when the compressed file exists and is not
     * empty; otherwise the params come back empty and uploadFile still posts them.
     */
    public RequestParams buildFileParams(String path) {
        RequestParams params = new RequestParams();
        String display_name = path;
        String new_path = path;
        String file_path = ImageCompressUtil.compressImage(new_path, display_name, 30);
        File file = new File(file_path);
        try {
            System.out.println("file=" + file);
            if (file.exists() && file.length() > 0) {
                params.put("file", file);
                params.put("userPhoneId", MyApplication.memberId);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 上传图片方法
     */
    public void uploadFile(String path) {
        // Each upload gets its own client; the response goes to ImageUploadCallback, which holds
        // this activity.
        String url = ApiUrls.saveImageUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildFileParams(path);
        client.post(url, params, new ImageUploadCallback(this));
    }

    /**
     * Builds the form from the session fields in MyApplication, the typed description and the
     * stored position. Until a position is stored the doubles are 0.0 and are sent as "0.0".
     */
    public RequestParams buildFormParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("IMEI", MyApplication.imei);
        params.put("CONTENT", descript.getText().toString());
        params.put("LOCATION", location);
        params.put("LON",String.valueOf(longitude));
        params.put("PICNAME", pictureName);
        params.put("LAT",String.valueOf(latitude));
        System.out.println("PICTURE_NAME =" + pictureName+" "+String.valueOf(longitude)+"   "+String.valueOf(latitude)+" "+location);
        return params;
    }

    public void submitFeedback() {
        String url = ApiUrls.upResponseUrl;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildFormParams();
        client.post(url, params, new BreakSaveCallback(this));
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @OnClick(R.id.weixin)
    @SuppressWarnings("unused")
    void setData() {
        // Trimming means a description of only spaces is rejected with a toast, and nothing is
        // sent.
        if (TextUtils.isEmpty(descript.getText().toString().trim())) {
            ToastUtil.show(this, "请描述故障现象");
        } else {
            // Cancelling the earlier Timer drops its pending timeout, so only the newest submit
            // can fire one.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();
            // The timeout task runs 10000 ms later on the Timer's own thread unless it is
            // cancelled first.
            timeoutTimer.schedule(new ProblemfeedbackTimeoutTask(this), 10000);
            loadingDialog.show(appContext, "", true, null);
            submitFeedback();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity goes away, so the listener is no longer
        // called for it.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled; cancelled picks and other codes change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // The picked paths arrive under "select_result"; when the extra is null, no
                    // uploads are posted here.
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    if (selectedPaths != null) {
                        // Reset before the new uploads, so the value from an earlier pick is not
                        // sent with this one.
                        pictureName = "";
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            // Each pass cancels the previous Timer and dialog and shows the dialog
                            // again. With three paths, for example, three uploads are posted back
                            // to back and only the last Timer is left.
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer = null;
                                loadingDialog.cancel();
                            }
                            timeoutTimer = new Timer();
                            loadingDialog.show(appContext, "", true, null);
                            try {
                                uploadFile(selectedPaths.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // One 10000 ms timeout covers the whole batch; it is scheduled after every
                        // post has started.
                        timeoutTimer.schedule(new ProblemfeedbackTimeoutTask(this), 10000);
                    }
                    uploadImages();
                    break;
            }
        }
    }
}
