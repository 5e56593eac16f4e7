/*
 * Drives the health section's Me tab and band settings against the test server, then checks both
 * the screen and the user's watch_profiles row. Most tests enter through openHealth with the band
 * already paired. Two tests instead start a single screen with blank extras to cover its defaults.
 * Choices go through wheel popups whose indexes map to stored values, so the asserts also serve as
 * the index-to-value table. The last test presses the band's shutter key through the SDK client
 * and follows the camera start from the home screen.
 */
package elmevan.hyq.tyfy.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yucheng.ycbtsdk.YCBTClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.activity.member.MyProfileActivity;
import elmevan.hyq.tyfy.health.activity.member.device.CameraActivity;
import elmevan.hyq.tyfy.health.activity.member.device.NotDisturbActivity;
import elmevan.hyq.tyfy.health.activity.member.device.TemperatureActivity;
import elmevan.hyq.tyfy.health.util.Tools;

/** The Me tab: goals, profile, units; the band's settings and camera. */
public class MeAndDeviceTest extends HealthTestBase {

    @Test
    public void stepAndSleepGoalsGoToTheBandAndTheServer() {
        // The paired band lets the Me tab show its name, and it is the band the goals are sent to.
        Activity health = openHealth(true);
        // The new account's incomplete profile makes the tab start a prompt. That intent is
        // consumed and unused here, so the fragment stays on the Me tab.
        meTab(health);
        View me = fragment(health, "my");
        assertEquals("张三", text(me, R.id.tv_name));
        assertEquals("HealthBand", text(me, R.id.tv_device));
        // Step wheel index 2 is saved as target_steps 9000, and the label follows once the server
        // has it.
        pick(me.findViewById(R.id.ll_sport), 2);
        waitFor(() -> "9000".equals(profile().getString("target_steps")));
        assertEquals("9000", text(me, R.id.tv_step));
        assertEquals(MAC, profile().getString("device_name")); // the band's MAC saved on connect, not its shown name
        // Sleep wheel index 4 is saved as target_sleep 9.
        pick(me.findViewById(R.id.ll_sleep), 4);
        waitFor(() -> "9".equals(profile().getString("target_sleep")));
    }

