/*
 * Holds one referred user as strings plus an int membership flag, with no logic beyond its
 * accessors.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 推广用户（tuiguang 的 lists 一项）；is_vip 1 为会员
 */
public class UserManager {
    private String truename;
    private String username;
    /**
     * credit and credits are separate strings, and neither is computed from the other.
     */
    private String credit;
    private String credits;
    private String partnerstr;
    /**
     * The int defaults to 0 until set, so an object whose flag was never filled reads as not equal
     * to 1, which means not a member.
     */
    private int is_vip;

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

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getPartnerstr() {
        return partnerstr;
    }

    public void setPartnerstr(String partnerstr) {
        this.partnerstr = partnerstr;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

}
