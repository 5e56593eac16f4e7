/*
 * Holds one order together with a nested list of line items, with every value kept as a string.
 * The order-level money and fee sit beside the per-item goods_price and goods_num. Nothing here
 * sums or checks them against each other, so a total must be worked out by the caller. goods stays
 * null until setGoods is called, so code that walks it must handle null as well as an empty list.
 */
package elmevan.hyq.tyfy.model.member;

import java.util.List;

/**
 * 订单（trade 的 data 一项）
 */
public class Order {
    private String itemid;
    private String order_number;
    /**
     * status is a raw string, and this class attaches no meaning to its values.
     */
    private String status;
    /**
     * The list is stored by reference, so changes to it after setGoods are visible through
     * getGoods.
     */
    private List<GoodsBean> goods;
    /**
     * money and fee are order-level strings, separate from the per-item prices below.
     */
    private String money;
    private String fee;
    private String chairman;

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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    /**
     * Static nested class, so an item can be created without an Order instance. Each item holds
     * its own name, price, count, gifts and image, all as strings.
     */
    public static class GoodsBean {
        private String goods_name;
        private String gifts;
        private String gifts_price;
        /**
         * goods_price and goods_num are text. A line total such as "12.5" times "2" = 25 needs
         * both parsed first.
         */
        private String goods_price;
        private String goods_num;
        private String goods_img;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

    }
}
