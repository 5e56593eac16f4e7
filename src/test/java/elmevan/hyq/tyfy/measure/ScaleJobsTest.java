/*
 * Exercises the body-fat scale features end to end: creating a profile, measuring from a scale
 * reading supplied through a properties file, reports and sharing, per-metric analysis, body
 * shape, history, advice, and the server's rules for profiles and records. Each test starts with
 * newUser() for a fresh token and usually sets a profile with profile(). It then seeds records
 * through measure() or calls api() directly before opening screens. Screens load asynchronously,
 * so checks poll with await. Report values are read through valueOf from the adapter's data rather
 * than from rendered rows.
 */
package elmevan.hyq.tyfy.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.MesureReport;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.HelpActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.measure.BodyFatMainActivity;
import elmevan.hyq.tyfy.widget.activity.measure.MesureReportActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ProjectDetailActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ReprotActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ScaleActivity;
import elmevan.hyq.tyfy.widget.activity.measure.ShapeActivity;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.LinkedView;

public class ScaleJobsTest extends ScaleTestBase {

    /**
     * Scans the report list's CommonsAdapter data for the entry with this display name and returns
     * its number and level joined by a space, such as "72.4 标准". It returns null while no entry
     * has that name yet, and the awaits below poll on exactly that.
     */
    private static String valueOf(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (Object o : ((CommonsAdapter<?>) list.getAdapter()).getDatas()) {
            MesureReport r = (MesureReport) o;
            if (r.getName().equals(name)) {
                return r.getNumber() + " " + r.getLevel();
            }
        }
        return null;
    }

