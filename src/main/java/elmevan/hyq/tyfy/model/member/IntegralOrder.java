/*
 * Holds one points-order row exactly as it is set, with every field a String and no derived or
 * validated value. Price, point and fee figures sit side by side, and nothing in the class
 * computes one from another, so a total shown on screen has to be worked out by the caller.
 * Setters and getters are independent, so fields may be filled in any order and stay null until
 * set.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 积分订单（point_trade 的 data 一项）
 */
public class IntegralOrder {
    private String itemid;
    private String order_number;
    /**
     * status is a raw string, and this class gives none of its values a meaning.
     */
    private String status;
    private String addtime;
    private String amount;
    private String ypoint;
    /**
     * price and price_ypoint are separate fields, and neither is computed from the other or from
     * ypoint. Updating one leaves the others unchanged.
     */
    private String price;
    private String price_ypoint;
    private String fee;
    private String title;
    /**
     * number is text, so a count like "3" must be parsed before it is multiplied with a price.
     */
    private String number;
    /**
     * gifts and gifts_price are stored independently and may be null when an order has none set.
     */
    private String gifts;
    private String gifts_price;
    private String thumb;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getYpoint() {
        return ypoint;
    }

    public void setYpoint(String ypoint) {
        this.ypoint = ypoint;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_ypoint() {
        return price_ypoint;
    }

    public void setPrice_ypoint(String price_ypoint) {
        this.price_ypoint = price_ypoint;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

}
