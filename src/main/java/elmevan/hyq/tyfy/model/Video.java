/*
 * Holds one video list entry: eight String fields and one int, with plain accessors.
 */
package elmevan.hyq.tyfy.model;

/**
 * 视频（视频列表一项）；fav 为点赞数，zan 为 1 表示已赞
 */
public class Video {
    private String itemid;
    private String userid;
    private String imgurl;
    /**
     * vurl and imgurl are stored as given and never checked here.
     */
    private String vurl;
    private String headimgurl;
    private String nicename;
    private String note;
    /**
     * fav is text while zan is an int, so a count must be parsed before arithmetic, whereas zan
     * can be compared directly.
     */
    private String fav;
    /**
     * As a primitive int, zan is 0 until setZan is called, so an object that never had it set
     * reads as not liked.
     */
    private int zan;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

}
