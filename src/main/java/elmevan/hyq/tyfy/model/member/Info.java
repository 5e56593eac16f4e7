/*
 * Holds one card news item as four string fields with plain accessors, with no checks and no
 * derived values.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 名片资讯（card_list / card_newslist 的 newslists 一项）
 */
public class Info {
    private String itemid;
    private String title;
    private String imgurl;
    /**
     * level is a String here, unlike the int level in Music, so numeric comparisons must parse it
     * first.
     */
    private String level;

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
