/*
 * Holds one record of eight String fields, each reached only through a plain getter and setter
 * that store and return the reference unchanged. All fields start null, and no method validates,
 * parses or relates them to one another. Unlike Breathing, Oxygen and Temperature, its time fields
 * come as a start and end pair rather than one start_time.
 */
package elmevan.hyq.tyfy.model.health;

public class Step {
    private String itemid;
    private String userid;
    private String addtime;
    /**
     * The start and end times are separate strings; nothing checks that both are set or that the
     * end follows the start.
     */
    private String sport_start_time;
    private String sport_end_time;
    /**
     * Step, distance and calorie are text, so summing them needs parsing, which throws on null or
     * empty values.
     */
    private String sport_step;
    private String sport_distance;
    private String sport_calorie;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getSport_start_time() {
        return sport_start_time;
    }

    public void setSport_start_time(String sport_start_time) {
        this.sport_start_time = sport_start_time;
    }

    public String getSport_end_time() {
        return sport_end_time;
    }

    public void setSport_end_time(String sport_end_time) {
        this.sport_end_time = sport_end_time;
    }

    public String getSport_step() {
        return sport_step;
    }

    public void setSport_step(String sport_step) {
        this.sport_step = sport_step;
    }

    public String getSport_distance() {
        return sport_distance;
    }

    public void setSport_distance(String sport_distance) {
        this.sport_distance = sport_distance;
    }

    public String getSport_calorie() {
        return sport_calorie;
    }

    public void setSport_calorie(String sport_calorie) {
        this.sport_calorie = sport_calorie;
    }
}
