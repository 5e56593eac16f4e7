/*
 * Plain stand-in for the smart-band SDK entry point com.yucheng.ycbtsdk.YCBTClient (vendor AAR,
 * not served). It simulates one band: a scan finds it, connecting to its MAC succeeds, commands
 * are acknowledged and settings kept in memory, and data requests (history, real-time data, run
 * mode, ECG) answer from the devices file (see DevicesFile, keys "band.*"); its keys are pressed
 * with pressKey. Every callback is delivered on the main thread. While no band is connected,
 * commands answer code 1.
 */
package com.yucheng.ycbtsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yucheng.ycbtsdk.Bean.ScanDeviceBean;
import com.yucheng.ycbtsdk.Response.BleConnectResponse;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.Response.BleDeviceToAppDataResponse;
import com.yucheng.ycbtsdk.Response.BleRealDataResponse;
import com.yucheng.ycbtsdk.Response.BleScanResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Where the vendor SDK drives a real band over Bluetooth, this stub answers from static state: one
 * band described by the devices file, settings kept in a map only until initClient or a factory
 * reset, and today's records built once per connect. Repeating runnables on the main looper,
 * tagged SCAN, RUN or ECG so each stream can be cancelled alone, take the place of the band's own
 * notifications.
 */
public class YCBTClient {
    private static final int DISCONNECTED = 3, CONNECTED = 10;
    private static final String DEF_MAC = "C0:00:00:00:00:01";
    private static final Object SCAN = new Object(), RUN = new Object(), ECG = new Object();

    private static Handler main;
    private static int state = DISCONNECTED;
    private static final List<BleConnectResponse> stateListeners = new ArrayList<>();
    /** settings written to the band, by setting name */
    private static final HashMap<String, int[]> settings = new HashMap<>();
    /** records the band holds, by history type */
    private static final HashMap<Integer, ArrayList<HashMap<String, Object>>> history = new HashMap<>();
    private static BleRealDataResponse realListener;
    private static BleDeviceToAppDataResponse deviceListener;
    private static boolean realSport;
    private static int steps;
    private static double distance, calories;
    private static double ecgTime, beatStart, beatLen = 800;
    private static int beatNo;

    private static Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    private static void post(Object token, long delay, Runnable r) {
        main().postAtTime(r, token, SystemClock.uptimeMillis() + delay);
    }

    private static boolean connected() {
        return state == CONNECTED;
    }

    private static void reply(BleDataResponse r, int code, HashMap<String, Object> map) {
        if (r != null) post(null, 0, () -> r.onDataResponse(code, 0f, map));
    }

    /** acknowledges a command, or answers code 1 while no band is connected */
    private static boolean ack(BleDataResponse r) {
        reply(r, connected() ? 0 : 1, new HashMap<>());
        return connected();
    }

    private static void set(String name, BleDataResponse r, int... values) {
        if (ack(r)) settings.put(name, values);
    }

    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- connection ----

    /** Starts the SDK afresh: no band connected, no listeners, no settings kept. */
    public static void initClient(Context context, boolean debug) {
        // This cancels every posted callback, including running scans and streams, and wipes
        // settings and records, which a real band would keep on the device.
        main().removeCallbacksAndMessages(null);
        state = DISCONNECTED;
        stateListeners.clear();
        settings.clear();
        history.clear();
        realListener = null;
        deviceListener = null;
        realSport = false;
    }

    public static int connectState() {
        return state;
    }

    /** Finds the one band (while it is not connected); after the given seconds the scan ends with code 1. */
    public static void startScanBle(BleScanResponse r, int seconds) {
        main().removeCallbacksAndMessages(SCAN);
        DevicesFile f = DevicesFile.read();
        ScanDeviceBean bean = new ScanDeviceBean(f.s("band.mac", DEF_MAC), f.s("band.name", "HealthBand"), f.i("band.rssi", -60));
        post(SCAN, 0, () -> {
            if (!connected()) r.onScanResponse(0, bean);
        });
        post(SCAN, seconds * 1000L, () -> r.onScanResponse(1, null));
    }

    public static void stopScanBle() {
        main().removeCallbacksAndMessages(SCAN);
    }

    public static void connectBle(String mac, BleConnectResponse r) {
        DevicesFile f = DevicesFile.read();
        // Only the MAC in band.mac, compared case-insensitively, connects; a repeat connect while
        // connected answers 0 but keeps the readings loaded at the first connect.
        boolean ok = mac != null && mac.equalsIgnoreCase(f.s("band.mac", DEF_MAC));
        if (ok && !connected()) {
            state = CONNECTED;
            loadToday(f);
            notifyState();
        }
        post(null, 0, () -> r.onConnectResponse(ok ? 0 : 1));
    }

