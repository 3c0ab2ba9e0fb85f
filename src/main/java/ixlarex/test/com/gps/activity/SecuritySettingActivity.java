/*
 * Screen that shows and changes two alarm levels for the current member and device: a security
 * warning grade and a phone alarm grade, each coded 1 to 4. onCreate binds the views, shows a
 * progress dialog and posts a query to getGradeUrl. Each grade control shows the dialog and posts
 * to editGradeUrl with both grades: the new value for one and the stored current value for the
 * other. The response callbacks are handed this activity. One lazily created progress dialog is
 * shared by every request and released in onDestroy.
 */
package ixlarex.test.com.gps.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class SecuritySettingActivity extends BaseActivity{
    /**
     * Field names and ids do not match by name, e.g. mStandard_model_* sit under navi_route_cost*;
     * the binder repeats this exact pairing.
     */
    @Bind(R.id.navi_route_cost)          RelativeLayout mStandard_model_relative;   //标准安防模式
    @Bind(R.id.navi_route_cost_after)    ImageView      mStandard_model_image;
    @Bind(R.id.routestartnavi)           CheckBox       mStandard_model_CheckBox;
    @Bind(R.id.navi_route_distance)      RelativeLayout mCommonModeRelative;       //常规安防模式
    @Bind(R.id.navi_route_time)          ImageView      mCommonmodeRedimage;
    @Bind(R.id.navi_route_cost_before)   CheckBox       mCommonModeCheckBox;
    @Bind(R.id.common_mode_relative)     RelativeLayout mEmergency_mode_relative; //紧急安防模式
    @Bind(R.id.common_mode_red_image)    ImageView      mEmergency_mode_image;
    @Bind(R.id.common_mode_CheckBox)     CheckBox       mEmergency_mode_CheckBox;
    @Bind(R.id.Standard_model_relative)  RelativeLayout mshutdown_mode_relative;  //断电安防模式
    @Bind(R.id.Standard_model_image)     ImageView      mshutdown_mode_image;
    @Bind(R.id.Standard_model_CheckBox)  CheckBox       mshutdown_mode_CheckBox;
    @Bind(R.id.title)                    TextView       mTitle;
    /**
     * Phone-grade views: each grade has a relative layout and a checkbox, and both send the same
     * phone grade.
     */
    @Bind(R.id.Emergency_mode_relative)      RelativeLayout    phone_common_mode_relative;
    @Bind(R.id.Emergency_mode_image)         ImageView        phone_common_mode_red_image;
    @Bind(R.id.Emergency_mode_CheckBox)      CheckBox         phone_common_mode_CheckBox;
    @Bind(R.id.shutdown_mode_relative)       RelativeLayout   phone_Standard_model_relative;
    @Bind(R.id.shutdown_mode_image)          ImageView        phone_Standard_model_image;
    @Bind(R.id.shutdown_mode_CheckBox)       CheckBox         phone_Standard_model_CheckBox;
    @Bind(R.id.phone_common_mode_relative)      RelativeLayout   phone_Emergency_mode_relative;
    @Bind(R.id.phone_common_mode_red_image)         ImageView        phone_Emergency_mode_image;
    @Bind(R.id.phone_common_mode_CheckBox)     CheckBox    phone_Emergency_mode_CheckBox;
    @Bind(R.id.phone_Standard_model_relative)      RelativeLayout   phone_shutdown_mode_relative;
    @Bind(R.id.phone_Standard_model_image)         ImageView        phone_shutdown_mode_image;
    @Bind(R.id.phone_Standard_model_CheckBox)     CheckBox     phone_shutdown_mode_CheckBox;

    /**
     * Created on first show and reused afterwards; onDestroy dismisses it and sets it back to
     * null.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Current grades that are resent alongside a change to the other grade; this class only reads
     * them, and each is null until assigned.
     */
    String warningGrade ;
    String phoneGrade;
    /**
     * Built during construction, before onCreate attaches it to the four warning-mode layouts.
     */
    private View.OnClickListener clickListener = new SecuritySettingClickListener(this);
    // 修改安防报警等级，电话报警等级传当前值
    final void sendWarningGrade(String  warningGrade1) {
        // A new client is made for each request. ModeChangeCallback receives the activity and the
        // requested grade; nothing in this method dismisses the dialog the caller showed.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.editGradeUrl,  buildWarningParams(warningGrade1), new ModeChangeCallback(this, warningGrade1));
    }
    // 修改电话报警等级，安防报警等级传当前值
    private void sendPhoneGrade(String  phoneGrade1) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.editGradeUrl,  buildPhoneParams(phoneGrade1), new PhoneModeUpdateCallback(this, phoneGrade1));
    }
    private void loadSecuritySettings() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Sends only the identity parameters, with no grade; SecurityModeQueryCallback handles the
        // reply.
        client.post(ApiUrls.getGradeUrl,  buildBaseParams(), new SecurityModeQueryCallback(this));
    }
    @OnClick(R.id.title_left)void titleleft() {
        finish();
    }
    /**
     * Reuses the single dialog, so repeated clicks show the same instance rather than stacking new
     * ones.
     */
    final void showProgressDialog(){
        if (progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Overridden two lines down; only the final false applies, so the back key cannot dismiss
        // the dialog while a request runs.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.setCancelable(false);  //点击disable.可以让该对话框 不消失
        progressDialog.setCanceledOnTouchOutside(false);// 点击对话框以外不消失。
        progressDialog.show();

    }
     /**
      * Does nothing before the first show; the field is kept, so the next show reuses the
      * instance.
      */
     final void dismissProgressDialog(){
       if(progressDialog!=null){
           progressDialog.dismiss();
       }
    }
    /**
     * Warning grades: this id sends 4, navi_route_cost_before 1, routestartnavi 2,
     * common_mode_CheckBox 3. The post returns at once and its reply arrives later, so showing the
     * dialog after sending still comes before the reply.
     */
    @OnClick(R.id.Standard_model_CheckBox) void shutdown_mode_CheckBox() {
        sendWarningGrade("4");
        showProgressDialog();
    }
    @OnClick(R.id.navi_route_cost_before) void common_mode_CheckBox() {
        sendWarningGrade("1");
        showProgressDialog();
    }
    @OnClick(R.id.routestartnavi) void  Standard_model_CheckBox() {
        sendWarningGrade("2");
        showProgressDialog();
    }
    @OnClick(R.id.common_mode_CheckBox) void Emergency_mode_CheckBox() {
        sendWarningGrade("3");
        showProgressDialog();
    }
    /**
     * Phone handlers show the dialog first, then send; each grade's checkbox and layout handlers
     * send the same value, here 1.
     */
    @OnClick(R.id.Emergency_mode_CheckBox) void phone_common_mode_CheckBox() {
        showProgressDialog();
        sendPhoneGrade("1");
    }
    @OnClick(R.id.Emergency_mode_relative) void phone_common_mode_relative() {
        showProgressDialog();
       sendPhoneGrade("1");
    }
    @OnClick(R.id.shutdown_mode_CheckBox) void  phone_Standard_model_CheckBox() {
        showProgressDialog();
        sendPhoneGrade("2");
    }
    @OnClick(R.id.shutdown_mode_relative) void  phone_Standard_model_relative() {
        showProgressDialog();
        sendPhoneGrade("2");
    }
    @OnClick(R.id.phone_common_mode_CheckBox) void  phone_Emergency_mode_CheckBox() {
        showProgressDialog();
        sendPhoneGrade("3");
    }
    @OnClick(R.id.phone_common_mode_relative) void  phone_Emergency_mode_relative() {
        showProgressDialog();
        sendPhoneGrade("3");
    }
    @OnClick(R.id.phone_Standard_model_CheckBox) void  phone_shutdown_mode_CheckBox() {
        showProgressDialog();
        sendPhoneGrade("4");
    }
    @OnClick(R.id.phone_Standard_model_relative) void  phone_shutdown_mode_relative() {
        showProgressDialog();
         sendPhoneGrade("4");
    }
   /* 安防报警等级（WARNING_GRADE）与电话报警等级（PHONE_GRADE）：
1 常规2 标准3 紧急4 断电*/
    public RequestParams buildWarningParams(String  warningGrade1) {////默认传当前的，
        // Example: warningGrade1 "3" with phoneGrade "2" posts WARNING_GRADE=3 and PHONE_GRADE=2,
        // so the phone grade is resent unchanged.
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID",MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID",MyApplication.sessionId);
        params.put("WARNING_GRADE",warningGrade1);
        params.put("PHONE_GRADE",phoneGrade );
        return params;
    }
    public RequestParams buildPhoneParams(String  phoneGrade1) {////默认传当前的，
        // Mirror of buildWarningParams: PHONE_GRADE takes the new value and WARNING_GRADE the
        // stored warningGrade.
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID",MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID",MyApplication.sessionId);
        params.put("PHONE_GRADE",phoneGrade1 );
        params.put("WARNING_GRADE", warningGrade );
        return params;
    }
    public RequestParams buildBaseParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID",MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID",MyApplication.sessionId);
        return params;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT)
        {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);}
        setContentView(R.layout.activity_route);
        // Must follow setContentView, because the binder looks views up in the inflated layout;
        // the fields are null before this.
        ButterKnife.bind(this);
        mTitle.setText("安防设置");
        // Only these four layouts use the shared listener; the checkboxes get their @OnClick
        // handlers instead.
        mCommonModeRelative.setOnClickListener(clickListener);
        mStandard_model_relative.setOnClickListener(clickListener);
        mEmergency_mode_relative.setOnClickListener(clickListener);
        mshutdown_mode_relative.setOnClickListener(clickListener);
        showProgressDialog();
        loadSecuritySettings();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from leaking the window.
        // Nulling the field makes a later dismissProgressDialog call do nothing.
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog=null;
        }
        super.onDestroy();
    }
}
