package galralor.test.com.gps.utils;

import java.util.Comparator;

import galralor.test.com.gps.model.MessageItem;

/**
 * 按首字母排序：entries under "#" (names that start with no letter) come after A to Z.
 */
public class PinyinComparator implements Comparator<MessageItem> {

    @Override
    public int compare(MessageItem o1, MessageItem o2) {
        boolean other1 = o1.getSortLetters().equals("#");
        boolean other2 = o2.getSortLetters().equals("#");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