    @Test
    public void incompleteProfileIsAskedForAndSavedWithNicknameSkinAndAvatar() throws IOException {
        Activity health = openHealth(true);
        // The profile prompt must be the first activity the tab starts. Robolectric only records
        // it, so it is opened by hand with the same intent.
        Intent prompt = meTab(health);
        assertEquals(MyProfileActivity.class.getName(), prompt.getComponent().getClassName());
        Activity profile = open(MyProfileActivity.class, prompt);
        // The profile loads from the server asynchronously, so the seeded nickname appears only
        // after that answer.
        waitFor(() -> "张三".equals(text(profile, R.id.tv_nickname)));

        click(profile, R.id.ll_nickname);
        Activity nick = openNext(profile);
        type(nick, R.id.et_name, "小明");
        click(nick, R.id.tv_right);
        waitFor(nick::isFinishing);
        // Saving the nickname updates both the profile screen and the Me fragment beneath it
        // without reopening either.
        assertEquals("小明", text(profile, R.id.tv_nickname));
        assertEquals("小明", text(fragment(health, "my"), R.id.tv_name));
        click(profile, R.id.ll_colour);
        Activity skin = openNext(profile);
        ((RadioButton) ((RadioGroup) skin.findViewById(R.id.rg_skin)).getChildAt(2)).setChecked(true);
        // Radio child 2 is saved as skin_colour Wheat.
        click(skin, R.id.tv_right);
        waitFor(skin::isFinishing); // the screen closes once the server has the colour
        assertEquals("Wheat", profile().getString("skin_colour"));

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(profile, R.id.iv_head);
        // A real 8×8 PNG in the cache dir is returned below as the picker's result uri.
        File png = new File(app().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ShadowToast.reset();
        // RESULT_OK with the file uri starts the upload. Toasts were reset just before, so an
        // earlier toast cannot satisfy the wait.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> ShadowToast.showedToast("上传成功")); // the screen has the upload's answer
        assertNotNull(user.getString("head_img"));

        // Each pair is a row and a wheel index. The final assert shows how they are stored: sex 0
        // as 1, age 20 as 30, height 70 as 170 and weight 35 as 65.
        int[][] choices = {{R.id.ll_sex, 0}, {R.id.ll_age, 20}, {R.id.ll_height, 70}, {R.id.ll_weight, 35}};
        for (int[] c : choices) {
            pick(profile.findViewById(c[0]), c[1]);
            // Idling the main looper lets each confirm settle, so that pick's nextPopup sees a new
            // window for the next row.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        click(profile, R.id.tv_right);
        waitFor(profile::isFinishing);
        assertEquals("30/170/65/1", profile().getString("age") + "/" + profile().getString("height") + "/"
                + profile().getString("weight") + "/" + profile().getString("sex"));
    }

    @Test
    public void unitsGoToTheBandAndTheDashboardAndKeepTheirOwnSlots() {
        // openSynced waits for the uploaded history, so the dashboard already shows 3.800 km
        // before the unit change.
        Activity health = openSynced();
        meTab(health);
        click(health, R.id.ll_unit);
        Activity units = openNext(health);
        // The km row's right-hand drawable marks the current choice. Waiting for it ensures the
        // saved units have loaded before they are changed.
        waitFor(() -> ((TextView) units.findViewById(R.id.rad_km)).getCompoundDrawables()[2] != null);
        click(units, R.id.rad_mile);
        click(units, R.id.rad_in);
        click(units, R.id.tv_right);
        waitFor(units::isFinishing);
        // Distance and size switch to 1 (mile, inch), while temperature stays 0.
        assertEquals("1/0/1", profile().getString("distance_unit") + "/" + profile().getString("temperature_unit")
                + "/" + profile().getString("size_unit"));
        // 3.800 km × 0.6214 gives 2.361 miles, redrawn on the open dashboard. The temperature
        // keeps 36.6 because its unit was not changed.
        assertEquals("2.361", text(health, R.id.tv_sport_distance));
        assertEquals("英里", text(health, R.id.d_unit));
        assertEquals("36.6", text(health, R.id.tv_temperature));

        // Reopening from home reloads the units. Slot 4 reads 0 like temperature_unit and slot 5
        // reads 1 like size_unit, so neither slot overwrote the other.
        click(home, R.id.btn_guahao);
        Activity again = openNext(home);
        meTab(again);
        assertEquals(0, Tools.readUnit(4, app()));
        assertEquals(1, Tools.readUnit(5, app()));
    }

    /** The start time's wheels open at the label's time: confirming them unturned keeps it. */
    private static void keepsStartTime(Activity a) {
        String start = text(a, R.id.time_start);
        // Remembering the current popup makes nextPopup wait for the wheel popup this tap creates,
        // not an older one.
        PopupWindow before = latestPopup();
        click(a, R.id.time_start);
        nextPopup(before).findViewById(R.id.btn_myinfo_sure).performClick();
        assertEquals(start, text(a, R.id.time_start));
    }

    @Test
    public void bandSettingsAreKeptByTheBandAndTheServer() {
        Activity health = openHealth(true);
        meTab(health);
        click(health, R.id.ll_device);
        Activity device = openNext(health);
        // The screen fills from the server's load, and 主题1 is the new account's value before any
        // change.
        waitFor(() -> "主题1".equals(text(device, R.id.tv_theme)));
        // Theme index 2 shows as 主题3 and is saved as themeType 2.
        pick(device.findViewById(R.id.ll_theme), 2);
        waitFor(() -> "主题3".equals(text(device, R.id.tv_theme)));
        assertEquals("2", profile().getString("themeType"));
        // Heart-rate interval index 3 shows as 30min.
        pick(device.findViewById(R.id.ll_heart_rate), 3);
        waitFor(() -> "30min".equals(text(device, R.id.tv_heart_rate)));

        // Each pair is a settings row and the switch toggled on its sub-screen: warning and
        // temperature use ch_monitoring, and do-not-disturb uses ch_remind.
        int[][] screens = {{R.id.ll_warning, R.id.ch_monitoring}, {R.id.ll_disturb, R.id.ch_remind},
                {R.id.ll_temperature, R.id.ch_monitoring}};
        for (int[] s : screens) {
            click(device, s[0]);
            Activity sub = openNext(device);
            click(sub, s[1]);
            // Do-not-disturb also checks that confirming its start time unturned keeps the label.
            if (s[0] == R.id.ll_disturb) keepsStartTime(sub);
        }
        // Sedentary is the only sub-screen here that is saved explicitly with tv_right.
        click(device, R.id.ll_sedentary);
        Activity sedentary = openNext(device);
        click(sedentary, R.id.ch_remind);
        keepsStartTime(sedentary);
        click(sedentary, R.id.tv_right);
        waitFor(() -> "1/1/1/1/1".equals(profile().getString("heart_report") + "/" + profile().getString("disturb") + "/"
                + profile().getString("temperature_monitor") + "/" + profile().getString("heart_monitor") + "/"
                + profile().getString("sedentary_reminder")));

        click(health, R.id.ll_device);
        Activity reopened = openNext(health);
        // A fresh settings screen must read the saved theme and the warning value back from the
        // server.
        waitFor(() -> "主题3".equals(text(reopened, R.id.tv_theme)) && "150".equals(text(reopened, R.id.tv_warning)));
    }

    /** As the band settings screen passes them before its load has answered: blank. */
    @Test
    public void notDisturbWithBlankTimesOpensThePickerAtMidnight() {
        // With blank times, confirming the untouched wheels must give a start of 00:00.
        Activity nd = open(NotDisturbActivity.class, new Intent(app(), NotDisturbActivity.class)
                .putExtra("disturb", "").putExtra("disturb_stime", "").putExtra("disturb_etime", ""));
        PopupWindow before = latestPopup();
        click(nd, R.id.time_start);
        nextPopup(before).findViewById(R.id.btn_myinfo_sure).performClick();
        assertEquals("开始时间 00:00", text(nd, R.id.time_start));
    }

    @Test
    public void fahrenheitTemperatureWithABlankThresholdShowsTheDefault() {
        // Slot 4 is set to 1 before opening, so the screen starts in Fahrenheit.
        Tools.saveUnit(4, 1, app());
        Activity t = open(TemperatureActivity.class, new Intent(app(), TemperatureActivity.class)
                .putExtra("temperature_monitor", "").putExtra("temperature_report", "")
                .putExtra("temperature_interval", "").putExtra("temperature_temp", ""));
        // A blank threshold falls back to the default, shown as 50℉.
        assertEquals("50℉", text(t, R.id.tv_temperature));
    }

    @Test
    public void cameraButtonAndTheBandsShutterKeyOpenTheCamera() {
        Activity health = openHealth(true);
        meTab(health);
        click(health, R.id.ll_device);
        Activity device = openNext(health);
        // The camera button starts CameraActivity straight from the settings screen.
        click(device, R.id.ll_photograph);
        assertEquals(CameraActivity.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
        // A key press simulated through the SDK client plays the band's shutter key. The resulting
        // start is looked for on home, the app's MainActivity, and carries type device.
        YCBTClient.pressKey(1027, 1);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent shutter = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), shutter.getComponent().getClassName());
        assertEquals("device", shutter.getStringExtra("type"));
    }
}
