/*
 * Scrolls the brand list to the position the adapter reports for the first character of the chosen
 * letter.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.utils.LetterChangeListener;

class SectionIndexListener implements LetterChangeListener {
    final SortListActivity activity;
    SectionIndexListener(SortListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = activity.adapter.getPositionForSection(letter.charAt(0));
        // A result of -1 means the adapter has no entry for that letter, so the list stays where
        // it is.
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }
}
