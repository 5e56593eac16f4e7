/*
 * Holds one friend request with uid, user_name and head_img.
 */
package elmevan.hyq.tyfy.model.health;

/**
 * 亲友申请
 */
public class FriendRequest {
    /**
     * It has the same fields as Friend except remarkname, but the two classes are unrelated types,
     * so one cannot be passed where the other is expected.
     */
    private String uid;
    private String user_name;
    private String head_img;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

}
