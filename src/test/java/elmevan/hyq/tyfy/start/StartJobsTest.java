/*
 * Robolectric tests drive the app's start and main window. The first grants location, agrees in
 * the consent dialog, steps through the main window's tabs, feeds a location fix and checks the
 * stored city and coordinates, then presses Back twice with a pause between. The second recreates
 * the main window after a tab change and checks which tab shows. The third starts with a demo
 * login and waits for the pay-password flag to be stored. The nested Geocoder shadow, used only by
 * the first test, makes the stored city predictable.
 */
package elmevan.hyq.tyfy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import elmevan.hyq.tyfy.AppTestBase;
import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.LoginActivity;
import elmevan.hyq.tyfy.widget.activity.MainActivity;
import elmevan.hyq.tyfy.widget.activity.SchoolActivity;
import elmevan.hyq.tyfy.widget.activity.SplashActivity;
import elmevan.hyq.tyfy.widget.view.PolicyDialog;

/** The start, the tab bar, the stored location and pay-password status, Back. */
public class StartJobsTest extends AppTestBase {

    /** The geocoding service (outside the device) names the city of every fix. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Replaces Geocoder.getFromLocation under Robolectric: latitude, longitude and max are
         * ignored, and the single Address carries only a locality.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("广州市");
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void consentThenMainWindowTabsLocationAndBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash opens, so the app runs with location access from its first
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = open(SplashActivity.class);
        // The consent dialog must be the latest dialog shown once the splash is up; clicking its
        // agree button lets the splash go on to the main window.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PolicyDialog && consent.isShowing());
        consent.findViewById(R.id.tv_agree).performClick();
        MainActivity main = (MainActivity) openNext(splash);
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("mall").isVisible());

        click(main, R.id.rb_shopcar);
        assertTrue(fm.findFragmentByTag("cart").isVisible());
        click(main, R.id.rb_help);
        assertTrue(fm.findFragmentByTag("shop").isVisible());
        assertNotEquals(((TextView) main.findViewById(R.id.rb_help)).getCurrentTextColor(),
                ((TextView) main.findViewById(R.id.rb_mall)).getCurrentTextColor()); // the checked tab shows
        click(main, R.id.rb_my);
        // Unlike the other tabs, rb_my and rb_video start another activity; getNextStartedActivity
        // takes each intent off Robolectric's queue, so each check sees only the latest start.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.rb_video);
        assertEquals(SchoolActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fm.findFragmentByTag("shop").isVisible());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.32);
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix through the shadowed LocationManager; the city name that follows comes
        // from CityGeocoder.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The values are written later, so the test waits until a latitude appears, with the empty
        // default meaning not yet stored.
        waitFor(() -> !PreUtil.getString(app, Constant.Latitude, "").isEmpty());
        assertEquals("广州市", PreUtil.getString(app, Constant.CITY, ""));
        // Coordinates are stored as text: setLatitude(23.13) comes back as "23.13".
        assertEquals("23.13", PreUtil.getString(app, Constant.Latitude, ""));
        assertEquals("113.32", PreUtil.getString(app, Constant.Longitude, ""));

        // the first Back only warns; once 2 s have passed a Back warns again instead of exiting
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2200);
        // Clears the first warning, so the assertion below can only pass on a toast from the
        // second Back.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2200);
    }

    @Test
    public void recreatedMainWindowShowsOneTabOnly() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rb_shopcar);
        c.recreate(); // e.g. a rotation, with the cart tab showing
        // Runs everything posted on the main looper during recreation before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = c.get().getSupportFragmentManager();
        // After recreation the default mall tab shows again and the restored cart fragment stays
        // hidden, so only one tab is visible.
        assertTrue(fm.findFragmentByTag("mall").isVisible());
        assertFalse(fm.findFragmentByTag("cart").isVisible());
    }

    @Test
    public void startWithTokenStoresPayPasswordStatus() {
        Application app = RuntimeEnvironment.getApplication();
        loginDemo();
        // Empties the stored flag first, so the wait below can only end on a value written during
        // this start.
        PreUtil.putString(app, Constant.PAYPASSWORD, "");
        open(MainActivity.class);
        waitFor(() -> !PreUtil.getString(app, Constant.PAYPASSWORD, "").isEmpty());
        assertEquals("0", PreUtil.getString(app, Constant.PAYPASSWORD, ""));
    }
}
