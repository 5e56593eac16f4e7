/*
 * Runs the ECG test screen with a simulated band and follows its results into the server store and
 * the report, record, trend and web screens. It also covers leaving mid-test, a recording too
 * short to analyse, and the About screen handing a firmware upgrade to the DFU service. The ECG
 * screen is driven through an ActivityController, and its private count is set by reflection so
 * the 60-second test ends after a chosen number of seconds. Because the band streams on other
 * threads, the helpers advance the main looper in small steps while sleeping in real time.
 */
package elmevan.hyq.tyfy.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.activity.health.AIFeildActivity;
import elmevan.hyq.tyfy.health.activity.health.AiDiagnosisActivity;
import elmevan.hyq.tyfy.health.activity.health.HeartTestActivity;
import elmevan.hyq.tyfy.health.service.DfuService;
import elmevan.hyq.tyfy.widget.view.RoundProgressDialog;
import no.nordicsemi.android.dfu.DfuBaseService;

/** The ECG test, its records, AI report and trend; About and the firmware upgrade. */
public class EcgAndAboutTest extends HealthTestBase {

    /** Lets the band stream in step with real time (the test's own timer runs on a thread) until a screen is started. */
    private static Intent streamUntilStarted(Activity a) throws InterruptedException {
        // The wait is capped at 30 seconds. Each pass advances the main looper by 100 ms and then
        // sleeps 100 ms so the band's threads can keep up.
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(a).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing started");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The intent is taken off the queue here, so a later check sees only screens started after
        // it.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the ECG test from the dashboard and starts it, its 60-second count set to the given second. */
    private static ActivityController<HeartTestActivity> startEcg(Activity health, int second) throws Exception {
        click(health, R.id.ll_heart_test);
        ActivityController<HeartTestActivity> controller =
                Robolectric.buildActivity(HeartTestActivity.class, shadowOf(health).getNextStartedActivity()).setup();
        click(controller.get(), R.id.iv_start);
        clickIn(nextPopup(null), R.id.btn_myinfo_sure);
        Field count = HeartTestActivity.class.getDeclaredField("makeTime");
        count.setAccessible(true);
        // makeTime is set directly, so the 60-second count starts at the given second. For
        // example, 52 leaves eight seconds of streaming and 59 leaves one.
        count.setInt(controller.get(), second);
        return controller;
    }

    @Test
    public void ecgTestUploadsTheTraceAndItsRecordReportAndTrendShowIt() throws Exception {
        Activity health = openHealth(true);
        Field spans = HeartTestActivity.class.getDeclaredField("vpp_array");
        spans.setAccessible(true);
        ((List<Integer>) spans.get(null)).addAll(Collections.nCopies(20, 10)); // as an earlier screen's test leaves them
        ActivityController<HeartTestActivity> controller = startEcg(health, 52);
        HeartTestActivity test = controller.get();
        Intent report = streamUntilStarted(test);
        assertEquals(AiDiagnosisActivity.class.getName(), report.getComponent().getClassName());
        JSONObject ecg = mine("watch_ecg");
        // The heart value, dbp_value and sbp_value of the uploaded record join into "77 118/76".
        assertEquals("77 118/76", ecg.getString("heart_value") + " " + ecg.getString("dbp_value") + "/" + ecg.getString("sbp_value"));
        // The uploaded trace is a JSON array whose text runs past 100 characters.
        assertTrue(ecg.getString("elec_value").length() > 100);
        // eight seconds give too few spans to scale by: the trace keeps its own size, unclamped
        List<Integer> trace = JSON.parseArray(ecg.getString("elec_value"), Integer.class);
        assertTrue(trace.stream().anyMatch(v -> v != 0) && trace.stream().allMatch(v -> Math.abs(v) < 400));
        Activity ai = open(AiDiagnosisActivity.class, report);
        waitFor(() -> "正常心电图".equals(text(ai, R.id.tv_result)));
        assertEquals("77", text(ai, R.id.tv_heart));
        // The AI report lists ten rows, and the first one opens a web page.
        waitFor(() -> rows(ai) == 10);
        row(ai.findViewById(R.id.recyclerView), 0).performClick();
        Activity web = openNext(ai);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/about/fangchan.html"));

        click(test, R.id.tv_right);
        Activity history = openNext(test);
        waitFor(() -> rows(history) == 1);
        row(history.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_record).performClick();
        Activity record = openNext(history);
        waitFor(() -> "心率：77bpm".equals(text(record, R.id.heart_02)));
        assertEquals("保存成功", toastAfter(record.findViewById(R.id.iv_right)));
        File saved = new File(new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name)),
                ecg.getString("addtime") + ".PNG");
        // Saving the record writes a PNG named after the record's addtime into a folder named
        // after the app on external storage.
        assertTrue(saved.isFile());

