/*
 * Lets the user choose between two voice options, stored as "0" or "1" under the "Soundselection"
 * preference. The choice is shown by making one of two images visible and hiding the other, both
 * on start and on each click.
 */
package ixlarex.test.com.gps.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.utils.PrefsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class VoiceSettingActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.closestart)
    ImageView Girlstudentfortification;
    @Bind(R.id.pay_money)
    ImageView Schoolboyfortification;

    @OnClick(R.id.title_left)
    void left(){
        finish();
    }
    /**
     * Each click sets the images and the preference together, so the screen matches the value
     * stored.
     */
    @OnClick(R.id.otherlogo)
    void Girl_student_fortification(){
        Girlstudentfortification.setVisibility(View.VISIBLE);
        Schoolboyfortification.setVisibility(View.GONE);
        PrefsHelper.getInstance().putString("Soundselection","0");
    }
    @OnClick(R.id.title_right)
    void Schoolboy_fortification(){
        Schoolboyfortification.setVisibility(View.VISIBLE);
        Girlstudentfortification.setVisibility(View.GONE);
        PrefsHelper.getInstance().putString("Soundselection","1");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_successful_payment);
        // The fields must be bound before initAction reads them.
        ButterKnife.bind(VoiceSettingActivity.this);
        initAction();
    }

    private void initAction() {
        mTitle.setText("声音");
        // Only an exact "1" selects the second option. "0", any other value, or an unset key (read
        // as an empty string) falls to the first, so with no stored choice
        // Girlstudentfortification is shown.
        if (PrefsHelper.getInstance().getString("Soundselection", "").equals("1")) {
            Schoolboyfortification.setVisibility(View.VISIBLE);
            Girlstudentfortification.setVisibility(View.GONE);
        } else{
            Girlstudentfortification.setVisibility(View.VISIBLE);
            Schoolboyfortification.setVisibility(View.GONE);
        }
    }
}
