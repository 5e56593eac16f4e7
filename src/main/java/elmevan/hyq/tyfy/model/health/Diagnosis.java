/*
 * Holds one diagnosis result item: an int id plus name, status and url text.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * AI 诊断结果项
 */
public class Diagnosis {
    /**
     * id is a primitive int, so an item that never had setId called reports 0 rather than null.
     */
    private int id;
    private String name;
    private String status;
    /**
     * url is stored as given and never checked here.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
