// Part of the replacement of the app's HTTP backend, not the real one: the actions of the start
// and the account entry (verification codes, login, register, WeChat bind, forgotten password,
// member home data, version, start image, region lists).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

final class AccountActions {

    static void register(BackendServer s) {
        s.on("api_index/send_verify", AccountActions::sendVerify);
        s.on("api_index/login", AccountActions::login);
        s.on("api_index/login_tel", AccountActions::loginTel);
        s.on("api_index/register_new", AccountActions::registerNew);
        s.on("api_index/login_tel_wechat", AccountActions::loginTelWechat);
        s.on("api_index/login_wechat", AccountActions::loginWechat);
        s.on("api_index/forget", AccountActions::forget);
        s.onUser("api_my/index", AccountActions::myIndex);
        s.on("api/get_android", AccountActions::version);
        s.on("get_appimgurl", r -> Req.ok(r.store.object("settings").getJSONObject("appimg")));
        s.on("api_index/region", r -> Req.ok(r.store.table("regions")));
        s.on("api_index/area_load", AccountActions::areaLoad);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** model "1" register (phone must be new), "2" existing account, "3" WeChat bind. */
    static JSONObject sendVerify(Req r) {
        String phone = r.p("phone");
        String model = r.p("model");
        if (!isPhone(phone)) return Req.fail("请输入正确的手机号");
        JSONObject u = r.store.userByPhone(phone);
        if ("1".equals(model) && u != null) return Req.fail("该手机号已注册");
        if ("2".equals(model) && u == null) return Req.fail("该手机号未注册");
        r.store.newCode(phone, model);
        return Req.ok("验证码已发送", "");
    }

    static JSONObject login(Req r) {
        JSONObject u = r.store.userByPhone(r.p("username"));
        if (u == null) return Req.fail("该账号不存在");
        String password = u.getString("password");
        if (password == null || password.isEmpty()) return Req.fail("未设置登录密码，请用验证码登录");
        if (!password.equals(r.p("password"))) return Req.fail("密码错误");
        return loggedIn(r, u, "登录成功");
    }

    static JSONObject loginTel(Req r) {
        String phone = r.p("username");
        JSONObject u = r.store.userByPhone(phone);
        if (u == null) return Req.fail("该账号不存在");
        if (!r.store.useCode(phone, r.p("verify"))) return Req.fail("验证码错误");
        return loggedIn(r, u, "登录成功");
    }

    static JSONObject registerNew(Req r) {
        String phone = r.p("mobile");
        if (!isPhone(phone)) return Req.fail("请输入正确的手机号");
        if (r.store.userByPhone(phone) != null) return Req.fail("该手机号已注册");
        JSONObject referrer = referrer(r);
        if (referrer == null && !r.p("pid").isEmpty()) return Req.fail("推荐人不存在");
        if (!r.store.useCode(phone, r.p("verify"), "1")) return Req.fail("验证码错误");
        JSONObject u = r.store.newUser(phone);
        u.put("pid", referrer == null ? "" : referrer.getString("userid"));
        return loggedIn(r, u, "注册成功");
    }

    /** Binds a WeChat unionid to the phone's account, creating the account when the phone is new. */
    static JSONObject loginTelWechat(Req r) {
        String phone = r.p("mobile");
        String unionid = r.p("unionid");
        if (unionid.isEmpty()) return Req.fail("缺少微信授权信息");
        if (!isPhone(phone)) return Req.fail("请输入正确的手机号");
        JSONObject referrer = referrer(r);
        if (referrer == null && !r.p("pid").isEmpty()) return Req.fail("推荐人不存在");
        if (!r.store.useCode(phone, r.p("verify"), "3")) return Req.fail("验证码错误");
        for (JSONObject old : r.store.where("users", "unionid", unionid)) old.put("unionid", "");
        JSONObject u = r.store.userByPhone(phone);
        if (u == null) {
            u = r.store.newUser(phone);
            u.put("pid", referrer == null ? "" : referrer.getString("userid"));
        }
        u.put("unionid", unionid);
        return loggedIn(r, u, "绑定成功");
    }

    /** Status "2": this WeChat account is bound to no phone yet. */
    static JSONObject loginWechat(Req r) {
        String unionid = r.p("unionid");
        if (unionid.isEmpty()) return Req.fail("缺少微信授权信息");
        JSONObject u = r.store.find("users", "unionid", unionid);
        if (u == null) return Req.fail("2", "请先绑定手机号");
        return loggedIn(r, u, "登录成功");
    }

    static JSONObject forget(Req r) {
        String phone = r.p("mobile");
        JSONObject u = r.store.userByPhone(phone);
        if (u == null) return Req.fail("该手机号未注册");
        if (r.p("password").isEmpty()) return Req.fail("请输入新密码");
        if (!r.store.useCode(phone, r.p("verify"), "2")) return Req.fail("验证码错误");
        u.put("password", r.p("password"));
        return Req.ok("密码修改成功", "");
    }

    /** The member home data: the user's fields without secrets, the two password states and the latest notices. */
    static JSONObject myIndex(Req r) {
        JSONObject u = r.user;
        JSONObject d = u.clone();
        d.remove("password");
        d.remove("payword");
        d.put("passwordstatus", empty(u.getString("password")) ? "1" : "0");
        d.put("paywordstatus", empty(u.getString("payword")) ? "1" : "0");
        List<JSONObject> notices = r.store.where("news", "typeid", "3");
        notices.sort(Comparator.comparing((JSONObject n) -> n.getString("edittime")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject n : notices.subList(0, Math.min(5, notices.size()))) {
            JSONObject row = new JSONObject();
            row.put("itemid", n.getString("itemid"));
            row.put("title", n.getString("title"));
            row.put("edittime", n.getString("edittime"));
            list.add(row);
        }
        d.put("newslist", list);
        return Req.ok(d);
    }

    /** The latest version; "update" is "1" when the app's version field is older. */
    static JSONObject version(Req r) {
        JSONObject v = r.store.object("settings").getJSONObject("version").clone();
        v.put("update", r.i("version", 0) < v.getIntValue("version") ? "1" : "0");
        return Req.ok(v);
    }

    /** Provinces with their cities (no districts), keyed city_list, for the identity form. */
    static JSONObject areaLoad(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : r.store.rows("regions")) {
            JSONArray cities = new JSONArray();
            for (Object c : p.getJSONArray("citylist")) {
                JSONObject city = new JSONObject();
                city.put("areaid", ((JSONObject) c).getString("areaid"));
                city.put("areaname", ((JSONObject) c).getString("areaname"));
                cities.add(city);
            }
            JSONObject prov = new JSONObject();
            prov.put("areaid", p.getString("areaid"));
            prov.put("areaname", p.getString("areaname"));
            prov.put("city_list", cities);
            out.add(prov);
        }
        return Req.ok(out);
    }

    private static JSONObject referrer(Req r) {
        String pid = r.p("pid");
        if (pid.isEmpty()) return null;
        JSONObject u = r.store.userByPhone(pid);
        return u != null ? u : r.store.userById(pid);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject loggedIn(Req r, JSONObject u, String msg) {
        JSONObject d = new JSONObject(true);
        d.put("token", r.store.login(u));
        d.put("username", u.getString("username"));
        d.put("userid", u.getString("userid"));
        return Req.ok(msg, d);
    }
}
