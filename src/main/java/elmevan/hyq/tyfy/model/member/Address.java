/*
 * Holds one delivery address as nine String fields with plain accessors.
 */
package elmevan.hyq.tyfy.model.member;

import java.io.Serializable;

/**
 * 收货地址（my_address 一项）；is_default 为 "1" 表示默认地址
 */
public class Address implements Serializable {
    private String address_id;
    private String receiver;
    private String receiver_phone;
    /**
     * province, city and district are stored apart from pcd, and nothing here keeps them
     * consistent with one another; set them together.
     */
    private String province;
    private String city;
    private String district;
    private String pcd;
    private String address;
    /**
     * is_default is text, so checks must use equals("1"); the class does not stop several
     * addresses from being marked as default.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPcd() {
        return pcd;
    }

    public void setPcd(String pcd) {
        this.pcd = pcd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

}
