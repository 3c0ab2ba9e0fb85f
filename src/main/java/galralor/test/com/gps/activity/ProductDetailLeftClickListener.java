/*
 * Debounced click handler that calls the product detail activity's left() method.
 * DebouncingOnClickListener drops quick repeated clicks before doClick runs.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailLeftClickListener extends DebouncingOnClickListener {

    private final ProductDetailActivity$$ViewBinder binder;
    private final ProductDetailActivity activity;

    ProductDetailLeftClickListener(ProductDetailActivity$$ViewBinder binder, ProductDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
