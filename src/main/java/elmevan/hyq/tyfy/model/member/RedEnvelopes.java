/*
 * Holds one shared red-envelope record: a username and an amount, both strings with plain
 * accessors.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 分享红包记录
 */
public class RedEnvelopes {
    private String username;
    /**
     * money is text and must be parsed before summing.
     */
    private String money;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
