/*
 * Holds one goods entry with every field, ids and prices included, as a string. Nothing is parsed
 * or checked, and a field that is never set stays null.
 */
package elmevan.hyq.tyfy.model;

/**
 * 商品列表项（goodslist 一项）
 */
public class IndexRecommend {
    private String itemid;
    private String title;
    private String thumb;
    /**
     * price, price2 and price_ypoint are three separate texts. Choosing between them is left to
     * the code that shows them.
     */
    private String price;
    private String price2;
    private String price_ypoint;
    /**
     * catid and level stay strings, so callers must compare them with equals, not numerically.
     */
    private String catid;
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

    public String getPrice_ypoint() {
        return price_ypoint;
    }

    public void setPrice_ypoint(String price_ypoint) {
        this.price_ypoint = price_ypoint;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
