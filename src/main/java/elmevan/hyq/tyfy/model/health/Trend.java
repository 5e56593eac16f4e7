/*
 * Holds the same three String fields as HeartRecord, in a different order, with plain accessors;
 * the two classes share no type, so neither can stand in for the other.
 */
package elmevan.hyq.tyfy.model.health;

public class Trend {
    private String itemid;
    private String start_time;
    private String heart_value;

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

    public String getHeart_value() {
        return heart_value;
    }

    public void setHeart_value(String heart_value) {
        this.heart_value = heart_value;
    }
}
