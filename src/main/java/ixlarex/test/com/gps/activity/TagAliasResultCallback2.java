/*
 * JPush tag callback that prints the status code, alias and tag set it receives. It keeps its
 * LoginCallback owner but acts on no result code.
 */
package ixlarex.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback2 implements TagAliasCallback
{
    final LoginCallback owner;

    TagAliasResultCallback2(LoginCallback paramLoginCallback)
    {
        this.owner = paramLoginCallback;
    }

    @Override
    public void gotResult(int paramInt, String paramString, Set<String> paramSet)
    {
        System.out.println("JPush status:" + paramInt + "   " + paramString + "    " + paramSet);
    }
}
