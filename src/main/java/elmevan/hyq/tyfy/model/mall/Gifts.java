/*
 * Holds one gift option: title and price as text, plus a local int choose.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 商品赠品（detail 的 gifts 一项）；choose 为本地选择标记
 */
public class Gifts {
    private String title;
    private String price;
    /**
     * choose is a primitive int, so a gift that was never marked reads 0 until setChoose is
     * called.
     */
    private int choose;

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

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

}
