package elmevan.hyq.tyfy.sport;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.util.PreUtil;

/** Helpers of the sport and friends tests: users of their own, texts and rows on screen. */
abstract class SportTestBase extends AppTestBase {

    /** A new user with this phone (registered in the store), logged in on the app; returns it. */
    static JSONObject login(String phone) {
        synchronized (server.store()) {
            JSONObject u = server.store().newUser(phone);
            switchTo(u);
            return u;
        }
    }

    /** Logs the app in as that user. */
    static void switchTo(JSONObject user) {
        synchronized (server.store()) {
            PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, server.store().login(user));
        }
    }

    /**
     * Tells the activity's window that the app is visible (Robolectric leaves it at GONE), so
     * views that run only while their window shows, such as Chronometer, tick.
     */
    static void onScreen(Activity a) {
        ReflectionHelpers.callInstanceMethod(a.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row showing this text. */
    static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view and waits until the toast with this text shows. */
    static void clickToToast(View v, String expected) {
        ShadowToast.reset();
        v.performClick();
        try {
            waitFor(() -> ShadowToast.showedToast(expected));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + expected + ", latest " + ShadowToast.getTextOfLatestToast());
        }
    }
}
