/*
 * Holds one addtimes string and a checked flag; with no constructor, they start as null and false
 * until set.
 */
package elmevan.hyq.tyfy.model;

public class DateTime {
    String addtimes;
    boolean isChecked;

    public String getAddtimes() {
        return addtimes;
    }

    public void setAddtimes(String addtimes) {
        this.addtimes = addtimes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
