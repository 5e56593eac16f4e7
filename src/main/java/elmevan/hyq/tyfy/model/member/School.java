/*
 * Holds one article as plain string fields, plus a static nested Days pair. The outer class and
 * Days share no state.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 商学院文章
 */
public class School {
    private String itemid;
    private String title;
    /**
     * content_str is stored as given, and nothing here trims or shortens it.
     */
    private String content_str;
    private String imgurl;
    /**
     * remark is a separate field and is not derived from content_str.
     */
    private String remark;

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

    public String getContent_str() {
        return content_str;
    }

    public void setContent_str(String content_str) {
        this.content_str = content_str;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Static nested, so it can be created without a School instance. It holds two independent
     * strings, days and days2, with no relation enforced between them.
     */
    public static class Days {
        private String days;
        private String days2;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDays2() {
            return days2;
        }

        public void setDays2(String days2) {
            this.days2 = days2;
        }

    }
}
