/*
 * TextWatcher that re-filters SortListActivity's brand list on every text change, passing the
 * whole current text rather than only the changed part; the before and after callbacks do nothing.
 */
package galralor.test.com.gps.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the brand list as the search text changes.
 */
class BrandFilterWatcher implements TextWatcher {
    final SortListActivity activity;
    BrandFilterWatcher(SortListActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterBrandItems(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
