package galralor.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class AboutSetInstructCallback extends com.a.a.a.f {

    final AboutActivity owner;
    AboutSetInstructCallback(AboutActivity owner) {
        this.owner = owner;
    }


    /**
     * On result "1", shows owner.emptyText as the toast; otherwise shows the server's message.
     */
    @Override
    public void a(String content) {
        super.a(content);

        System.out.println("setInstructMain:" + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getString("result").equals("1")) {

                ToastUtils.show(owner, owner.emptyText);

            } else {
                ToastUtils.show(owner, jsonObject.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Throwable error, String content) {
        super.a(error, content);
        // The application context is used so the toast does not depend on the activity's window.
        Toast.makeText(owner.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
