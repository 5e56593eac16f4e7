/*
 * Holds one balance entry: a time and an amount, both kept as strings with plain accessors.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 余额明细
 */
public class Surplus {
    private String addtime;
    /**
     * amount is text, so parse it before adding entries together.
     */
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
