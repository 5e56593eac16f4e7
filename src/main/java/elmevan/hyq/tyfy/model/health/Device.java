/*
 * Holds one scanned device: its mac, its name and an int rssi.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * 扫描到的手环
 */
public class Device {
    private String mac;
    private String name;
    /**
     * rssi is a primitive int, so it reads 0 until setRssi is called.
     */
    private int rssi;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

}
