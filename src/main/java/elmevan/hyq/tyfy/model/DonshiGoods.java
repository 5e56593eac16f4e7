/*
 * Holds one goods entry's text fields plus count, an int that only local code changes through
 * setCount.
 */
package elmevan.hyq.tyfy.model;

/**
 * 董事商品（chairman 的 goodslist 一项）；count 为本地选购数量，初始为 0
 */
public class DonshiGoods {
    private String itemid;
    private String title;
    private String price;
    private String price2;
    /**
     * Starts at 0 and is returned unchanged. No lower or upper bound is enforced here, so callers
     * must keep it in range.
     */
    private int count;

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

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
