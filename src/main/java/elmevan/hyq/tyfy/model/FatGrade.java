/*
 * Pairs an int drawable with a grade string and a checked flag; the constructor fixes the first
 * two, while the flag starts false and changes only through setChecked.
 */
package elmevan.hyq.tyfy.model;

public class FatGrade {
    int drawable;
    String grade;
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public FatGrade(int drawable, String grade) {
        this.drawable = drawable;
        this.grade = grade;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
