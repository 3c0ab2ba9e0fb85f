/*
 * Handles a reply carrying REMAIN_TIME. It first hides the fragment's progress indicator. Below 30
 * it shows the expiry popup; otherwise it dismisses an open privacyPopup and restores window
 * opacity. A non-"1" result shows the server's message, and a network failure shows a fixed toast
 * when the fragment is attached.
 */
package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DataUsageCallback extends AsyncHttpResponseHandler
{

    DataUsageCallback(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder("\u67e5\u8be2\u6d41\u91cf\u4f7f\u7528\u60c5\u51b5\u63a5\u53e3:")).append(s).toString());
        try
        {
            // Runs before parsing, so the progress indicator is hidden even when the JSON is
            // malformed.
            fragment.hideProgress();
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("1"))
            {
                // s is reused to hold REMAIN_TIME as text and is passed on unchanged to
                // showExpiryPopup. Example: "12" is below 30 and opens the popup, "45" takes the
                // dismiss branch, and "abc" throws NumberFormatException, which is only logged.
                s = jsonobject.getString("REMAIN_TIME");
                if (Double.parseDouble(s) < 30D)
                {
                    fragment.showExpiryPopup(s);
                } else
                if (fragment.privacyPopup != null)
                {
                    fragment.privacyPopup.dismiss();
                    WindowManager.LayoutParams layoutparams = fragment.getActivity().getWindow().getAttributes();
                    layoutparams.alpha = 1.0F;
                    fragment.getActivity().getWindow().setAttributes(layoutparams);
                }
            } else
            {
                ToastUtil.show(fragment.getActivity(), jsonobject.getString("message"));
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        catch (NumberFormatException numberformatexception)
        {
            numberformatexception.printStackTrace();
        }
    }

    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        if (fragment.getActivity() != null)
        {
            Toast.makeText(fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    final MainFragment fragment;
}
