/*
 * Holds a summary of one measurement as strings: weight and bmi with their diff and change values,
 * fat_levels, body_fat and its result, plus score, shape, addtime and itemid. With no constructor,
 * every field starts null and is filled through the setters, and each getter returns exactly what
 * its setter last stored. Several field names match those in ShareData, but nothing in this class
 * copies values between the two.
 */
package elmevan.hyq.tyfy.model;

public class Report {

    private String weight;
    /**
     * weight_diff and weight_change are separate fields with no link between them; setting one
     * leaves the other unchanged, and the same holds for bmi_diff and bmi_change.
     */
    private String weight_diff;
    private String bmi;
    private String bmi_diff;
    private String fat_levels;
    private String body_fat;
    private String body_fat_result;
    private String addtime;
    private String itemid;


    /**
     * score is kept as a string, so ordering it or doing arithmetic on it needs parsing by the
     * caller.
     */
    private String score;
    private String shape;
    private String weight_change;
    private String bmi_change;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_diff() {
        return weight_diff;
    }

    public void setWeight_diff(String weight_diff) {
        this.weight_diff = weight_diff;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBmi_diff() {
        return bmi_diff;
    }

    public void setBmi_diff(String bmi_diff) {
        this.bmi_diff = bmi_diff;
    }

    public String getFat_levels() {
        return fat_levels;
    }

    public void setFat_levels(String fat_levels) {
        this.fat_levels = fat_levels;
    }

    public String getBody_fat() {
        return body_fat;
    }

    public void setBody_fat(String body_fat) {
        this.body_fat = body_fat;
    }

    public String getBody_fat_result() {
        return body_fat_result;
    }

    public void setBody_fat_result(String body_fat_result) {
        this.body_fat_result = body_fat_result;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getWeight_change() {
        return weight_change;
    }

    public void setWeight_change(String weight_change) {
        this.weight_change = weight_change;
    }

    public String getBmi_change() {
        return bmi_change;
    }

    public void setBmi_change(String bmi_change) {
        this.bmi_change = bmi_change;
    }
}
