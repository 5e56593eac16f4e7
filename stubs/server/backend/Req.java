// Part of the replacement of the app's HTTP backend, not the real one: one request as an action
// sees it (fields, uploaded files, the logged-in user, the store) and the reply envelope builders.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class Req {
    public final String script;
    public final String action;
    /** Query and body fields; read them with p(), which gives "" for a missing field. */
    public final Map<String, String> params;
    /** Multipart file parts (e.g. "img1") mapped to the /upload/... path they are served under. */
    public final Map<String, String> files;
    public final Store store;
    /** The user of the "token" field, or null when it is missing or unknown. */
    public final JSONObject user;

    Req(String script, String action, Map<String, String> params, Map<String, String> files, Store store) {
        this.script = script;
        this.action = action;
        this.params = params;
        this.files = files;
        this.store = store;
        this.user = store.userByToken(params.get("token"));
    }

    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double d(String name, double def) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The "page" field, 1 when missing or below 1. */
    public int page() {
        return Math.max(1, i("page", 1));
    }

    /** The /upload/... path of a file part, or null. */
    public String file(String part) {
        return files.get(part);
    }

    public static JSONObject ok(Object data) {
        return reply("1", "成功", data);
    }

    public static JSONObject ok(String msg, Object data) {
        return reply("1", msg, data);
    }

    /** A refusal with status "0". */
    public static JSONObject fail(String msg) {
        return reply("0", msg, "");
    }

    public static JSONObject fail(String status, String msg) {
        return reply(status, msg, "");
    }

    public static JSONObject reply(String status, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        o.put("data", data == null ? "" : data);
        return o;
    }
}
