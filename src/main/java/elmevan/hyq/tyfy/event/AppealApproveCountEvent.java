/*
 * Carries a tag and four member counts, all as strings. The constructor sets each field and only
 * getters follow, so a receiver reads the values exactly as the sender passed them.
 */
package elmevan.hyq.tyfy.event;

/**
 * 用户管理列表的人数统计（member_count、member_count3、member_count1、member_count4）
 */
public class AppealApproveCountEvent {
    private String tag;
    private String memberCount;
    private String count3;
    private String count1;
    private String count4;

    public AppealApproveCountEvent(String tag, String memberCount, String count3, String count1, String count4) {
        this.tag = tag;
        this.memberCount = memberCount;
        this.count3 = count3;
        this.count1 = count1;
        this.count4 = count4;
    }

    public String getTag() {
        return tag;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getCount3() {
        return count3;
    }

    public String getCount1() {
        return count1;
    }

    public String getCount4() {
        return count4;
    }
}
