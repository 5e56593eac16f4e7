/*
 * Holds one member's fields as strings exactly as set. main is text, so callers compare it with
 * the string "1", not a number.
 */
package elmevan.hyq.tyfy.model;

/**
 * 家庭成员（get_family 的 data 一项）；main 为 "1" 表示主账号
 */
public class Family {
    private String itemid;
    private String nicename;
    /**
     * Kept as raw text and not parsed into a time here.
     */
    private String lasttime;
    private String main;
    private String mof;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getMof() {
        return mof;
    }

    public void setMof(String mof) {
        this.mof = mof;
    }

}
