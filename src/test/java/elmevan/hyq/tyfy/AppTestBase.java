package elmevan.hyq.tyfy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;
import org.xutils.http.cookie.DbCookieStore;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

/**
 * Shared set-up of the app's tests: the replacement backend runs in-process (one per sandbox,
 * started before Constant reads its URL), requests are awaited by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer server;

    static {
        try {
            server = BackendServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("tyfy.base_url", server.url());
    }

    /** Screens of earlier tests stay on the bus, in the app's screen stack and the loading dialog: each test gets its own. */
    @Before
    public void resetShared() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AppManager.class, "activityStack", new Stack<Activity>());
        ReflectionHelpers.setStaticField(MSSLoader.class, "dialog", null); // an earlier test's loading dialog is not this test's to close
        DbCookieStore.INSTANCE.removeAll();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * Requests still on their way would answer in the next test (its toasts, event bus and screen stack):
     * they end here, and their answers are dropped with this test's main looper.
     */
    @After
    public void settleRequests() throws InterruptedException {
        awaitRequests();
    }

    private static void awaitRequests() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (String name : new String[]{"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
            ThreadPoolExecutor pool = ReflectionHelpers.<PriorityExecutor>getStaticField(HttpTask.class, name).getThreadPoolExecutor();
            while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
    }

    /** Lets the requests a screen made on opening answer, before a test types into what they fill. */
    protected static void settle() {
        try {
            awaitRequests();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (xUtils answers arrive there), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until a toast shows, returning its text. */
    protected static String awaitToast() {
        ShadowToast.reset();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the activity the given one started last. */
    protected static Activity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started");
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to start another one and opens it (permission requests are passed over). */
    protected static Activity awaitNext(Activity a) {
        waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(a).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return openNext(a);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs the demo user in (as the login screen stores it) and returns the token. */
    protected static String loginDemo() {
        String token = server.store().login(server.store().userByPhone("13800000000"));
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.TOKEN, token);
        PreUtil.putString(RuntimeEnvironment.getApplication(), Constant.USER_ID, "13800000000");
        return token;
    }
}
