package elmevan.hyq.tyfy.member;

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
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.MainActivity;

/** A new member per test (the store outlives tests), the "my" tab, and the picker and dialog answers the screens need. */
abstract class MemberTestBase extends AppTestBase {

    /** A new member (password 123456), logged in; returns the user row. */
    static JSONObject member() {
        JSONObject u;
        synchronized (server.store()) {
            u = server.store().newUser(String.format("136%08d", Long.parseLong(server.store().newId())));
            u.put("password", "123456");
        }
        login(u);
        return u;
    }

    /** A row for the store from key/value pairs. */
    static JSONObject row(String... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    /** Logs the user in as the login screen stores it. */
    static void login(JSONObject u) {
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, server.store().login(u));
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.USER_ID, u.getString("username"));
    }

    /** Posts the fields (and the stored token) to /member/<script>.php?action=... as the app's requests do. */
    static JSONObject api(String script, String action, String... fields) throws IOException {
        StringBuilder body = new StringBuilder("token=" + PreUtil.getString(RuntimeEnvironment.getApplication(), Constant.TOKEN, ""));
        for (int i = 0; i < fields.length; i += 2) body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/member/" + script + ".php?action=" + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The app from its start with the "my" tab open and loaded. */
    static MainActivity myTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_my);
        String user = PreUtil.getString(main, Constant.USER_ID, "");
        waitFor(() -> text(home(main), R.id.tv_username).equals(user));
        return main;
    }

    /** The view of the "my" tab (ids like recyclerView recur in the other tabs). */
    static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("member").getView();
    }

    /** Taps a button of the "my" tab (or any screen) and opens the screen it starts. */
    static Activity tapOpen(Activity a, int id) {
        click(a, id);
        return openNext(a);
    }

    /** The pictures permissions are granted (as a user does at the first pick). */
    @Before
    public void grantPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the image picker the activity started last with a small PNG written to the cache dir; returns the file. */
    static File pickImage(Activity a) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    /** The bytes the server serves under the path. */
    static byte[] served(String path) throws IOException {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The dialog shown last, its edit text of that id set to the text. */
    static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Taps "确定" of the dialog shown last. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        View ok = d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at pos of the list, laid out anew. */
    static View row(RecyclerView rv, int pos) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view until the picker dialog it opens shows loaded wheels (they fill once the server answers). */
    static Dialog openPicker(Activity a, int id) {
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            click(a, id);
            shown[0] = ShadowDialog.getLatestDialog();
            NumberPicker wheel = wheel(shown[0].getWindow().getDecorView());
            if (wheel != null && wheel.getDisplayedValues() != null) return true;
            shown[0].dismiss();
            return false;
        });
        return shown[0];
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** Taps the view and idles until a toast shows; returns its text. */
    static String toastOf(Activity a, int id) {
        return toastOf(() -> click(a, id));
    }

    static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean popupShown() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
