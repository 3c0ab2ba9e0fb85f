/*
 * Handles the server's reply to a warning-grade change requested by SecuritySettingActivity, where
 * mode is the code that was sent. The progress dialog is dismissed first. Result "0" toasts the
 * server message, while result "1" stores mode in warningGrade and sets the four check boxes and
 * four images so that only the chosen mode is checked. An HTTP failure dismisses the dialog and
 * shows a fixed text.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.R;

class ModeChangeCallback extends AsyncHttpResponseHandler {
    final SecuritySettingActivity activity;
    /**
     * Mode code sent with the request; the branches below handle "1" to "4", and it reaches the
     * screen only when the server answers with result "1".
     */
    final String mode;

    ModeChangeCallback(SecuritySettingActivity securitysettingactivity, String s)
    {
        super();
        activity = securitysettingactivity;
        mode = s;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("GPS\u4FEE\u6539\u62A5\u8B66\u6A21\u5F0F\u63A5\u53E3:").append(s).toString());
        try
        {
            // Dismissed before parsing, so the dialog closes even when the body is not JSON.
            activity.dismissProgressDialog();
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("result");
            if(s1.equals("0"))
            {
                // Result "0" leaves warningGrade and every widget unchanged; results other than
                // "0" and "1" do nothing beyond closing the dialog.
                Toast.makeText(activity, jsonobject.getString("message"), Toast.LENGTH_SHORT).show();
            } else
            if(s1.equals("1"))
            {
                // warningGrade is set for any confirmed mode, even one outside "1" to "4", for
                // which no widget changes.
                activity.warningGrade = mode;
                if(mode.equals("1"))
                {
                    // Mode "1": mCommonmodeRedimage gets contacts_image, and each other image gets
                    // the picture it always has when its mode is not chosen (standard_model_red,
                    // emotionstore_progresscancelbtn, signal_04).
                    activity.mCommonModeCheckBox.setChecked(true);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.contacts_image);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else
                if(mode.equals("2"))
                {
                    // Mode "2": the standard image becomes start, and mCommonmodeRedimage falls
                    // back to connect, its unchosen picture in modes "2" to "4".
                    activity.mStandard_model_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.start);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.connect);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else
                if(mode.equals("3"))
                {
                    // Mode "3": the emergency image becomes energy_0; the others take their
                    // unchosen pictures.
                    activity.mEmergency_mode_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.connect);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.energy_0);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else
                if(mode.equals("4"))
                {
                    // Mode "4" clears the other three boxes before checking the shutdown box; the
                    // end state matches the pattern of the other branches, with silentdefense as
                    // the chosen picture.
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(true);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.connect);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.silentdefense);
                    return;
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            // Reached when the body is not JSON, lacks "result", or lacks "message" on result "0";
            // the dialog is already closed by then.
            Toast.makeText(activity, "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // On a transport failure the screen keeps its previous mode and warningGrade.
        activity.dismissProgressDialog();
        Toast.makeText(activity, "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
