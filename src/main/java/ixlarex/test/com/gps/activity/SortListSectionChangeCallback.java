/*
 * Letter index listener that scrolls the brand list to the section of the tapped letter, using
 * only its first character.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.utils.LetterSelectListener;

class SortListSectionChangeCallback implements LetterSelectListener {
  final SortListActivity activity;

  SortListSectionChangeCallback(SortListActivity sortlistactivity) {
    super();
    activity = sortlistactivity;
  }

  @Override
  public void onLetterSelected(String s) {
    int i;
    i = activity.adapter.getPositionForSection(s.charAt(0));
    // -1 means the adapter has no section for that letter, so the list stays where it is.
    if (i == -1) {
      return;
    }
    activity.listView.setSelection(i);
  }
}
