/*
 * JPush callback for BindCallback's tag update. It only prints the status, alias and tags, so a
 * failed update is neither retried nor shown to the user.
 */
package galralor.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {

    final BindCallback owner;

    TagAliasResultCallback(BindCallback callback) {
        this.owner  = callback;
    }

    @Override
    public void gotResult( int status,  String alias,  Set<String> tags) {
        System.out.println("JPush status:" + status + "   " + alias + "    " + tags);
    }

}
