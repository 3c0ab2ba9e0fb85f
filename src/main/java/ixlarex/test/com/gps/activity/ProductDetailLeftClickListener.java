/*
 * Debounced click listener, built on ButterKnife's internal base class, that forwards a click to
 * the product detail activity's left method. The view binder it is constructed with is stored, but
 * doClick uses only the activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailLeftClickListener extends DebouncingOnClickListener {
    final ProductDetailActivity$$ViewBinder binder;
    final ProductDetailActivity activity;

    ProductDetailLeftClickListener(ProductDetailActivity$$ViewBinder productdetailactivity_viewbinder, ProductDetailActivity productdetailactivity) {
        super();
        binder = productdetailactivity_viewbinder;
        activity = productdetailactivity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
