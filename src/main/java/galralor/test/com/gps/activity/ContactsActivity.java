/*
 * Shows the member's contacts. onCreate binds views, hooks an initially empty list to a
 * ContactAdapter, shows a loading dialog, arms a timeout timer and posts the contacts request.
 * onRestart posts the request again. The request carries member id, IMEI and session id from
 * MyApplication, and ContactsListCallback, given this activity, handles the reply. onDestroy
 * cancels the timer.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.ContactAdapter;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.model.KeyValue;
import galralor.test.com.gps.utils.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class ContactsActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.user_phone)
    TextView mUserPhone;
    @Bind(R.id.listView)
    ListView mListView;
    /**
     * Replaced in onCreate, then cancelled and nulled in onDestroy, so a pending
     * ContactsTimeoutTask is discarded once the activity is gone.
     */
    Timer timeoutTimer;
    LoadingDialog progressDialog;
    List<KeyValue> contacts = null;
    ContactAdapter contactsAdapter;

    private RequestParams buildRequestParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    /**
     * Each call builds a fresh AsyncHttpClient and the reply arrives asynchronously, so this
     * returns before any contacts are known.
     */
    private void loadContacts() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.connectListUrl, buildRequestParams(), new ContactsListCallback(this));
    }

    @OnClick(R.id.add_contacts)
    void add_contacts() {
        startActivity(new Intent(this, AddContactsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; mTitle and mListView stay null before it.
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("用车联系人");
        contacts = new ArrayList<>();
        contactsAdapter = new ContactAdapter(getApplicationContext(), contacts);
        mListView.setAdapter(contactsAdapter);
        progressDialog = new LoadingDialog(this);
        progressDialog.show(this, "", true, null);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        // ContactsTimeoutTask runs after 10000 ms (10 s) and is given this activity, bounding how long
        // the loading dialog can stay up.
        timeoutTimer.schedule(new ContactsTimeoutTask(this), 10000);
        loadContacts();
        mListView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    @OnClick(R.id.title_left)
    void title() {
        finish();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches when the activity comes back, for example from AddContactsActivity, without
        // the dialog or timeout used in onCreate.
        loadContacts();
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        super.onDestroy();
    }
}
