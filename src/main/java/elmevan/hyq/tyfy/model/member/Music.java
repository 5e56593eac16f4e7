/*
 * Holds one background music entry, and the same object can also serve as a picker option. There
 * is no logic beyond its accessors.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 背景音乐（my_card_design 的 musiclist 一项），也用作滚轮选项
 */
public class Music {
    private String itemid;
    private String mtitle;
    private String murl;
    /**
     * level is an int that defaults to 0 until setLevel is called, unlike the String level in
     * Info.
     */
    private int level;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getMtitle() {
        return mtitle;
    }

    public void setMtitle(String mtitle) {
        this.mtitle = mtitle;
    }

    public String getMurl() {
        return murl;
    }

    public void setMurl(String murl) {
        this.murl = murl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
