/*
 * Holds one store entry as eight String fields with plain accessors.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 门店（shop_list 的 shoplist 一项）；distance 单位为公里
 */
public class Shop {
    private String mfid;
    private String company;
    private String pcd;
    /**
     * stime and otime are kept as raw text; nothing here parses them or checks that one precedes
     * the other.
     */
    private String stime;
    private String otime;
    /**
     * tel is stored as given, without any format check.
     */
    private String tel;
    /**
     * distance is a String, so sorting stores by it needs parsing, since as text "10.2" sorts
     * before "9.5".
     */
    private String distance;
    private String photo1;

    public String getMfid() {
        return mfid;
    }

    public void setMfid(String mfid) {
        this.mfid = mfid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPcd() {
        return pcd;
    }

    public void setPcd(String pcd) {
        this.pcd = pcd;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

}
