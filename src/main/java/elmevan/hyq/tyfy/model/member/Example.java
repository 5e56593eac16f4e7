/*
 * Holds one case entry: addtime, title and level.
 */
package elmevan.hyq.tyfy.model.member;

/**
 * 案例（allb 的 data 一项）
 */
public class Example {
    private String addtime;
    private String title;
    /**
     * level is text, so any ordering by it needs parsing; as text, "10" sorts before "9".
     */
    private String level;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
