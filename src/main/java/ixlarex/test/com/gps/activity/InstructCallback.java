/*
 * Handles the server's reply to an instruction post from FunctionFragment. On result "1" it stores
 * the returned serial number and records in the fragment the start, defense or power state the
 * instruction type should produce. It then gives sound and toast feedback for a first attempt and
 * starts the one-second instruction timer if none is running. Other results change nothing, and a
 * network failure shows a toast only while the fragment is still attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Timer;

import org.json.JSONObject;

import galralor.test.com.gps.R;

/**
 * 访问是否正常的判断
 */
class InstructCallback extends AsyncHttpResponseHandler {


    final FunctionFragment fragment;

    InstructCallback(FunctionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println("setInstructMain:" + s);
        String s1;
        try {
            JSONObject jsonobject = new JSONObject(s);
            s1 = jsonobject.getString("result");
            if (!s1.equals("1")) {
                if (s1.equals("-1")) {
                }
            } else {
                // 发送标准指令成功获取指令流水号
                fragment.serialNumber = jsonobject.getString("serialNumber");
                System.out.println("serialNumber  " + fragment.serialNumber);
                // Type 6 (seat lock) sets no state, and any type not listed, such as 8, leaves
                // every state untouched.
                if (fragment.instructType == 1)//指令类型为1 设防 并且指令成功发送后才设置类型状态
                {
                    System.out.println("instruct设防");
                    fragment.defenseState = "1";
                } else if (fragment.instructType == 2) {
                    System.out.println("instruct取消设防");
                    fragment.defenseState = "0";
                } else if (fragment.instructType == 3) {
                    System.out.println("instruct静音设防");
                    fragment.defenseState = "2";
                } else if (fragment.instructType == 4) {
                    fragment.startState = "1";
                    System.out.println("instruct启动");
                } else if (fragment.instructType == 5) {
                    fragment.powerState = "0";

                    System.out.println("instruct恢复电路");
                } else if (fragment.instructType == 6) {
                    System.out.println("instruct坐垫锁");
                } else if (fragment.instructType == 7) {
                    fragment.startState = "0";
                    System.out.println("instruct关闭启动 ");
                } else if (fragment.instructType == 9) {
                    fragment.powerState = "1";
                    System.out.println("instruct锁车");
                }


                // A retryTimes of 0 marks an attempt started by a button press; the sound plays
                // only if the player exists and reports ready, and the toast shows the reply's
                // message field.
                if (fragment.retryTimes == 0) {
                    if (fragment.bleHelper != null && fragment.bleHelper.isReady()) {
                        if (fragment.voiceEnabled) {
                            fragment.bleHelper.play(R.raw.command_sending);
                        } else {
                            fragment.bleHelper.play(R.raw.elogonsound);
                        }
                    }
                    Toast.makeText(fragment.getActivity(), jsonobject.getString("message"), Toast.LENGTH_SHORT).show();
                }


                // Only the first accepted instruction creates the timer; it runs InstructTimerTask
                // at once and then every 1000 ms, and later instructions reuse it until onDestroy
                // cancels it.
                if (fragment.instructTimer == null) {
                    fragment.instructTimer = new Timer();
                    fragment.instructTimer.schedule(new InstructTimerTask(fragment), 0L, 1000L); //指令发送成功才启动定时器，每秒执行一次
                }
            }
        } catch (Exception e) {
            // A JSON error, such as a missing serialNumber or message, stops processing at that
            // step and is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // getActivity returns null once the fragment is detached, so the toast is skipped in that
        // case.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
