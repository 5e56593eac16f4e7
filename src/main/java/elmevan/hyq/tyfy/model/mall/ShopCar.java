/*
 * Holds one shopping-cart line: nine String fields taken from the cart, plus a boolean choosed
 * that is kept only in the app.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 购物车商品（cart 的 cartlist 一项）；choosed 为本地勾选状态
 */
public class ShopCar {
    /**
     * id and goods_id are separate fields; two lines may share a goods_id and still differ in id.
     */
    private String id;
    private String goods_id;
    private String goods_name;
    /**
     * goods_num and goods_price are text, so any arithmetic needs them parsed first; "2" and
     * "19.90" become 2 and 19.9, whose product is 39.8.
     */
    private String goods_num;
    private String goods_price;
    private String gifts;
    /**
     * gifts and gifts_price are single Strings, not a list of Gifts, so no gift structure is held
     * on this line.
     */
    private String gifts_price;
    private String thumb;
    private String note;
    /**
     * A primitive boolean, so every line starts unticked until setChoosed(true) is called.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public String getGifts_price() {
        return gifts_price;
    }

    public void setGifts_price(String gifts_price) {
        this.gifts_price = gifts_price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

}
