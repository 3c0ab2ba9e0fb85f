/*
 * An entry screen whose login view opens LoginActivity; this screen stays on the back stack
 * because it does not finish.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import galralor.test.com.gps.R;

public class LoginGuideActivity extends BaseActivity {
    @OnClick(R.id.login)
    void login(){
        Intent intent = new Intent(LoginGuideActivity.this,LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginguide);
        // Binding attaches the login click handler, so it must follow setContentView.
        ButterKnife.bind(this);
        initStatusBar();
    }
}
