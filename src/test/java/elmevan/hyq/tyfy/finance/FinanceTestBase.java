package elmevan.hyq.tyfy.finance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Store;
import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.adapter.ViewPagerAdapter;

/** A new member per test (the store outlives tests), the "my" tab, and the answers the screens wait for. */
abstract class FinanceTestBase extends AppTestBase {

    /** A new member (pay password 123456) with the given fields, logged in; returns the user row. */
    static JSONObject member(String... fields) {
        JSONObject u;
        synchronized (server.store()) {
            u = server.store().newUser(String.format("137%08d", Long.parseLong(server.store().newId())));
            u.put("payword", "123456");
            for (int i = 0; i < fields.length; i += 2) u.put(fields[i], fields[i + 1]);
        }
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, server.store().login(u));
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.USER_ID, u.getString("username"));
        return u;
    }

    /** An entry of a wallet of the user, as the finance actions keep them. */
    static void entry(JSONObject u, String wallet, String types, String amount, String reason) {
        synchronized (server.store()) {
            server.store().insert("wallet_logs", "itemid", row("userid", u.getString("userid"), "wallet", wallet, "types", types,
                    "amount", amount, "buyername", "", "reason", reason, "addtime", Store.now()));
        }
    }

    /** A bank card of the user (the default one when it is the first). */
    static JSONObject card(JSONObject u, String account) {
        synchronized (server.store()) {
            boolean first = server.store().where("bank_cards", "userid", u.getString("userid")).isEmpty();
            return server.store().insert("bank_cards", "itemid", row("userid", u.getString("userid"), "bank", "中国银行", "branch", "天河支行",
                    "truename", "张三", "account", account, "is_default", first ? "1" : "0"));
        }
    }

    /** An order as the mall's confirm screens leave it in "orders": one 智能体脂秤 (good 38), by post or (gettype 3) picked up at shop 1. */
    static JSONObject order(JSONObject u, String status, String gettype) {
        JSONObject item = row("goods_id", "38", "goods_name", "智能体脂秤", "goods_img", "/upload/g38.png", "goods_price", "199.00",
                "goods_num", "1", "gifts", "", "gifts_price", "0.00", "note", "", "fee2", "0");
        JSONObject o = row("userid", u.getString("userid"), "kind", "goods", "chairman", "0", "status", status, "note", "", "addtime", Store.now(),
                "gettype", gettype, "fee", "0.00", "money", "199.00", "receiver", "张三", "receiver_phone", u.getString("username"),
                "pcd", gettype.equals("3") ? "" : "广东省广州市天河区", "address", gettype.equals("3") ? "天河路100号" : "体育西路1号",
                "company", gettype.equals("3") ? "天河体验店" : "");
        o.put("goods", new JSONArray());
        o.getJSONArray("goods").add(item);
        synchronized (server.store()) {
            o.put("itemid", server.store().newId());
            o.put("order_number", "20240301120000" + o.getString("itemid"));
            return server.store().insert("orders", "itemid", o);
        }
    }

    static JSONObject row(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    /** The app from its start with the "my" tab open and loaded. */
    static MainActivity myTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_my);
        waitFor(() -> !text(main, R.id.tv_username).isEmpty());
        return main;
    }

    /** Taps the view and opens the screen it starts. */
    static Activity tapOpen(Activity a, int id) {
        click(a, id);
        return openNext(a);
    }

    /** The toast the action leads to (shown at once or after the server's answer). */
    static String toast(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the image picker the activity started last with a small PNG. */
    static void pickImage(Activity a) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grantPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Taps "确定" of the dialog shown last. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at pos of the list once it has that many, laid out anew. */
    static View row(RecyclerView rv, int pos) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The list of tab i of the screen's pager. */
    static RecyclerView tab(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
