/*
 * Shows a searchable list of car brands fetched from the server, indexed by letter. onCreate shows
 * a loading dialog and arms a ten-second timer that holds a SortListCancelTask, then requestBrands
 * posts the member and session ids to the brand-list endpoint with a SortListCarBrandCallback.
 * onBrandsLoaded parses such a response into the parallel brandNames and brandIds lists. On
 * success it calls initViews, which turns them into PowerInfo rows sorted by pinyin and wires the
 * side letter bar, list, search box and finish button. A SortListSearchWatcher observes the search
 * box, and filterBrands rebuilds the adapter's rows for a query.
 */
package ixlarex.test.com.gps.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import ixlarex.test.com.gps.adapter.OrderDetailAdapter;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.model.PowerInfo;
import ixlarex.test.com.gps.utils.CharacterParser;
import ixlarex.test.com.gps.utils.ClearEditText;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.PinyinComparator;
import ixlarex.test.com.gps.utils.SideBar;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class SortListActivity extends BaseActivity {

    LoadingDialog loadingDialog;
    private String memberId;
    String searchText = "";
    /**
     * Timeout timer; onBrandsLoaded cancels it once it handles a result of 0 or 1 or a parse
     * error, and onDestroy cancels it too.
     */
    Timer timer;

    ClearEditText searchEdit;
    ListView listView;

    /**
     * Parallel lists: index i of brandNames and brandIds describes the same brand, and both are
     * cleared and refilled together on each successful load.
     */
    private List<String> brandNames = new ArrayList<String>();
    private List<String> brandIds = new ArrayList<String>();
    private TextView finishButton;

    private CharacterParser characterParser;
    /**
     * Rows built by toBrandList and sorted with pinyinComparator; also the unfiltered source that
     * filterBrands reads.
     */
    private List<PowerInfo> brands;

    private PinyinComparator pinyinComparator;
    private SideBar sideBar;
    private TextView dialog;

    OrderDetailAdapter adapter;

    /**
     * Builds one PowerInfo per brand, storing the id as reserve, the name as inputPower and a
     * section key as outputPower. The key is the first pinyin character, uppercased. A pinyin
     * starting with 'b' gives "B", and one starting with '4' fails the [A-Z] test and gives "#".
     * brandIds must be at least as long as brandNames, and characterParser must already be set.
     */
    private List<PowerInfo> toBrandList(String[] brandNames, String[] brandIds) {
        List<PowerInfo> list = new ArrayList<PowerInfo>();
        for (int i = 0; i < brandNames.length; i++) {
            PowerInfo member = new PowerInfo();
            member.setReserve(brandIds[i]);
            member.setInputPower(brandNames[i]);

            String pinyin = characterParser.toPinyin(brandNames[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                member.setOutputPower(sortString.toUpperCase());
            } else {
                member.setOutputPower("#");
            }

            list.add(member);
        }
        return list;
    }

    /**
     * Needs initViews to have run, since brands and adapter are set there. An empty query shows
     * every brand. Otherwise a brand is kept when its name contains the query or its pinyin starts
     * with it, and both tests are case-sensitive. For an empty query filterList is the brands list
     * itself, so the sort reorders brands in place.
     */
    void filterBrands(String filterStr) {
        List<PowerInfo> filterList = new ArrayList<PowerInfo>();

        if (TextUtils.isEmpty(filterStr)) {
            filterList = brands;
        } else {
            filterList.clear();
            for (PowerInfo member : brands) {
                String name = member.getInputPower();
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.toPinyin(name).startsWith(
                        filterStr.toString())) {
                    filterList.add(member);
                }
            }
        }

        Collections.sort(filterList, pinyinComparator);

        adapter.setItems(filterList);
    }

    /**
     * Result "0" shows the server's message, and "1" replaces the brand lists from varList and
     * builds the screen. Any other result leaves the dialog and timer untouched. A malformed body
     * or a missing key lands in the catch, which also stops the dialog and timer.
     */
    void onBrandsLoaded(String responseBody) {
        try {
            JSONObject object = new JSONObject(responseBody);
            String strResponseInfo = object.getString("result");
            if (strResponseInfo.equals("0")) {
                loadingDialog.cancel();
                timer.cancel();
                ToastUtil.show(SortListActivity.this, object.getString("message"));
            } else if (strResponseInfo.equals("1")) {
                loadingDialog.cancel();
                timer.cancel();
                // Clearing first keeps a repeated load from duplicating brands.
                brandNames.clear();
                brandIds.clear();
                JSONArray array = object.getJSONArray("varList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String brandName = item.getString("BRAND_NAME");
                    brandNames.add(brandName);
                    String brandId = item.getString("BRAND_ID");
                    brandIds.add(brandId);
                }
                // Runs on every successful load, recreating the rows, adapter and listeners each
                // time.
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.cancel();
            timer.cancel();
        }
    }

    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.newsset);
        dialog = (TextView) findViewById(R.id.Security_setting);
        sideBar.setTextView(dialog);
        finishButton = (TextView)findViewById(R.id.country_lvcountry);
        finishButton.setText("完成");
        finishButton.setVisibility(View.VISIBLE);
        finishButton.setOnClickListener(new SortListConfirmClick(this));

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SortListSectionChangeCallback(this));

        listView = (ListView) findViewById(R.id.Speeding);
        listView.setOnItemClickListener(new SortListItemClickListener(this));

        // The arrays keep the lists' order, so each id stays paired with its name when passed to
        // toBrandList.
        String[] strings = new String[brandNames.size()];
        strings = brandNames.toArray(strings);
        String[] strings1 = new String[brandIds.size()];
        strings1 = brandIds.toArray(strings1);
        brands = toBrandList(strings, strings1);
        Collections.sort(brands, pinyinComparator);
        adapter = new OrderDetailAdapter(this, brands);
        listView.setAdapter(adapter);

        searchEdit = (ClearEditText) findViewById(R.id.Powerfailure);
        //根据输入框输入值的改变来过滤搜索
        searchEdit.addTextChangedListener(new SortListSearchWatcher(this));
    }

    /**
     * Both values are read from MyApplication's static fields at call time.
     */
    public RequestParams buildRequestParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);

        System.out.println("MEMBER_ID  " + MyApplication.memberId);
        return params;
    }

    void requestBrands() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = buildRequestParams();

        String url = ApiUrls.listBrandUrl;
        client.post(url, params, new SortListCarBrandCallback(this));
    }

    @OnClick(R.id.title_left) void leftfish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        SharedPreferences prefs = getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        memberId = prefs.getString("memberId", "");
        loadingDialog.show(appContext, "", true, null);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // 10000 ms: the SortListCancelTask runs after ten seconds unless onBrandsLoaded or
        // onDestroy cancels the timer first.
        timer.schedule(new SortListCancelTask(this), 10000);
        requestBrands();
    }

    /**
     * Back finishes the activity, and the event is still passed to the superclass, as every other
     * key is.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;

        }
        return super.onKeyDown(keyCode, msg);
    }

    /**
     * Cancelling here discards the pending timeout task so it cannot run against a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
