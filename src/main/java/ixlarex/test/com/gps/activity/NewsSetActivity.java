/*
 * Message settings screen. On create it restores the voice-prompt switch and the voice label from
 * preferences, shows or hides the auto-arm row by GPRS state, and asks the server for the phone
 * alarm state. Toggling the phone alarm or auto-arm switch posts the new state only when
 * MyApplication.isOwner is true; otherwise a non-cancelable dialog appears. The voice-prompt
 * switch is stored locally and shows or hides the row that opens VoiceSettingActivity.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class NewsSetActivity extends BaseActivity {

	@Bind(R.id.deleteAll)
	ToggleButton mVoicePrompt;
	@Bind(R.id.rb1)
	ToggleButton mPhonenotification;
	@Bind(R.id.title)
	TextView mTitle;
	@Bind(R.id.MyWebview)
	ToggleButton mAutomaticfortification;
	@Bind(R.id.trade_pager)
	RelativeLayout mAutomaticfortificationrelative;
	@Bind(R.id.rg)
	RelativeLayout mVoiceRelative;
	@Bind(R.id.rb0)
	TextView voice_text;
	
	//电话报警
	private RequestParams buildPhoneAlarmParams(String setAlarm) {
		// Sends MEMBER_ID and OPEN_STATE; phone_notification passes "1" for on and "0" for off.
		RequestParams p = new RequestParams();
		p.put("MEMBER_ID", MyApplication.memberId);
		p.put("OPEN_STATE", setAlarm);
		Log.i("SettingActivity：", " 电话报警"+MyApplication.memberId + " " + setAlarm);
		return p;
	}

	private void setPhoneAlarm(String isSetAlarm) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(ApiUrls.noticeEditUrl, buildPhoneAlarmParams(isSetAlarm),
				new NewsSetAlarmCallback(this));
	}

	private RequestParams buildPhoneParams() {
		RequestParams p = new RequestParams();
		p.put("MEMBER_ID", MyApplication.memberId);
		Log.i("SettingActivity：", " 电话报警"+MyApplication.memberId + " ");
		return p;
	}

	/**
	 * Asks noticeStateUrl for the current state, sending only MEMBER_ID;
	 * NewsSetPhoneNotificationCallback handles the reply.
	 */
	private void queryPhoneAlarm() {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(ApiUrls.noticeStateUrl, buildPhoneParams(),
				new NewsSetPhoneNotificationCallback(this));
	}

	@OnClick(R.id.rg)
	void Voice_relative() {
		Intent intent = new Intent(this, VoiceSettingActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.deleteAll)
	void voice_prompt() {
		// The ToggleButton has already flipped by the time this runs, so isChecked gives the new
		// state. That state is saved under voice_prompt and decides whether the voice row is
		// visible.
		if (mVoicePrompt.isChecked()) {
			mVoiceRelative.setVisibility(View.VISIBLE);
			PrefsHelper.getInstance().putBoolean("voice_prompt", true);
		} else {
			PrefsHelper.getInstance().putBoolean("voice_prompt", false);
			mVoiceRelative.setVisibility(View.GONE);
		}
	}
	@OnClick(R.id.rb1)
	void phone_notification() {
		
		// Only the vehicle owner (MyApplication.isOwner) may change this; others get a non-cancelable
		// notice.
		if (MyApplication.isOwner) {
			// isChecked already holds the post-tap state, so checking the switch turns the alarm
			// on with "1".
			if (mPhonenotification.isChecked()) {
				setPhoneAlarm("1");
			} else {
				setPhoneAlarm("0");
			}
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("温馨提示");
			dialog.setMessage("您不是该车车主，不具备该权限");
			dialog.setPositiveButton("知道了",new NewsSetPhoneNotificationDialogListener(this));
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
	@OnClick(R.id.MyWebview)
	void automatic_fortification() {
		if (MyApplication.isOwner) {
			if (mAutomaticfortification.isChecked()) {
				// Checked sends instruction "0001" and unchecked sends "0000", both through
				// setAutoFortification.
				setAutoFortification("0001");
			} else {
				setAutoFortification("0000");
			}
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("温馨提示");
			dialog.setMessage("您不是该车车主，不具备该权限");
			dialog.setPositiveButton("知道了",new NewsSetAutomaticFortificationDialogListener(this));
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	/**
	 * Unlike the other requests, this one uses camel-case keys, adds the device imei and a fixed
	 * start value, and carries the code in instruct.
	 */
	public RequestParams buildAutoFortParams(final String img) {
		RequestParams p = new RequestParams();
		p.put("memberId", MyApplication.memberId);
		p.put("imei", MyApplication.imei);
		p.put("start", "TRVBP11");
		p.put("sessionId", MyApplication.sessionId);
		p.put("instruct", img);
		System.out.println("自动设防 "+ MyApplication.imei +"  "+ MyApplication.memberId + "   "+img);
		return p;
	}

	void setAutoFortification(final String img) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(ApiUrls.instructMainUrl, buildAutoFortParams(img),
				new NewsSetAutomaticFortificationCallback(this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status bar is applied only on API 19 and above, where the flag exists.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_newsdetail);
		ButterKnife.bind(this);
		mTitle.setText("消息设置");
		// Restores the switches before the network query so the screen shows stored values at
		// once.
		refreshSettings();
		queryPhoneAlarm();
	}

	void refreshSettings() {

		// Defaults to true, so with nothing stored the voice prompt is on and its row is visible.
		if (PrefsHelper.getInstance().getBoolean("voice_prompt", true)) {
			mVoicePrompt.setChecked(true);
			mVoiceRelative.setVisibility(View.VISIBLE);
		} else {
			mVoicePrompt.setChecked(false);
			mVoiceRelative.setVisibility(View.GONE);
		}

		// The auto-arm row shows only when gprsConnected is false.
		if (MyApplication.gprsConnected == true) {	
			mAutomaticfortificationrelative.setVisibility(View.GONE);
		}else {
			mAutomaticfortificationrelative.setVisibility(View.VISIBLE);
		}
		
		// The auto-arm toggle follows MyApplication.automaticFortification and writes that value back to preferences.
		if (MyApplication.automaticFortification) {
			mAutomaticfortification.setChecked(true);
			PrefsHelper.getInstance().putBoolean("automatic_fortification",true);
		} else {
			mAutomaticfortification.setChecked(false);
			PrefsHelper.getInstance().putBoolean("automatic_fortification",	false);
		}
		// Only a stored "1" gives the male label; anything else, including the empty default,
		// shows the female label.
		if ((PrefsHelper.getInstance().getString("Soundselection", "")
				.equals("1"))) {
			voice_text.setText("男声");
		} else {
			voice_text.setText("女声");
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Repeats the label lookup on return from another activity, such as the voice screen that
		// Voice_relative opens, so a newly stored choice appears.
		if ((PrefsHelper.getInstance().getString("Soundselection", "")
				.equals("1"))) {
			voice_text.setText("男声");
		} else {
			voice_text.setText("女声");
		}
	}

	@OnClick(R.id.title_left)
	void left() {
		this.finish();
	}
}
