/*
 * Shows the vehicle contact list: onCreate binds the views, installs an adapter, shows a loading
 * dialog with a 10-second timer and posts the first list request. onRestart repeats the request
 * each time the screen comes back from the stopped state. Each request carries member, IMEI and
 * session values read from MyApplication when it is built, and its response goes to
 * ContactsListCallback along with this activity. onDestroy cancels the timer.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.adapter.CarSettingAdapter;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.model.Coordinates;
import ixlarex.test.com.gps.ble.LoadingDialog;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;

public class ContactsActivity extends BaseActivity {

    LoadingDialog dialog;
    Timer timer;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.user_phone)
    TextView mUserPhone;
    @Bind(R.id.listView)
    ListView mListView;

    List<Coordinates> contacts;
    CarSettingAdapter adapter;

    @OnClick(R.id.add_contacts)
    void add_contacts() {
        Intent intent = new Intent(this, AddContactsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        mTitle.setText("用车联系人");

        contacts = new ArrayList<Coordinates>();
        // The adapter is installed over an empty list so the ListView already has one before the
        // asynchronous response arrives.
        adapter = new CarSettingAdapter(getApplicationContext(), contacts);
        mListView.setAdapter(adapter);

        dialog = new LoadingDialog(this);
        dialog.show(this, "", true, null);
        // Cancelling any earlier timer first leaves at most one pending CancelProgressTask; Timer
        // runs it on its own background thread after 10,000 ms.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new CancelProgressTask(this), 10000);

        loadContacts();

        mListView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs after every return from the stopped state, such as when AddContactsActivity opened
        // by add_contacts finishes, and each run posts a new request with a new client.
        loadContacts();
    }


    @OnClick(R.id.title_left)
    void title() {
        finish();
    }


    private void loadContacts() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.connectListUrl, buildParams(), new ContactsListCallback(this));
    }

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        // Values are read from the static MyApplication fields at call time, so a change there
        // affects the next request.
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        Log.e("测试接口参数：", " " + MyApplication.memberId + " " + MyApplication.imei);
        return params;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the scheduled task from firing after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
