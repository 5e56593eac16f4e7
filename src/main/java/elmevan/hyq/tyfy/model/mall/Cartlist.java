/*
 * Holds one cart entry as thirteen String fields plus one boolean flag, each with a plain getter
 * and setter that store and return values unchanged. Money values, counts and notes are all kept
 * as text, and no method computes totals, fees or gift amounts from them. Every String starts
 * null, while the flag starts false.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 商城购物车列表项
 */
public class Cartlist {
    private String itemid;
    private String title;
    /**
     * price, price1 and price2 are kept side by side with no rule tying them together; which one a
     * caller shows or charges is decided outside this class.
     */
    private String price;
    private String price1;
    private String price2;
    /**
     * fee and fee2 are independent strings, and neither is added to any price here.
     */
    private String fee;
    private String fee2;
    private String thumb;
    /**
     * gnum is text like the money fields, so multiplying it by a price needs both parsed first,
     * and a null or empty value makes the parse throw.
     */
    private String gnum;

    /**
     * The cgifts and cgifts_price pair is not kept in step; either may be set while the other
     * stays null.
     */
    private String cgifts;
    private String cgifts_price;
    private String cnotes;
    private String gmoney;

    /**
     * The only non-String field; it starts false and changes only through setNoNote, with no link
     * to whether cnotes is empty or null.
     */
    private boolean noNote = false;

    public boolean isNoNote() {
        return noNote;
    }

    public void setNoNote(boolean noNote) {
        this.noNote = noNote;
    }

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

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFee2() {
        return fee2;
    }

    public void setFee2(String fee2) {
        this.fee2 = fee2;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGnum() {
        return gnum;
    }

    public void setGnum(String gnum) {
        this.gnum = gnum;
    }

    public String getCgifts() {
        return cgifts;
    }

    public void setCgifts(String cgifts) {
        this.cgifts = cgifts;
    }

    public String getCgifts_price() {
        return cgifts_price;
    }

    public void setCgifts_price(String cgifts_price) {
        this.cgifts_price = cgifts_price;
    }

    public String getCnotes() {
        return cnotes;
    }

    public void setCnotes(String cnotes) {
        this.cnotes = cnotes;
    }

    public String getGmoney() {
        return gmoney;
    }

    public void setGmoney(String gmoney) {
        this.gmoney = gmoney;
    }
}
