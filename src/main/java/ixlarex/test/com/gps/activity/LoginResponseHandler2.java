/*
 * Handles the login reply. On result "1" it stores the member id and session id in preferences and
 * in MyApplication, then reads varList. An empty list leads to HandBindingActivity. Otherwise the
 * first IMEI becomes current, every IMEI goes into historyList, role "1" IMEIs become JPush tags,
 * and car settings are requested for the first IMEI. Any other result shows the server's message
 * and returns to LoginActivity.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginResponseHandler2 extends AsyncHttpResponseHandler
{

    LoginResponseHandler2(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        // the response carries the session id, so it is not written to the log
        System.out.println("\u7528\u6237\u767b\u5f55");
        try
        {
            org.json.JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("1"))
            {
                // Each value is saved as soon as it is read. A reply that lacks SESSION_ID or
                // varList therefore still leaves the member id stored, and the exception is only
                // logged.
                String s1 = jsonobject.getString("MEMBER_ID");
                PrefsHelper.getInstance().putString("memberId", s1);
                MyApplication.memberId = s1;
                // s1 is reused here, so from this point it holds SESSION_ID, and that is the value
                // saved as "sessionId".
                s1 = jsonobject.getString("SESSION_ID");
                MyApplication.sessionId = s1;
                PrefsHelper.getInstance().putString("sessionId", s1);
                JSONArray jsonarray = jsonobject.getJSONArray("varList");
                if (jsonarray.length() == 0)
                {
                    // An empty varList opens HandBindingActivity and finishes the current activity
                    // instead of selecting a device.
                    Intent intent = new Intent(fragment.getActivity(), HandBindingActivity.class);
                    fragment.startActivity(intent);
                    fragment.getActivity().finish();
                } else
                {
                    String s2 = ((JSONObject)jsonarray.get(0)).getString("IMEI");
                    System.out.println((new StringBuilder("IMEI  :")).append(s2).append("  IMEI2  ").append(((JSONObject)jsonarray.get(0)).getString("IMEI")).toString());
                    MyApplication.imei = s2;
                    PrefsHelper.getInstance().putString("imei", s2);
                    // historyList is cleared first, so a repeated login does not duplicate its
                    // entries. uniqueItems is passed to setTags, which takes a Set, so an IMEI
                    // repeated across rows counts once.
                    fragment.historyList.clear();
                    int j = 0;
                    while (j < jsonarray.length()) 
                    {
                        org.json.JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                        String s5 = jsonobject1.getString("ROLE");
                        String s6 = jsonobject1.getString("IMEI");
                        fragment.historyList.add(s6);
                        if (s5.equals("1"))
                        {
                            // For a role "1" row, the IMEI text is split on commas and each part
                            // becomes a tag. Example: "111,222" gives the tags "111" and "222",
                            // while historyList holds "111,222" as one entry.
                            String as[] = jsonobject1.getString("IMEI").split(",");
                            int l = as.length;
                            for (int i = 0; i < l; i++)
                            {
                                String s7 = as[i];
                                fragment.uniqueItems.add(s7);
                            }

                        }
                        j++;
                    }
                    // Push is resumed and tags are set only after the whole list is read, so the
                    // tag set holds every role "1" IMEI from this reply.
                    JPushInterface.resumePush(fragment.getActivity());
                    JPushInterface.setTags(fragment.getActivity(), fragment.uniqueItems, new JPushTagCallback(this));
                    // Car settings are requested for s2, the first device, which is also the IMEI
                    // just saved as current.
                    fragment.requestCarSettings(s2);
                }
            } else
            {
                ToastUtil.show(fragment.getActivity(), jsonobject.getString("message"));
                Intent intent1 = new Intent(fragment.getActivity(), ixlarex.test.com.gps.activity.LoginActivity.class);
                fragment.startActivity(intent1);
                fragment.getActivity().finish();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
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
