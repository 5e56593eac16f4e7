/*
 * Holds one full body-composition result as strings: for most measures it keeps the value together
 * with some of standard, upper, lower, diff and result, next to score, shape, time, addtime, the
 * user and item ids and an isadd flag. It implements Serializable, so an instance can be written
 * to and restored from a byte stream through Java object serialization. With no constructor, every
 * String starts null and isadd starts false. Each setter simply replaces its field and each getter
 * returns what was last stored.
 */
package elmevan.hyq.tyfy.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written under the older shape then fail to deserialize
 * with InvalidClassException.
 */
public class ShareData implements Serializable{

    /**
     * A getter called before its setter returns null, so any caller that formats, parses or
     * compares these values must handle null first.
     */
    private String userid;
    /**
     * score and shape are free text like the rest; no range or allowed set of values is enforced
     * here.
     */
    private String score;
    private String shape;
    /**
     * The weight group is the widest: beside the value it keeps upper and lower bounds, a result,
     * a target diff, a plain diff, a standard, a control and a defatted value, each set
     * independently.
     */
    private String weight;
    /**
     * weight_upper and weight_lower are not compared with weight or with each other here; a lower
     * bound above the upper one is stored as given.
     */
    private String weight_upper;
    private String weight_lower;
    private String weight_result;
    /**
     * weight_target_diff and weight_diff are distinct fields; updating one does not touch the
     * other.
     */
    private String weight_target_diff;
    private String weight_diff;
    private String weight_standard;
    /**
     * weight_control and weight_defatted are plain strings; no arithmetic links them to weight,
     * weight_standard or the fat fields here.
     */
    private String weight_control;
    private String weight_defatted;
    /**
     * The bmi group keeps upper, lower, diff and result but, unlike weight, no standard field.
     */
    private String bmi;
    private String bmi_upper;
    private String bmi_lower;
    /**
     * bmi_diff is not recomputed from bmi and the bounds; if bmi changes, bmi_diff keeps its old
     * value until it is set again.
     */
    private String bmi_diff;
    private String bmi_result;
    /**
     * water, bone and metabolize each keep a standard, a diff and a result but no upper or lower
     * bound.
     */
    private String water;
    private String water_standard;
    private String water_diff;
    private String water_result;
    private String bone;
    private String bone_standard;
    private String bone_diff;
    private String bone_result;
    private String metabolize;
    private String metabolize_standard;
    private String metabolize_result;
    private String metabolize_diff;
    /**
     * body_age has only a result companion, with no standard, bounds or diff.
     */
    private String body_age;
    private String body_age_result;
    /**
     * body_fat, fat and subcutaneous_fat share one shape: value, upper, lower, diff and result,
     * though body_fat declares result before diff.
     */
    private String body_fat;
    private String body_fat_upper;
    private String body_fat_lower;
    private String body_fat_result;
    private String body_fat_diff;
    private String fat;
    private String fat_upper;
    private String fat_lower;
    private String fat_diff;
    private String fat_result;
    private String subcutaneous_fat;
    private String subcutaneous_fat_upper;
    private String subcutaneous_fat_lower;
    private String subcutaneous_fat_diff;
    private String subcutaneous_fat_result;
    /**
     * visceral_fat, protein_rate and protein carry both a standard and upper and lower bounds; all
     * three are independent strings, and none is derived from another here.
     */
    private String visceral_fat;
    private String visceral_fat_standard;
    private String visceral_fat_upper;
    private String visceral_fat_lower;
    private String visceral_fat_diff;
    private String visceral_fat_result;
    /**
     * fat_levels stands alone with no companion fields and is not computed from the fat group's
     * values.
     */
    private String fat_levels;
    /**
     * muscle_rate and muscle each keep a standard, a diff and a result without bounds.
     */
    private String muscle_rate;
    private String muscle_rate_standard;
    private String muscle_rate_diff;
    private String muscle_rate_result;
    private String muscle;
    private String muscle_standard;
    private String muscle_diff;
    private String muscle_result;
    /**
     * The name drinking_water_eference is matched exactly by its getter and setter, so renaming
     * the field means renaming both accessors too.
     */
    private String drinking_water_eference;
    private String protein_rate;
    private String protein_rate_standard;
    private String protein_rate_upper;
    private String protein_rate_lower;
    private String protein_rate_diff;
    private String protein_rate_result;
    private String protein;
    private String protein_standard;
    private String protein_upper;
    private String protein_lower;
    private String protein_diff;
    private String protein_result;
    /**
     * activity_reference and dietary_reference hold text as given and are not built from the
     * measurement fields.
     */
    private String activity_reference;
    private String dietary_reference;
    /**
     * time and addtime are two separate strings; neither is parsed or kept in step with the other.
     */
    private String time;
    private String addtime;
    /**
     * itemid is a string like the rest, so an empty string and null remain different values.
     */
    private String itemid;


