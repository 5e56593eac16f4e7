/*
 * Holds one agent entry: truename, username and partnerstr, all as text.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 授权代理
 */
public class Agent {
    private String truename;
    private String username;
    /**
     * partnerstr is kept as given; nothing here parses or splits it.
     */
    private String partnerstr;

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPartnerstr() {
        return partnerstr;
    }

    public void setPartnerstr(String partnerstr) {
        this.partnerstr = partnerstr;
    }

}
