/*
 * Mutable bean with an id, a name and a sortLetters string, all null until set; the class derives
 * nothing, so the caller must fill sortLetters itself.
 */
package galralor.test.com.gps.model;

/**
 * 按拼音排序的品牌列表中的一项
 */
public class MessageItem {
    private String id;
    private String name;
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
