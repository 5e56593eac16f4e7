// Part of the replacement of the app's HTTP backend, not the real one: the content actions (stores
// with their distance from the caller, the school section, short videos with likes, help centre,
// notice/material/feedback lists, articles and their share card).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class ContentActions {

    private static final int PAGE = 10;

    static void register(BackendServer s) {
        s.on("api_index/shop_list", ContentActions::shopList);
        s.on("api_index/shop_show", ContentActions::shopShow);
        s.on("api_index/school", ContentActions::school);
        s.on("api_index/faquan", ContentActions::faquan);
        s.on("api_index/news", ContentActions::news);
        s.on("api_index/helpcenter", ContentActions::helpcenter);
        s.on("api_index/announce", ContentActions::announce);
        s.on("api_index/card_show", ContentActions::cardShow);
        s.on("api_video/get_video", ContentActions::getVideo);
        s.onUser("api_video/get_video_fav", ContentActions::videoFav);
        s.on("api_video/get_video_list", ContentActions::videoList);
    }

    /** Shops of the picked city id, else of the city name (all when none), nearest first; every city with a shop. */
    static JSONObject shopList(Req r) {
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        List<JSONObject> shops = new ArrayList<>();
        JSONArray cities = new JSONArray();
        TreeSet<String> seen = new TreeSet<>();
        for (JSONObject s : r.store.rows("shops")) {
            if (seen.add(s.getString("city"))) {
                JSONObject c = new JSONObject(true);
                c.put("areaid", s.getString("city"));
                c.put("areaname", s.getString("cityname"));
                cities.add(c);
            }
            boolean match = !r.p("cityid").isEmpty() ? r.p("cityid").equals(s.getString("city"))
                    : r.p("cityname").isEmpty() || r.p("cityname").equals(s.getString("cityname"));
            if (!match) continue;
            JSONObject row = s.clone();
            row.remove("salesmanlist");
            double km = lat == 0 && lng == 0 ? 0 : km(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng"));
            row.put("distance", String.format("%.2f", km));
            shops.add(row);
        }
        shops.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
        JSONObject d = new JSONObject(true);
        d.put("shoplist", Store.page(shops, r.page(), PAGE));
        d.put("citylist", cities);
        return Req.ok(d);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JSONObject shopShow(Req r) {
        JSONObject s = r.store.find("shops", "mfid", r.p("id"));
        return s == null ? Req.fail("店面不存在") : Req.ok(s);
    }

    /** The school home: banner, the days of the daily posts (newest first), the sections 19/20/21/25 and the videos. */
    static JSONObject school(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("bannar", r.store.where("banners", "place", "school"));
        TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder());
        for (JSONObject s : r.store.where("school", "typeid", "18")) days.add(s.getString("day"));
        JSONArray lists18 = new JSONArray();
        for (String day : days) {
            JSONObject o = new JSONObject(true);
            o.put("days", day.length() > 5 ? day.substring(5) : day);
            o.put("days2", day);
            lists18.add(o);
        }
        d.put("lists18", lists18);
        for (String t : new String[]{"19", "20", "21", "25"}) {
            d.put("lists" + t, strip(r.store.where("school", "typeid", t), "content"));
        }
        JSONArray videos = new JSONArray();
        for (JSONObject v : r.store.rows("videos")) {
            JSONObject o = new JSONObject(true);
            o.put("itemid", v.getString("itemid"));
            o.put("title", v.getString("title"));
            o.put("imgurl", v.getString("imgurl"));
            o.put("remark", v.getString("note"));
            videos.add(o);
        }
        d.put("lists_video", videos);
        return Req.ok(d);
    }

    /** The daily posts (type 18) of one day. */
    static JSONObject faquan(Req r) {
        List<JSONObject> rows = r.store.where("school", "typeid", "18");
        rows.removeIf(s -> !s.getString("day").equals(r.p("day")));
        return Req.ok(strip(rows, "content"));
    }

    /** Articles of a type id: news rows, and the school section of that id; newest first. */
    static JSONObject news(Req r) {
        List<JSONObject> rows = articles(r, r.p("typeid"));
        List<JSONObject> school = r.store.where("school", "typeid", r.p("typeid"));
        school.sort(Comparator.comparing((JSONObject n) -> n.getString("day")).reversed());
        rows.addAll(school);
        JSONObject d = new JSONObject(true);
        d.put("newslist", strip(Store.page(rows, r.page(), PAGE), "content"));
        return Req.ok(d);
    }

    static JSONObject helpcenter(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("newslist", strip(Store.page(articles(r, r.p("typeid")), r.page(), PAGE), "content"));
        d.put("bannar", r.store.where("banners", "place", "help"));
        return Req.ok(d);
    }

    private static List<JSONObject> articles(Req r, String typeid) {
        List<JSONObject> rows = r.store.where("news", "typeid", typeid);
        rows.sort(Comparator.comparing((JSONObject n) -> n.getString("addtime")).reversed());
        return rows;
    }

    /** An article's head (news, else school): title, hits and addtime as seconds. */
    static JSONObject announce(Req r) {
        JSONObject n = article(r, r.p("itemid"));
        if (n == null) return Req.fail("文章不存在");
        JSONObject d = new JSONObject(true);
        d.put("itemid", n.getString("itemid"));
        d.put("title", n.getString("title"));
        d.put("imgurl", n.getString("imgurl"));
        d.put("hits", n.getString("hits") == null ? "0" : n.getString("hits"));
        d.put("addtime", seconds(n.getString("addtime")));
        return Req.ok(d);
    }

    static JSONObject article(Req r, String itemid) {
        JSONObject n = r.store.find("news", "itemid", itemid);
        return n != null ? n : r.store.find("school", "itemid", itemid);
    }

    private static String seconds(String time) {
        if (time == null || time.isEmpty()) return "";
        try {
            String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return String.valueOf(new SimpleDateFormat(pattern).parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /** The share card of an article: its title, picture and the card page of the sharing member (id). */
    static JSONObject cardShow(Req r) {
        JSONObject n = r.store.find("news", "itemid", r.p("itemid"));
        if (n == null) return Req.fail("资讯不存在");
        JSONObject card = new JSONObject(true);
        card.put("title", n.getString("title"));
        card.put("imgurl", n.getString("imgurl"));
        card.put("surl", "/member/cardnewsshow.php?itemid=" + n.getString("itemid") + "&id=" + r.p("id"));
        JSONObject d = new JSONObject(true);
        d.put("newsshow", card);
        return Req.ok(d);
    }

    /** The feed, newest first, filtered by the search text (find); a given itemid comes first. Page num, 10 a page. */
    static JSONObject getVideo(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : r.store.rows("videos")) {
            String text = v.getString("title") + " " + v.getString("note");
            if (text.contains(r.p("find"))) rows.add(v);
        }
        rows.sort(Comparator.comparing((JSONObject v) -> v.getString("addtime")).reversed());
        rows.sort(Comparator.comparing(v -> !v.getString("itemid").equals(r.p("itemid"))));
        JSONArray out = new JSONArray();
        for (Object v : Store.page(rows, Math.max(1, r.i("num", 1)), PAGE)) out.add(video(r, (JSONObject) v, false));
        return Req.ok(out);
    }

    /** One like per member; answers the video's new like count. */
    static JSONObject videoFav(Req r) {
        JSONObject v = r.store.find("videos", "itemid", r.p("itemid"));
        if (v == null) return Req.fail("视频不存在");
        JSONArray likes = v.getJSONArray("likes");
        if (likes == null) v.put("likes", likes = new JSONArray());
        if (likes.contains(r.user.getString("userid"))) return Req.fail("您已经点过赞了");
        likes.add(r.user.getString("userid"));
        v.put("fav", String.valueOf(v.getIntValue("fav") + 1));
        return Req.ok("点赞成功", v.getString("fav"));
    }

    /** A member's videos (uid), with the member's name, video count and like total. */
    static JSONObject videoList(Req r) {
        JSONObject u = r.store.userById(r.p("uid"));
        if (u == null) return Req.fail("用户不存在");
        List<JSONObject> rows = r.store.where("videos", "userid", r.p("uid"));
        rows.sort(Comparator.comparing((JSONObject v) -> v.getString("addtime")).reversed());
        int sum = 0;
        for (JSONObject v : rows) sum += v.getIntValue("fav");
        JSONObject user = new JSONObject(true);
        user.put("name", name(u));
        user.put("nums", String.valueOf(rows.size()));
        user.put("sums", String.valueOf(sum));
        user.put("headimgurl", u.getString("headimgurl"));
        JSONArray list = new JSONArray();
        for (Object v : Store.page(rows, Math.max(1, r.i("num", 1)), r.i("size", PAGE))) list.add(video(r, (JSONObject) v, true));
        JSONObject d = new JSONObject(true);
        d.put("user", user);
        d.put("list", list);
        return Req.ok(d);
    }

    /**
     * A video as the app reads it: media paths as "../upload/..." (the form every video screen cuts),
     * the author's name and avatar, and zan: 1 when the caller liked it (feed) or the like count (a member's grid).
     */
    private static JSONObject video(Req r, JSONObject v, boolean countAsZan) {
        JSONObject o = v.clone();
        o.remove("likes");
        o.put("imgurl", ".." + v.getString("imgurl"));
        o.put("vurl", ".." + v.getString("vurl"));
        JSONObject u = r.store.userById(v.getString("userid"));
        o.put("nicename", u == null ? "" : name(u));
        o.put("headimgurl", u == null || u.getString("headimgurl") == null ? "" : u.getString("headimgurl"));
        JSONArray likes = v.getJSONArray("likes");
        boolean liked = r.user != null && likes != null && likes.contains(r.user.getString("userid"));
        o.put("zan", countAsZan ? v.getIntValue("fav") : liked ? 1 : 0);
        return o;
    }

    private static String name(JSONObject u) {
        String n = u.getString("nicename");
        return n == null || n.isEmpty() ? u.getString("username") : n;
    }

    private static JSONArray strip(List<?> rows, String key) {
        JSONArray a = new JSONArray();
        for (Object o : rows) {
            JSONObject c = ((JSONObject) o).clone();
            c.remove(key);
            a.add(c);
        }
        return a;
    }
}
