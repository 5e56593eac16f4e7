/*
 * Holds an id, a title and an image URL for one list item, all as strings with no parsing or
 * checks.
 */
package elmevan.hyq.tyfy.model;

/**
 * 帮助 / 资讯列表项
 */
public class Help {
    private String itemid;
    private String title;
    private String imgurl;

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

}
