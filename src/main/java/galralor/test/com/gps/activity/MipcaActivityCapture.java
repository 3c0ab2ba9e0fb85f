package galralor.test.com.gps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import galralor.test.com.gps.R;

/**
 * Stand-in for the QR scanning screen: the camera and its decoder are a device and are not
 * rebuilt. The text the camera would decode is typed into the box, and confirming hands it back
 * to the caller under "result" with RESULT_OK, as a finished scan does; the close button leaves
 * without a result.
 */
public class MipcaActivityCapture extends Activity implements View.OnClickListener {
    EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.title_left).setOnClickListener(new CaptureCloseListener(this));
        codeEdit = (EditText) findViewById(R.id.capture_code);
        findViewById(R.id.capture_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("result", codeEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
