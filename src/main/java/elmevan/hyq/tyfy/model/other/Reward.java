/*
 * Holds one reward activity as string fields plus an int image resource, with a small static
 * nested Reward1 that wraps a single string.
 */
package elmevan.hyq.tyfy.model.other;

/**
 * 奖励活动；img 为图片资源 id
 */
public class Reward {
    private String itemid;
    private String title;
    private String jiangli;
    private String renwu;
    private String price;
    /**
     * img defaults to 0 until set, and 0 is never a valid resource id, so check it before loading
     * an image.
     */
    private int img;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJiangli() {
        return jiangli;
    }

    public void setJiangli(String jiangli) {
        this.jiangli = jiangli;
    }

    public String getRenwu() {
        return renwu;
    }

    public void setRenwu(String renwu) {
        this.renwu = renwu;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * Static nested, so it can be built without a Reward. It carries only str and has no link to
     * the outer fields.
     */
    public static class Reward1 {
        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

    }
}
