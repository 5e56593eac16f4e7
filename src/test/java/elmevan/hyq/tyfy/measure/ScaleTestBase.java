package elmevan.hyq.tyfy.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.util.PreUtil;

/** A new account per test, with the body profile and measurements it enters through the backend. */
abstract class ScaleTestBase extends AppTestBase {

    /** A new account, logged in as the login screen stores it; returns its token. */
    static String newUser() {
        JSONObject user;
        synchronized (server.store()) {
            user = server.store().newUser(String.format("139%08d", Long.parseLong(server.store().newId())));
        }
        String token = server.store().login(user);
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, token);
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.USER_ID, user.getString("username"));
        return token;
    }

    /** Posts fields to /member/api.php?action=... as the app's requests do. */
    static JSONObject api(String action, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/member/api.php?action=" + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The body profile of the member being measured (the first one is created), aged 30. */
    static void profile(String token, String sex, String height, String weightUnit) throws Exception {
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 30) + "-1-1";
        JSONObject r = api("update_balance", "token", token, "nicename", "测试", "sex", sex, "birthday", birthday,
                "height", height, "target_weight", "60", "weight_unit", weightUnit, "size_unit", "0");
        assertEquals(r.getString("msg"), "1", r.getString("status"));
    }

    /** A measurement of the member being measured, as the scale screen uploads it, taken at that hour daysAgo days back. */
    static String measure(String token, double kg, double bodyFat, int daysAgo, int hour) throws Exception {
        JSONObject r = api("upload_rcord", "token", token, "weight", String.valueOf(kg), "body_fat", String.valueOf(bodyFat),
                "bmi", "0", "muscle_rate", "40", "water", "55", "bone", "3.0", "subcutaneous_fat", "15", "metabolize", "1700",
                "protein_rate", "17", "visceral_fat", "8", "body_age", "28");
        String itemid = r.getJSONObject("data").getString("itemid");
        synchronized (server.store()) {
            JSONObject rec = server.store().find("scale_records", "itemid", itemid);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -daysAgo);
            c.set(Calendar.HOUR_OF_DAY, hour);
            rec.put("addtime", String.valueOf(c.getTimeInMillis() / 1000));
        }
        return itemid;
    }

    /** Idles the main looper, letting its clock run (the screens post delayed work), until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Lays the list out and clicks the view of that id in the row at position. */
    static void clickRow(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == viewId ? row : row.findViewById(viewId)).performClick();
    }
}
