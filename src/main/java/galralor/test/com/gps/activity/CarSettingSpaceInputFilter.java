/*
 * InputFilter that drops inserted text equal to a single space, " ". It returns an empty
 * replacement for that text; returning null keeps any other input as typed.
 */
package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.text.Spanned;

class CarSettingSpaceInputFilter implements InputFilter {
  final CarSettingActivity activity;

  CarSettingSpaceInputFilter(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4)
  {
    // The test is equality on the whole inserted sequence. For example, pasted "a b" does not
    // match and is kept with its space.
    if (paramCharSequence.equals(" "))
      return "";
    else
      return null;
  }
}
