/*
 * Holds one health report: its title, its shopname and the pdf_url of its file.
 */
package elmevan.hyq.tyfy.model.mall;

/**
 * 体检报告（health_report 的 data 一项）
 */
public class HealthReport {
    private String title;
    private String shopname;
    /**
     * pdf_url is kept as given and never checked or opened here.
     */
    private String pdf_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

}
