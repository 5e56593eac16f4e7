/*
 * Covers family members of the body scale and the unit settings, checking the screens against the
 * store's "scale_members" rows for the member. Family members are added through a helper that
 * fills the add screen and accepts each picker's default. The test then edits the second member
 * through its profile screen and deletes it, with the family list left open and polled after each
 * save. The unit test sets the profile through the backend first, so the unit screen has known
 * values to start from.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.MainActivity;

/** Units, and family members with their body profiles. */
public class FamilyTest extends MemberTestBase {

    /**
     * Rows come back in the order the members were added, which the index-based assertions rely
     * on.
     */
    private static List<JSONObject> members(JSONObject u) {
        return server.store().where("scale_members", "userid", u.getString("userid"));
    }

    /**
     * The birthday picker is confirmed unchanged, and each member gets height 170 and weight 60. A
     * save counts as done only when the "添加成功" toast appears.
     */
    private static void add(Activity family, String name) {
        Activity add = tapOpen(family, R.id.right_img);
        type(add, R.id.et_name, name);
        click(add, R.id.tv_birthday);
        confirm();
        type(add, R.id.et_height, "170");
        type(add, R.id.et_weight, "60");
        assertEquals("添加成功", toastOf(add, R.id.btn_save));
    }

    @Test
    public void addEditAndDeleteMembers() {
        JSONObject u = member();
        Activity family = tapOpen(myTab(), R.id.btn_family);
        RecyclerView list = family.findViewById(R.id.recyclerView);
        add(family, "爸爸");
        // each add refreshes the list; a refresh asked for while one still runs is dropped
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        add(family, "妈妈");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first member added is shown with the "(主)" suffix.
        assertEquals("爸爸(主)", text(row(list, 0), R.id.tv_name));

        tap(row(list, 1), R.id.tv_edit);
        Activity profile = openNext(family);
        // The profile loads asynchronously, so the nickname is read only after it shows the stored
        // "妈妈".
        waitFor(() -> text(profile, R.id.nickname).equals("妈妈"));
        type(profile, R.id.nickname, "外婆");
        click(profile, R.id.birth);
        confirm();
        click(profile, R.id.sex);
        // Confirming the sex picker without a change leaves "女", which the next line checks.
        confirm();
        assertEquals("女", text(profile, R.id.sex));
        click(profile, R.id.height_layout);
        tap(popup(), R.id.btn_myinfo_sure);
        click(profile, R.id.weight_layout);
        tap(popup(), R.id.btn_myinfo_sure);
        // Both popups are confirmed unchanged, so the weight keeps the 60 entered at add, shown as
        // "60.0".
        assertEquals("60.0", text(profile, R.id.weight));
        assertEquals("保存成功", toastOf(profile, R.id.right_text));
        // The edited nickname is saved under nicename, and the list row follows once it reloads.
        assertEquals("外婆", members(u).get(1).getString("nicename"));
        waitFor(() -> text(row(list, 1), R.id.tv_name).equals("外婆"));

        tap(row(list, 1), R.id.tv_delete);
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, members(u).size());
    }

    @Test
    public void unitsSavedOnServerAndInPrefs() throws Exception {
        JSONObject u = member();
        // The profile is set with weight_unit and size_unit "0", so the unit screen opens with kg
        // checked.
        api("api", "update_balance", "nicename", "我", "sex", "1", "birthday", "1990-1-1", "height", "170",
                "target_weight", "60", "weight_unit", "0", "size_unit", "0");
        MainActivity main = myTab();
        Activity units = tapOpen(main, R.id.btn_unit_set);
        waitFor(() -> ((RadioButton) units.findViewById(R.id.rb_kg)).isChecked());
        click(units, R.id.rb_half_kg);
        click(units, R.id.rb_inch);
        assertEquals("设置成功", toastOf(units, R.id.right_text));
        // Choosing half-kg and inch stores "1" for both the weight and height units in
        // preferences, and the first member row on the server stores weight_unit "1".
        assertEquals("1", PreUtil.getString(RuntimeEnvironment.getApplication(), Constant.WEIGHT_UNIT, ""));
        assertEquals("1", PreUtil.getString(RuntimeEnvironment.getApplication(), Constant.HEIGHT_UNIT, ""));
        assertEquals("1", members(u).get(0).getString("weight_unit"));

        // Reopening the screen must read the saved units back, so both new choices show as
        // checked.
        Activity again = tapOpen(main, R.id.btn_unit_set);
        waitFor(() -> ((RadioButton) again.findViewById(R.id.rb_inch)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_half_kg)).isChecked());
    }
}