    @Test
    public void bodyFatHomeCreatesProfileShowsLatestRecordAndSwitchesMember() throws Exception {
        // newUser() returns the token later passed to every api call.
        String token = newUser();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_my);
        click(main, R.id.btn_my_equipment);
        Activity home = openNext(main);
        assertTrue(home instanceof BodyFatMainActivity);
        // FLAG "0" in preferences marks a member with no body profile yet; saving the info form
        // must turn it to "1".
        await(() -> "0".equals(PreUtil.getString(home, Constant.FLAG, "")));
        click(home, R.id.btn_measure);
        Activity info = openNext(home);
        type(info, R.id.nickname, "小红");
        // The birth date is set thirty years back plus one day, so the 30th birthday has not yet
        // come and the stored AGE must be 29, not 30.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DAY_OF_MONTH, 1); // the 30th birthday is tomorrow
        type(info, R.id.birth, new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()));
        type(info, R.id.height, "170");
        type(info, R.id.weight, "60.0");
        click(info, R.id.right_text);
        await(() -> "1".equals(PreUtil.getString(home, Constant.FLAG, "")));
        measure(token, 61.5, 26, 0, 8);
        click(info, R.id.back);
        await(() -> "61.5".equals(text(home, R.id.weight)));
        // BMI is weight over height squared: 61.5 / (1.70 × 1.70) = 61.5 / 2.89 = 21.28, which
        // shows as 21.3.
        assertEquals("21.3", text(home, R.id.bmi));
        assertTrue(Integer.parseInt(text(home, R.id.source)) > 0);
        await(() -> "170".equals(PreUtil.getString(home, Constant.HEIGHT, "")));
        assertEquals(29, PreUtil.getInt(home, Constant.AGE, 0));

        // a family member with a record of his own; switching to him reloads the summary
        String son = api("add_balance", "token", token, "nicename", "小明", "sex", "1", "birthday", "2014-1-1", "height", "140",
                "target_weight", "35", "weight_unit", "0", "size_unit", "0").getJSONObject("data").getString("itemid");
        // get_balance returns the profile currently selected, here the main one. Its id is kept so
        // that, after recording a measurement for the son, the account can be switched back and
        // the home screen still starts on the main member.
        String me = api("get_balance", "token", token).getJSONObject("data").getString("itemid");
        api("get_switch_user", "token", token, "itemid", son);
        measure(token, 36.0, 15, 0, 9);
        api("get_switch_user", "token", token, "itemid", me);
        click(home, R.id.right_img);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the member popup is the son added above, and choosing it must reload the
        // summary with his record.
        clickRow(pop.getContentView().findViewById(R.id.recyclerView), 1, View.NO_ID);
        await(() -> "36.0".equals(text(home, R.id.weight)));
        // His BMI is 36.0 / (1.40 × 1.40) = 36.0 / 1.96 = 18.37, which shows as 18.4.
        assertEquals("18.4", text(home, R.id.bmi));
    }

    @Test
    public void measureShowsStableReadingUploadsItAndOpensReport() throws Exception {
        String token = newUser();
        profile(token, "1", "175", "0");
        // The scale values come from a temporary properties file named by the devices.file system
        // property: 72.4 kg of weight and 18.5 of body fat. The finally block clears the property
        // and deletes the file, so no later test sees this reading.
        File reading = File.createTempFile("devices", ".properties");
        Files.writeString(reading.toPath(), "scale.weight=72.4\nscale.bodyFat=18.5\n");
        System.setProperty("devices.file", reading.getPath());
        // Location permission and an enabled Bluetooth adapter are set up before the home screen
        // opens, because Android requires both for a Bluetooth scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity home = open(BodyFatMainActivity.class);
        await(() -> "1".equals(PreUtil.getString(home, Constant.FLAG, "")));
        click(home, R.id.btn_measure);
        Intent measure = shadowOf(home).getNextStartedActivity();
        // The scale screen is built through an ActivityController so that the finally block can
        // pause, stop and destroy it, and the measurement does not keep running into later tests.
        ActivityController<ScaleActivity> scale = Robolectric.buildActivity(ScaleActivity.class, measure).setup();
        try {
            ScaleActivity a = scale.get();
            // The scale screen starts the report only once the reading is taken, so a queued
            // started activity marks the end of the measurement.
            await(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals("72.40kg", text(a, R.id.weight));
            Activity report = openNext(a);
            await(() -> valueOf(report, "体重") != null);
            assertEquals("72.4 标准", valueOf(report, "体重"));
            // BMI is 72.4 / (1.75 × 1.75) = 72.4 / 3.0625 = 23.64, which shows as 23.6.
            assertEquals("23.6 标准", valueOf(report, "BMI"));
            assertEquals("18.5 标准", valueOf(report, "体脂率"));

            click(a, R.id.last);
            // The last button opens the measurement history screen.
            assertEquals(ReprotActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            click(a, R.id.help);
            Activity help = openNext(a);
            assertTrue(help instanceof HelpActivity && text(help, R.id.content).contains("体脂称"));
        } finally {
            scale.pause().stop().destroy();
            System.clearProperty("devices.file");
            reading.delete();
        }
    }

    @Test
    public void reportShowsGradedValuesSharesOneOrTwoRecordsAndDeletes() throws Exception {
        String token = newUser();
        profile(token, "0", "160", "0");
        measure(token, 58.0, 38, 0, 8);
        // Two records are made, and latest is the id of the second. The report opened on it must
        // grade 36 percent body fat as 偏高 and compute BMI 56.5 / 2.56 = 22.07, shown as 22.1.
        String latest = measure(token, 56.5, 36, 0, 20);
        MesureReportActivity report = open(MesureReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MesureReportActivity.class).putExtra(Constant.ID, latest));
        await(() -> valueOf(report, "体重") != null);
        assertEquals("56.5 标准", valueOf(report, "体重"));
        assertEquals("36.0 偏高", valueOf(report, "体脂率"));
        assertEquals("22.1 标准", valueOf(report, "BMI"));
        // The trend line holds one node per stored record, so two here.
        assertEquals(2, ((LinkedView) report.findViewById(R.id.lineView)).getNodeData().size());

        // Share opens a style chooser: style 1 is a single-record card, and style 2 compares two
        // records picked by date.
        click(report, R.id.right_img);
        Activity style = openNext(report);
        click(style, R.id.btn_style1);
        Activity card = openNext(style);
        await(() -> "56.5".equals(text(card, R.id.tv_weight)));
        assertEquals("偏高", text(card, R.id.tv_body_fat_status));

        click(style, R.id.btn_style2);
        Activity compare = openNext(style);
        click(compare, R.id.tv_choose);
        Activity dates = openNext(compare);
        RecyclerView days = dates.findViewById(R.id.recyclerView);
        await(() -> days.getAdapter().getItemCount() == 2);
        clickRow(days, 0, R.id.tv_add);
        clickRow(days, 1, R.id.tv_add);
        click(dates, R.id.tv_compare);
        Activity both = openNext(dates);
        // Comparing the two records gives 58.0 − 56.5 = 1.50, labelled as weight lost.
        assertEquals("1.50", text(both, R.id.tv_weight));
        assertEquals("减轻(kg)", text(both, R.id.tv_weight_status));

        // Deleting the latest record must fall back to the earlier 58.0 record and must remove the
        // row from the store.
        click(report, R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "58.0 标准".equals(valueOf(report, "体重")));
        assertEquals(null, server.store().find("scale_records", "itemid", latest));
        click(report, R.id.delete); // the last record: no neighbour left, the report closes
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(report::isFinishing);
    }

    @Test
    public void analysisOfEachMetricAndShapeSwitchBetweenDates() throws Exception {
        String token = newUser();
        profile(token, "1", "180", "0");
        measure(token, 80.0, 18, 2, 8);
        String latest = measure(token, 78.0, 24, 0, 8);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each pair is {analysis title, value the screen must show}, all from the 78.0 kg record
        // at 1.80 m and 24 percent fat. For example, BMI is 78 / 3.24 = 24.07, shown as 24.1; fat
        // mass is 78 × 0.24 = 18.72, shown as 18.7; and muscle mass is 78 × 0.40 = 31.2.
        String[][] expected = {{"体重分析", "78.0"}, {"BMI分析", "24.1"}, {"肥胖等级分析", "超重"}, {"体脂率分析", "24.0"},
                {"脂肪量分析", "18.7"}, {"水分分析", "55.0"}, {"骨量分析", "3.0"}, {"肌肉率分析", "40.0"}, {"内脏脂肪分析", "8.0"},
                {"基础代谢分析", "1700.0"}, {"皮下脂肪分析", "15.0"}, {"蛋白率分析", "17.0"}, {"蛋白量分析", "13.3"}, {"肌肉量分析", "31.2"}};
        Activity weight = null;
        for (String[] e : expected) {
            Activity a = open(ProjectDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                    .putExtra(Constant.TITLE, e[0]).putExtra(Constant.ID, latest).putExtra(Constant.DATETIME, today));
            await(() -> !text(a, R.id.date).isEmpty());
            // The title is the assertion message, so a failure names the metric that differs.
            assertEquals(e[0], e[1], text(a, R.id.weight_number));
            // Only the first screen opened, the weight analysis, is kept for the date-switch check
            // below.
            weight = weight == null ? a : weight;
        }
        Activity first = weight;
        // The date label counts measurements of the day, and latest is the second. Choosing row 1
        // of the date list must switch to the earlier 80.0 record.
        assertTrue(text(first, R.id.date).endsWith("第2次测量"));
        clickRow(first.findViewById(R.id.recyclerView), 1, R.id.date);
        await(() -> "80.0".equals(text(first, R.id.weight_number)));

        Activity shape = open(ShapeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShapeActivity.class)
                .putExtra(Constant.ID, latest).putExtra(Constant.DATETIME, today));
        // The shape screen must read 偏胖型 for the latest record and 标准型 after switching to the
        // earlier one.
        await(() -> "偏胖型".equals(text(shape, R.id.weight_number)));
        clickRow(shape.findViewById(R.id.recyclerView), 1, R.id.date);
        await(() -> "标准型".equals(text(shape, R.id.weight_number)));
    }

    @Test
    public void previousDateWithoutRecordsSaysNoMoreData() throws Exception {
        String token = newUser();
        profile(token, "1", "180", "0");
        Activity shape = open(ShapeActivity.class);
        // With no records, each screen toasts that there is no data. Going to a previous date must
        // then say there is no more data and must not open anything.
        await(() -> "暂无测量数据".equals(ShadowToast.getTextOfLatestToast()));
        click(shape, R.id.previous_btn);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // The toast shadow is reset, so the second screen's no-data toast cannot be confused with
        // the first screen's.
        ShadowToast.reset();
        Activity weight = open(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra(Constant.TITLE, "体重分析"));
        await(() -> "暂无测量数据".equals(ShadowToast.getTextOfLatestToast()));
        click(weight, R.id.previous_btn);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutRecordOpensNothing() throws Exception {
        String token = newUser();
        profile(token, "0", "160", "0");
        Activity report = open(MesureReportActivity.class);
        await(() -> "暂无测量数据".equals(ShadowToast.getTextOfLatestToast()));
        click(report, R.id.right_img);
        // Without a record, the share button must start no activity at all.
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    public void interruptedPermissionRequestIsIgnored() throws Exception {
        newUser();
        ActivityController<ScaleActivity> scale = Robolectric.buildActivity(ScaleActivity.class).setup();
        try {
            // The scale screen asks for its permissions with request code 1 as soon as it opens.
            assertEquals(1, shadowOf(scale.get()).getLastRequestedPermission().requestCode);
            scale.get().onRequestPermissionsResult(1, new String[0], new int[0]); // as Android answers an interrupted request
            // Empty permission and result arrays must not close the screen.
            assertFalse(scale.get().isFinishing());
        } finally {
            scale.pause().stop().destroy();
        }
    }

    @Test
    public void historyListsRecordsNewestFirstWithChanges() throws Exception {
        String token = newUser();
        profile(token, "1", "180", "0");
        measure(token, 80.0, 18, 3, 8);
        String latest = measure(token, 78.0, 24, 0, 8);
        Activity history = open(ReprotActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Both records must appear, with row 0 the newest.
        await(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0, R.id.detail);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("78.0kg", ((TextView) row.findViewById(R.id.weight)).getText().toString());
        // Row 0 shows the change from the previous record: 78.0 − 80.0 = −2.0.
        assertEquals("-2.0", ((TextView) row.findViewById(R.id.diff)).getText().toString());
        // Its detail button must open the report for the newest record's id.
        assertEquals(latest, shadowOf(history).getNextStartedActivity().getStringExtra(Constant.ID));
    }

    @Test
    public void adviceFollowsTheLatestRecordAndProfile() throws Exception {
        String token = newUser();
        profile(token, "1", "180", "0");
        measure(token, 78.0, 24, 0, 8);
        Activity home = open(BodyFatMainActivity.class);
        await(() -> "78.0".equals(text(home, R.id.weight)));
        // The food advice quotes the 1700.0 kcal basal metabolism of the latest record, the same
        // value the analysis test expects for this profile and measurement.
        assertTrue(text(home, R.id.food_suggest).contains("1700.0大卡"));
        click(home, R.id.sport_layout);
        Activity sport = openNext(home);
        assertTrue(text(sport, R.id.heart_rate).contains("114bpm-152bpm"));
        click(home, R.id.food_layout);
        // The food advice screen must list at least one entry.
        assertTrue(((RecyclerView) openNext(home).findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        click(home, R.id.drink_layout);
        Activity drink = openNext(home);
        assertTrue(text(drink, R.id.tv_time).contains("建议饮水"));
    }

    @Test
    public void profileAndRecordRules() throws Exception {
        String token = newUser();
        // A record cannot be uploaded before the profile exists, and a profile is refused when its
        // birthday or target weight is empty, each with its own message.
        assertEquals("请先完善个人信息", api("upload_rcord", "token", token, "weight", "60").getString("msg"));
        JSONObject r = api("update_balance", "token", token, "nicename", "甲", "sex", "1", "birthday", "", "height", "170",
                "target_weight", "60");
        assertEquals("请选择出生日期", r.getString("msg"));
        r = api("update_balance", "token", token, "nicename", "甲", "sex", "1", "birthday", "1990-1-1", "height", "170",
                "target_weight", "");
        assertEquals("请选择目标体重", r.getString("msg"));
        profile(token, "1", "170", "0");
        String me = api("get_balance", "token", token).getJSONObject("data").getString("itemid");
        // The main profile cannot be deleted; only added family members can be.
        assertEquals("主用户不能删除", api("del_balance", "token", token, "itemid", me).getString("msg"));
        String mine = measure(token, 70.0, 20, 0, 8);

        // jin doubles every mass, not the ratios
        api("update_unit", "token", token, "weight_unit", "1", "size_unit", "0");
        // After switching to jin, the masses double while ratios stay the same: 70.0 kg becomes
        // 140.0, and fat mass 70 × 0.20 = 14.0 becomes 28.0, while BMI stays at 70 / 2.89 = 24.2.
        JSONObject rec = api("get_rcord", "token", token).getJSONObject("data").getJSONObject("rcord");
        assertEquals("140.0 24.2 28.0", rec.getString("weight") + " " + rec.getString("bmi") + " " + rec.getString("fat"));

        // another account sees nor deletes this record
        String other = newUser();
        // A second account gets status "0" both when reading and when deleting the first account's
        // record, and the record must still be stored exactly once.
        profile(other, "0", "160", "0");
        assertEquals("0", api("get_rcord", "token", other, "itemid", mine).getString("status"));
        assertEquals("0", api("del_rcord", "token", other, "itemid", mine).getString("status"));
        List<?> left = server.store().where("scale_records", "itemid", mine);
        assertEquals(1, left.size());
    }
}
