/*
 * Holds one message-board entry as seven String fields with plain accessors and no behaviour.
 */
package elmevan.hyq.tyfy.model;

/**
 * 留言板消息（talk_list 一项）；types "0" 为用户留言，"1" 为客服回复
 */
public class Talk {
    /**
     * types is a String, so checks must compare text such as "0" with equals; a numeric comparison
     * would need parsing first.
     */
    private String types;
    /**
     * addtime is kept as received text; nothing here parses or orders it.
     */
    private String addtime;
    private String content;
    /**
     * Two name and image pairs sit side by side, truename with headimgurl and kefuname with
     * kefuimg; the class does not link either pair to types, so the reader chooses which one to
     * show.
     */
    private String truename;
    private String headimgurl;
    private String kefuname;
    private String kefuimg;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getKefuname() {
        return kefuname;
    }

    public void setKefuname(String kefuname) {
        this.kefuname = kefuname;
    }

    public String getKefuimg() {
        return kefuimg;
    }

    public void setKefuimg(String kefuimg) {
        this.kefuimg = kefuimg;
    }

}
