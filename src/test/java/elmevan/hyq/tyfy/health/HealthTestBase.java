package elmevan.hyq.tyfy.health;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.yucheng.ycbtsdk.YCBTClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.view.wheel.wheelview.WheelView;

/** The health tests' start: the band's readings below, the app opened logged in, the Me tab's health button. */
public abstract class HealthTestBase extends AppTestBase {
    static final String MAC = "C0:00:00:00:00:01";
    static final String READINGS = "band.mac=" + MAC + "\nband.name=HealthBand\nband.version=1.0.0\n"
            + "band.steps=5432\nband.distance=3800\nband.calories=150\nband.heartRate=77\nband.hrv=45\nband.breathing=18\n"
            + "band.spo2=97\nband.temperature=36.6\nband.bp.systolic=118\nband.bp.diastolic=76\n"
            + "band.sleep.start=00:00\nband.sleep.deep=120\nband.sleep.light=300\n";
    private static int users;
    /** the app's own MainActivity, as started */
    Activity home;
    /** a new account of each test, so that tests do not see each other's uploads */
    JSONObject user;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes the band's readings (READINGS, then the given lines, which win) to a devices file of this test. */
    static void readings(String more) throws IOException {
        File f = File.createTempFile("band", ".properties");
        f.deleteOnExit();
        Files.write(f.toPath(), (READINGS + more).getBytes(StandardCharsets.UTF_8));
        System.setProperty("devices.file", f.getPath());
    }

    @Before
    public void bandReadings() throws IOException {
        readings("");
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        synchronized (server.store()) {
            String phone;
            do {
                phone = String.format("1370000%04d", ++users);
            } while (server.store().userByPhone(phone) != null);
            user = server.store().newUser(phone);
            user.put("nicename", "张三");
            server.store().remove("watch_bands", "mac", MAC);
        }
    }

    @After
    public void defaultReadings() {
        System.clearProperty("devices.file");
    }

    /** Starts the app logged in (with the band paired before when savedBand) and taps the Me tab's health button. */
    Activity openHealth(boolean savedBand) {
        synchronized (server.store()) {
            PreUtil.putString(app(), Constant.TOKEN, server.store().login(user));
        }
        PreUtil.putString(app(), Constant.USER_ID, user.getString("username"));
        if (savedBand) {
            PreUtil.putString(app(), Constant.MAC, MAC);
            PreUtil.putString(app(), Constant.WACTCHNAME, "HealthBand");
        }
        home = open(MainActivity.class);
        if (savedBand) waitFor(() -> YCBTClient.connectState() == 10);
        click(home, R.id.rb_my);
        click(home, R.id.btn_guahao);
        return openNext(home);
    }

    /** Opens the health section with the saved band and waits until the dashboard has uploaded the band's history. */
    Activity openSynced() {
        Activity health = openHealth(true);
        waitFor(() -> count("watch_records") >= 5
                && "3.800".equals(text(health, R.id.tv_sport_distance)) && !"目标0".equals(text(health, R.id.tv_target)));
        return health;
    }

    /** Opens the Me tab of the health section; the new account's profile is incomplete, so it asks for it: returns that intent. */
    static Intent meTab(Activity health) {
        click(health, R.id.rb_my);
        waitFor(() -> shadowOf(health).peekNextStartedActivity() != null);
        return shadowOf(health).getNextStartedActivity();
    }

    static View fragment(Activity health, String tag) {
        return ((FragmentActivity) health).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The test user's first row in that table, or null. */
    JSONObject mine(String table) {
        synchronized (server.store()) {
            return server.store().find(table, "userid", user.getString("userid"));
        }
    }

    /** The test user's band record of that kind, or null. */
    JSONObject record(String kind) {
        synchronized (server.store()) {
            for (JSONObject r : server.store().where("watch_records", "userid", user.getString("userid"))) {
                if (kind.equals(r.getString("kind"))) return r;
            }
            return null;
        }
    }

    int count(String table) {
        synchronized (server.store()) {
            return server.store().where(table, "userid", user.getString("userid")).size();
        }
    }

    JSONObject profile() {
        return mine("watch_profiles");
    }

    /** The content of the popup shown last after the given one. */
    static View nextPopup(PopupWindow after) {
        waitFor(() -> latestPopup() != null && latestPopup() != after);
        return latestPopup().getContentView();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void typeIn(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /** Taps the view and returns the next toast (reset first, so a fast answer is not missed). */
    static String toastAfter(View v) {
        ShadowToast.reset();
        v.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view, picks the wheel item of the popup it opens and confirms it. */
    static void pick(View opener, int item) {
        PopupWindow before = latestPopup();
        opener.performClick();
        View pop = nextPopup(before);
        ((WheelView) pop.findViewById(R.id.wv_address_province)).setCurrentItem(item);
        pop.findViewById(R.id.btn_myinfo_sure).performClick();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