    /**
     * isadd is package-private, so classes in the same package can change it directly without
     * setIsadd; as a boolean it defaults to false and is serialized along with the strings.
     */
    boolean isadd;

    /**
     * The getter name isIsadd puts is in front of the full field name.
     */
    public boolean isIsadd() {
        return isadd;
    }

    /**
     * Outside this package, this setter is the only way to change isadd.
     */
    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    /**
     * userid is stored with the measurements but is not checked against itemid or any other field.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    /**
     * Setters accept any string, including null or empty, and replace the field without checking
     * it against the matching upper, lower or standard field.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Bounds come back as stored text, so comparing weight with them means the caller must parse
     * both; Float.parseFloat would throw on a null or non-numeric value.
     */
    public String getWeight_upper() {
        return weight_upper;
    }

    public void setWeight_upper(String weight_upper) {
        this.weight_upper = weight_upper;
    }

    public String getWeight_lower() {
        return weight_lower;
    }

    public void setWeight_lower(String weight_lower) {
        this.weight_lower = weight_lower;
    }

    public String getWeight_result() {
        return weight_result;
    }

    public void setWeight_result(String weight_result) {
        this.weight_result = weight_result;
    }

    public String getWeight_target_diff() {
        return weight_target_diff;
    }

    public void setWeight_target_diff(String weight_target_diff) {
        this.weight_target_diff = weight_target_diff;
    }

    public String getWeight_diff() {
        return weight_diff;
    }

    public void setWeight_diff(String weight_diff) {
        this.weight_diff = weight_diff;
    }

    public String getWeight_standard() {
        return weight_standard;
    }

    public void setWeight_standard(String weight_standard) {
        this.weight_standard = weight_standard;
    }

    public String getWeight_control() {
        return weight_control;
    }

    public void setWeight_control(String weight_control) {
        this.weight_control = weight_control;
    }

    public String getWeight_defatted() {
        return weight_defatted;
    }

