/*
 * Holds one withdrawal record as plain strings, filled through the setters and read back through
 * the matching getters. There is no logic, no shared state and no required call order.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 提现记录（confirm_list 的 financelist 一项）
 */
public class Finance {
    private String itemid;
    private String account;
    /**
     * Like every field here, amount and money are kept exactly as set, so any sum, comparison or
     * formatting must parse them first.
     */
    private String amount;
    private String note;
    private String money;
    private String addtime;
    /**
     * statusstr is stored as a ready-made string, and this class gives its values no meaning.
     */
    private String statusstr;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

}
