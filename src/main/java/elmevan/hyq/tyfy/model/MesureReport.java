/*
 * Carries one named measurement as strings (name, number, unit, level), optionally tagged with
 * addtime and itemtid, plus an int grade. There is no no-argument constructor, so one of the two
 * shown must be used; neither sets grade, which stays 0 until setGrade is called.
 */
package elmevan.hyq.tyfy.model;

public class MesureReport {
    String name;
    String number;
    String unit;
    String level;
    /**
     * Defaults to 0 under both constructors, so a stored 0 cannot be told apart from a grade that
     * was never set.
     */
    int grade;
    String addtime;
    String itemtid;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getItemtid() {
        return itemtid;
    }

    public void setItemtid(String itemtid) {
        this.itemtid = itemtid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Leaves addtime and itemtid null, so code reading them from objects built this way must
     * handle null.
     */
    public MesureReport(String name, String number, String unit, String level) {
        this.name = name;
        this.number = number;
        this.unit = unit;
        this.level = level;
    }

    public MesureReport(String name, String number, String unit, String level, String addtime, String itemtid) {
        this.name = name;
        this.number = number;
        this.unit = unit;
        this.level = level;
        this.addtime = addtime;
        this.itemtid = itemtid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
