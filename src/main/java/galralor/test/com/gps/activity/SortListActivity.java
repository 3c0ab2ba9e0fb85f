/*
 * Shows a brand list that the server returns for the current member and session, grouped by a
 * section letter taken from each name's converted first character, with a side letter bar and a
 * text filter. onCreate shows a loading dialog, starts a 10-second timer and posts the request.
 * The reply goes to parseBrandResponse, which fills two index-aligned lists of names and ids and
 * only then calls initViews. initViews turns those lists into MessageItems, sorts them with
 * PinyinComparator and sets up the adapter and listeners, after which filterBrandItems rebuilds
 * what the adapter shows as the filter text changes.
 */
package galralor.test.com.gps.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.adapter.SortListAdapter;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.MessageItem;
import galralor.test.com.gps.utils.CharacterParser;
import galralor.test.com.gps.utils.ClearEditText;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.PinyinComparator;
import galralor.test.com.gps.utils.SideBar;
import galralor.test.com.gps.utils.ToastUtils;

public class SortListActivity extends BaseActivity {

    private CharacterParser characterParser;

    SortListAdapter adapter;

    private SideBar sideBar;

    private TextView dialogText;

    private PinyinComparator pinyinComparator;

    private List<MessageItem> brandItems;

    String filterString = "";

    ClearEditText filterEdit;

    ListView listView;

    private List<String> brandNames = new ArrayList<>();

    private List<String> brandIds = new ArrayList<String>();

    private String memberId;

    LoadingDialog loadingDialog;

    /**
     * 从字符数组获取MessageItem数组
     * @param data
     * @param tags
     * @return
     */
    private List<MessageItem> buildItems(String[] data, String [] tags) {

        // tags must have at least data.length entries, since the id at index i is paired with the
        // name at the same index.
        List<MessageItem> messageItems = new ArrayList<MessageItem>();
        for (int i = 0; i < data.length; i++) {
            MessageItem messageItem = new MessageItem();
            messageItem.setId(tags[i]);
            messageItem.setName(data[i]);

            //汉字转换成拼音
            String pinyin = characterParser.convert(data[i]);
            // Only the first character of the converted name decides the section; for example a
            // converted form starting with "b" gets "B", while one starting with a digit gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                messageItem.setSortLetters(sortString.toUpperCase());
            } else {
                messageItem.setSortLetters("#");
            }

            messageItems.add(messageItem);
        }
        return messageItems;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr
     */
    void filterBrandItems(String filterStr) {
        List<MessageItem> filterDateList = new ArrayList<MessageItem>();

        // An empty filter reuses brandItems itself rather than a copy, so the sort below reorders
        // the source list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = brandItems;
        } else {
            filterDateList.clear();
            for (MessageItem sortItem : brandItems) {
                String brandName = sortItem.getName();
                // A match is either the text appearing anywhere in the name or the converted name
                // starting with it; both tests are case-sensitive.
                if (brandName.indexOf(filterStr.toString()) != -1 || characterParser.convert(brandName).startsWith(filterStr.toString())) {
                    filterDateList.add(sortItem);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.setContacts(filterDateList);
    }


    /**
     * Handles the brand-list reply: "0" closes the dialog and shows the server's message, and "1"
     * reloads the lists and builds the views; for any other result this method does not close the
     * dialog. Parse errors are printed and otherwise ignored.
     */
    void parseBrandResponse(String response){

        try {
            JSONObject jo = new JSONObject(response);
            String result = jo.getString("result");
            if ( result.equals("0")){
                loadingDialog.cancel();
                ToastUtils.show(SortListActivity.this, jo.getString("message"));
            }else if (result.equals("1")) {
                loadingDialog.cancel();
                // Both lists are cleared together so a repeated reply does not append duplicates
                // and index i still pairs a name with its id.
                brandNames.clear();
                brandIds.clear();
                JSONArray ja = jo.getJSONArray("varList");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jsonObj = ja.getJSONObject(i);
                    String brandName = jsonObj.getString("BRAND_NAME");
                    brandNames.add(brandName);
                    String brandId = jsonObj.getString("BRAND_ID");
                    brandIds.add(brandId);

                }
                // This is the only call to initViews, so the list, side bar and filter box get
                // their adapter and listeners only after a successful reply.
                initViews();

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private TextView titleRight;
    private void initViews(){

        // The parser and comparator are set here, before buildItems and the sort below use them.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        titleRight = (TextView)findViewById(R.id.title_right);
        titleRight.setText("完成");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(new BrandConfirmListener(this));

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SectionIndexListener(this));

        listView = (ListView) findViewById(R.id.country_lvcountry);
        listView.setOnItemClickListener(new BrandItemClickListener(this));

        // The lists are copied into arrays of equal length so buildItems can walk names and ids by
        // the same index.
        String[] messageItemDatas = new String[brandNames.size()];
        brandNames.toArray(messageItemDatas);

        String[] brandIdDatas = new String[brandIds.size()];
        brandIds.toArray(brandIdDatas);

        brandItems = buildItems(messageItemDatas, brandIdDatas);
        // 根据a-z进行排序源数据
        Collections.sort(brandItems, pinyinComparator);
        adapter = new SortListAdapter(this, brandItems);
        listView.setAdapter(adapter);

        //根据输入框输入值的改变来过滤搜索
        filterEdit =(ClearEditText) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new BrandFilterWatcher(this));
    }


    /**
     * Reads the member and session ids from MyApplication and prints the member id to standard
     * output.
     */
    public RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("SESSION_ID", MyApplication.sessionId);

        System.out.println("MEMBER_ID  "+MyApplication.memberId);
        return params;

    }
    @OnClick(R.id.title_left)
    void leftfish(){
        finish();
    }
    void requestBrandList(){
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.listBrandUrl, buildParams(), new CarBrandCallback(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortlist);
        ButterKnife.bind(this);
        initStatusBar();

        loadingDialog = new LoadingDialog(this);

        SharedPreferences pref = getSharedPreferences("loginInfo", MODE_PRIVATE);
        memberId = pref.getString("memberId", "");
        // The dialog is shown before the request; a new timer replaces any earlier one and runs
        // CancelLoadingTask after 10000 ms, that is 10 seconds.
        loadingDialog.show(context, "", true, null);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();;
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new CancelLoadingTask(this), 10000);

        requestBrandList();

    }
    Timer timeoutTimer;
    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending timer task from running after the screen is gone.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and then still passes the key on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SortListActivity.this.finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
