/*
 * Input filter that replaces an insertion equal to a single space with an empty string, discarding
 * it; returning null keeps any other input unchanged.
 */
package ixlarex.test.com.gps.activity;

import android.text.InputFilter;
import android.text.Spanned;

class NoSpaceInputFilter implements InputFilter {
    final CarSettingActivity activity;

    NoSpaceInputFilter(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")){
            return "";
        }
        return null;
    }
}
