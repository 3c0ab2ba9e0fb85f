/*
 * Collects a fault description and optional photos, then posts them with member details and
 * location fields behind a loading dialog and a 10-second timeout. Picked image paths arrive in
 * onActivityResult; uploadImage posts each one after buildImageParams compresses it, and a
 * background thread task is started for the paths. refreshImageViews lays out thumbnails in two
 * rows around one shared add button. setData checks the text and calls submitFeedback, which sends
 * buildFeedbackParams. timeoutTimer and loadingDialog are shared by the upload and submit paths,
 * and both paths cancel any earlier timer before creating a new one.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.LocationManagerProxy;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.ImageUtils;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.ScreenUtils;
import galralor.test.com.gps.utils.ToastUtils;

public class ProblemfeedbackActivity extends BaseActivity {

	@Bind(R.id.title)
	TextView mTitle;
	@Bind(R.id.descript)
	EditText descript;
	@Bind(R.id.image_layout)
	LinearLayout linearLayout;
	@Bind(R.id.image_layout1)
	LinearLayout linearLayout1;
	@Bind(R.id.Submit)
	TextView mSubmit;
	private LocationManagerProxy locationManager;
	private ProblemfeedbackLocationListener locationListener;
	double latitude;
	double longitude;
	String location;
	LinearLayout.LayoutParams imageParams;
	ImageView addImageView;
	int imageSize;
	ArrayList<String> selectedImages;
	String picName = "";
	LoadingDialog loadingDialog;
	Handler handler = new ProblemfeedbackHandler(this);
	Timer timeoutTimer;

	@OnClick(R.id.title_left)
	void left(){
		finish();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			switch(requestCode){
			// Request code 3 carries the picked image paths in the select_result extra.
			case 3:
				selectedImages=data.getStringArrayListExtra("select_result");
				if(selectedImages!=null){
					picName="";
					for (int i = 0; i < selectedImages.size(); i++) {

						// Before each upload the previous timer is cancelled and the dialog
						// hidden, then the dialog is shown again. With three images the dialog is
						// shown three times, and only the last Timer survives the loop.
						if(timeoutTimer!=null){
							timeoutTimer.cancel();
							timeoutTimer=null;
							loadingDialog.cancel();
						}
						timeoutTimer=new Timer();
						loadingDialog.show(context,"",true,null);
						try {

							uploadImage(selectedImages.get(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// One 10-second timeout is scheduled after every upload has been posted, since
					// each post returns at once and its response comes later.
					timeoutTimer.schedule(new ProgressTimeoutTask(this), 10 * 1000);
				}
				startBackgroundTask();
				break;

			}
		}
	}
	private void startBackgroundTask() {
		new Thread(new ImagePathConvertTask(ProblemfeedbackActivity.this))
				.start();

	}

	Intent intent;

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	final void refreshImageViews() {
		// Emptying both rows also detaches the shared addImageView, so it can be added again
		// without already having a parent.
		linearLayout.removeAllViews();
		linearLayout1.removeAllViews();
		// With zero to two images, every thumbnail and then the add button go in the first row;
		// two images give that row three squares.
		if (selectedImages.size() < 3) {
			for (int i = 0; i < selectedImages.size(); i++) {
				ImageView imageView = new ImageView(context);
				linearLayout.addView(imageView, imageParams);
				File file = new File(selectedImages.get(i));
				// Each thumbnail is loaded from the local file and center-cropped to an imageSize
				// square, with the default image shown while it loads.
				Picasso.with(context).load(file)
						.placeholder(R.mipmap.default_error)
						.resize(imageSize, imageSize).centerCrop()
						.into(imageView);
			}
			if (selectedImages.size() < 4) {
				linearLayout.addView(addImageView, imageParams);
			} else {
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout1.addView(addImageView, imageParams);
			}
		} else {
			// From three images on, the second row is shown and the first four thumbnails fill the
			// first row. Five images give four in the first row and one plus the add button in the
			// second.
			linearLayout1.setVisibility(View.VISIBLE);
			for (int i = 0; i < selectedImages.size(); i++) {
				ImageView imageView = new ImageView(context);
				if (i < 4) {
					linearLayout.addView(imageView, imageParams);
				} else {
					linearLayout1.addView(imageView, imageParams);
				}
				File file = new File(selectedImages.get(i));
				Picasso.with(context).load(file)
						.placeholder(R.mipmap.default_error)
						.resize(imageSize, imageSize).centerCrop()
						.into(imageView);
			}
			// The add button follows in the second row while that row has room for it.
			if (linearLayout1.getChildCount() < 4) {
				linearLayout1.addView(addImageView, imageParams);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problemfeedback);
		ButterKnife.bind(this);
		initStatusBar();
		mTitle.setText("问题反馈");
		locationListener = new ProblemfeedbackLocationListener(this);
		loadingDialog = new LoadingDialog(this);
		locationManager = LocationManagerProxy.getInstance(this);
		// Requests location every 5000 ms or after a 10 m move, whichever comes first. The
		// updates are removed in onDestroy.
		locationManager.requestLocationUpdates("lbs", 5000, 10, locationListener);
		intent = new Intent();
		addImageView = new ImageView(context);
		addImageView.setId(R.id.action0);
		// This fits four squares per row: a 1080-pixel-wide screen gives (1080 - 100) / 4 = 245
		// pixels each, and four of them plus their 20-pixel left margins take 1060 pixels.
		imageSize = (ScreenUtils.getScreenMetrics(context).widthPixels - 100) / 4;
		imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
		imageParams.setMargins(20, 10, 0, 0);
		addImageView.setImageDrawable(getResources().getDrawable(R.mipmap.addpicture2x));
		addImageView.setLayoutParams(imageParams);
		addImageView.setOnClickListener(new AddImageClickListener(this));
		linearLayout.addView(addImageView);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

	public RequestParams buildImageParams(String path) {

		RequestParams params = new RequestParams();
		// The image is compressed into a copy in the cache directory, leaving the original untouched.
		path = ImageUtils.compressImage(path, new File(getCacheDir(), new File(path).getName()).getAbsolutePath(), 30);
		File imageFile = new File(path);
		try {
			System.out.println("file="+imageFile);
			// If the compressed file is missing or empty, the params stay empty and the post
			// carries no file.
			if (imageFile.exists() && imageFile.length() > 0) {
				params.put("file",imageFile);
				params.put("userPhoneId",MyApplication.memberId);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return params;
	}
	public void uploadImage(String path) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		// A new client is made for each image, so several uploads can be in flight at once;
		// ImageUploadCallback receives each response.
		httpClient.post(ApiUrls.saveImageUrl, buildImageParams(path), new ImageUploadCallback(this));
	}
	public RequestParams buildFeedbackParams() {

		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
		params.put("IMEI", MyApplication.imei);
		params.put("CONTENT", descript.getText().toString());
		params.put("LOCATION", location);
		params.put("LON", String.valueOf(longitude));
		params.put("PICNAME", picName);
		params.put("LAT",String.valueOf(latitude));
		System.out.println("PICTURE_NAME ="+picName+" "+String.valueOf(longitude)+"   "+String.valueOf(latitude)+" "+location);
		return params;
	}
	public void submitFeedback() {

		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(ApiUrls.upResponseUrl, buildFeedbackParams(), new SaveBreakCallback(this));
	}
	@OnClick(R.id.Submit)
	void setData(){
		// A description made only of spaces counts as empty, so it gets the prompt toast and no
		// request is sent.
		if(TextUtils.isEmpty(descript.getText().toString().trim())) {
			ToastUtils.show(ProblemfeedbackActivity.this,"请描述故障现象");
		}else {
			if (timeoutTimer != null){
				timeoutTimer.cancel();}
			timeoutTimer = new Timer();
			// The timeout is scheduled before posting, so it fires after 10 seconds even if no
			// response ever arrives.
			timeoutTimer.schedule(new ProgressTimeoutTask(ProblemfeedbackActivity.this), 10 * 1000);
			loadingDialog.show(context,"",true,null);
			submitFeedback();
		}

	}
}
