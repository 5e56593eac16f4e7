/*
 * Holds one heart-rate reading: a start time in seconds and a value, both as text.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * 心率记录；时间为秒
 */
public class HeartRate {
    private String heart_start_time;
    /**
     * heart_value is a String, so it must be parsed before any averaging or comparison.
     */
    private String heart_value;

    public String getHeart_start_time() {
        return heart_start_time;
    }

    public void setHeart_start_time(String heart_start_time) {
        this.heart_start_time = heart_start_time;
    }

    public String getHeart_value() {
        return heart_value;
    }

    public void setHeart_value(String heart_value) {
        this.heart_value = heart_value;
    }

}
