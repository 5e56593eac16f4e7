/*
 * Holds one exchange item as six string fields with plain accessors, with no parsing or checks.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 豪车兑换商品（wallet_hcj 的 goodslist 一项）
 */
public class LuxuryCar {
    private String itemid;
    private String title;
    private String price;
    /**
     * mpoint and cpoint are separate string values. Neither is derived from price, so each must be
     * set on its own.
     */
    private String mpoint;
    private String cpoint;
    private String thumb;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMpoint() {
        return mpoint;
    }

    public void setMpoint(String mpoint) {
        this.mpoint = mpoint;
    }

    public String getCpoint() {
        return cpoint;
    }

    public void setCpoint(String cpoint) {
        this.cpoint = cpoint;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
