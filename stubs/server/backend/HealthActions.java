// Part of the replacement of the app's HTTP backend, not the real one: the band and the health data
// of the health section (api_watch.php). Band passwords by MAC ("watch_bands"); the health profile
// and the band settings per user ("watch_profiles", defaults in seed.json "watch.profile"); the
// band's history uploads stored per user and per day ("watch_records"), read back by the day views
// and the dashboard; steps swapped for points (the user's ypoints, 福积分); ECG records
// ("watch_ecg"); feedback ("watch_feedback"), help (news of type watch.help_typeid), about text and
// the latest band firmware (seed.json "watch").
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class HealthActions {
    private static final int PAGE = 20;
    private static final String[] KINDS = {"sport", "heart", "blood", "sleep", "other"};
    private static final String[] UNITS = {"weight_unit", "size_unit", "distance_unit", "time_unit", "temperature_unit"};
    /** update_balance fields that must be whole numbers */
    private static final String[] NUMBERS = {"age", "height", "weight", "target_steps", "target_sleep", "themeType",
            "screen_level", "heart_interval", "heart_temp", "temperature_interval", "temperature_temp", "sedentary_interval"};
    /** update_balance fields that are 0 / 1 switches */
    private static final String[] SWITCHES = {"screen_on", "leftOrRight", "heart_monitor", "heart_report",
            "temperature_monitor", "temperature_report", "disturb", "sedentary_reminder"};
    private static final String[] TEXTS = {"blood_pressure", "skin_colour", "device_name", "disturb_stime", "disturb_etime",
            "sedentary_stime1", "sedentary_etime1", "sedentary_stime2", "sedentary_etime2", "sedentary_cycle"};

    static void register(BackendServer s) {
        s.onUser("api_watch/get_bluetooth_info", HealthActions::bandInfo);
        s.onUser("api_watch/bluetooth_update", HealthActions::bandPassword);
        s.onUser("api_watch/bluetooth_verify", HealthActions::bandVerify);
        s.onUser("api_watch/bluetooth_reset", HealthActions::bandReset);
        s.onUser("api_watch/get_balance", HealthActions::balance);
        s.onUser("api_watch/update_balance", HealthActions::updateBalance);
        s.onUser("api_watch/update_unit", HealthActions::updateUnit);
        s.onUser("api_watch/headimg_update", HealthActions::headImg);
        for (String kind : KINDS) s.onUser("api_watch/" + kind + "_update", r -> upload(r, kind));
        s.onUser("api_watch/get_homepage", HealthActions::homepage);
        s.onUser("api_watch/get_sport", HealthActions::sportDay);
        s.onUser("api_watch/get_heart", r -> dayList(r, "heart"));
        s.onUser("api_watch/get_other", r -> dayList(r, "other"));
        s.onUser("api_watch/get_blood", HealthActions::bloodDay);
        s.onUser("api_watch/get_sleep", HealthActions::sleepDay);
        s.onUser("api_watch/step_exchange", HealthActions::stepExchange);
        s.onUser("api_watch/elec_update", HealthActions::ecgUpload);
        s.onUser("api_watch/get_elec_list", HealthActions::ecgList);
        s.onUser("api_watch/get_elec_info", HealthActions::ecgInfo);
        s.onUser("api_watch/help_list", HealthActions::helpList);
        s.onUser("api_watch/about_us", r -> Req.ok(content(watch(r.store).getString("about"))));
        s.onUser("api_watch/feedback_submit", HealthActions::feedback);
        s.onUser("api_watch/get_version_info", r -> firmware(r, s.url()));
    }

    private static JSONObject watch(Store s) {
        return s.object("watch");
    }

    private static JSONObject content(String html) {
        JSONObject o = new JSONObject(true);
        o.put("content", html);
        return o;
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String uid(Req r) {
        return r.user.getString("userid");
    }

    /** The user whose data the request may read (self, or a friend named by uid), else null. */
    private static JSONObject owner(Req r) {
        return SportActions.viewable(r.store, r.user, r.p("uid"));
    }

    // ---- band password (one per band, by MAC) ----

    static JSONObject bandInfo(Req r) {
        if (r.p("mac_address").isEmpty()) return Req.fail("-1", "缺少设备地址");
        JSONObject band = r.store.find("watch_bands", "mac", r.p("mac_address"));
        return band == null ? Req.fail("请设置蓝牙连接密码") : Req.ok("请输入蓝牙连接密码", "");
    }

    static JSONObject bandPassword(Req r) {
        String mac = r.p("mac_address");
        if (mac.isEmpty()) return Req.fail("缺少设备地址");
        if (r.p("password").length() < 6) return Req.fail("密码至少6位");
        if (r.store.find("watch_bands", "mac", mac) != null) return Req.fail("该设备已设置密码");
        JSONObject band = new JSONObject(true);
        band.put("mac", mac);
        band.put("password", r.p("password"));
        band.put("userid", uid(r));
        band.put("addtime", Store.now());
        r.store.insert("watch_bands", "itemid", band);
        return Req.ok("设置成功", "");
    }

    static JSONObject bandVerify(Req r) {
        JSONObject band = r.store.find("watch_bands", "mac", r.p("mac_address"));
        if (band == null) return Req.fail("请先设置蓝牙连接密码");
        if (!band.getString("password").equals(r.p("password"))) return Req.fail("蓝牙密码错误");
        band.put("userid", uid(r));
        return Req.ok("验证成功", "");
    }

    /** A new band password, for the account's own phone with a code sent to it (model 2). */
    static JSONObject bandReset(Req r) {
        JSONObject band = r.store.find("watch_bands", "mac", r.p("mac_address"));
        if (band == null) return Req.fail("该设备未设置密码");
        if (!r.p("mobile").equals(r.user.getString("username"))) return Req.fail("手机号与当前账号不符");
        if (r.p("password").length() < 6) return Req.fail("密码至少6位");
        if (!r.store.useCode(r.p("mobile"), r.p("verify"), "2")) return Req.fail("验证码错误");
        band.put("password", r.p("password"));
        band.put("userid", uid(r));
        return Req.ok("密码重置成功", "");
    }

    // ---- health profile and band settings ----

    /** The user's profile row, made from the seed defaults on first use. */
    private static JSONObject profile(Store s, JSONObject user) {
        JSONObject p = s.find("watch_profiles", "userid", user.getString("userid"));
        if (p == null) {
            p = watch(s).getJSONObject("profile").clone();
            p.put("userid", user.getString("userid"));
            s.table("watch_profiles").add(p);
        }
        return p;
    }

    /** Profile and settings; nicename and head_img are the account's own; sex 1 / 2 is shown as 男 / 女. */
    static JSONObject balance(Req r) {
        JSONObject d = profile(r.store, r.user).clone();
        d.remove("userid");
        d.put("nicename", str(r.user.getString("nicename")));
        d.put("head_img", str(r.user.getString("head_img")));
        d.put("sex", "1".equals(d.getString("sex")) ? "男" : "2".equals(d.getString("sex")) ? "女" : "");
        return Req.ok(d);
    }

    /** Changes only the fields sent non-empty (each screen sends its own subset). */
    static JSONObject updateBalance(Req r) {
        for (String k : NUMBERS) if (!r.p(k).isEmpty() && !r.p(k).matches("\\d{1,6}")) return Req.fail("参数有误：" + k);
        for (String k : SWITCHES) if (!r.p(k).isEmpty() && !r.p(k).matches("[01]")) return Req.fail("参数有误：" + k);
        if (!r.p("sex").isEmpty() && !r.p("sex").matches("[12]")) return Req.fail("参数有误：sex");
        JSONObject p = profile(r.store, r.user);
        for (String[] keys : new String[][]{NUMBERS, SWITCHES, TEXTS, {"sex"}}) {
            for (String k : keys) if (!r.p(k).isEmpty()) p.put(k, r.p(k));
        }
        if (!r.p("nicename").isEmpty()) r.user.put("nicename", r.p("nicename"));
        return Req.ok("保存成功", "");
    }

    static JSONObject updateUnit(Req r) {
        for (String k : UNITS) if (!r.p(k).matches("[01]")) return Req.fail("单位设置有误");
        JSONObject p = profile(r.store, r.user);
        for (String k : UNITS) p.put(k, r.p(k));
        return Req.ok("保存成功", "");
    }

    static JSONObject headImg(Req r) {
        String path = r.file("img1");
        if (path == null) return Req.fail("请选择图片");
        r.user.put("head_img", path);
        return Req.ok("上传成功", path);
    }

    // ---- band history: uploads and day views ----

    /** One band record as stored: the reply fields, plus its owner, kind, time (ms) and day. */
    private static JSONObject record(String kind, JSONObject in) {
        JSONObject o = new JSONObject(true);
        long ms, dayMs;
        switch (kind) {
            case "sport":
                ms = dayMs = in.getLongValue("sportStartTime");
                o.put("sport_start_time", String.valueOf(ms / 1000));
                o.put("sport_end_time", String.valueOf(in.getLongValue("sportEndTime") / 1000));
                o.put("sport_step", num(in, "sportStep"));
                o.put("sport_distance", num(in, "sportDistance"));
                o.put("sport_calorie", num(in, "sportCalorie"));
                o.put("exchange_steps", "0");
                break;
            case "heart":
                ms = dayMs = in.getLongValue("heartStartTime");
                o.put("heart_start_time", String.valueOf(ms / 1000));
                o.put("heart_value", num(in, "heartValue"));
                break;
            case "blood":
                ms = dayMs = in.getLongValue("bloodStartTime");
                o.put("blood_start_time", String.valueOf(ms / 1000));
                o.put("blood_dbp", num(in, "bloodDBP"));
                o.put("blood_sbp", num(in, "bloodSBP"));
                break;
            case "sleep":
                ms = in.getLongValue("startTime");
                dayMs = in.getLongValue("endTime");
                o.put("start_time", String.valueOf(ms / 1000));
                o.put("end_time", String.valueOf(dayMs / 1000));
                o.put("light_sleep_total", num(in, "lightSleepTotal"));
                o.put("deep_sleep_total", num(in, "deepSleepTotal"));
                o.put("light_sleep_count", in.containsKey("lightSleepCount") ? num(in, "lightSleepCount") : in.getIntValue("lightSleepTotal") > 0 ? "1" : "0");
                o.put("deep_sleep_count", in.containsKey("deepSleepCount") ? num(in, "deepSleepCount") : in.getIntValue("deepSleepTotal") > 0 ? "1" : "0");
                break;
            default:
                ms = dayMs = in.getLongValue("startTime");
                o.put("start_time", String.valueOf(ms / 1000));
                o.put("respiratory_rate_value", num(in, "respiratoryRateValue"));
                o.put("oo_value", num(in, "OOValue"));
                o.put("hrv_value", num(in, "hrvValue"));
                o.put("temp_int_value", num(in, "tempIntValue"));
                o.put("temp_float_value", num(in, "tempFloatValue"));
        }
        if (ms <= 0 || dayMs < ms) return null;
        o.put("kind", kind);
        o.put("ms", ms);
        o.put("day", day(dayMs));
        return o;
    }

    private static String num(JSONObject in, String key) {
        return String.valueOf(in.getIntValue(key));
    }

    /** Stores the uploaded records; one already held (same kind and start time) is replaced, keeping its exchanged steps. */
    static JSONObject upload(Req r, String kind) {
        JSONArray list;
        try {
            list = JSON.parseArray(r.p("history_data"));
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null || list.isEmpty()) return Req.fail("没有可同步的数据");
        int n = 0;
        for (Object o : list) {
            JSONObject rec = o instanceof JSONObject ? record(kind, (JSONObject) o) : null;
            if (rec == null) return Req.fail("数据格式错误");
            rec.put("userid", uid(r));
            JSONObject old = null;
            for (JSONObject row : records(r.store, uid(r), kind, null)) {
                if (row.getLongValue("ms") == rec.getLongValue("ms")) old = row;
            }
            if (old == null) {
                rec.put("addtime", Store.now());
                r.store.insert("watch_records", "itemid", rec);
            } else {
                if (old.containsKey("exchange_steps")) rec.put("exchange_steps", old.getString("exchange_steps"));
                old.putAll(rec);
            }
            n++;
        }
        return Req.ok("同步成功", String.valueOf(n));
    }

    /** The user's records of that kind on that day (all days when day is null), oldest first. */
    private static List<JSONObject> records(Store s, String userid, String kind, String day) {
        List<JSONObject> rows = s.where("watch_records", "userid", userid);
        rows.removeIf(o -> !kind.equals(o.getString("kind")) || day != null && !day.equals(o.getString("day")));
        rows.sort(Comparator.comparingLong(o -> o.getLongValue("ms")));
        return rows;
    }

    /** A record as the app reads it. */
    private static JSONObject shown(JSONObject row) {
        JSONObject o = row.clone();
        o.remove("kind");
        o.remove("ms");
        o.remove("day");
        return o;
    }

    private static JSONArray page(List<JSONObject> rows, Req r) {
        JSONArray a = new JSONArray();
        for (Object o : Store.page(rows, r.page(), PAGE)) a.add(shown((JSONObject) o));
        return a;
    }

    private static String date(Req r) {
        return r.p("datetime").isEmpty() ? day(System.currentTimeMillis()) : r.p("datetime");
    }

    static JSONObject dayList(Req r, String kind) {
        JSONObject who = owner(r);
        if (who == null) return Req.fail("无权查看该用户的数据");
        return Req.ok(page(records(r.store, who.getString("userid"), kind, date(r)), r));
    }

    private static int sum(List<JSONObject> rows, String key) {
        int n = 0;
        for (JSONObject o : rows) n += o.getIntValue(key);
        return n;
    }

    static JSONObject sportDay(Req r) {
        JSONObject who = owner(r);
        if (who == null) return Req.fail("无权查看该用户的数据");
        List<JSONObject> rows = records(r.store, who.getString("userid"), "sport", date(r));
        int steps = sum(rows, "sport_step"), exchanged = sum(rows, "exchange_steps");
        JSONObject d = new JSONObject(true);
        d.put("total_distance", String.valueOf(sum(rows, "sport_distance")));
        d.put("steps", String.valueOf(steps));
        d.put("exchange_steps", String.valueOf(exchanged));
        d.put("unexchange_steps", String.valueOf(steps - exchanged));
        d.put("total_step", String.valueOf(steps));
        d.put("total_calorie", String.valueOf(sum(rows, "sport_calorie")));
        d.put("datalist", page(rows, r));
        return Req.ok(d);
    }

    /** highest: the highest systolic (blood_dbp, as the band names it), lowest: the lowest diastolic, with their times. */
    static JSONObject bloodDay(Req r) {
        JSONObject who = owner(r);
        if (who == null) return Req.fail("无权查看该用户的数据");
        List<JSONObject> rows = records(r.store, who.getString("userid"), "blood", date(r));
        JSONObject d = new JSONObject(true);
        if (!rows.isEmpty()) {
            JSONObject hi = rows.get(0), lo = rows.get(0);
            for (JSONObject o : rows) {
                if (o.getIntValue("blood_dbp") > hi.getIntValue("blood_dbp")) hi = o;
                if (o.getIntValue("blood_sbp") < lo.getIntValue("blood_sbp")) lo = o;
            }
            d.put("highest", valueAt(hi.getString("blood_dbp"), hi.getString("blood_start_time")));
            d.put("lowest", valueAt(lo.getString("blood_sbp"), lo.getString("blood_start_time")));
        }
        d.put("datalist", page(rows, r));
        return Req.ok(d);
    }

    private static JSONObject valueAt(String value, String time) {
        JSONObject o = new JSONObject(true);
        o.put("value", value);
        o.put("time", time);
        return o;
    }

    /** The nights that ended on that day; total_sleep in minutes. */
    static JSONObject sleepDay(Req r) {
        JSONObject who = owner(r);
        if (who == null) return Req.fail("无权查看该用户的数据");
        List<JSONObject> rows = records(r.store, who.getString("userid"), "sleep", date(r));
        JSONObject d = new JSONObject(true);
        d.put("total_sleep", String.valueOf(sum(rows, "light_sleep_total") + sum(rows, "deep_sleep_total")));
        d.put("datalist", page(rows, r));
        return Req.ok(d);
    }

    /** Today's dashboard: goals and alarm settings, the latest reading of each kind, today's sport totals. */
    static JSONObject homepage(Req r) {
        JSONObject who = owner(r);
        if (who == null) return Req.fail("无权查看该用户的数据");
        JSONObject p = profile(r.store, who);
        String userid = who.getString("userid"), today = day(System.currentTimeMillis());
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"target_steps", "temperature_interval", "heart_report", "heart_temp"}) d.put(k, p.getString(k));
        for (String kind : new String[]{"other", "heart", "blood"}) {
            List<JSONObject> rows = records(r.store, userid, kind, today);
            if (!rows.isEmpty()) d.put(kind + "_data", shown(rows.get(rows.size() - 1)));
        }
        List<JSONObject> nights = records(r.store, userid, "sleep", today);
        if (!nights.isEmpty()) {
            JSONObject night = shown(nights.get(nights.size() - 1));
            night.put("start_time", night.getLongValue("start_time") * 1000);
            night.put("end_time", night.getLongValue("end_time") * 1000);
            d.put("sleep_data", night);
        }
        List<JSONObject> sport = records(r.store, userid, "sport", today);
        if (!sport.isEmpty()) {
            long time = 0;
            for (JSONObject o : sport) time += o.getLongValue("sport_end_time") - o.getLongValue("sport_start_time");
            JSONObject s = new JSONObject(true);
            s.put("sport_step", sum(sport, "sport_step"));
            s.put("sport_distance", sum(sport, "sport_distance"));
            s.put("sport_calorie", sum(sport, "sport_calorie"));
            s.put("total_time", time);
            s.put("sport_start_time", sport.get(0).getString("sport_start_time"));
            s.put("sport_end_time", sport.get(sport.size() - 1).getString("sport_end_time"));
            d.put("sport_data", s);
        }
        return Req.ok(d);
    }

    /** Swaps the user's unexchanged steps (all days) for whole 福积分 at watch.steps_per_point; the remainder stays. */
    static JSONObject stepExchange(Req r) {
        int rate = watch(r.store).getIntValue("steps_per_point");
        List<JSONObject> rows = records(r.store, uid(r), "sport", null);
        int open = sum(rows, "sport_step") - sum(rows, "exchange_steps");
        int points = open / rate;
        if (points < 1) return Req.fail("可兑换步数不足" + rate + "步");
        int left = points * rate;
        for (JSONObject o : rows) {
            int take = Math.min(left, o.getIntValue("sport_step") - o.getIntValue("exchange_steps"));
            o.put("exchange_steps", String.valueOf(o.getIntValue("exchange_steps") + take));
            left -= take;
        }
        r.user.put("ypoints", String.valueOf(r.user.getIntValue("ypoints") + points));
        return Req.ok("兑换成功，获得" + points + "福积分", String.valueOf(points));
    }

    // ---- ECG ----

    /** The app's rule for a normal trace: regular beats, no atrial fibrillation, heart rate 51-119, HRV below 125. */
    private static boolean normal(JSONObject e) {
        int heart = e.getIntValue("heart_value");
        return "1".equals(e.getString("qrstype")) && !"1".equals(e.getString("is_atrial_fibrillation"))
                && heart > 50 && heart < 120 && e.getIntValue("hrv_value") < 125;
    }

    static JSONObject ecgUpload(Req r) {
        JSONArray trace;
        try {
            trace = JSON.parseArray(r.p("elec_value"));
        } catch (RuntimeException e) {
            trace = null;
        }
        if (trace == null || trace.isEmpty()) return Req.fail("心电数据为空");
        if (r.i("start_time", 0) <= 0 || r.i("heart_value", -1) < 0) return Req.fail("心电数据有误");
        JSONObject e = new JSONObject(true);
        e.put("userid", uid(r));
        for (String k : new String[]{"start_time", "hrv_value", "dbp_value", "sbp_value", "heart_value", "qrstype"}) {
            e.put(k, String.valueOf(r.i(k, 0)));
        }
        e.put("is_atrial_fibrillation", "1".equals(r.p("is_atrial_fibrillation")) ? "1" : "0");
        e.put("elec_value", trace.toJSONString());
        e.put("addtime", Store.now());
        r.store.insert("watch_ecg", "itemid", e);
        return Req.ok("上传成功", e.getString("itemid"));
    }

    /** elec_type "1" normal, "2" abnormal, else all; newest first; start_time shown as date and time. */
    static JSONObject ecgList(Req r) {
        JSONObject who = owner(r);
        if (who == null) return Req.fail("无权查看该用户的数据");
        List<JSONObject> rows = r.store.where("watch_ecg", "userid", who.getString("userid"));
        if (r.p("elec_type").equals("1")) rows.removeIf(e -> !normal(e));
        if (r.p("elec_type").equals("2")) rows.removeIf(HealthActions::normal);
        rows.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("start_time")).reversed());
        JSONArray list = new JSONArray();
        for (Object o : Store.page(rows, r.page(), PAGE)) {
            JSONObject e = (JSONObject) o, row = new JSONObject(true);
            row.put("itemid", e.getString("itemid"));
            row.put("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(e.getLongValue("start_time") * 1000)));
            row.put("heart_value", e.getString("heart_value"));
            list.add(row);
        }
        JSONObject d = new JSONObject(true);
        d.put("datalist", list);
        return Req.ok(d);
    }

    /** One record with its owner's age and sex (1 / 2). */
    static JSONObject ecgInfo(Req r) {
        JSONObject e = r.store.find("watch_ecg", "itemid", r.p("itemid"));
        JSONObject who = e == null ? null : SportActions.viewable(r.store, r.user, e.getString("userid"));
        if (who == null) return Req.fail("记录不存在");
        JSONObject d = e.clone();
        JSONObject p = profile(r.store, who);
        d.put("age", p.getString("age"));
        d.put("sex", p.getString("sex"));
        return Req.ok(d);
    }

    // ---- help, feedback, about, firmware ----

    static JSONObject helpList(Req r) {
        List<JSONObject> rows = r.store.where("news", "typeid", watch(r.store).getString("help_typeid"));
        JSONArray list = new JSONArray();
        for (Object o : Store.page(rows, r.page(), PAGE)) {
            JSONObject n = (JSONObject) o, row = new JSONObject(true);
            for (String k : new String[]{"itemid", "title", "imgurl"}) row.put(k, n.getString(k));
            list.add(row);
        }
        return Req.ok(list);
    }

    static JSONObject feedback(Req r) {
        if (r.p("content").isEmpty()) return Req.fail("请输入反馈内容");
        JSONObject f = new JSONObject(true);
        f.put("userid", uid(r));
        f.put("title", r.p("title"));
        f.put("content", r.p("content"));
        f.put("addtime", Store.now());
        r.store.insert("watch_feedback", "itemid", f);
        return Req.ok("提交成功，感谢您的反馈", "");
    }

    /** data = the download URL of the latest firmware when it is newer than the band's version_no. */
    static JSONObject firmware(Req r, String base) {
        JSONObject fw = watch(r.store).getJSONObject("firmware");
        String have = r.p("version_no");
        if (!have.matches("\\d+(\\.\\d+)*")) return Req.fail("无法读取手环固件版本");
        if (compare(fw.getString("version"), have) <= 0) return Req.fail("已是最新版本");
        return Req.ok(fw.getString("version"), base + fw.getString("url"));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}
