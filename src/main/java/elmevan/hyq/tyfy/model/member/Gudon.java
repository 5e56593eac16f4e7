/*
 * Holds one shareholder entry: three string fields, each with a plain getter and setter, with no
 * validation or shared state.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 股东
 */
public class Gudon {
    private String company;
    private String gudong_num;
    /**
     * amounts is a string, so callers must parse it before doing arithmetic.
     */
    private String amounts;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getGudong_num() {
        return gudong_num;
    }

    public void setGudong_num(String gudong_num) {
        this.gudong_num = gudong_num;
    }

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }

}
