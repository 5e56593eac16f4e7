/*
 * Holds one sleep record: start and end times plus light and deep sleep counts and totals, all as
 * Strings with plain accessors.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * 睡眠记录；时间为秒，时长为分钟
 */
public class Sleep {
    private String start_time;
    /**
     * end_time and start_time are both text in seconds, so their difference only makes sense after
     * parsing, for example "30000" minus "3600" gives 26400 seconds.
     */
    private String end_time;
    /**
     * The counts and the totals are separate fields, and the class does not check that they agree
     * with each other or with the start and end times.
     */
    private String light_sleep_count;
    private String deep_sleep_count;
    /**
     * The totals are text and nothing here adds them up; a caller needing overall sleep parses
     * both, so "90" deep plus "240" light gives 330 minutes, or 5.5 hours.
     */
    private String deep_sleep_total;
    private String light_sleep_total;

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

    public String getLight_sleep_count() {
        return light_sleep_count;
    }

    public void setLight_sleep_count(String light_sleep_count) {
        this.light_sleep_count = light_sleep_count;
    }

    public String getDeep_sleep_count() {
        return deep_sleep_count;
    }

    public void setDeep_sleep_count(String deep_sleep_count) {
        this.deep_sleep_count = deep_sleep_count;
    }

    public String getDeep_sleep_total() {
        return deep_sleep_total;
    }

    public void setDeep_sleep_total(String deep_sleep_total) {
        this.deep_sleep_total = deep_sleep_total;
    }

    public String getLight_sleep_total() {
        return light_sleep_total;
    }

    public void setLight_sleep_total(String light_sleep_total) {
        this.light_sleep_total = light_sleep_total;
    }

}
