/*
 * Holds one notice with an id, a title and an edit time, all kept as strings exactly as set.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 公告（index 的 newslist 一项）
 */
public class News {
    private String itemid;
    private String title;
    /**
     * edittime is not converted here. If it holds a seconds timestamp,
     * ActivityUtil.timeStampTpDate can format it as yyyy-MM-dd.
     */
    private String edittime;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

}
