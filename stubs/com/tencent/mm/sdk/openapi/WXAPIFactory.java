// Stand-in for the wallet app's client factory (billing): app absent, requests recorded, not sent; only a test sets appInstalled.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static boolean appInstalled;
    public static PayReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return appInstalled;
            }

            @Override
            public boolean sendReq(PayReq req) {
                lastReq = req;
                return appInstalled;
            }
        };
    }
}
