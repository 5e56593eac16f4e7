/*
 * Drives the sport tab under Robolectric against the test server's store. Runs are inserted
 * straight into the "runs" table and the app is logged in as their owner. The tests then check
 * what the run list, the map recording screen, the replay screen and the stopwatch screen show or
 * upload. Time moves only when the main looper is advanced, so every duration checked, from list
 * times to the 50-second run and the stopwatch readings, follows from the idle calls. Drawn tracks
 * and markers are read from the screens' private fields.
 */
package elmevan.hyq.tyfy.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.yucheng.ycbtsdk.YCBTClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.activity.MainActivity;
import elmevan.hyq.tyfy.health.activity.sport.LocationForcegroundService;
import elmevan.hyq.tyfy.health.activity.sport.MapSportActivity;
import elmevan.hyq.tyfy.util.PreUtil;

/** Jobs of the sport tab: the run list, recording a run on the map, replaying it, the stopwatch. */
public class SportJobsTest extends SportTestBase {

    /**
     * Inserts a run whose start and end are epoch-second strings, with fixed heart, calorie, speed
     * and pace values that the replay test expects back. Path is the semicolon-separated point
     * list, left empty for runs that are only listed. The store's monitor is held here, as it is
     * for every store access in these tests.
     */
    private static JSONObject addRun(JSONObject user, int start, int end, int metres, String path) {
        JSONObject run = new JSONObject();
        run.put("userid", user.getString("userid"));
        run.put("start_time", String.valueOf(start));
        run.put("end_time", String.valueOf(end));
        run.put("running_distance", metres);
        run.put("pathlin", path);
        run.put("heart_value", "130");
        run.put("running_calorie", "90");
        run.put("running_speed", "7.16");
        run.put("running_pace", "8m22s");
        synchronized (server.store()) {
            return server.store().insert("runs", "itemid", run);
        }
    }

