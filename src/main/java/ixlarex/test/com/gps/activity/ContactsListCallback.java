/*
 * Fills the contacts activity from the contacts-list reply. It closes the progress dialog, shows
 * the user's own phone, replaces the contact list with the entries from varList and refreshes the
 * adapter. A result of "-1" leaves the screen as it is, and any other result that is not "1"
 * closes the activity. A network failure closes the dialog and shows a toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import ixlarex.test.com.gps.model.Coordinates;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ContactsActivity:  获取联系人 回调 
 */
class ContactsListCallback extends AsyncHttpResponseHandler {

    final ContactsActivity activity;

    ContactsListCallback(ContactsActivity contacts_activity) {
        activity = contacts_activity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println("联系人列表:" + s);
        try
        {
            activity.dialog.cancel();
            JSONObject jsonobject = new JSONObject(s);
            s = jsonobject.getString("result");
            if (s.equals("1"))
            {
                String s1 = jsonobject.getJSONObject("pd").getString("PHONE");
                activity.mUserPhone.setText(s1);
                JSONArray jsonarray = jsonobject.getJSONArray("varList");
                // Clearing first makes a repeated load replace the list instead of appending
                // duplicate entries.
                activity.contacts.clear();
                for (int i = 0; i < jsonarray.length(); i++)
                {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    Coordinates coordinates = new Coordinates();
                    coordinates.setLongitude("保镖骑卫士");
                    // The nickname goes into longitude and the phone into latitude, which is the
                    // layout ContactItemClickListener reads when a row is tapped.
                    coordinates.setLongitude(jsonobject1.getString("NICKNAME"));
                    coordinates.setLatitude(jsonobject1.getString("PHONE"));
                    activity.contacts.add(coordinates);
                }

                activity.adapter.notifyDataSetChanged();
            }
            else
            if (!s.equals("-1"))
            {
                activity.finish();
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        activity.dialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
