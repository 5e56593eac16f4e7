/*
 * Models a three-level area tree: a PrvBean holds a list of CitylistBean, and each of those holds
 * a list of DistrictlistBean. All three levels carry areaid and areaname and expose
 * getPickerViewText, which returns areaname unchanged, so every level can be shown with the same
 * text accessor. A caller walks the tree through getCitylist and then getDistrictlist, and a list
 * that was never set is null rather than empty.
 */
package elmevan.hyq.tyfy.model;

import java.util.List;

/**
 * 省（region 的 data 一项），下含市、区三级
 */
public class PrvBean {
    private String areaid;
    private String areaname;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list are
     * visible here; the field is null until setCitylist is called.
     */
    private List<CitylistBean> citylist;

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

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    /**
     * Returns areaname as the display text, so it is null whenever areaname is unset.
     */
    public String getPickerViewText() {
        return areaname;
    }

    /**
     * A static nested class, so a city can be created without an enclosing province; it carries
     * the same two id and name fields plus its own child list.
     */
    public static class CitylistBean {
        private String areaid;
        private String areaname;
        private List<DistrictlistBean> districtlist;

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

        public List<DistrictlistBean> getDistrictlist() {
            return districtlist;
        }

        public void setDistrictlist(List<DistrictlistBean> districtlist) {
            this.districtlist = districtlist;
        }

        public String getPickerViewText() {
            return areaname;
        }

        /**
         * Nested inside CitylistBean, so code outside refers to it as
         * PrvBean.CitylistBean.DistrictlistBean; it is the leaf level and holds no further list.
         */
        public static class DistrictlistBean {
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

            public String getPickerViewText() {
                return areaname;
            }
        }
    }
}
