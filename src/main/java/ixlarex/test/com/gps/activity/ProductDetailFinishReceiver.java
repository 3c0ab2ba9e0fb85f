/*
 * Receiver that finishes the product detail activity when it gets BaseActivity's ACTION_ALL_FSINH
 * broadcast; an intent with any other action is ignored.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProductDetailFinishReceiver extends BroadcastReceiver {
    final ProductDetailActivity activity;

    ProductDetailFinishReceiver(ProductDetailActivity productdetailactivity) {
        super();
        activity = productdetailactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_ALL_FSINH.equals(intent.getAction()))
            activity.finish();
    }
}
