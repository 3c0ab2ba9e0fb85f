/*
 * Shows the member's vehicle list. It posts the member and session ids to imeiUrl, and carList is
 * the list the adapter displays. A loading dialog and a 10-second timeout task start with the
 * request; item taps go to CarListItemClickListener. The add button opens HandBindingActivity with
 * extra carlist set to "1".
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.adapter.ActiveSignAdapter;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.Notice;
import galralor.test.com.gps.utils.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class CarListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.title_left)
    ImageView mTitleLeft;

    /**
     * Shared with the adapter, which was given this same list object in onCreate.
     */
    List<Notice> carList = null;
    ActiveSignAdapter adapter;
    LoadingDialog loadingDialog;
    Timer timeoutTimer;

    @OnClick(R.id.title_left)
    void titleLeft(){
        finish();
    }

    @OnClick(R.id.addCar)
    void addCar(){
        Intent intent  = new Intent(CarListActivity.this,HandBindingActivity.class);
        intent.putExtra("carlist","1");
        startActivity(intent);
    }




    protected boolean isLoading = false;
    protected boolean canLoadMore = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        mTitle.setText("车辆列表");
        carList = new ArrayList<>();
        // Built with the application context rather than this activity.
        adapter = new ActiveSignAdapter(getApplicationContext(), carList);
        mListView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(this,"",true,null);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        // Runs once after 10000 ms unless onDestroy cancels it first.
        timeoutTimer.schedule(new CarListTimeoutTask(this), 10000);

        // 获取车辆列表
        loadCarList();
        mListView.setOnItemClickListener(new CarListItemClickListener(this));
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the timeout task cannot run against a destroyed
        // activity.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        super.onDestroy();
    }
    /**
     * 接口参数
     */
    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params. put("SESSION_ID", MyApplication.sessionId);
        System.out.println("测试接口参数： " + MyApplication.memberId);
        return params;
    }

    private void loadCarList() {
        // The request carries only the member and session ids from MyApplication;
        // CarListResponseCallback gets this activity.
        new AsyncHttpClient().post(ApiUrls.imeiUrl, buildParams(), new CarListResponseCallback(this));
    }
}