        click(history, R.id.ll_trend);
        Activity trend = openNext(history);
        waitFor(() -> rows(trend) == 1);
        click(trend, R.id.rb_abnormal);
        // The record is normal, so the abnormal filter leaves the trend list empty.
        waitFor(() -> rows(trend) == 0);
        // Destroying the controller stops the ECG screen started above.
        controller.destroy();
    }

    @Test
    public void aRecordTheServerMarksAsAtrialFibrillationMarksItsRowAbnormal() {
        Activity health = openHealth(true);
        // is_atrial_fibrillation set to "1" is what turns the report's headline into 疑似房颤.
        JSONObject ecg = new JSONObject().fluentPut("userid", user.getString("userid")).fluentPut("qrstype", "1")
                .fluentPut("is_atrial_fibrillation", "1").fluentPut("heart_value", "80").fluentPut("hrv_value", "50")
                .fluentPut("dbp_value", "118").fluentPut("sbp_value", "76").fluentPut("elec_value", "[1,2,3]");
        synchronized (server.store()) {
            server.store().insert("watch_ecg", "itemid", ecg);
        }
        // as the record list's AI button opens it
        Activity ai = open(AiDiagnosisActivity.class, new Intent(app(), AiDiagnosisActivity.class).putExtra(Constant.ID, ecg.getString("itemid")));
        waitFor(() -> "疑似房颤".equals(text(ai, R.id.tv_result)) && rows(ai) == 10);
        assertEquals("异常", text(row(ai.findViewById(R.id.recyclerView), 0), R.id.tv_status)); // the AF row agrees with the headline
    }

    @Test
    public void leavingDuringATestAnalysesAndUploadsNothing() throws Exception {
        Activity health = openHealth(true);
        // Starting at 10 leaves fifty seconds, and the screen is left after about four of them,
        // well before the count ends.
        ActivityController<HeartTestActivity> controller = startEcg(health, 10);
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Clearing toasts first means only a toast shown after leaving would fail the check.
        ShadowToast.reset();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertNull(ShadowToast.getLatestToast()); // no upload answer comes back to a screen that is gone
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aRecordingTooShortForTheAnalysisEndsOnTheAiFailedPage() throws Exception {
        // With the band's heart rate set to 30 and one second of recording, the test ends on the
        // AI failed page, stores no ECG row and shows "--" for the heart rate.
        readings("band.heartRate=30\n");
        Activity health = openHealth(true);
        ActivityController<HeartTestActivity> controller = startEcg(health, 59);
        Intent next = streamUntilStarted(controller.get());
        controller.destroy();
        assertEquals(AIFeildActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, count("watch_ecg"));
        assertEquals("--", text(open(AIFeildActivity.class, next), R.id.tv_heart));
    }

    @Test
    public void aboutShowsTheTextAndFirmwareAndHandsTheUpgradeToTheDfuService() {
        Activity health = openHealth(true);
        meTab(health);
        click(health, R.id.ll_about);
        Activity about = openNext(health);
        waitFor(() -> text(about, R.id.tv_content).startsWith("智能手环"));
        assertEquals("当前固件版本 v1.0.0", text(about, R.id.tv_version));

        // Storage permission is granted before the upgrade so the firmware file can be written.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dialog already showing is remembered so the wait can notice when the upgrade prompt
        // replaces it.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        click(about, R.id.tv_upgrade);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
        assertEquals("发现新固件，是否升级？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent dfu = shadowOf(app()).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(MAC, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // The DFU intent carries the band's MAC and the path of the firmware file that was
        // written.
        assertTrue(new File(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).isFile());

        for (int percent : new int[]{0, 40}) {
            LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(DfuBaseService.BROADCAST_PROGRESS)
                    .putExtra(DfuBaseService.EXTRA_DATA, percent).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, MAC));
            // Each progress broadcast is handled on the main looper, so it is idled after every
            // send.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof RoundProgressDialog && progress.isShowing());
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DATA, 100).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, MAC));
        shadowOf(Looper.getMainLooper()).idle();
        // A progress of 100 closes the progress dialog that the earlier broadcasts opened.
        assertTrue(!progress.isShowing());
    }
}
