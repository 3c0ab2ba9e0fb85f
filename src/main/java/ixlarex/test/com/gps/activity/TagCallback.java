/*
 * Receives JPush's result for the tags set after login. It only prints the response code, alias
 * and tag set; it neither retries nor uses the stored login handler.
 */
package ixlarex.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagCallback implements TagAliasCallback {
    final LoginResponseHandler loginHandler;

    TagCallback(LoginResponseHandler loginResponseHandler) {
        this.loginHandler = loginResponseHandler;
    }

    @Override
    public void gotResult(int i, String str, Set<String> set) {
        System.out.println("JPush status:" + i + "   " + str + "    " + set);
    }
}
