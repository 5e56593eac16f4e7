/*
 * Opens the dashboard's detail screens for one day's steps, vital signs, blood pressure and sleep,
 * plus the help and feedback screens. Most cases start from openSynced, so the day views load the
 * readings the band uploaded. The refusal case starts unsynced, so it has no steps to exchange.
 * Day paging is checked by moving back to an empty day and, for steps, forward again.
 */
package elmevan.hyq.tyfy.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;

/** The day views; help and feedback. */
public class DayViewsTest extends HealthTestBase {

    /**
     * Reads a field from the first row of a screen's recyclerView.
     */
    private static String rowText(Activity a, int id) {
        return text(row(a.findViewById(R.id.recyclerView), 0), id);
    }

    private int points() {
        // ypoints is read again from the member object each time, so it reflects what the server
        // changed.
        return user.getIntValue("ypoints");
    }

    @Test
    public void stepsDayShowsTheUploadSwapsStepsForPointsSharesAndPagesDays() {
        Activity health = openSynced();
        click(health, R.id.stepCircle);
        Activity steps = openNext(health);
        waitFor(() -> "5432步".equals(text(steps, R.id.tv_total_step)));
        assertEquals("3.800千米", text(steps, R.id.distance));
        assertEquals("150千卡", text(steps, R.id.calorie));
        // The target line counts the steps still missing: 8000 − 5432 = 2568.
        assertEquals("您距离目标还有 2568 步", text(steps, R.id.tv_msg));
        assertEquals("5432", rowText(steps, R.id.tv_step));

        int before = points();
        click(steps, R.id.tv_change);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("兑换成功，获得54福积分", awaitToast());
        // Steps are exchanged in hundreds: 5432 gives 54 points, 5400 steps are used and 32
        // remain, as the next two lines show.
        assertEquals(before + 54, points());
        waitFor(() -> "5400步".equals(text(steps, R.id.tv_step)));
        assertEquals("32步", text(steps, R.id.tv_step1));

        // The share button only reports a failure toast in this environment.
        assertTrue(toastAfter(steps.findViewById(R.id.iv_right)).contains("分享失败"));

        click(steps, R.id.iv_left);
        waitFor(() -> "0步".equals(text(steps, R.id.tv_total_step)));
        // The previous day has no steps, so it shows 0 and the no-data view until the view moves
        // forward again.
        assertTrue(shown(steps, R.id.no_data));
        click(steps, R.id.im_right);
        waitFor(() -> "5432步".equals(text(steps, R.id.tv_total_step)));
    }

    @Test
    public void heartBreathingOxygenTemperatureBloodPressureAndSleepDays() {
        Activity health = openSynced();
        // Each pair holds a tile and the maximum its day view must show in the first row.
        int[][] tiles = {{R.id.ll_heart_rate, 77}, {R.id.ll_breath, 18}, {R.id.ll_oxygen, 97}};
        for (int[] tile : tiles) {
            click(health, tile[0]);
            Activity day = openNext(health);
            waitFor(() -> rows(day) == 1);
            assertEquals(String.valueOf(tile[1]), rowText(day, R.id.tv_max));
        }
        click(health, R.id.ll_temperature);
        Activity temp = openNext(health);
        // The temperature view gets its title through the intent rather than its own layout.
        assertEquals("温度", temp.getIntent().getStringExtra(Constant.TITLE));
        waitFor(() -> rows(temp) == 1);
        assertEquals("36.6", rowText(temp, R.id.tv_max));

        click(health, R.id.ll_blood_pressure);
        Activity blood = openNext(health);
        waitFor(() -> "118".equals(text(blood, R.id.max)));
        assertEquals("76", text(blood, R.id.min));
        click(blood, R.id.btn_comfirm);
        Activity calibrate = openNext(blood);
        type(calibrate, R.id.tv_scale, "125");
        type(calibrate, R.id.tv_scale_low, "82");
        assertEquals("校准成功", toastAfter(calibrate.findViewById(R.id.btn_comfirm)));
        // After calibrating to 125/82 the blood pressure view reloads and shows the new systolic
        // value.
        waitFor(() -> "125".equals(text(blood, R.id.max)));
        assertTrue(calibrate.isFinishing());

        click(health, R.id.ll_sleep);
        Activity sleep = openNext(health);
        waitFor(() -> "07".equals(text(sleep, R.id.hour)));
        assertEquals("00", text(sleep, R.id.min));
        assertEquals("睡眠质量：正常", text(sleep, R.id.target));
        click(sleep, R.id.iv_left);
        // The previous day shows no sleep hours and no rows.
        waitFor(() -> "00".equals(text(sleep, R.id.hour)) && rows(sleep) == 0);
    }

    @Test
    public void calibrationGapAndAnExchangeWithoutStepsAreRefused() {
        Activity health = openHealth(false);
        click(health, R.id.ll_blood_pressure);
        Activity blood = openNext(health);
        click(blood, R.id.btn_comfirm);
        Activity calibrate = openNext(blood);
        type(calibrate, R.id.tv_scale, "130");
        type(calibrate, R.id.tv_scale_low, "60");
        click(calibrate, R.id.btn_comfirm);
        // 130 − 60 = 70 is not below 60, so the calibration is refused. The gap must lie strictly
        // between 20 and 60.
        assertEquals("收缩压减去舒张压必须大于20且小于60，请重新设置", ShadowToast.getTextOfLatestToast());

        click(health, R.id.stepCircle);
        Activity steps = openNext(health);
        click(steps, R.id.tv_change);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without a synced band there are fewer than 100 steps to exchange, so the exchange is
        // refused after confirmation.
        assertEquals("可兑换步数不足100步", awaitToast());
    }

    @Test
    public void helpListShowsAndFeedbackIsStoredButNotWhenEmpty() {
        Activity health = openHealth(false);
        meTab(health);
        click(health, R.id.ll_help);
        Activity help = openNext(health);
        waitFor(() -> rows(help) == 2);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        assertEquals("体脂秤如何连接", text(row(list, 0), R.id.tv_content));

        click(health, R.id.ll_feedback);
        Activity feedback = openNext(health);
        click(feedback, R.id.btn_comfirm);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_title, "同步");
        type(feedback, R.id.et_content, "睡眠数据同步很快");
        assertEquals("提交成功，感谢您的反馈", toastAfter(feedback.findViewById(R.id.btn_comfirm)));
        // The feedback row stored for this member keeps the content that was typed.
        assertEquals("睡眠数据同步很快", mine("watch_feedback").getString("content"));
    }
}
