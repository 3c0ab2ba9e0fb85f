/*
 * Runs the brand filter on every edit. It passes the whole current text rather than only the
 * changed span, so clearing the field also triggers a filter call.
 */
package ixlarex.test.com.gps.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the brand list each time the search text changes.
 */
class SortListSearchWatcher implements TextWatcher {
    final SortListActivity activity;

    SortListSearchWatcher(SortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterBrands(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
