/*
 * Holds one image URL, set either through the constructor or the setter.
 */
package elmevan.hyq.tyfy.model;

/**
 * 轮播图（"bannar" 数组的一项）
 */
public class Bannar {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public Bannar() {
    }

    public Bannar(String imgurl) {
        this.imgurl = imgurl;
    }
}
