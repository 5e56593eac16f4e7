/*
 * Holds one blood-pressure reading with its start time; all three values are Strings.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * 血压记录；时间为秒
 */
public class Blood {
    /**
     * Because the time is text in seconds, a caller must parse it and multiply by 1000 before
     * using millisecond date APIs.
     */
    private String blood_start_time;
    private String blood_dbp;
    /**
     * blood_dbp and blood_sbp are separate Strings, and nothing here checks their order or range.
     */
    private String blood_sbp;

    public String getBlood_start_time() {
        return blood_start_time;
    }

    public void setBlood_start_time(String blood_start_time) {
        this.blood_start_time = blood_start_time;
    }

    public String getBlood_dbp() {
        return blood_dbp;
    }

    public void setBlood_dbp(String blood_dbp) {
        this.blood_dbp = blood_dbp;
    }

    public String getBlood_sbp() {
        return blood_sbp;
    }

    public void setBlood_sbp(String blood_sbp) {
        this.blood_sbp = blood_sbp;
    }

}
