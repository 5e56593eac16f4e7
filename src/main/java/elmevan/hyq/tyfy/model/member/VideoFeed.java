/*
 * Holds one video review record: a change time, a title and a status string, with no logic beyond
 * its accessors.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 我的视频审核记录；v_status "1" 通过，"-1" 未通过，"0" 审核中
 */
public class VideoFeed {
    private String changtime;
    private String title;
    /**
     * Stored as a String, so compare it with equals, for example "1".equals(v_status). An unset
     * status is null and matches none of the three values.
     */
    private String v_status;

    public String getChangtime() {
        return changtime;
    }

    public void setChangtime(String changtime) {
        this.changtime = changtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

}
