package elmevan.hyq.tyfy.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.member.AddressListActivity;
import elmevan.hyq.tyfy.widget.view.select.DropDownView;

/** A new member per test (the store outlives tests), and the list, popup and drop-down taps the mall screens need. */
abstract class MallTestBase extends AppTestBase {

    /** A new member with money in every wallet, the pay password 654321 and two addresses (王五 the default, 李四), logged in. */
    static JSONObject member() {
        JSONObject u;
        synchronized (server.store()) {
            u = server.store().newUser(String.format("137%08d", Long.parseLong(server.store().newId())));
            u.put("payword", "654321");
            u.put("money", "1000.00");
            u.put("earnings", "500.00");
            u.put("fpoints", "800.00");
            u.put("ypoints", "600.00");
            address(u, "王五", "440104", "北京路2号", "1");
            address(u, "李四", "440106", "天河路1号", "0");
        }
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, server.store().login(u));
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.USER_ID, u.getString("username"));
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.PAYPASSWORD, "0");
        return u;
    }

    static void address(JSONObject u, String receiver, String district, String street, String isDefault) {
        JSONObject a = new JSONObject();
        a.put("userid", u.getString("userid"));
        a.put("receiver", receiver);
        a.put("receiver_phone", "13900001111");
        a.put("province", "440000");
        a.put("city", "440100");
        a.put("district", district);
        a.put("pcd", "广东省广州市");
        a.put("address", street);
        a.put("is_default", isDefault);
        server.store().insert("addresses", "address_id", a);
    }

    /** The row at pos of the list, laid out anew. */
    static View row(RecyclerView rv, int pos) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the drop-down and picks its row at index (0 = first data row). */
    static void pick(DropDownView dv, int index) {
        dv.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(index + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the action's toast shows and returns it. */
    static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Taps the order screen's address row and picks the member's second address (李四) in AddressListActivity. */
    static void chooseAddress(Activity order) {
        click(order, R.id.ll_address);
        Intent choose = started(order, AddressListActivity.class);
        assertEquals("choose", choose.getStringExtra(Constant.TYPE));
        AddressListActivity list = open(AddressListActivity.class, choose);
        row(list.findViewById(R.id.recyclerView), 1).performClick();
        shadowOf(order).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        View box = order.findViewById(R.id.ll_address);
        assertEquals("李四", text(box, box.findViewById(R.id.tv_receiver_name) != null ? R.id.tv_receiver_name : R.id.tv_name));
    }

    /** The intent the activity started last, checked to be for cls. */
    static Intent started(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
