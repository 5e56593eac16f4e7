/*
 * Holds three String fields, heart_value, itemid and start_time, each behind a plain getter and
 * setter; all start null and nothing is parsed or checked. Trend declares the same three fields.
 */
package elmevan.hyq.tyfy.model.health;

public class HeartRecord {
    private String heart_value;
    private String itemid;
    private String start_time;

    public String getHeart_value() {
        return heart_value;
    }

    public void setHeart_value(String heart_value) {
        this.heart_value = heart_value;
    }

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
}
