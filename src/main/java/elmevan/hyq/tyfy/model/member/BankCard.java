/*
 * Holds one bank card entry: itemid, bank, truename, account and is_default, all as text.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 银行卡（account 的 data 一项）
 */
public class BankCard {
    private String itemid;
    private String bank;
    private String truename;
    /**
     * account is stored whole; any masking for display is left to the caller.
     */
    private String account;
    /**
     * is_default is a String, and nothing here stops more than one card from carrying the same
     * value.
     */
    private String is_default;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

}
