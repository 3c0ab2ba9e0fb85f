/*
 * Receives the push service's result for the tag update started by BindingCallback, and only
 * prints the status code, alias and tag set.
 */
package ixlarex.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final BindingCallback callback;

    TagAliasResultCallback(BindingCallback bindingCallback) {
        this.callback = bindingCallback;
    }

    @Override
    public void gotResult(int i, String str, Set<String> set) {
        System.out.println("JPush status:" + i + "   " + str + "    " + set);
    }
}
