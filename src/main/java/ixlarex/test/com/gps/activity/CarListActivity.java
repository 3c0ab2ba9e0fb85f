/*
 * Shows the logged-in member's cars. onCreate binds the views and sets up an adapter over an empty
 * list, then shows a loading dialog with a 10-second timeout task and posts the member and session
 * ids to the imei endpoint. CarListResponseCallback handles the reply. Item taps go to
 * CarListItemClickListener, and the add button opens HandBindingActivity. Because it extends
 * BaseActivity, the permission, update and receiver handling runs as well.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ixlarex.test.com.gps.adapter.ActiveSignAdapter;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.model.Attitude;
import ixlarex.test.com.gps.ble.LoadingDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class CarListActivity extends BaseActivity {

    ActiveSignAdapter adapter;
    LoadingDialog loadingDialog;
    Timer timeoutTimer;

    @Bind(R.id.title_left)
    ImageView mTitleLeft;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listView)
    ListView mListView;

    /**
     * The adapter is built over this same list instance, so changes made to it show up once the
     * adapter is notified.
     */
    List<Attitude> carList = null;

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);
        System.out.println("测试接口参数： " + MyApplication.memberId);
        return params;
    }

    private void loadCarList() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.imeiUrl, buildParams(), new CarListResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        mTitle.setText("车辆列表");

        carList = new ArrayList<Attitude>();
        adapter = new ActiveSignAdapter(getApplicationContext(), carList);
        mListView.setAdapter(adapter);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(this, "", true, null);
        // Always null on a fresh onCreate; this only guards against a timer already being present.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        timeoutTimer = new Timer();
        // Fires once after 10000 ms unless onDestroy cancels the timer first.
        timeoutTimer.schedule(new CarListTimeoutTask(this), 10000);

        // Sent after the dialog and timer are in place, so the timeout covers the whole request.
        loadCarList();

        mListView.setOnItemClickListener(new CarListItemClickListener(this));
    }

    @OnClick(R.id.addCar)
    void addCar() {
        Intent addCar = new Intent(this, HandBindingActivity.class);
        // Passes the extra carlist with the value "1" for HandBindingActivity to read.
        addCar.putExtra("carlist", "1");
        startActivity(addCar);
    }

    @OnClick(R.id.title_left)
    void titleLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the pending timeout task, so it cannot run after the activity is
        // destroyed. The field is then cleared before BaseActivity's teardown.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        super.onDestroy();
    }
}
