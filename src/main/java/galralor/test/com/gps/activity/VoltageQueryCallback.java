/*
 * Handles the voltage coefficient query. With result "1", it parses "voltage" into
 * MainActivity.scaleFactor; otherwise it toasts the server message. A network failure shows a
 * retry toast when getActivity() returns a context.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class VoltageQueryCallback extends AsyncHttpResponseHandler {

    final MainActivity owner;

    VoltageQueryCallback(MainActivity owner) {

        this.owner = owner;
    }


    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        System.out.println("电压系数查询接口:" + content);

        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.getString("result").equals("1")) {

                String voltage = jsonObject.getString("voltage");

                // For example, "1.05" sets scaleFactor to 1.05. Non-numeric text throws
                // NumberFormatException, which is only logged, and scaleFactor keeps its previous
                // value.
                owner.scaleFactor = Double.parseDouble(voltage);


            } else {
                Toast.makeText(owner.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
