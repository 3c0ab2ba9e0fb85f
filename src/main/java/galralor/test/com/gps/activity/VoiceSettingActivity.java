/*
 * Lets the user pick one of two voice options and persists the choice under the "Soundselection"
 * preference as "0" or "1". Each row click shows its own check mark, hides the other and writes
 * the value; onCreate restores the marks from that stored value.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.PreferenceStore;

public class VoiceSettingActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.Girl_student_fortification)
    ImageView Girlstudentfortification;
    @Bind(R.id.Schoolboy_fortification)
    ImageView Schoolboyfortification;

    /**
     * Stores "0"; onCreate treats every value other than "1" the same way, so this matches the
     * default view.
     */
    @OnClick(R.id.Girl_student_relative)
    void Girl_student_fortification() {
        Girlstudentfortification.setVisibility(View.VISIBLE);
        Schoolboyfortification.setVisibility(View.GONE);
        PreferenceStore.getInstance().putString("Soundselection", "0");
    }

    @OnClick(R.id.Schoolboy_relative)
    void Schoolboy_fortification() {
        Schoolboyfortification.setVisibility(View.VISIBLE);
        Girlstudentfortification.setVisibility(View.GONE);
        PreferenceStore.getInstance().putString("Soundselection", "1");
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_setting);
        ButterKnife.bind(this);
        initStatusBar();
        mTitle.setText("声音");

        // Only an exact "1" selects the second option; an empty, missing or any other stored value
        // falls back to the first.
        if (PreferenceStore.getInstance().getString("Soundselection", "").equals("1")) {
            Schoolboyfortification.setVisibility(View.VISIBLE);
            Girlstudentfortification.setVisibility(View.GONE);
        } else {
            Girlstudentfortification.setVisibility(View.VISIBLE);
            Schoolboyfortification.setVisibility(View.GONE);
        }

    }
}