    public static void disconnectBle() {
        if (!connected()) return;
        main().removeCallbacksAndMessages(RUN);
        main().removeCallbacksAndMessages(ECG);
        state = DISCONNECTED;
        notifyState();
    }

    private static void notifyState() {
        int s = state;
        post(null, 0, () -> {
            for (BleConnectResponse l : new ArrayList<>(stateListeners)) l.onConnectResponse(s);
        });
    }

    public static void registerBleStateChange(BleConnectResponse r) {
        if (!stateListeners.contains(r)) stateListeners.add(r);
    }

    public static void unRegisterBleStateChange(BleConnectResponse r) {
        stateListeners.remove(r);
    }

    /** The band's readings for today, taken from the devices file when it connects. */
    private static void loadToday(DevicesFile f) {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long midnight = c.getTimeInMillis();
        steps = f.i("band.steps", 6000);
        distance = f.d("band.distance", 4200);
        calories = f.d("band.calories", 180);
        int[] bp = bloodPressure(f);
        double temp = f.d("band.temperature", 36.5);
        int tempTenths = (int) Math.round(temp * 10);
        String[] sleepAt = f.s("band.sleep.start", "23:00").split(":");
        // Example: with 23:00 and a run at 10:00, sleepStart is today 23:00, later than now, so it
        // moves back to yesterday 23:00; the default 150 + 300 minutes end it at 06:30.
        long sleepStart = midnight + (Integer.parseInt(sleepAt[0].trim()) * 60L + Integer.parseInt(sleepAt[1].trim())) * 60000L;
        if (sleepStart > now) sleepStart -= 24 * 3600000L;
        int deep = f.i("band.sleep.deep", 150), light = f.i("band.sleep.light", 300);
        history.clear();
        keep(1282, map("sportStartTime", midnight, "sportEndTime", now, "sportStep", steps,
                "sportDistance", (int) distance, "sportCalorie", (int) calories));
        keep(1284, map("startTime", sleepStart, "endTime", sleepStart + (deep + light) * 60000L,
                "deepSleepTotal", deep, "lightSleepTotal", light));
        keep(1286, map("heartStartTime", now, "heartValue", f.i("band.heartRate", 72)));
        keep(1288, map("bloodStartTime", now, "bloodDBP", bp[0], "bloodSBP", bp[1]));
        keep(1289, map("startTime", now, "respiratoryRateValue", f.i("band.breathing", 16),
                "OOValue", f.i("band.spo2", 98), "hrvValue", f.i("band.hrv", 40),
                "tempIntValue", tempTenths / 10, "tempFloatValue", tempTenths % 10));
    }

