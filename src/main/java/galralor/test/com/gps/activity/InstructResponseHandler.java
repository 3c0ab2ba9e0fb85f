/*
 * Handles the reply to a command sent to the device from MainActivity. On result "1" it stores the
 * returned serial number in mapLocationKey and records the state the command implies. On the first
 * attempt only, it plays a sound and shows the message. It then starts a one-second
 * InstructCountTimerTask if none is running; other results change nothing.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Timer;

import org.json.JSONObject;

import galralor.test.com.gps.R;

class InstructResponseHandler extends AsyncHttpResponseHandler {
  final MainActivity activity;

  InstructResponseHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    System.out.println("setInstructMain:" + t);
    try {

      JSONObject response = new JSONObject(t);
      String result = response.getString("result");
      if (result.equals("1")) {
        activity.mapLocationKey = response.getString("serialNumber");
        System.out.println("serialNumber  " + activity.mapLocationKey);
        // instructCode must be set before the request is sent. Codes 1, 2 and 3 set latitudeText
        // to "1", "0" and "2"; 4 and 7 set pendingCommand; 5 and 9 set longitudeText; 6 only logs.
        // Code 8 and any unknown code change no state.
        if (activity.instructCode == 1) {
          System.out.println("instruct设防");
          activity.latitudeText = "1";
        } else if (activity.instructCode == 2) {
          activity.latitudeText = "0";
          System.out.println("instruct取消设防");
        } else if (activity.instructCode == 3) {
          activity.latitudeText = "2";
          System.out.println("instruct静音设防");
        } else if (activity.instructCode == 4) {
          activity.pendingCommand = "1";
          System.out.println("instruct启动");
        } else if (activity.instructCode == 5) {
          activity.longitudeText = "0";
          System.out.println("instruct恢复电路");
        } else if (activity.instructCode == 6) {
          System.out.println("instruct坐垫锁");
        } else if (activity.instructCode == 7) {
          activity.pendingCommand = "0";
          System.out.println("instruct关闭启动 ");
        } else if (activity.instructCode == 9) {
          activity.longitudeText = "1";
          System.out.println("instruct锁车");
        }

        // The sound and toast are given only when retryIndex is 0; with any other value both are
        // skipped.
        if (activity.retryIndex == 0) {
          // A sound plays only if a player exists and has sound on; voicePrompt picks
          // command_sending over elogonsound.
          if (activity.imageLoader != null && activity.imageLoader.isSoundEnabled()) {
            if (activity.voicePrompt) {
              activity.imageLoader.play(R.raw.command_sending);
            } else {
              activity.imageLoader.play(R.raw.elogonsound);
            }
          }

          Toast.makeText(activity.getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();

        }

        // A timer is created only while secondTimer is null, so replies that arrive while one is
        // running add no second schedule.
        if (activity.secondTimer == null) {
          activity.secondTimer = new Timer();
          activity.secondTimer.schedule(new InstructCountTimerTask(activity), 0, 1000);
        }
      } else if (result.equals("-1")) {
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);

    if (activity.getActivity() != null) {
      Toast.makeText(activity.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
  }
}