    public void setWeight_defatted(String weight_defatted) {
        this.weight_defatted = weight_defatted;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBmi_upper() {
        return bmi_upper;
    }

    public void setBmi_upper(String bmi_upper) {
        this.bmi_upper = bmi_upper;
    }

    public String getBmi_lower() {
        return bmi_lower;
    }

    public void setBmi_lower(String bmi_lower) {
        this.bmi_lower = bmi_lower;
    }

    public String getBmi_diff() {
        return bmi_diff;
    }

    public void setBmi_diff(String bmi_diff) {
        this.bmi_diff = bmi_diff;
    }

    public String getBmi_result() {
        return bmi_result;
    }

    public void setBmi_result(String bmi_result) {
        this.bmi_result = bmi_result;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getWater_standard() {
        return water_standard;
    }

    public void setWater_standard(String water_standard) {
        this.water_standard = water_standard;
    }

    public String getWater_diff() {
        return water_diff;
    }

    public void setWater_diff(String water_diff) {
        this.water_diff = water_diff;
    }

    public String getWater_result() {
        return water_result;
    }

    /**
     * Result fields are stored as given and not derived from the value and standard, so they can
     * disagree if one is updated alone.
     */
    public void setWater_result(String water_result) {
        this.water_result = water_result;
    }

    public String getBone() {
        return bone;
    }

    public void setBone(String bone) {
        this.bone = bone;
    }

    public String getBone_standard() {
        return bone_standard;
    }

    public void setBone_standard(String bone_standard) {
        this.bone_standard = bone_standard;
    }

    public String getBone_diff() {
        return bone_diff;
    }

    public void setBone_diff(String bone_diff) {
        this.bone_diff = bone_diff;
    }

    public String getBone_result() {
        return bone_result;
    }

    public void setBone_result(String bone_result) {
        this.bone_result = bone_result;
    }

    public String getMetabolize() {
        return metabolize;
    }

    public void setMetabolize(String metabolize) {
        this.metabolize = metabolize;
    }

    public String getMetabolize_standard() {
        return metabolize_standard;
    }

    public void setMetabolize_standard(String metabolize_standard) {
        this.metabolize_standard = metabolize_standard;
    }

    public String getMetabolize_result() {
        return metabolize_result;
    }

    public void setMetabolize_result(String metabolize_result) {
        this.metabolize_result = metabolize_result;
    }

    public String getMetabolize_diff() {
        return metabolize_diff;
    }

    public void setMetabolize_diff(String metabolize_diff) {
        this.metabolize_diff = metabolize_diff;
    }

    public String getBody_age() {
        return body_age;
    }

    public void setBody_age(String body_age) {
        this.body_age = body_age;
    }

    public String getBody_age_result() {
        return body_age_result;
    }

    public void setBody_age_result(String body_age_result) {
        this.body_age_result = body_age_result;
    }

    /**
     * Getters hand back the stored reference; because String is immutable, callers cannot alter
     * the stored value through it.
     */
    public String getBody_fat() {
        return body_fat;
    }

    /**
     * body_fat here and fat below are separate fields with separate bounds; setting body_fat does
     * not change fat or fat_levels.
     */
    public void setBody_fat(String body_fat) {
        this.body_fat = body_fat;
    }

    public String getBody_fat_upper() {
        return body_fat_upper;
    }

    public void setBody_fat_upper(String body_fat_upper) {
        this.body_fat_upper = body_fat_upper;
    }

    public String getBody_fat_lower() {
        return body_fat_lower;
    }

    public void setBody_fat_lower(String body_fat_lower) {
        this.body_fat_lower = body_fat_lower;
    }

    public String getBody_fat_result() {
        return body_fat_result;
    }

    public void setBody_fat_result(String body_fat_result) {
        this.body_fat_result = body_fat_result;
    }

    public String getBody_fat_diff() {
        return body_fat_diff;
    }

    public void setBody_fat_diff(String body_fat_diff) {
        this.body_fat_diff = body_fat_diff;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getFat_upper() {
        return fat_upper;
    }

    public void setFat_upper(String fat_upper) {
        this.fat_upper = fat_upper;
    }

    public String getFat_lower() {
        return fat_lower;
    }

    public void setFat_lower(String fat_lower) {
        this.fat_lower = fat_lower;
    }

    public String getFat_diff() {
        return fat_diff;
    }

    public void setFat_diff(String fat_diff) {
        this.fat_diff = fat_diff;
    }

    public String getFat_result() {
        return fat_result;
    }

    public void setFat_result(String fat_result) {
        this.fat_result = fat_result;
    }

    public String getSubcutaneous_fat() {
        return subcutaneous_fat;
    }

    public void setSubcutaneous_fat(String subcutaneous_fat) {
        this.subcutaneous_fat = subcutaneous_fat;
    }

    public String getSubcutaneous_fat_upper() {
        return subcutaneous_fat_upper;
    }

    public void setSubcutaneous_fat_upper(String subcutaneous_fat_upper) {
        this.subcutaneous_fat_upper = subcutaneous_fat_upper;
    }

    public String getSubcutaneous_fat_lower() {
        return subcutaneous_fat_lower;
    }

    public void setSubcutaneous_fat_lower(String subcutaneous_fat_lower) {
        this.subcutaneous_fat_lower = subcutaneous_fat_lower;
    }

    public String getSubcutaneous_fat_diff() {
        return subcutaneous_fat_diff;
    }

    public void setSubcutaneous_fat_diff(String subcutaneous_fat_diff) {
        this.subcutaneous_fat_diff = subcutaneous_fat_diff;
    }

    public String getSubcutaneous_fat_result() {
        return subcutaneous_fat_result;
    }

    public void setSubcutaneous_fat_result(String subcutaneous_fat_result) {
        this.subcutaneous_fat_result = subcutaneous_fat_result;
    }

    public String getVisceral_fat() {
        return visceral_fat;
    }

    public void setVisceral_fat(String visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    /**
     * The standard is read on its own and is not rebuilt from visceral_fat_upper and
     * visceral_fat_lower, so the three can hold inconsistent text.
     */
    public String getVisceral_fat_standard() {
        return visceral_fat_standard;
    }

    public void setVisceral_fat_standard(String visceral_fat_standard) {
        this.visceral_fat_standard = visceral_fat_standard;
    }

    public String getVisceral_fat_upper() {
        return visceral_fat_upper;
    }

    public void setVisceral_fat_upper(String visceral_fat_upper) {
        this.visceral_fat_upper = visceral_fat_upper;
    }

    public String getVisceral_fat_lower() {
        return visceral_fat_lower;
    }

    public void setVisceral_fat_lower(String visceral_fat_lower) {
        this.visceral_fat_lower = visceral_fat_lower;
    }

    public String getVisceral_fat_diff() {
        return visceral_fat_diff;
    }

    public void setVisceral_fat_diff(String visceral_fat_diff) {
        this.visceral_fat_diff = visceral_fat_diff;
    }

    public String getVisceral_fat_result() {
        return visceral_fat_result;
    }

    public void setVisceral_fat_result(String visceral_fat_result) {
        this.visceral_fat_result = visceral_fat_result;
    }

    /**
     * muscle_rate and muscle are separate fields; the class does not compute one from the other or
     * from weight.
     */
    public String getMuscle_rate() {
        return muscle_rate;
    }

    public void setMuscle_rate(String muscle_rate) {
        this.muscle_rate = muscle_rate;
    }

    public String getMuscle_rate_standard() {
        return muscle_rate_standard;
    }

    public void setMuscle_rate_standard(String muscle_rate_standard) {
        this.muscle_rate_standard = muscle_rate_standard;
    }

    public String getMuscle_rate_diff() {
        return muscle_rate_diff;
    }

    public void setMuscle_rate_diff(String muscle_rate_diff) {
        this.muscle_rate_diff = muscle_rate_diff;
    }

    public String getMuscle_rate_result() {
        return muscle_rate_result;
    }

    public void setMuscle_rate_result(String muscle_rate_result) {
        this.muscle_rate_result = muscle_rate_result;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getMuscle_standard() {
        return muscle_standard;
    }

    public void setMuscle_standard(String muscle_standard) {
        this.muscle_standard = muscle_standard;
    }

    public String getMuscle_diff() {
        return muscle_diff;
    }

    public void setMuscle_diff(String muscle_diff) {
        this.muscle_diff = muscle_diff;
    }

    public String getMuscle_result() {
        return muscle_result;
    }

    public void setMuscle_result(String muscle_result) {
        this.muscle_result = muscle_result;
    }

    /**
     * protein_rate and protein are separate groups with their own bounds; setting one group leaves
     * the other untouched.
     */
    public String getProtein_rate() {
        return protein_rate;
    }

    public void setProtein_rate(String protein_rate) {
        this.protein_rate = protein_rate;
    }

    public String getProtein_rate_standard() {
        return protein_rate_standard;
    }

    public void setProtein_rate_standard(String protein_rate_standard) {
        this.protein_rate_standard = protein_rate_standard;
    }

    public String getProtein_rate_upper() {
        return protein_rate_upper;
    }

    public void setProtein_rate_upper(String protein_rate_upper) {
        this.protein_rate_upper = protein_rate_upper;
    }

    public String getProtein_rate_lower() {
        return protein_rate_lower;
    }

    public void setProtein_rate_lower(String protein_rate_lower) {
        this.protein_rate_lower = protein_rate_lower;
    }

    public String getProtein_rate_diff() {
        return protein_rate_diff;
    }

    public void setProtein_rate_diff(String protein_rate_diff) {
        this.protein_rate_diff = protein_rate_diff;
    }
    public String getFat_levels() {
        return fat_levels;
    }

    public void setFat_levels(String fat_levels) {
        this.fat_levels = fat_levels;
    }
   /**
    * Only setDrinking_water_eference assigns this field, so the value read here is whatever that
    * setter last received, null included.
    */
   public String getDrinking_water_eference() {
        return drinking_water_eference;
    }

    public void setDrinking_water_eference(String drinking_water_eference) {
        this.drinking_water_eference = drinking_water_eference;
    }


    public String getProtein_rate_result() {
        return protein_rate_result;
    }

    public void setProtein_rate_result(String protein_rate_result) {
        this.protein_rate_result = protein_rate_result;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getProtein_standard() {
        return protein_standard;
    }

    public void setProtein_standard(String protein_standard) {
        this.protein_standard = protein_standard;
    }

    public String getProtein_upper() {
        return protein_upper;
    }

    public void setProtein_upper(String protein_upper) {
        this.protein_upper = protein_upper;
    }

    public String getProtein_lower() {
        return protein_lower;
    }

    public void setProtein_lower(String protein_lower) {
        this.protein_lower = protein_lower;
    }

    public String getProtein_diff() {
        return protein_diff;
    }

    public void setProtein_diff(String protein_diff) {
        this.protein_diff = protein_diff;
    }

    public String getProtein_result() {
        return protein_result;
    }

    public void setProtein_result(String protein_result) {
        this.protein_result = protein_result;
    }

    public String getActivity_reference() {
        return activity_reference;
    }

    public void setActivity_reference(String activity_reference) {
        this.activity_reference = activity_reference;
    }

    public String getDietary_reference() {
        return dietary_reference;
    }

    public void setDietary_reference(String dietary_reference) {
        this.dietary_reference = dietary_reference;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * getTime and getAddtime each read only their own field; neither falls back to the other when
     * one is null.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
