/*
 * Holds one limited-time sale item: ids, text and prices as Strings, with msnum as the only int.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 限时秒杀商品；msodate 为结束时间（秒）
 */
public class LimitSeckill {
    private String itemid;
    private String title;
    private String thumb;
    private String price;
    /**
     * msprice and price are both text, so comparing the two, for example to show a saving, needs
     * both parsed first.
     */
    private String msprice;
    /**
     * msnum is an int that defaults to 0, while msnums and mssold are Strings; the names differ by
     * one letter, so pick the getter carefully.
     */
    private int msnum;
    private String msnums;
    private String mssold;
    /**
     * Because it is text in seconds, a countdown needs parsing plus the current time in seconds,
     * System.currentTimeMillis() / 1000; if msodate exceeds that by 7200, two hours remain.
     */
    private String msodate;
    /**
     * mssdate is stored as text and is never compared with msodate here.
     */
    private String mssdate;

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

    public String getMsprice() {
        return msprice;
    }

    public void setMsprice(String msprice) {
        this.msprice = msprice;
    }

    public int getMsnum() {
        return msnum;
    }

    public void setMsnum(int msnum) {
        this.msnum = msnum;
    }

    public String getMsnums() {
        return msnums;
    }

    public void setMsnums(String msnums) {
        this.msnums = msnums;
    }

    public String getMssold() {
        return mssold;
    }

    public void setMssold(String mssold) {
        this.mssold = mssold;
    }

    public String getMsodate() {
        return msodate;
    }

    public void setMsodate(String msodate) {
        this.msodate = msodate;
    }

    public String getMssdate() {
        return mssdate;
    }

    public void setMssdate(String mssdate) {
        this.mssdate = mssdate;
    }

}