    private static void keep(int type, HashMap<String, Object> record) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(record);
        history.put(type, list);
    }

    /** {systolic, diastolic}: the calibration written to the band, else the devices file */
    private static int[] bloodPressure(DevicesFile f) {
        int[] cal = settings.get("bloodCalibration");
        return cal != null ? cal : new int[]{f.i("band.bp.systolic", 120), f.i("band.bp.diastolic", 80)};
    }

    // ---- settings (kept in memory) ----

    public static void settingGoal(int type, int goal, int sleepHour, int sleepMin, BleDataResponse r) {
        set("goal", r, type, goal, sleepHour, sleepMin);
    }

    public static void settingUserInfo(int height, int weight, int sex, int age, BleDataResponse r) {
        set("userInfo", r, height, weight, sex, age);
    }

    public static void settingUnit(int distanceUnit, int weightUnit, int temperatureUnit, int timeFormat, BleDataResponse r) {
        set("unit", r, distanceUnit, weightUnit, temperatureUnit, timeFormat);
    }

    public static void settingLongsite(int sh1, int sm1, int eh1, int em1, int sh2, int sm2, int eh2, int em2,
                                       int interval, int repeat, BleDataResponse r) {
        set("longsite", r, sh1, sm1, eh1, em1, sh2, sm2, eh2, em2, interval, repeat);
    }

    public static void settingHandWear(int hand, BleDataResponse r) {
        set("handWear", r, hand);
    }

    public static void settingHeartAlarm(int on, int high, int low, BleDataResponse r) {
        set("heartAlarm", r, on, high, low);
    }

    public static void settingHeartMonitor(int on, int interval, BleDataResponse r) {
        set("heartMonitor", r, on, interval);
    }

    public static void settingRestoreFactory(BleDataResponse r) {
        if (ack(r)) settings.clear();
    }

    public static void settingNotDisturb(int on, int sh, int sm, int eh, int em, BleDataResponse r) {
        set("notDisturb", r, on, sh, sm, eh, em);
    }

    public static void settingRaiseScreen(int on, BleDataResponse r) {
        set("raiseScreen", r, on);
    }

    public static void settingDisplayBrightness(int level, BleDataResponse r) {
        set("brightness", r, level);
    }

    public static void settingSkin(int skin, BleDataResponse r) {
        set("skin", r, skin);
    }

    public static void settingMainTheme(int theme, BleDataResponse r) {
        set("theme", r, theme);
    }

    public static void settingBloodRange(int range, BleDataResponse r) {
        set("bloodRange", r, range);
    }

    public static void settingTemperatureMonitor(boolean on, int interval, BleDataResponse r) {
        set("temperatureMonitor", r, on ? 1 : 0, interval);
    }

    public static void settingTemperatureAlarm(boolean on, int alarm, BleDataResponse r) {
        set("temperatureAlarm", r, on ? 1 : 0, alarm);
    }

    public static void settingLanguage(int language, BleDataResponse r) {
        set("language", r, language);
    }

    public static void settingPpgCollect(int on, int collectTime, int interval, BleDataResponse r) {
        set("ppgCollect", r, on, collectTime, interval);
    }

    public static void appTemperatureMeasure(int mode, BleDataResponse r) {
        set("temperatureMeasure", r, mode);
    }

    /** high goes to the band's bloodDBP, low to bloodSBP, as the band names them */
    public static void appBloodCalibration(int high, int low, BleDataResponse r) {
        set("bloodCalibration", r, high, low);
    }

    public static void getThemeInfo(BleDataResponse r) {
        if (!connected()) {
            reply(r, 1, new HashMap<>());
            return;
        }
        int[] theme = settings.get("theme");
        reply(r, 0, map("themeTotal", DevicesFile.read().i("band.themes", 7), "themeCurrentIndex", theme == null ? 0 : theme[0]));
    }

    public static void getDeviceInfo(BleDataResponse r) {
        if (!connected()) {
            reply(r, 1, null);
            return;
        }
        reply(r, 0, map("data", map("deviceVersion", DevicesFile.read().s("band.version", "1.0.0"))));
    }

    // ---- data ----

    /** null map = the band holds no records of this type */
    public static void healthHistoryData(int type, BleDataResponse r) {
        ArrayList<HashMap<String, Object>> list = history.get(type);
        if (!connected() || list == null || list.isEmpty()) {
            reply(r, connected() ? 0 : 1, null);
            return;
        }
        ArrayList<HashMap<String, Object>> copy = new ArrayList<>();
        for (HashMap<String, Object> m : list) copy.add(new HashMap<>(m));
        reply(r, 0, map("data", copy));
    }

    /** 1344 sport, 1345 sleep, 1346 heart, 1347 blood, 1348 other */
    public static void deleteHealthHistoryData(int type, BleDataResponse r) {
        if (!ack(r)) return;
        int[] kinds = {1282, 1284, 1286, 1288, 1289};
        // Types 1344 to 1348 map in order to the record types kept by loadToday, so 1346 removes
        // 1286; any other type is acknowledged and removes nothing.
        if (type >= 1344 && type <= 1348) history.remove(kinds[type - 1344]);
    }

    public static void getRealBloodOxygen(BleDataResponse r) {
        if (!connected()) {
            reply(r, 1, new HashMap<>());
            return;
        }
        reply(r, 0, map("bloodOxygenIsTest", 0, "bloodOxygenValue", DevicesFile.read().i("band.spo2", 98)));
    }

    public static void getRealTemp(BleDataResponse r) {
        if (!connected()) {
            reply(r, 1, new HashMap<>());
            return;
        }
        reply(r, 0, map("tempValue", String.format(Locale.US, "%.1f", DevicesFile.read().d("band.temperature", 36.5))));
    }

    public static void appRegisterRealDataCallBack(BleRealDataResponse r) {
        realListener = r;
    }

    /** 1 = push today's step count to the registered real-time callback whenever it changes */
    public static void appRealSportFromDevice(int on, BleDataResponse r) {
        if (!ack(r)) return;
        realSport = on == 1;
        pushSteps(null);
    }

    private static HashMap<String, Object> stepMap() {
        return map("dataType", 1536, "sportStep", steps, "sportDistance", (int) distance, "sportCalorie", (int) calories);
    }

    private static void pushSteps(BleRealDataResponse run) {
        HashMap<String, Object> m = stepMap();
        post(null, 0, () -> {
            if (run != null) run.onRealDataResponse(1536, new HashMap<>(m));
            if (realSport && realListener != null) realListener.onRealDataResponse(1536, m);
        });
    }

    /** Run mode: every 2 s the band walks on at band.run.cadence steps/min and reports steps (1536) and heart rate (1537). */
    public static void appRunModeStart(int type, BleDataResponse r, BleRealDataResponse real) {
        if (!ack(r)) return;
        main().removeCallbacksAndMessages(RUN);
        DevicesFile f = DevicesFile.read();
        // Whole steps per 2 s tick: the default 150 steps/min gives 300 / 60 = 5, and a cadence
        // under 30 gives 0.
        int more = f.i("band.run.cadence", 150) * 2 / 60;
        HashMap<String, Object> heart = map("dataType", 1537, "heartValue", f.i("band.run.heartRate", 120));
        post(RUN, 2000, new Runnable() {
            @Override
            public void run() {
                // Stride and calories per step follow today's totals, so the defaults 4200 / 6000
                // keep 0.7 per step as steps grow; 0.7 and 0.04 only serve a zero count.
                double stride = steps > 0 ? distance / steps : 0.7;
                double kcalPerStep = steps > 0 ? calories / steps : 0.04;
                steps += more;
                distance += more * stride;
                calories += more * kcalPerStep;
                pushSteps(real);
                post(null, 0, () -> real.onRealDataResponse(1537, new HashMap<>(heart)));
                post(RUN, 2000, this);
            }
        });
    }

    public static void appRunModeEnd(int type, BleDataResponse r) {
        main().removeCallbacksAndMessages(RUN);
        ack(r);
    }

    /**
     * ECG: every 100 ms 25 samples at 250 Hz (1541, also handed to AITools), every second heart
     * rate, HRV and blood pressure (1539); the beats follow band.heartRate and band.hrv.
     */
    public static void appEcgTestStart(BleDataResponse r, BleRealDataResponse real) {
        if (!ack(r)) return;
        main().removeCallbacksAndMessages(ECG);
        DevicesFile f = DevicesFile.read();
        int hr = Math.max(30, Math.min(200, f.i("band.heartRate", 72)));
        int hrv = f.i("band.hrv", 40);
        int[] bp = bloodPressure(f);
        post(ECG, 100, new Runnable() {
            int tick;

            @Override
            public void run() {
                ArrayList<Integer> samples = ecgSamples(25, hr, hrv);
                AITools.getInstance().add(samples);
                real.onRealDataResponse(1541, map("dataType", 1541, "data", samples));
                // Every tenth 100 ms tick, once a second; the HRV covers all samples AITools holds
                // since its last init, not only this test's.
                if (++tick % 10 == 0) {
                    real.onRealDataResponse(1539, map("dataType", 1539, "heartValue", hr,
                            "hrv", AITools.getInstance().getHRV(), "bloodDBP", bp[0], "bloodSBP", bp[1]));
                }
                post(ECG, 100, this);
            }
        });
    }

    public static void appEcgTestEnd(BleDataResponse r) {
        main().removeCallbacksAndMessages(ECG);
        ack(r);
    }

    /** A synthetic lead signal: P, Q, R, S and T waves per beat, beat lengths alternating by +-hrv/2 ms. */
    private static ArrayList<Integer> ecgSamples(int n, int hr, int hrv) {
        ArrayList<Integer> out = new ArrayList<>();
        for (int i = 0; i < n; i++, ecgTime += 4) {
            if (ecgTime - beatStart >= beatLen) {
                beatStart += beatLen;
                // Example: hr 72 and hrv 40 give 833.3 ms plus or minus 20, so beats alternate
                // 813.3 and 853.3 ms; the first beat of a run uses the initial 800 ms.
                beatLen = 60000.0 / hr + (++beatNo % 2 == 0 ? hrv / 2.0 : -hrv / 2.0);
            }
            double t = ecgTime - beatStart;
            double v = wave(t, 100, 20, 0.12) + wave(t, 180, 8, -0.1) + wave(t, 200, 9, 1)
                    + wave(t, 220, 8, -0.2) + wave(t, 200 + beatLen * 0.3, 40, 0.25);
            out.add((int) (v * 15000));
        }
        return out;
    }

    private static double wave(double t, double centre, double width, double height) {
        double x = (t - centre) / width;
        return height * Math.exp(-x * x / 2);
    }

    /** The band's own messages (its keys, see pressKey) go to the listener registered last. */
    public static void deviceToApp(BleDeviceToAppDataResponse r) {
        deviceListener = r;
    }

    /**
     * A press of one of the simulated band's keys, made by whoever drives the simulation (a run or a
     * test): dataType 1027 is the camera key (data 1 = take a photo, 0 = leave camera mode), 1032
     * the sport key. A band that is not connected sends nothing.
     */
    public static void pressKey(int dataType, int data) {
        BleDeviceToAppDataResponse l = deviceListener;
        // Presses reach only the listener set by deviceToApp and only while connected; otherwise
        // they are dropped, not queued.
        if (l != null && connected()) post(null, 0, () -> l.onDataResponse(0, map("dataType", dataType, "data", data)));
    }
}
