// Part of the replacement of the app's HTTP backend, not the real one: the body-fat scale. Each
// account keeps body profiles (itself and family members, table scale_members: one is "mof", the
// member being measured) and their measurements (scale_records, weight in kg as uploaded). What the
// screens read is computed here from a record and its member's profile: BMI from the height,
// standards and ranges by sex and age, grades, score, body shape and changes between records,
// weights given in the member's unit (kg, or jin = 2 x kg).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class ScaleActions {
    private static final String MEMBERS = "scale_members";
    private static final String RECORDS = "scale_records";
    /** Analysis action -> metric field of the record it explains. */
    private static final String[][] METRICS = {{"get_weight", "weight", "体重"}, {"get_bmi", "bmi", "BMI"},
            {"get_fat_levels", "fat_levels", "肥胖等级"}, {"get_body_fat", "body_fat", "体脂率"}, {"get_fat", "fat", "脂肪量"},
            {"get_water", "water", "水分"}, {"get_bone", "bone", "骨量"}, {"get_muscle_rate", "muscle_rate", "肌肉率"},
            {"get_muscle", "muscle", "肌肉量"}, {"get_visceral_fat", "visceral_fat", "内脏脂肪"},
            {"get_metabolize", "metabolize", "基础代谢"}, {"get_subcutaneous_fat", "subcutaneous_fat", "皮下脂肪"},
            {"get_protein_rate", "protein_rate", "蛋白率"}, {"get_protein", "protein", "蛋白量"}};

    static void register(BackendServer s) {
        s.onUser("api/get_balance", ScaleActions::getBalance);
        s.onUser("api/update_balance", r -> saveBalance(r, false));
        s.onUser("api/add_balance", r -> saveBalance(r, true));
        s.onUser("api/del_balance", ScaleActions::delBalance);
        s.onUser("api/get_family", ScaleActions::family);
        s.onUser("api/get_switch_user", ScaleActions::switchUser);
        s.onUser("api/update_unit", ScaleActions::updateUnit);
        s.onUser("api/upload_rcord", ScaleActions::upload);
        s.onUser("api/get_rcord", ScaleActions::getRecord);
        s.onUser("api/del_rcord", ScaleActions::delRecord);
        s.onUser("api/get_rcord_list", ScaleActions::recordList);
        s.onUser("api/get_shape", ScaleActions::shape);
        s.onUser("api/get_data_byitemid", ScaleActions::byItemid);
        s.onUser("api/get_data_bymonth", ScaleActions::byMonth);
        for (String[] m : METRICS) s.onUser("api/" + m[0], r -> analysis(r, m[1], m[2]));
    }

    // ---- body profiles ----

    private static List<JSONObject> members(Req r) {
        List<JSONObject> list = r.store.where(MEMBERS, "userid", r.user.getString("userid"));
        list.sort(Comparator.comparing((JSONObject m) -> !"1".equals(m.getString("main"))));
        return list;
    }

    private static JSONObject member(Req r, String itemid) {
        for (JSONObject m : members(r)) {
            if (itemid.isEmpty() ? "1".equals(m.getString("mof")) : itemid.equals(m.getString("itemid"))) return m;
        }
        return null;
    }

    private static JSONObject profile(JSONObject m) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"itemid", "nicename", "sex", "birthday", "device_name", "weight_unit", "size_unit", "main", "mof"}) {
            d.put(k, m.getString(k));
        }
        double cm = m.getDoubleValue("height_cm");
        d.put("height", String.valueOf(Math.round(inches(m) ? cm / 2.54 : cm)));
        d.put("target_weight", f1(m.getDoubleValue("target_kg") * unit(m)));
        return d;
    }

    /** No profile yet: status "0" (the report screen then asks for one). */
    static JSONObject getBalance(Req r) {
        JSONObject m = member(r, r.p("itemid"));
        if (m == null) return r.p("itemid").isEmpty() ? Req.fail("请先完善个人信息") : Req.fail("该成员不存在");
        return Req.ok(profile(m));
    }

    /** update_balance (itemid, or "" = the member being measured; the first one is created) and add_balance. */
    static JSONObject saveBalance(Req r, boolean add) {
        JSONObject m = add ? null : member(r, r.p("itemid"));
        if (!add && m == null && !r.p("itemid").isEmpty()) return Req.fail("该成员不存在");
        if (r.p("nicename").isEmpty()) return Req.fail("请输入昵称");
        if (!r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return Req.fail("请选择出生日期");
        double height = r.d("height", 0);
        double weight = r.d("target_weight", 0);
        if (height <= 0) return Req.fail("请选择身高");
        if (weight <= 0) return Req.fail("请选择目标体重");
        if (m == null) {
            boolean first = members(r).isEmpty();
            m = new JSONObject();
            m.put("userid", r.user.getString("userid"));
            m.put("main", first ? "1" : "0");
            m.put("mof", first ? "1" : "0");
            r.store.insert(MEMBERS, "itemid", m);
        }
        m.put("nicename", r.p("nicename"));
        m.put("sex", "1".equals(r.p("sex")) ? "1" : "0");
        m.put("birthday", r.p("birthday"));
        m.put("device_name", r.p("device_name"));
        m.put("weight_unit", "1".equals(r.p("weight_unit")) ? "1" : "0");
        m.put("size_unit", "1".equals(r.p("size_unit")) ? "1" : "0");
        m.put("height_cm", inches(m) ? height * 2.54 : height);
        m.put("target_kg", weight / unit(m));
        return Req.ok(add ? "添加成功" : "保存成功", profile(m));
    }

    static JSONObject delBalance(Req r) {
        JSONObject m = member(r, r.p("itemid"));
        if (r.p("itemid").isEmpty() || m == null) return Req.fail("该成员不存在");
        if ("1".equals(m.getString("main"))) return Req.fail("主用户不能删除");
        r.store.remove(MEMBERS, "itemid", m.getString("itemid"));
        r.store.remove(RECORDS, "memberid", m.getString("itemid"));
        if ("1".equals(m.getString("mof"))) members(r).get(0).put("mof", "1");
        return Req.ok("删除成功", "");
    }

    static JSONObject family(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject m : members(r)) {
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"itemid", "nicename", "main", "mof"}) d.put(k, m.getString(k));
            List<JSONObject> recs = records(r.store, m);
            d.put("lasttime", recs.isEmpty() ? "" : format(recs.get(0), "yyyy-MM-dd HH:mm"));
            list.add(d);
        }
        return Req.ok(list);
    }

    static JSONObject switchUser(Req r) {
        JSONObject m = member(r, r.p("itemid"));
        if (r.p("itemid").isEmpty() || m == null) return Req.fail("该成员不存在");
        for (JSONObject o : members(r)) o.put("mof", o == m ? "1" : "0");
        return Req.ok("已切换到" + m.getString("nicename"), "");
    }

    /** The units are the account's: every member's profile takes them. */
    static JSONObject updateUnit(Req r) {
        if (members(r).isEmpty()) return Req.fail("请先完善个人信息");
        for (JSONObject m : members(r)) {
            m.put("weight_unit", "1".equals(r.p("weight_unit")) ? "1" : "0");
            m.put("size_unit", "1".equals(r.p("size_unit")) ? "1" : "0");
        }
        return Req.ok("设置成功", "");
    }

    // ---- measurements ----

    /** The member's records, newest first. */
    private static List<JSONObject> records(Store s, JSONObject m) {
        List<JSONObject> list = s.where(RECORDS, "memberid", m.getString("itemid"));
        list.sort(Comparator.comparing((JSONObject o) -> o.getLongValue("addtime")).thenComparing(o -> o.getLongValue("itemid")).reversed());
        return list;
    }

    static JSONObject upload(Req r) {
        JSONObject m = member(r, "");
        if (m == null) return Req.fail("请先完善个人信息");
        double kg = r.d("weight", 0);
        if (kg <= 0 || kg > 300) return Req.fail("体重数据有误，请重新测量");
        JSONObject rec = new JSONObject();
        rec.put("memberid", m.getString("itemid"));
        rec.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        rec.put("weight", kg);
        double h = m.getDoubleValue("height_cm") / 100;
        rec.put("bmi", Math.round(kg / (h * h) * 10) / 10.0);
        for (String k : new String[]{"body_fat", "muscle_rate", "water", "bone", "subcutaneous_fat", "metabolize",
                "protein_rate", "visceral_fat", "body_age"}) {
            rec.put(k, Math.max(0, r.d(k, 0)));
        }
        if (rec.getDoubleValue("body_age") == 0) rec.put("body_age", age(m));
        r.store.insert(RECORDS, "itemid", rec);
        JSONObject d = new JSONObject();
        d.put("itemid", rec.getString("itemid"));
        return Req.ok("上传成功", d);
    }

    /** The record asked for: by itemid (any member of the account), else the latest of the date, else the latest. */
    private static JSONObject pick(Req r) {
        String itemid = r.p("itemid");
        if (!itemid.isEmpty()) {
            JSONObject rec = r.store.find(RECORDS, "itemid", itemid);
            return rec != null && memberOf(r, rec) != null ? rec : null;
        }
        JSONObject m = member(r, "");
        if (m == null) return null;
        for (JSONObject rec : records(r.store, m)) {
            if (r.p("datetime").isEmpty() || r.p("datetime").equals(format(rec, "yyyy-MM-dd"))) return rec;
        }
        return null;
    }

    private static JSONObject memberOf(Req r, JSONObject rec) {
        JSONObject m = r.store.find(MEMBERS, "itemid", rec.getString("memberid"));
        return m != null && r.user.getString("userid").equals(m.getString("userid")) ? m : null;
    }

    private static JSONObject noRecord(Req r) {
        return member(r, "") == null ? Req.fail("请先完善个人信息") : Req.fail("暂无测量数据");
    }

    /** rcord, chart (the record and up to 19 earlier ones), dates, order, unit names. */
    private static JSONObject page(Req r, JSONObject rec) {
        JSONObject m = memberOf(r, rec);
        List<JSONObject> all = records(r.store, m);
        int at = all.indexOf(rec);
        JSONArray chart = new JSONArray();
        for (JSONObject o : all.subList(at, Math.min(all.size(), at + 20))) {
            JSONObject v = view(m, o, null);
            JSONObject node = new JSONObject(true);
            for (String k : new String[]{"itemid", "addtime", "weight", "bmi", "body_fat", "muscle_rate", "water", "bone",
                    "subcutaneous_fat", "fat", "metabolize", "protein_rate", "protein", "muscle", "visceral_fat"}) {
                node.put(k, v.getString(k));
            }
            chart.add(node);
        }
        Set<String> days = new LinkedHashSet<>();
        for (JSONObject o : all) days.add(format(o, "yyyy-MM-dd"));
        JSONArray dates = new JSONArray();
        for (String day : days) {
            JSONObject d = new JSONObject();
            d.put("addtimes", day);
            dates.add(d);
        }
        JSONObject data = new JSONObject(true);
        data.put("rcord", view(m, rec, at + 1 < all.size() ? all.get(at + 1) : null));
        data.put("chart", chart);
        data.put("dates", dates);
        data.put("order", String.valueOf(all.size() - at));
        data.put("weight_unit_str", unit(m) == 2 ? "斤" : "kg");
        data.put("size_unit_str", inches(m) ? "英寸" : "cm");
        return data;
    }

    static JSONObject getRecord(Req r) {
        JSONObject rec = pick(r);
        return rec == null ? noRecord(r) : Req.ok(page(r, rec));
    }

    /** itemid "" deletes the record shown for an empty itemid: the latest. */
    static JSONObject delRecord(Req r) {
        JSONObject rec = pick(r);
        if (rec == null) return Req.fail("该记录不存在");
        r.store.remove(RECORDS, "itemid", rec.getString("itemid"));
        return Req.ok("删除成功", "");
    }

    static JSONObject recordList(Req r) {
        JSONObject m = member(r, "");
        if (m == null) return Req.fail("请先完善个人信息");
        List<JSONObject> all = records(r.store, m);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JSONObject v = view(m, all.get(i), i + 1 < all.size() ? all.get(i + 1) : null);
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"itemid", "addtime", "score", "shape", "weight", "weight_diff", "bmi", "bmi_diff",
                    "fat_levels", "body_fat", "body_fat_result"}) {
                row.put(k, v.getString(k));
            }
            row.put("weight_change", v.getString("weight_diff"));
            row.put("bmi_change", v.getString("bmi_diff"));
            rows.add(row);
        }
        return Req.ok(Store.page(rows, r.page(), 10));
    }

    static JSONObject analysis(Req r, String field, String name) {
        JSONObject rec = pick(r);
        if (rec == null) return noRecord(r);
        JSONObject data = page(r, rec);
        JSONObject v = data.getJSONObject("rcord");
        String unit = unitOf(memberOf(r, rec), field);
        String range = v.containsKey(field + "_lower")
                ? v.getString(field + "_lower") + "~" + v.getString(field + "_upper") + unit
                : "不低于" + v.getString(field + "_standard") + unit;
        if (field.equals("fat_levels")) range = "BMI " + v.getString("bmi_lower") + "~" + v.getString("bmi_upper");
        String result = field.equals("fat_levels") ? v.getString("fat_levels") : v.getString(field + "_result");
        v.put("range", range);
        v.put("change", v.getString(field + "_change").isEmpty() ? "这是您的第一次测量。"
                : "与上次测量相比" + v.getString(field + "_change") + "。");
        v.put("notes", name + "是身体成分的重要指标，定期测量可以了解身体的变化。");
        v.put("remark", "您的" + name + "为" + v.getString(field) + unit + "，" + ("标准".equals(result) || "正常".equals(result)
                ? "处于健康范围，请继续保持。" : "结果为" + result + "，建议调整饮食和运动。"));
        v.put("tips", "请每天在同一时间、同一状态下测量。");
        return Req.ok(data);
    }

    static JSONObject shape(Req r) {
        JSONObject rec = pick(r);
        if (rec == null) return noRecord(r);
        JSONObject data = page(r, rec);
        JSONObject v = data.getJSONObject("rcord");
        v.put("remark", "您的体型为" + v.getString("shape") + "：体脂率" + v.getString("body_fat") + "%（"
                + v.getString("body_fat_result") + "），肌肉率" + v.getString("muscle_rate") + "%（" + v.getString("muscle_rate_result") + "）。");
        v.put("notes", "体型由体脂率和肌肉率共同判断。");
        v.put("tips", "健康体脂率范围：" + v.getString("body_fat_lower") + "%~" + v.getString("body_fat_upper") + "%。");
        return Req.ok(data);
    }

    private static JSONObject shareUser(JSONObject user, JSONObject m) {
        JSONObject u = new JSONObject(true);
        u.put("truename", m.getString("nicename"));
        String head = user.getString("headimgurl");
        u.put("nameIDcard", ".." + (head == null || head.isEmpty() ? "/upload/avatar.png" : head));
        u.put("download_code", "/upload/download_code.png");
        return u;
    }

    static JSONObject byItemid(Req r) {
        JSONObject rec = pick(r);
        if (rec == null) return noRecord(r);
        JSONObject data = page(r, rec).getJSONObject("rcord");
        data.putAll(shareUser(r.user, memberOf(r, rec)));
        return Req.ok(data);
    }

    /** The measured member's records of one month by day: {user, list:{"<day>":[records]}}. */
    static JSONObject byMonth(Req r) {
        JSONObject m = member(r, "");
        if (m == null) return Req.fail("请先完善个人信息");
        JSONObject days = new JSONObject(true);
        List<JSONObject> all = records(r.store, m);
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject rec = all.get(i);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(rec.getLongValue("addtime") * 1000);
            if (c.get(Calendar.YEAR) != r.i("year", -1) || c.get(Calendar.MONTH) + 1 != r.i("month", -1)) continue;
            String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            if (!days.containsKey(day)) days.put(day, new JSONArray());
            days.getJSONArray(day).add(view(m, rec, i + 1 < all.size() ? all.get(i + 1) : null));
        }
        JSONObject data = new JSONObject(true);
        data.put("user", shareUser(r.user, m));
        data.put("list", days);
        return Req.ok(data);
    }

    // ---- what a record means for its member ----

    private static boolean inches(JSONObject m) {
        return "1".equals(m.getString("size_unit"));
    }

    private static int unit(JSONObject m) {
        return "1".equals(m.getString("weight_unit")) ? 2 : 1;
    }

    private static int age(JSONObject m) {
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(m.getString("birthday").split("-")[0]);
    }

    private static String format(JSONObject rec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(rec.getLongValue("addtime") * 1000));
    }

    private static String unitOf(JSONObject m, String field) {
        switch (field) {
            case "weight": case "fat": case "muscle": case "bone": case "protein":
                return unit(m) == 2 ? "斤" : "kg";
            case "metabolize":
                return "kcal";
            case "body_fat": case "subcutaneous_fat": case "water": case "muscle_rate": case "protein_rate":
                return "%";
            default:
                return "";
        }
    }

    private static String f1(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    private static String grade(double v, double lower, double upper, String over) {
        return v < lower ? "偏低" : v <= upper ? "标准" : over;
    }

    /**
     * Every value the screens show for one record, with its standard or range, grade, unit and the
     * change since prev (null for the first record). Masses are in the member's unit.
     */
    static JSONObject view(JSONObject m, JSONObject rec, JSONObject prev) {
        boolean male = "1".equals(m.getString("sex"));
        int age = age(m);
        int u = unit(m);
        double kg = rec.getDoubleValue("weight");
        double h = m.getDoubleValue("height_cm") / 100;
        double bmi = rec.getDoubleValue("bmi");
        double bf = rec.getDoubleValue("body_fat");
        JSONObject v = new JSONObject(true);
        v.put("itemid", rec.getString("itemid"));
        v.put("addtime", rec.getString("addtime"));
        v.put("time", format(rec, "HH:mm"));
        // weight and BMI
        put(v, "weight", kg * u);
        v.put("weight_lower", f1(18.5 * h * h * u));
        v.put("weight_upper", f1(24 * h * h * u));
        v.put("weight_standard", f1(22 * h * h * u));
        v.put("weight_control", f1(Math.abs(kg - 22 * h * h) * u));
        v.put("weight_result", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "标准" : bmi < 28 ? "偏胖" : "肥胖");
        put(v, "bmi", bmi);
        v.put("bmi_lower", "18.5");
        v.put("bmi_upper", "24.0");
        v.put("bmi_result", grade(bmi, 18.5, 23.95, "偏高"));
        String[] levels = {"偏瘦", "标准", "超重", "肥胖前期", "Ⅰ度肥胖", "Ⅱ度肥胖", "Ⅲ度肥胖"};
        double[] bounds = {18.5, 24, 28, 30, 35, 40};
        int level = 0;
        while (level < bounds.length && bmi >= bounds[level]) level++;
        v.put("fat_levels", levels[level]);
        // body composition, by sex and age
        double bfLow = male ? (age < 40 ? 11 : age < 60 ? 12 : 14) : (age < 40 ? 21 : age < 60 ? 22 : 23);
        double bfHigh = bfLow + (male ? 10 : 13);
        put(v, "body_fat", bf);
        v.put("body_fat_lower", f1(bfLow));
        v.put("body_fat_upper", f1(bfHigh));
        v.put("body_fat_result", bf == 0 ? "" : grade(bf, bfLow, bfHigh, "偏高"));
        put(v, "fat", kg * bf / 100 * u);
        v.put("fat_lower", f1(kg * bfLow / 100 * u));
        v.put("fat_upper", f1(kg * bfHigh / 100 * u));
        v.put("fat_result", v.getString("body_fat_result"));
        v.put("weight_defatted", f1(kg * (1 - bf / 100) * u));
        double sf = rec.getDoubleValue("subcutaneous_fat");
        double sfLow = male ? 8.6 : 18.5;
        put(v, "subcutaneous_fat", sf);
        v.put("subcutaneous_fat_lower", f1(sfLow));
        v.put("subcutaneous_fat_upper", f1(sfLow + 8.1));
        v.put("subcutaneous_fat_result", sf == 0 ? "" : grade(sf, sfLow, sfLow + 8.1, "偏高"));
        double vf = rec.getDoubleValue("visceral_fat");
        put(v, "visceral_fat", vf);
        v.put("visceral_fat_standard", "9.0");
        v.put("visceral_fat_lower", "1.0");
        v.put("visceral_fat_upper", "9.0");
        v.put("visceral_fat_result", vf == 0 ? "" : vf <= 9 ? "标准" : vf <= 14 ? "偏高" : "严重偏高");
        double water = rec.getDoubleValue("water");
        double waterLow = male ? 55 : 45;
        put(v, "water", water);
        v.put("water_standard", f1(waterLow));
        v.put("water_result", water == 0 ? "" : grade(water, waterLow, waterLow + 10, "偏高"));
        double mr = rec.getDoubleValue("muscle_rate");
        double mrLow = male ? 40 : 30;
        put(v, "muscle_rate", mr);
        v.put("muscle_rate_standard", f1(mrLow));
        v.put("muscle_rate_result", mr == 0 ? "" : grade(mr, mrLow, mrLow + 20, "优秀"));
        put(v, "muscle", kg * mr / 100 * u);
        v.put("muscle_standard", f1(kg * mrLow / 100 * u));
        v.put("muscle_result", v.getString("muscle_rate_result"));
        double bone = rec.getDoubleValue("bone");
        double boneStd = male ? (kg < 60 ? 2.5 : kg < 75 ? 2.9 : 3.2) : (kg < 45 ? 1.8 : kg < 60 ? 2.2 : 2.5);
        put(v, "bone", bone * u);
        v.put("bone_standard", f1(boneStd * u));
        v.put("bone_result", bone == 0 ? "" : bone < boneStd ? "偏低" : "标准");
        double bmr = rec.getDoubleValue("metabolize");
        double bmrStd = kg * (male ? (age < 30 ? 24 : age < 50 ? 22.3 : 21.5) : (age < 30 ? 23.6 : age < 50 ? 21.7 : 20.7));
        put(v, "metabolize", bmr);
        v.put("metabolize_standard", f1(bmrStd));
        v.put("metabolize_result", bmr == 0 ? "" : bmr < bmrStd ? "偏低" : "标准");
        double pr = rec.getDoubleValue("protein_rate");
        put(v, "protein_rate", pr);
        v.put("protein_rate_standard", "16.0");
        v.put("protein_rate_lower", "16.0");
        v.put("protein_rate_upper", "20.0");
        v.put("protein_rate_result", pr == 0 ? "" : grade(pr, 16, 20, "偏高"));
        put(v, "protein", kg * pr / 100 * u);
        v.put("protein_standard", f1(kg * 0.16 * u));
        v.put("protein_result", v.getString("protein_rate_result"));
        double bodyAge = rec.getDoubleValue("body_age");
        v.put("body_age", String.valueOf(Math.round(bodyAge)));
        v.put("body_age_result", Math.round(bodyAge) < age ? "年轻" : Math.round(bodyAge) == age ? "标准" : "偏大");
        v.put("heart_rate_lower", String.valueOf(Math.round((220 - age) * 0.6)));
        v.put("heart_rate_upper", String.valueOf(Math.round((220 - age) * 0.8)));
        // score: 100 less 2 per BMI point away from 22 and 5 per composition value out of its range
        int bad = 0;
        for (String k : new String[]{"body_fat", "subcutaneous_fat", "visceral_fat", "water", "muscle_rate", "bone", "metabolize", "protein_rate"}) {
            String g = v.getString(k + "_result");
            if (!g.isEmpty() && !g.equals("标准") && !g.equals("优秀")) bad++;
        }
        v.put("score", String.valueOf(Math.max(40, 100 - Math.round(Math.abs(bmi - 22) * 2) - 5 * bad)));
        v.put("shape", bf == 0 ? v.getString("weight_result") : shapeOf(bf < bfLow ? 0 : bf <= bfHigh ? 1 : 2, mr < mrLow ? 0 : mr <= mrLow + 20 ? 1 : 2));
        // changes since the previous record: <key>_diff signed, <key>_change in words
        v.put("fat_levels_change", "");
        if (prev != null) {
            JSONObject p = view(m, prev, null);
            for (String k : new String[]{"weight", "bmi", "body_fat", "fat", "water", "bone", "muscle_rate", "muscle", "visceral_fat",
                    "metabolize", "subcutaneous_fat", "protein_rate", "protein"}) {
                double d = v.getDoubleValue(k) - p.getDoubleValue(k);
                v.put(k + "_diff", String.format(Locale.US, "%+.1f", d));
                v.put(k + "_change", Math.abs(d) < 0.05 ? "没有变化" : (d > 0 ? "增加了" : "减少了") + f1(Math.abs(d)) + unitOf(m, k));
            }
            v.put("fat_levels_change", p.getString("fat_levels").equals(v.getString("fat_levels")) ? "没有变化"
                    : "由" + p.getString("fat_levels") + "变为" + v.getString("fat_levels"));
        }
        return v;
    }

    private static void put(JSONObject v, String key, double value) {
        v.put(key, f1(value));
        v.put(key + "_change", "");
        v.put(key + "_diff", "");
    }

    /** Body shape from body fat (0 low, 1 standard, 2 high) and muscle rate (0 low, 1 standard, 2 high). */
    private static String shapeOf(int fat, int muscle) {
        String[][] shapes = {{"偏瘦", "偏瘦肌肉型", "健美肌肉型"}, {"缺乏肌肉型", "标准型", "标准肌肉型"}, {"隐形肥胖", "偏胖型", "结实型偏胖"}};
        return shapes[fat][muscle];
    }
}
