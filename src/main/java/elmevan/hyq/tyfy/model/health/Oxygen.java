/*
 * Carries the same fourteen String fields as Breathing, in the same order, each with a getter that
 * returns the stored reference and a setter that replaces it without any check. No constructor
 * sets values, so a new instance has every field null until its setters run. Because equals and
 * hashCode are not overridden, two instances holding identical strings are still unequal under
 * equals and land in separate slots of a HashSet. Breathing and Oxygen share no supertype, so
 * copying between them means calling each setter by hand.
 */
package elmevan.hyq.tyfy.model.health;

public class Oxygen {
    /**
     * Both identifier fields are text, so a numeric id arrives and leaves as a string and is never
     * range-checked here.
     */
    private String itemid;
    private String userid;
    private String addtime;
    private String start_time;
    /**
     * Readings are text; a value such as "72" must be parsed by the caller, and nothing here
     * rejects an empty or non-numeric string.
     */
    private String heart_value;
    private String hrv_value;
    private String cvrr_value;
    private String oo_value;
    private String step_value;
    private String dbp_value;
    /**
     * The int and float temp_ parts are stored apart and never joined or checked against each
     * other.
     */
    private String temp_int_value;
    private String temp_float_value;
    private String sbp_value;
    private String respiratory_rate_value;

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

    public String getHrv_value() {
        return hrv_value;
    }

    public void setHrv_value(String hrv_value) {
        this.hrv_value = hrv_value;
    }

    public String getCvrr_value() {
        return cvrr_value;
    }

    public void setCvrr_value(String cvrr_value) {
        this.cvrr_value = cvrr_value;
    }

    public String getOo_value() {
        return oo_value;
    }

    public void setOo_value(String oo_value) {
        this.oo_value = oo_value;
    }

    public String getStep_value() {
        return step_value;
    }

    public void setStep_value(String step_value) {
        this.step_value = step_value;
    }

    public String getDbp_value() {
        return dbp_value;
    }

    public void setDbp_value(String dbp_value) {
        this.dbp_value = dbp_value;
    }

    public String getTemp_int_value() {
        return temp_int_value;
    }

    public void setTemp_int_value(String temp_int_value) {
        this.temp_int_value = temp_int_value;
    }

    public String getTemp_float_value() {
        return temp_float_value;
    }

    public void setTemp_float_value(String temp_float_value) {
        this.temp_float_value = temp_float_value;
    }

    public String getSbp_value() {
        return sbp_value;
    }

    public void setSbp_value(String sbp_value) {
        this.sbp_value = sbp_value;
    }

    public String getRespiratory_rate_value() {
        return respiratory_rate_value;
    }

    public void setRespiratory_rate_value(String respiratory_rate_value) {
        this.respiratory_rate_value = respiratory_rate_value;
    }
}
