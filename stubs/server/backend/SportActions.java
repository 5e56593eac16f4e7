// Part of the replacement of the app's HTTP backend, not the real one: the health section's runs
// (upload, list, detail) and the friendships stored between users (apply by phone, requests,
// agree / refuse, remark, delete). Tables: "runs", "friend_requests" (status 0 open, 1 refused,
// 2 agreed) and "friends" (one row per direction, each with its owner's remark).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

final class SportActions {
    private static final int PAGE = 10;

    static void register(BackendServer s) {
        s.onUser("api_watch/running_update", SportActions::runningUpdate);
        s.onUser("api_watch/get_running_list", SportActions::runningList);
        s.onUser("api_watch/get_running_info", SportActions::runningInfo);
        s.onUser("api_watch/friend_list", SportActions::friendList);
        s.onUser("api_watch/friend_apply_list", SportActions::applyList);
        s.onUser("api_watch/friend_apply", SportActions::apply);
        s.onUser("api_watch/friend_add", SportActions::answer);
        s.onUser("api_watch/friend_edit", SportActions::edit);
        s.onUser("api_watch/friend_del", SportActions::delete);
    }

    /** Times in seconds, distance in metres; the other values are kept as the app shows them. */
    static JSONObject runningUpdate(Req r) {
        long start = r.i("start_time", -1), end = r.i("end_time", -1);
        int distance = r.i("running_distance", -1);
        if (start < 0 || end < start || distance < 0) return Req.fail("运动数据有误");
        JSONObject run = new JSONObject(true);
        run.put("userid", r.user.getString("userid"));
        for (String k : new String[]{"start_time", "end_time", "startpoint", "endpoint", "pathlin", "heart_value",
                "running_calorie", "running_speed", "running_pace"}) {
            run.put(k, r.p(k));
        }
        run.put("running_distance", distance);
        run.put("addtime", Store.now());
        r.store.insert("runs", "itemid", run);
        return Req.ok("上传成功", run.getString("itemid"));
    }

    /** The user's runs, newest first. */
    static JSONObject runningList(Req r) {
        List<JSONObject> runs = r.store.where("runs", "userid", r.user.getString("userid"));
        runs.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("start_time")).reversed());
        JSONArray out = new JSONArray();
        for (Object o : Store.page(runs, r.page(), PAGE)) {
            JSONObject run = (JSONObject) o, row = new JSONObject(true);
            for (String k : new String[]{"itemid", "start_time", "end_time", "running_distance"}) row.put(k, run.get(k));
            out.add(row);
        }
        return Req.ok(out);
    }

    static JSONObject runningInfo(Req r) {
        JSONObject run = r.store.find("runs", "itemid", r.p("itemid"));
        if (run == null || !run.getString("userid").equals(r.user.getString("userid"))) return Req.fail("记录不存在");
        return Req.ok(run);
    }

    // ---- friends ----

    private static JSONObject friendship(Store s, String userid, String fid) {
        for (JSONObject f : s.where("friends", "userid", userid)) if (fid.equals(f.getString("fid"))) return f;
        return null;
    }

    /**
     * Whose health data a request for uid may read: the user when uid is empty or the user's own,
     * the other user when the two are friends, else null.
     */
    static JSONObject viewable(Store s, JSONObject user, String uid) {
        if (uid == null || uid.isEmpty() || uid.equals(user.getString("userid"))) return user;
        return friendship(s, user.getString("userid"), uid) == null ? null : s.userById(uid);
    }

    private static JSONObject person(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("uid", u.getString("userid"));
        o.put("user_name", u.getString("username"));
        String head = u.getString("head_img");
        o.put("head_img", head == null || head.isEmpty() ? u.getString("headimgurl") : head);
        return o;
    }

    private static List<JSONObject> openRequestsTo(Store s, String userid) {
        List<JSONObject> open = s.where("friend_requests", "touid", userid);
        open.removeIf(q -> !"0".equals(q.getString("status")));
        return open;
    }

    /** data.apply = open requests to the user, data.list = one page of friends. */
    static JSONObject friendList(Req r) {
        String me = r.user.getString("userid");
        JSONArray list = new JSONArray();
        for (Object o : Store.page(r.store.where("friends", "userid", me), r.page(), PAGE)) {
            JSONObject f = (JSONObject) o;
            JSONObject row = person(r.store.userById(f.getString("fid")));
            row.put("remarkname", f.getString("remarkname"));
            list.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("apply", String.valueOf(openRequestsTo(r.store, me).size()));
        data.put("list", list);
        return Req.ok(data);
    }

    static JSONObject applyList(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : Store.page(openRequestsTo(r.store, r.user.getString("userid")), r.page(), PAGE)) {
            out.add(person(r.store.userById(((JSONObject) o).getString("userid"))));
        }
        return Req.ok(out);
    }

    /** A request to the user of that phone. */
    static JSONObject apply(Req r) {
        String me = r.user.getString("userid");
        JSONObject to = r.store.userByPhone(r.p("phone"));
        if (to == null) return Req.fail("该用户不存在");
        String uid = to.getString("userid");
        if (uid.equals(me)) return Req.fail("不能添加自己为好友");
        if (friendship(r.store, me, uid) != null) return Req.fail("对方已是您的好友");
        for (JSONObject q : openRequestsTo(r.store, uid)) {
            if (me.equals(q.getString("userid"))) return Req.fail("已发送申请，请等待对方同意");
        }
        JSONObject q = new JSONObject(true);
        q.put("userid", me);
        q.put("touid", uid);
        q.put("status", "0");
        q.put("addtime", Store.now());
        r.store.insert("friend_requests", "itemid", q);
        return Req.ok("申请已发送", "");
    }

    /** Answers the open request of uid: status "2" agrees (friends both ways), "1" refuses. */
    static JSONObject answer(Req r) {
        String me = r.user.getString("userid"), uid = r.p("uid"), status = r.p("status");
        if (!"1".equals(status) && !"2".equals(status)) return Req.fail("参数错误");
        JSONObject request = null;
        for (JSONObject q : openRequestsTo(r.store, me)) if (uid.equals(q.getString("userid"))) request = q;
        if (request == null) return Req.fail("申请不存在");
        request.put("status", status);
        if ("1".equals(status)) return Req.ok("已拒绝", "");
        for (String[] pair : new String[][]{{me, uid}, {uid, me}}) {
            if (friendship(r.store, pair[0], pair[1]) != null) continue;
            JSONObject f = new JSONObject(true);
            f.put("userid", pair[0]);
            f.put("fid", pair[1]);
            f.put("remarkname", "");
            f.put("addtime", Store.now());
            r.store.insert("friends", "itemid", f);
        }
        return Req.ok("已添加好友", "");
    }

    static JSONObject edit(Req r) {
        JSONObject f = friendship(r.store, r.user.getString("userid"), r.p("uid"));
        if (f == null) return Req.fail("对方不是您的好友");
        if (r.p("remarkname").isEmpty()) return Req.fail("请输入备注名");
        f.put("remarkname", r.p("remarkname"));
        return Req.ok("修改成功", "");
    }

    /** Ends the friendship for both users. */
    static JSONObject delete(Req r) {
        String me = r.user.getString("userid"), uid = r.p("uid");
        JSONObject mine = friendship(r.store, me, uid);
        if (mine == null) return Req.fail("对方不是您的好友");
        r.store.table("friends").remove(mine);
        JSONObject theirs = friendship(r.store, uid, me);
        if (theirs != null) r.store.table("friends").remove(theirs);
        return Req.ok("删除成功", "");
    }
}
