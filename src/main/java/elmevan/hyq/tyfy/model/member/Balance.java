/*
 * Holds one wallet entry: buyername, addtime, amount and reason.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 钱包明细
 */
public class Balance {
    private String buyername;
    private String addtime;
    /**
     * amount is a String, so totals need parsing; "12.50" and "-3.00" parse to a sum of 9.5.
     */
    private String amount;
    private String reason;

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
