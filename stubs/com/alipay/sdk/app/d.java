// Stand-in for the pay app's task (billing): every pay call answers status 6001, cancelled. Only a test sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class d {
    public static String resultStatus = "6001";
    public static String lastOrder;

    public d(Activity activity) {
    }

    public Map<String, String> b(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
