/*
 * Holds one province and its cities as a two-level tree of id and name pairs, kept as strings.
 * city_list stays null until set, so code that walks it must handle null as well as an empty list.
 */
package elmevan.hyq.tyfy.model.member;

import java.util.List;

/**
 * 省（area_load 的 data 一项）及其城市
 */
public class Province {
    private String areaid;
    private String areaname;
    /**
     * The list is stored by reference, so later changes to it show through getCity_list.
     */
    private List<CityListBean> city_list;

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

    public List<CityListBean> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<CityListBean> city_list) {
        this.city_list = city_list;
    }

    /**
     * Static nested class with the same field names as the province. A city's areaid is its own
     * id, not its parent's.
     */
    public static class CityListBean {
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
}
