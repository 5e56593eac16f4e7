/*
 * Pairs two measurements of one projectName, data1 with status1 and data2 with status2, built
 * locally rather than filled field by field. The only constructor takes all five values, so an
 * instance cannot be created empty, although any argument may still be null.
 */
package elmevan.hyq.tyfy.model;

/**
 * 分享页两次测量的同一项目对比（本地生成）
 */
public class ShareCompare {
    private String data1;
    private String status1;
    private String projectName;
    private String data2;
    private String status2;

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getStatus2() {
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    /**
     * The arguments come in the order data1, status1, projectName, data2, status2, with
     * projectName in the middle, so swapping neighbouring String arguments compiles and silently
     * mislabels the values.
     */
    public ShareCompare(String data1, String status1, String projectName, String data2, String status2) {
        this.data1 = data1;
        this.status1 = status1;
        this.projectName = projectName;
        this.data2 = data2;
        this.status2 = status2;
    }
}
