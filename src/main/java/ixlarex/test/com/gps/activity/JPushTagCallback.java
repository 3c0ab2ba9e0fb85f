/*
 * Receives the outcome of the JPush setTags call made by LoginResponseHandler2 and only logs the
 * status code, alias and tag set.
 */
package ixlarex.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushTagCallback
    implements TagAliasCallback
{

    JPushTagCallback(LoginResponseHandler2 loginresponsehandler2)
    {
        loginHandler = loginresponsehandler2;
    }

    public void gotResult(int i, String s, Set<String> set)
    {
        System.out.println((new StringBuilder("JPush status:")).append(i).append("   ").append(s).append("    ").append(set).toString());
    }

    final LoginResponseHandler2 loginHandler;
}
