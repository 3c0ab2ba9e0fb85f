/*
 * Mutable bean of three strings (title, content and remark), each null until its setter runs; the
 * getters return exactly what was last set.
 */
package galralor.test.com.gps.model;

/**
 * 车辆列表中的一项
 */
public class Notice {
    private String content;
    private String remark;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
