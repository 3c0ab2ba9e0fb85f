/*
 * A JPush alias-setting callback created for LoginCallback2. It only prints the result code, alias
 * and tag set to standard output.
 */
package galralor.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

//设置别名回调
class TagAliasResultCallback2 implements TagAliasCallback {


    final LoginCallback2 owner;

    TagAliasResultCallback2(LoginCallback2 owner) {

        this.owner = owner;
    }


    @Override
    public void gotResult(int code, String alias, Set<String> set) {
        System.out.println("JPush status:"+code + "   "+alias+"    "+set);
    }
}
