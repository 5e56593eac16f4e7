/*
 * Payload whose message string works as a command tag; the activities below check for "connect"
 * and "backHome". A result string, a device mac and name, and an Address can ride along, each
 * filled by a matching constructor or setter. Any field a constructor does not take stays null
 * until it is set.
 */
package elmevan.hyq.tyfy.event;

import elmevan.hyq.tyfy.model.member.Address;

public class MessageEvent {
    private String message;//消息
    private String result;//结果
    private String mac;//mac
    private String watchName;//手表名字
    private Address addresss;

    /**
     * Carries the device identity; result and address stay null.
     */
    public MessageEvent(String message, String mac, String watchName) {
        this.message = message;
        this.mac = mac;
        this.watchName = watchName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String  mac) {
        this.mac = mac;
    }

    public String getWatchName() {
        return watchName;
    }

    public void setWatchName(String  watchName) {
        this.watchName = watchName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String result) {
        this.message = message;
        this.result = result;
    }

    /**
     * Subscribers switch on this string directly, so a null message makes their switch throw
     * NullPointerException.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Pairs the tag with an address; result, mac and watch name stay null.
     */
    public MessageEvent(String message, Address addresss) {
        this.message = message;
        this.addresss = addresss;
    }

    public Address getAddresss() {
        return addresss;
    }

    public void setAddresss(Address addresss) {
        this.addresss = addresss;
    }
}
