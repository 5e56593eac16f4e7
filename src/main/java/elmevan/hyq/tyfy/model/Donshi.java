/*
 * Plain holder of text fields with matching getters and setters. Every value, amounts and counts
 * included, is kept as a string exactly as it was set, so callers must parse any number
 * themselves.
 */
package elmevan.hyq.tyfy.model;

/**
 * 董事专区商品（chairman_show 的 goodslist 一项）
 */
public class Donshi {
    private String title;
    private String money;
    private String price;
    /**
     * Kept as text; parse it before using it as a quantity.
     */
    private String goods_num;
    private String thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
