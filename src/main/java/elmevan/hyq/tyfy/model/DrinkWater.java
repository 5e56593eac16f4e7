/*
 * Holds one period of the plan: an int drawable value, time and water texts, and a check flag. The
 * constructor sets the first three.
 */
package elmevan.hyq.tyfy.model;

/**
 * 喝水计划的一个时段（本地生成）
 */
public class DrinkWater {
    private int drawable;
    private String time;
    private String water;
    /**
     * The constructor does not set it, so every new period starts unchecked (false).
     */
    private boolean check;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public DrinkWater(int drawable, String time, String water) {
        this.drawable = drawable;
        this.time = time;
        this.water = water;
    }
}
