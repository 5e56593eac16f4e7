// Part of the replacement of the app's HTTP backend, not the real one: the in-memory store, seeded
// from seed.json. Tables are JSON arrays of objects under their name (users, goods, news, ...);
// "settings" and "pages" are objects. Also keeps the login tokens and the verification codes.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    public final JSONObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 10000;

    Store(Path seed) throws IOException {
        db = JSON.parseObject(Files.readString(seed));
    }

    /** The table of that name; an empty one is created when the seed has none. */
    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    /** An object of the seed (e.g. "settings", "pages"); created empty when missing. */
    public JSONObject object(String name) {
        JSONObject o = db.getJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            db.put(name, o);
        }
        return o;
    }

    public List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray t = table(table);
        for (int i = 0; i < t.size(); i++) rows.add(t.getJSONObject(i));
        return rows;
    }

    /** Rows whose field key equals value (as strings). */
    public List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(table)) if (String.valueOf(value).equals(row.getString(key))) rows.add(row);
        return rows;
    }

    public JSONObject find(String table, String key, String value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Appends the row, giving it a new id under idKey when it has none; returns the row. */
    public JSONObject insert(String table, String idKey, JSONObject row) {
        if (row.getString(idKey) == null || row.getString(idKey).isEmpty()) row.put(idKey, newId());
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, String key, String value) {
        return table(table).removeIf(o -> String.valueOf(value).equals(((JSONObject) o).getString(key)));
    }

    public String newId() {
        return String.valueOf(++seq);
    }

    /** One page (from 1) of rows as a JSON array; empty past the end. */
    public static JSONArray page(List<?> rows, int page, int size) {
        JSONArray a = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) a.add(rows.get(i));
        return a;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users and tokens ----

    public JSONObject userById(String userid) {
        return find("users", "userid", userid);
    }

    public JSONObject userByPhone(String phone) {
        return find("users", "username", phone);
    }

    public JSONObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** A new random token for the user. */
    public String login(JSONObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), user.getString("userid"));
        return token.toString();
    }

    /** Drops every token of the user. */
    public void logout(JSONObject user) {
        tokens.values().removeIf(user.getString("userid")::equals);
    }

    /** A new user with this phone as username, from the template settings.new_user. */
    public JSONObject newUser(String phone) {
        JSONObject u = object("settings").getJSONObject("new_user").clone();
        u.put("userid", newId());
        u.put("username", phone);
        u.put("addtime", now());
        return insert("users", "userid", u);
    }

    // ---- verification codes (the SMS gateway is outside: codes go to the log) ----

    public String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[backend] verification code for " + phone + " (model " + type + "): " + code);
        return code;
    }

    /** True (and the code is used up) when code was sent to phone under one of types (any type when none given). */
    public boolean useCode(String phone, String code, String... types) {
        if (code == null || code.isEmpty()) return false;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            boolean typeOk = types.length == 0 || List.of(types).contains(k[1]);
            if (k[0].equals(phone) && typeOk && e.getValue().equals(code)) {
                codes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }
}
