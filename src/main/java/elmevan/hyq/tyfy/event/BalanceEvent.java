/*
 * Holds message, points, income and role strings in one object, to be passed around as a payload.
 * The four-argument constructor fills every field, and the setters change all of them except role.
 */
package elmevan.hyq.tyfy.event;

public class BalanceEvent {
    private String message;//消息
    private String fpoints;//积分
    private String income;
    private String role;

    public BalanceEvent(String message, String fpoints, String income, String role) {
        this.message = message;
        this.fpoints = fpoints;
        this.income = income;
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    /**
     * Leaves every field null; role then stays null for the life of the object, because nothing
     * else assigns it.
     */
    public BalanceEvent(){
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFpoints() {
        return fpoints;
    }

    public void setFpoints(String fpoints) {
        this.fpoints = fpoints;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
