/*
 * Holds one exercise record: itemid and the start and end times as text, with the distance as an
 * int.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * 运动记录；时间为秒，距离为米
 */
public class Run {
    private String itemid;
    private String start_time;
    /**
     * No duration is stored; for example, end_time "5400" minus start_time "3600" gives 1800
     * seconds, but only after both have been parsed.
     */
    private String end_time;
    /**
     * running_distance is a primitive int that defaults to 0; the times, by contrast, must be
     * parsed.
     */
    private int running_distance;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getRunning_distance() {
        return running_distance;
    }

    public void setRunning_distance(int running_distance) {
        this.running_distance = running_distance;
    }

}
