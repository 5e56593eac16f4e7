/*
 * Holds one invite-gift product as nine String fields with a getter and setter each; there is no
 * logic, validation or default, so each field stays null until its setter is called.
 */
package elmevan.hyq.tyfy.model;

/**
 * 邀请有礼商品（vip_invite / goods_vip 的 goodslist 一项）
 */
public class InviteGood {
    private String itemid;
    private String title;
    private String thumb;
    /**
     * price and price2 are both kept as text, so any caller that compares, sums or formats them
     * must parse them first and deal with null or non-numeric values itself.
     */
    private String price;
    private String price2;
    /**
     * level is plain text as well; nothing here limits which values it may take.
     */
    private String level;
    private String catid;
    /**
     * shareURL and sharedesc are stored exactly as set; the class builds no link and adds no text
     * of its own.
     */
    private String shareURL;
    private String sharedesc;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getSharedesc() {
        return sharedesc;
    }

    public void setSharedesc(String sharedesc) {
        this.sharedesc = sharedesc;
    }

}
