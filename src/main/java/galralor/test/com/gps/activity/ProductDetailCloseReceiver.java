/*
 * Lets a broadcast close the product detail screen, using the activity it was given at
 * construction.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the activity when ACTION_FSINH is broadcast. Other actions are ignored.
 */
class ProductDetailCloseReceiver extends BroadcastReceiver {

    final ProductDetailActivity activity ;

    ProductDetailCloseReceiver(ProductDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the object that calls equals, so an intent with a null action is ignored
        // instead of throwing.
        if(BaseActivity.ACTION_FSINH.equals(intent.getAction())){
            activity.finish();
        }
    }
}
