/*
 * Runs a security settings screen where the user picks one of four device warning modes and one of
 * four phone modes, each sent to the server as a grade string from "1" to "4". On create it binds
 * views, shows a blocking progress dialog and posts a grade query. Each mode tap posts an edit
 * request built from the member, IMEI and session values in MyApplication plus both grades: the
 * tapped grade comes from the argument and the other from the warningGrade or phoneGrade field.
 * Each callback object receives the activity itself.
 */
package galralor.test.com.gps.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;

public class SecuritySettingActivity extends BaseActivity{

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.common_mode_CheckBox)
    CheckBox mCommonModeCheckBox;
    @Bind(R.id.common_mode_red_image)
    ImageView mCommonmodeRedimage;
    @Bind(R.id.common_mode_relative)
    RelativeLayout mCommonModeRelative;
    @Bind(R.id.Standard_model_CheckBox)
    CheckBox mStandard_model_CheckBox;
    @Bind(R.id.Standard_model_image)
    ImageView mStandard_model_image;
    @Bind(R.id.Standard_model_relative)
    RelativeLayout mStandard_model_relative;
    @Bind(R.id.Emergency_mode_CheckBox)
    CheckBox mEmergency_mode_CheckBox;
    @Bind(R.id.Emergency_mode_image)
    ImageView mEmergency_mode_image;
    @Bind(R.id.Emergency_mode_relative)
    RelativeLayout mEmergency_mode_relative;
    @Bind(R.id.shutdown_mode_CheckBox)
    CheckBox mshutdown_mode_CheckBox;
    @Bind(R.id.shutdown_mode_image)
    ImageView mshutdown_mode_image;
    @Bind(R.id.shutdown_mode_relative)
    RelativeLayout mshutdown_mode_relative;
    @Bind(R.id.phone_common_mode_relative)
    RelativeLayout phone_common_mode_relative;
    @Bind(R.id.phone_common_mode_red_image)
    ImageView phone_common_mode_red_image;
    @Bind(R.id.phone_common_mode_CheckBox)
    CheckBox phone_common_mode_CheckBox;
    @Bind(R.id.phone_Standard_model_relative)
    RelativeLayout phone_Standard_model_relative;
    @Bind(R.id.phone_Standard_model_image)
    ImageView phone_Standard_model_image;
    @Bind(R.id.phone_Standard_model_CheckBox)
    CheckBox phone_Standard_model_CheckBox;
    @Bind(R.id.phone_Emergency_mode_relative)
    RelativeLayout phone_Emergency_mode_relative;
    @Bind(R.id.phone_Emergency_mode_image)
    ImageView phone_Emergency_mode_image;
    @Bind(R.id.phone_Emergency_mode_CheckBox)
    CheckBox phone_Emergency_mode_CheckBox;
    @Bind(R.id.phone_shutdown_mode_relative)
    RelativeLayout phone_shutdown_mode_relative;
    @Bind(R.id.phone_shutdown_mode_image)
    ImageView phone_shutdown_mode_image;
    @Bind(R.id.phone_shutdown_mode_CheckBox)
    CheckBox phone_shutdown_mode_CheckBox;

    /**
     * These hold the last known grades and are sent as the untouched half of every edit request.
     * Nothing in this class assigns them, so they hold null until something else does.
     */
    String warningGrade;
    String phoneGrade;

    /*
     *发送警报模式请求
      */
    final void sendWarningGrade(String warn_grade) {
        // Each request uses a fresh client. The callback is given this activity and the exact
        // grade string that was sent.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildWarningParams(warn_grade);
        WarningModeSetCallback warningModeSetCallback = new WarningModeSetCallback(this,warn_grade);
        httpClient.post(ApiUrls.editGradeUrl, params,warningModeSetCallback);
    }

    /*
     *发送手机模式请求
     */
    private void sendPhoneGrade(String phone_grade){
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildPhoneParams(phone_grade);
        PhoneAlarmModeCallback phoneAlarmModeCallback = new PhoneAlarmModeCallback(this,phone_grade);
        httpClient.post(ApiUrls.editGradeUrl, params, phoneAlarmModeCallback);
    }

    /*
     *获取模式状态
     */
    private void loadSecurityStatus() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = buildBaseParams();
        WarningModeQueryCallback warningModeQueryCallback = new WarningModeQueryCallback(this);
        httpClient.post(ApiUrls.getGradeUrl, params, warningModeQueryCallback);
    }

    /**
     * One dialog is reused across all requests. It is created lazily on first show and released in
     * onDestroy.
     */
    private ProgressDialog progressDialog=null;

    /*
     *显示请求进度条
      */
    final void showProgressDialog() {
        // Reusing the instance means a tap while a request is pending re-shows the same dialog
        // instead of stacking a second one.
        if(progressDialog==null){
            progressDialog=new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        // This later setCancelable(false) overrides the earlier true, so together with the
        // outside-touch setting the user cannot dismiss the dialog while a request runs.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /*
     *去除进度条
     */
    final void dismissProgressDialog(){

        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.Emergency_mode_CheckBox)
    void Emergency_mode_CheckBox() {
        // This posts first and then shows the dialog, the reverse of the phone handlers. The post
        // only queues the request, and the response callback is delivered later through the main
        // thread's message queue, so the dialog is already visible by then.
        sendWarningGrade("3");
        showProgressDialog();
    }

    @OnClick(R.id.Standard_model_CheckBox)
    void Standard_model_CheckBox() {
        sendWarningGrade("2");
        showProgressDialog();
    }

    @OnClick(R.id.common_mode_CheckBox)
    void common_mode_CheckBox() {
        sendWarningGrade("1");
        showProgressDialog();
    }

    @OnClick(R.id.shutdown_mode_CheckBox)
    void shutdown_mode_CheckBox() {
        sendWarningGrade("4");
        showProgressDialog();
    }
    @OnClick(R.id.title_left)
    void titleleft(){
        finish();
    }

    /**
     * The layout and the checkbox for the same phone mode send the same grade, here "1".
     */
    @OnClick(R.id.phone_common_mode_relative)
    void  phone_common_mode_relative(){
        showProgressDialog();
        sendPhoneGrade("1");
    }

    @OnClick(R.id.phone_common_mode_CheckBox)
    void  phone_common_mode_CheckBox(){
        showProgressDialog();
        sendPhoneGrade("1");
    }

    @OnClick(R.id.phone_Standard_model_relative)
    void  phone_Standard_model_relative(){
        showProgressDialog();
        sendPhoneGrade("2");
    }

    @OnClick(R.id.phone_Standard_model_CheckBox)
    void  phone_Standard_model_CheckBox(){
        showProgressDialog();
        sendPhoneGrade("2");
    }

    @OnClick(R.id.phone_Emergency_mode_relative)
    void  phone_Emergency_mode_relative(){
        showProgressDialog();
        sendPhoneGrade("3");
    }
    @OnClick(R.id.phone_Emergency_mode_CheckBox)
    void  phone_Emergency_mode_CheckBox(){
        showProgressDialog();
        sendPhoneGrade("3");
    }
    @OnClick(R.id.phone_shutdown_mode_relative)
    void  phone_shutdown_mode_relative(){
        showProgressDialog();
        sendPhoneGrade("4");
    }
    @OnClick(R.id.phone_shutdown_mode_CheckBox)
    void  phone_shutdown_mode_CheckBox(){
        showProgressDialog();
        sendPhoneGrade("4");
    }

    /*
    *设置警报模式
     */
    public RequestParams buildWarningParams(String warning_grade) {
        // Example: tapping the emergency device checkbox builds WARNING_GRADE "3" with PHONE_GRADE
        // set to the current phoneGrade, so the server receives both grades in every edit.
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("WARNING_GRADE", warning_grade);
        params.put("PHONE_GRADE", phoneGrade);
        return params;
    }

    /*
     *设置手机模式
     */
    public RequestParams buildPhoneParams(String phone_grade){
        // This mirrors buildWarningParams: the phone grade comes from the argument and the warning
        // grade from the field.
        RequestParams params=new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("PHONE_GRADE",phone_grade);
        params.put("WARNING_GRADE",warningGrade);

        return params;
    }

    /*
    * 基础请求参数
     * */
    public RequestParams buildBaseParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("安防设置");
        // clickListener is a field initializer, so it already exists when onCreate runs. These
        // four layouts get it here because the binder attaches no listener to them.
        // ButterKnife.bind must come first, or these fields would still be null.
        mCommonModeRelative.setOnClickListener(clickListener);
        mStandard_model_relative.setOnClickListener(clickListener);
        mEmergency_mode_relative.setOnClickListener(clickListener);
        mshutdown_mode_relative.setOnClickListener(clickListener);
        // The dialog goes up before the status query is posted, so the screen is blocked while the
        // query is pending.
        showProgressDialog();
        loadSecurityStatus();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        // Nulling the field makes a later dismissProgressDialog call do nothing, and a later show
        // create a fresh dialog.
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog=null;
        }
        super.onDestroy();
    }

    private View.OnClickListener clickListener=new ModeSelectClickListener(this);

}
