/*
 * Holds one store city as an areaid and areaname pair.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 门店城市（shop_list 的 citylist 一项）
 */
public class City {
    private String areaid;
    private String areaname;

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

}
