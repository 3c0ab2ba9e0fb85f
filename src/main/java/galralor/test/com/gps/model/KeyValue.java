/*
 * A pair of strings set once by the constructor; with no setters neither can change later, and
 * nulls are kept as given.
 */
package galralor.test.com.gps.model;

/**
 * 联系方式中的一项
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
