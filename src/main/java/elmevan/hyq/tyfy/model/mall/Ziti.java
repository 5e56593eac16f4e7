/*
 * Models a five-level tree of pickup points: Ziti holds a list of CitylistBean, which holds a list
 * of DistrictlistBean, then ShoplistBean, then SalesmanlistBean. Each level stores the child list
 * reference exactly as passed to its setter, and a list that was never set is null. Reaching one
 * salesman means chaining getCitylist, getDistrictlist, getShoplist and getSalesmanlist, each
 * followed by get(index); a null list at any step throws NullPointerException, and a bad index
 * throws IndexOutOfBoundsException. There is no display method here, unlike the area tree in
 * PrvBean.
 */
package elmevan.hyq.tyfy.model.mall;

import java.util.List;

/**
 * 自提点：省 → 市 → 区 → 门店 → 店员（get_shops 的 data 一项）
 */
public class Ziti {
    private String areaid;
    private String areaname;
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
     * Unlike PrvBean, the child classes here are all declared directly in Ziti rather than inside
     * one another, so DistrictlistBean is written Ziti.DistrictlistBean and does not clash with
     * PrvBean.CitylistBean.DistrictlistBean.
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

    }

    /**
     * The district is the level that carries stores, through shoplist, instead of being a leaf.
     */
    public static class DistrictlistBean {
        private String areaid;
        private String areaname;
        private List<ShoplistBean> shoplist;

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

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        public void setShoplist(List<ShoplistBean> shoplist) {
            this.shoplist = shoplist;
        }

    }

    /**
     * A store is identified by hsid and named by company, and it carries the staff list one level
     * down.
     */
    public static class ShoplistBean {
        private String hsid;
        private String company;
        private List<SalesmanlistBean> salesmanlist;

        public String getHsid() {
            return hsid;
        }

        public void setHsid(String hsid) {
            this.hsid = hsid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public List<SalesmanlistBean> getSalesmanlist() {
            return salesmanlist;
        }

        public void setSalesmanlist(List<SalesmanlistBean> salesmanlist) {
            this.salesmanlist = salesmanlist;
        }

    }

    /**
     * The leaf of the tree, holding hssid and name; note that hssid differs from the store's hsid
     * by one letter.
     */
    public static class SalesmanlistBean {
        private String hssid;
        private String name;

        public String getHssid() {
            return hssid;
        }

        public void setHssid(String hssid) {
            this.hssid = hssid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
