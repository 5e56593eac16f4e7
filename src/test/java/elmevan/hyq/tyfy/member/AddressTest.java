/*
 * Covers delivery addresses through the list, add and edit screens, and checks each change against
 * the server store's "addresses" rows for the member. The list activity stays open throughout, so
 * every wait polls its RecyclerView until a save or delete has reloaded it. A second test opens
 * the list in choose mode and reads the picked address back from the activity result.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.model.member.Address;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;

/** Delivery addresses. */
public class AddressTest extends MemberTestBase {

    /**
     * The rows are filtered by the member's userid, and the assertions index them in the order the
     * addresses were added.
     */
    private static List<JSONObject> addresses(JSONObject u) {
        return server.store().where("addresses", "userid", u.getString("userid"));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        JSONObject u = member();
        Activity list = tapOpen(myTab(), R.id.btn_address);
        Activity add = tapOpen(list, R.id.btn_add);
        openPicker(add, R.id.tv_area);
        // Confirming the picker unchanged selects its first entries, which the screen shows as
        // 广东省广州市天河区.
        confirm();
        assertEquals("广东省广州市天河区", text(add, R.id.tv_area));
        type(add, R.id.et_receiver, "韩梅梅");
        type(add, R.id.et_phone, "1391111");
        type(add, R.id.et_address, "天河路2号");
        // A seven-digit phone is refused by the form before it saves.
        assertEquals("请填写正确的联系电话", toastOf(add, R.id.btn_commit));
        type(add, R.id.et_phone, "13911112222");
        assertEquals("保存成功", toastOf(add, R.id.btn_commit));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("广东省广州市天河区天河路2号", text(row(rv, 0), R.id.tv_address));
        // An address added when the member has none is stored as the default.
        assertEquals("1", addresses(u).get(0).getString("is_default"));

        tap(row(rv, 0), R.id.tv_edit);
        // The edit screen is started by the row tap, so it is taken as the activity that opened
        // after the list.
        Activity edit = openNext(list);
        waitFor(() -> text(edit, R.id.et_receiver).equals("韩梅梅"));
        type(edit, R.id.et_receiver, "李华");
        assertEquals("保存成功", toastOf(edit, R.id.btn_commit));
        waitFor(() -> text(row(rv, 0), R.id.tv_receiver_name).equals("李华"));

        Activity second = tapOpen(list, R.id.btn_add);
        openPicker(second, R.id.tv_area);
        confirm();
        type(second, R.id.et_receiver, "王芳");
        type(second, R.id.et_phone, "13911113333");
        type(second, R.id.et_address, "深南大道3号");
        assertEquals("保存成功", toastOf(second, R.id.btn_commit));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 1), R.id.cb_default);
        waitFor(() -> !row(rv, 1).findViewById(R.id.cb_default).isEnabled()); // the default one is checked and locked
        // Marking the second address as default clears the flag on the first, so only one row
        // stays "1".
        assertEquals("1", addresses(u).get(1).getString("is_default"));
        assertEquals("0", addresses(u).get(0).getString("is_default"));

        tap(row(rv, 0), R.id.tv_delete);
        confirm();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses(u).size());
        // Deleting the first row needs the confirm dialog; after it only 王芳's address remains,
        // both in the list and in the store.
        assertEquals("王芳", addresses(u).get(0).getString("receiver"));
    }

    @Test
    public void chooseAnAddressForAnOrder() {
        loginDemo();
        // TYPE "choose" makes a row tap finish the list with RESULT_OK, with the Address as a
        // serializable RECORD extra instead of opening it for editing. The demo account's first
        // address is expected to be in 天河区.
        Activity list = open(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)
                .putExtra(Constant.TYPE, "choose"));
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Address chosen = (Address) shadowOf(list).getResultIntent().getSerializableExtra(Constant.RECORD);
        assertEquals("广东省广州市天河区", chosen.getPcd());
    }
}
