/*
 * Pairs a month label with a boolean iszuan; the only constructor takes both values, so there is
 * no empty instance.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 钻石月份（本地生成）
 */
public class Diomans {
    private String month;
    /**
     * A primitive boolean, so it cannot be null; the constructor always sets it.
     */
    private boolean iszuan;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isIszuan() {
        return iszuan;
    }

    public void setIszuan(boolean iszuan) {
        this.iszuan = iszuan;
    }

    public Diomans(String month, boolean iszuan) {
        this.month = month;
        this.iszuan = iszuan;
    }
}
