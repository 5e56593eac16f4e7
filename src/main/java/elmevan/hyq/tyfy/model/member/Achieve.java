/*
 * Holds one earnings record: addtime and amount, both as text.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 业绩 / 收益记录
 */
public class Achieve {
    private String addtime;
    private String amount;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
