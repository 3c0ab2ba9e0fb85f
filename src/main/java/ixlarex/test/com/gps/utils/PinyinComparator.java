package ixlarex.test.com.gps.utils;

import java.util.Comparator;

import ixlarex.test.com.gps.model.PowerInfo;

/**
 * 按索引字母排序：entries under "#" (names that start with no letter) come after A to Z.
 */
public class PinyinComparator implements Comparator<PowerInfo> {

    @Override
    public int compare(PowerInfo o1, PowerInfo o2) {
        boolean other1 = o1.getOutputPower().equals("#");
        boolean other2 = o2.getOutputPower().equals("#");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getOutputPower().compareTo(o2.getOutputPower());
    }
}
