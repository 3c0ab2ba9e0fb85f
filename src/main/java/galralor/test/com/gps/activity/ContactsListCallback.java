/*
 * Fills ContactsActivity from the contact-list reply: the owner's phone goes into mUserPhone, and
 * each varList entry becomes a KeyValue in contacts; the adapter is then told to redraw.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.model.KeyValue;

/**
 * Reply to the contact list: on "1" the owner's phone ("pd") and the car users ("varList", phone and
 * nickname each) are shown; "-1" keeps the old list and any other answer closes the screen.
 */
class ContactsListCallback extends AsyncHttpResponseHandler {
    final ContactsActivity activity;

    ContactsListCallback(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("联系人列表:" + response);
        try {
            // Cancelled before parsing, so the dialog closes even when the reply cannot be parsed.
            activity.progressDialog.cancel();
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                activity.mUserPhone.setText(jsonObject.getJSONObject("pd").getString("PHONE"));
                JSONArray varList = jsonObject.getJSONArray("varList");
                // Cleared only after pd and varList have been read; a reply missing either one
                // throws before this line and leaves the old entries.
                activity.contacts.clear();
                for (int i = 0; i < varList.length(); i++) {
                    JSONObject contact = varList.getJSONObject(i);
                    // A row missing PHONE or NICKNAME throws partway through the loop; the rows
                    // added before it stay in contacts, and notifyDataSetChanged is skipped.
                    activity.contacts.add(new KeyValue(contact.getString("PHONE"), contact.getString("NICKNAME")));
                }
                activity.contactsAdapter.notifyDataSetChanged();
            } else if (!result.equals("-1")) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        activity.progressDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
