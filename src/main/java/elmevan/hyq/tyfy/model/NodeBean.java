/*
 * Holds one record of body measurements as strings (weight, body_fat, bmi and the composition
 * fields), alongside an addtime, an itemid, a float number and a checked flag. With no
 * constructor, an instance starts with every String null, number at 0.0 and the flag false, and is
 * filled field by field through the setters. Each getter and setter reads or writes only its own
 * field; none converts between the measurement strings and number.
 */
package elmevan.hyq.tyfy.model;

public class NodeBean {

    private String weight;
    private String body_fat;
    private String bmi;
    private String addtime;
    /**
     * Unlike the string fields this float cannot be null, so an unset value reads as 0.0 and looks
     * the same as a real zero.
     */
    private float number;//实际数值
    private boolean isChecked;      //是否选中
    private String itemid;
    private String muscle_rate;
    private String water;
    private String bone;
    private String subcutaneous_fat;
    private String fat;
    private String metabolize;
    private String protein_rate;
    private String protein;
    private String muscle;
    private String visceral_fat;

    /**
     * Each string field keeps its text exactly as given: no parsing, trimming or range check
     * happens, so an empty or non-numeric value comes back unchanged.
     */
    public String getVisceral_fat() {
        return visceral_fat;
    }

    public void setVisceral_fat(String visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getProtein_rate() {
        return protein_rate;
    }

    public void setProtein_rate(String protein_rate) {
        this.protein_rate = protein_rate;
    }

    public String getMetabolize() {
        return metabolize;
    }

    public void setMetabolize(String metabolize) {
        this.metabolize = metabolize;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getSubcutaneous_fat() {
        return subcutaneous_fat;
    }

    public void setSubcutaneous_fat(String subcutaneous_fat) {
        this.subcutaneous_fat = subcutaneous_fat;
    }

    public String getBone() {
        return bone;
    }

    public void setBone(String bone) {
        this.bone = bone;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getMuscle_rate() {
        return muscle_rate;
    }

    public void setMuscle_rate(String muscle_rate) {
        this.muscle_rate = muscle_rate;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the stored float as is; setting a measurement string such as weight does not update
     * it, so callers must keep the two in step themselves.
     */
    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public String getBody_fat() {
        return body_fat;
    }

    public void setBody_fat(String body_fat) {
        this.body_fat = body_fat;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
