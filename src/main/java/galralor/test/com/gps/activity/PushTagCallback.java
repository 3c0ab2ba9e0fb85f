/*
 * Callback for the push-tag registration made during login; it only logs the status code, message
 * and tag set, and never uses the handler it keeps.
 */
package galralor.test.com.gps.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class PushTagCallback implements TagAliasCallback {
  final LoginResponseHandler loginHandler;

  PushTagCallback(LoginResponseHandler loginHandler) {
    this.loginHandler = loginHandler;
  }

  @Override
  public void gotResult(int i, String s, Set<String> set) {
    System.out.println("JPush status:" + i + "   " + s + "    " + set);
  }
}
