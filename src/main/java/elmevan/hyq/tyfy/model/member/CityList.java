/*
 * Holds per-city figures: areaid, areaname, number and amount, all as text.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 代理城市统计
 */
public class CityList {
    private String areaid;
    private String areaname;
    private String number;
    /**
     * number and amount must be parsed before summing across cities; for example "3" plus "5" as
     * text concatenates to "35".
     */
    private String amount;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
