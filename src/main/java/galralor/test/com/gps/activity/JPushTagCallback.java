/*
 * Receives the result of the JPush setTags call made by LoginCallback. It only prints the status
 * code, alias and tag set to standard output.
 */
package galralor.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushTagCallback implements TagAliasCallback {
    final LoginCallback callback;

    JPushTagCallback(LoginCallback loginCallback) {
        this.callback = loginCallback;
    }

    @Override
    public void gotResult(int i, String str, Set<String> set) {
        System.out.println("JPush status:" + i + "   " + str + "    " + set);
    }
}