    private static MainActivity sportTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_sport);
        return main;
    }

    /** The sport tab's page of the given type. */
    private static View page(MainActivity main, String type) {
        // Pages are child fragments of the "sport" fragment, told apart only by their TYPE
        // argument. The first page with a matching type wins, and if none matches the test fails
        // rather than getting null.
        Fragment sport = main.getSupportFragmentManager().findFragmentByTag("sport");
        for (Fragment f : sport.getChildFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString(Constant.TYPE))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Reads a field by name from the object's own class only, because getDeclaredField does not
     * search superclasses and throws NoSuchFieldException for a field declared higher up. The cast
     * is unchecked, so a wrong T fails only where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Advances the main looper's clock by whole seconds and runs each task that falls due; the
     * durations the tests check are counted in these seconds.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void sportTabListsTheUsersRuns() {
        JSONObject me = login("13616160001");
        // 3456 metres over 1800 seconds shows as 3.46 and 00:30:00; 800 metres over 600 seconds
        // shows as 0.80 and 00:10:00.
        addRun(me, 1700000000, 1700001800, 3456, "");
        addRun(me, 1700100000, 1700100600, 800, "");
        // login switches the app to this second user, so switchTo restores the first; this user's
        // 5000-metre run must not appear in the list.
        addRun(login("13616160009"), 1700200000, 1700200600, 5000, "");
        switchTo(me);

        View list = page(sportTab(), "0");
        waitFor(() -> find(list, "3.46千米") != null);
        assertNotNull(find(list, "00:30:00"));
        assertNotNull(find(list, "0.80千米"));
        assertNotNull(find(list, "00:10:00"));
        assertNull(find(list, "5.00千米"));
    }

    /** The map screen is instrumented so that its clock (System.currentTimeMillis) is the test's. */
    @Test
    @Config(instrumentedPackages = "elmevan.hyq.tyfy.health.activity.sport")
    public void recordRunOnMapUploadsItAndKeepsItLocally() throws Exception {
        JSONObject me = login("13616160002");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = sportTab();
        View start = page(main, "0").findViewById(R.id.start);
        // With location granted but no band connected, the first click starts no screen. After
        // connectBle the same click starts one, and the map screen is built from that intent.
        start.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        YCBTClient.connectBle("C0:00:00:00:00:01", code -> { });
        start.performClick();
        ActivityController<MapSportActivity> screen = Robolectric.buildActivity(MapSportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MapSportActivity map = screen.get();
        onScreen(map);

        click(map, R.id.tv_start);
        assertEquals("运动中", text(map, R.id.tv_start));
        LocationManager locations = app.getSystemService(LocationManager.class);
        // Five fixes are placed 0.0005 degrees of latitude apart, each followed by 10 seconds of
        // looper time. The last fix is at 30.0 + 4 × 0.0005 = 30.002, and the run lasts 5 × 10 =
        // 50 seconds, which the end-time check below expects.
        for (int i = 0; i < 5; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.0 + i * 0.0005);
            fix.setLongitude(120.0);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            idle(10);
        }
        List<LatLng> track = ((Polyline) field(map, "mpolyline")).getPoints();
        assertEquals(5, track.size());
        assertEquals(30.002, track.get(4).latitude, 1e-9);
        assertEquals("心率:120", text(map, R.id.tv_heart1));

        // Pausing mid-run starts the foreground location service and resuming stops it. Each check
        // takes the next queued service intent, so the two checks must stay in this order.
        screen.pause();
        assertEquals(LocationForcegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        screen.resume();
        assertEquals(LocationForcegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        String distance = text(map, R.id.tv_distance);
        String speed = text(map, R.id.tv_speed);
        String token = PreUtil.getString(app, Constant.TOKEN, "");
        PreUtil.putString(app, Constant.TOKEN, "expired"); // the first upload is refused: the run stays to be sent again
        click(map, R.id.tv_end);
        // Ending the run asks for confirmation in a popup. Confirming triggers the upload, which
        // with the bad token gives the login toast and leaves the screen open.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        PreUtil.putString(app, Constant.TOKEN, token);
        click(map, R.id.tv_end);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        waitFor(map::isFinishing);

        JSONObject run;
        synchronized (server.store()) {
            run = server.store().find("runs", "userid", me.getString("userid"));
        }
        assertEquals(5, run.getString("pathlin").split(";").length);
        assertEquals(50, run.getIntValue("end_time") - run.getIntValue("start_time"));
        DecimalFormat df = new DecimalFormat("0.00");
        int metres = run.getIntValue("running_distance");
        assertTrue(metres > 0);
        assertEquals(df.format(metres / 1000.0), distance);
        // Speed is kilometres per hour over the 50-second run: for 222 metres, 0.222 / (50 / 3600)
        // = 15.984, shown as 15.98.
        assertEquals(df.format(metres / 1000.0 / (50 / 3600f)), speed);
        assertEquals(speed, run.getString("running_speed"));
        assertEquals("120", run.getString("heart_value"));
        waitFor(() -> find(page(main, "0"), distance + "千米") != null);

    }

    @Test
    public void replayShowsTheRunsStatsAndItsSmoothedTrack() throws Exception {
        JSONObject me = login("13616160003");
        StringBuilder path = new StringBuilder();
        // Ten points run 0.0003 degrees of latitude apart along longitude 120.0, except the sixth,
        // which is shifted 0.0006 east; each entry is lat,lng followed by four fixed fields. The
        // last point is at 30.0 + 9 × 0.0003 = 30.0027.
        for (int i = 0; i < 10; i++) {
            double lng = i == 5 ? 120.0006 : 120.0;
            path.append(i == 0 ? "" : ";").append(30.0 + i * 0.0003).append(',').append(lng).append(",gps,0,2.5,0");
        }
        // 754 seconds shows as 00:12:34 (12 × 60 + 34) and 1500 metres as 1.50; heart 130 and pace
        // 8m22s come from addRun's fixed values.
        addRun(me, 1700000000, 1700000754, 1500, path.toString());
        MainActivity main = sportTab();
        View list = page(main, "0");
        waitFor(() -> find(list, "1.50千米") != null);
        row(list, "1.50千米").performClick();
        Activity show = openNext(main);

        waitFor(() -> "1.50千米".equals(text(show, R.id.tv_distance1)));
        assertEquals("00:12:34", text(show, R.id.tv_time1));
        assertEquals("心率:130", text(show, R.id.tv_heart1));
        assertEquals("8m22s", text(show, R.id.tv_pace));
        // The smoothed track keeps the first and last latitudes but has fewer than ten points, and
        // every longitude is exactly 120.0, so the shifted sixth point is not in it.
        List<LatLng> track = ((Polyline) field(show, "mSmoothPolyline")).getPoints();
        assertTrue(track.size() < 10);
        assertEquals(30.0, track.get(0).latitude, 1e-9);
        assertEquals(30.0027, track.get(track.size() - 1).latitude, 1e-9);
        for (LatLng p : track) {
            assertEquals(120.0, p.longitude, 1e-9);
        }

        // The toggle unchecks when the replay ends, leaving the moving marker on the track's last
        // point.
        ToggleButton replay = show.findViewById(R.id.displaybtn);
        replay.performClick();
        waitFor(() -> !replay.isChecked());
        assertEquals(30.0027, ((Marker) field(show, "mSmoothRoleMarker")).getPosition().latitude, 1e-9);
    }

    @Test
    public void stopwatchStartsPausesResumesEndsAndOpensTheMap() {
        login("13616160004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = sportTab();
        main.getSupportFragmentManager().findFragmentByTag("sport").getView().findViewById(R.id.tv_right).performClick();
        Activity run = openNext(main);
        Chronometer time = run.findViewById(R.id.tv_time);
        onScreen(run);

        click(run, R.id.tv_start);
        idle(65);
        assertEquals(65, (SystemClock.elapsedRealtime() - time.getBase()) / 1000.0, 0.1);
        click(run, R.id.tv_end);
        // The first end click pauses the stopwatch. Its text freezes at 00:01:0x, which is checked
        // only by prefix, and stays the same through 30 more seconds.
        String paused = time.getText().toString();
        assertTrue(paused.startsWith("00:01:0"));
        idle(30);
        assertEquals(paused, time.getText().toString());
        // Cancelling the end popup resumes the count, with the base moved forward by the paused
        // time. So 10 more seconds gives 65 + 10 = 75, not 105.
        shadowOf(run.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_cancel).performClick();
        idle(10);
        assertEquals(75, (SystemClock.elapsedRealtime() - time.getBase()) / 1000.0, 0.1);
        click(run, R.id.tv_end);
        shadowOf(run.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        idle(5);
        assertEquals("00:00:00", time.getText().toString());

        click(run, R.id.iv_map);
        Intent map = shadowOf(run).getNextStartedActivity();
        assertEquals(MapSportActivity.class.getName(), map.getComponent().getClassName());
    }
}
