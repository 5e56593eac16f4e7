/*
 * Finds every view the device-settings screen uses under a root view, stores each in the
 * activity's fields, and sends clicks on the back button, the settings rows and the disconnect
 * text to the activity's one onViewClicked handler. The constructor does all of the lookup and
 * listener wiring in one pass. unbind undoes it: it clears the activity's fields, then removes
 * each listener through this object's own copies of the clickable views. A second unbind on the
 * same instance throws.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private MyDeviceActivity target;

    /**
     * This field and the other View fields below keep only the views that got a click listener, so
     * unbind can detach them. Views bound as plain fields, such as tv_title, are not kept here.
     */
    private View view7f09009b;

    private View view7f09028c;

    private View view7f090268;

    private View view7f090280;

    private View view7f090220;

    private View view7f09024e;

    private View view7f09028b;

    private View view7f09025e;

    private View view7f09029b;

    private View view7f09025b;

    private View view7f090274;

    private View view7f09022e;

    private View view7f09023c;

    private View view7f090279;

    private View view7f090273;

    private View view7f09010b;

    /**
     * Uses the window's decor view as the search root. The activity's content view must already be
     * set before this runs, or the required lookups find nothing and throw.
     */
    public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source, and the error names the field
     * from the description string. The whole binding therefore fails on the first id the layout
     * lacks.
     */
    public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a listener are found as plain Views first. castView
        // then checks the declared class, and a mismatch throws instead of assigning.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        // A debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled. A quick double tap therefore does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same handler with the tapped view, and the
                // activity tells them apart by id.
                target.onViewClicked(p0);
            }
        });
        // Views that need only a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call and keeps no extra reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_theme, "field 'llTheme' and method 'onViewClicked'");
        target.llTheme = Utils.castView(view, R.id.ll_theme, "field 'llTheme'", LinearLayout.class);
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        view7f090268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sedentary, "field 'llSedentary' and method 'onViewClicked'");
        target.llSedentary = Utils.castView(view, R.id.ll_sedentary, "field 'llSedentary'", LinearLayout.class);
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text view for a row is bound just before that row's layout, which is clickable. Only
        // the layout gets a listener.
        target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_alarm, "field 'llAlarm' and method 'onViewClicked'");
        target.llAlarm = Utils.castView(view, R.id.ll_alarm, "field 'llAlarm'", LinearLayout.class);
        view7f090220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_heart_rate, "field 'llHeartRate' and method 'onViewClicked'");
        target.llHeartRate = Utils.castView(view, R.id.ll_heart_rate, "field 'llHeartRate'", LinearLayout.class);
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_temperature, "field 'llTemperature' and method 'onViewClicked'");
        target.llTemperature = Utils.castView(view, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_loss, "field 'llLoss' and method 'onViewClicked'");
        target.llLoss = Utils.castView(view, R.id.ll_loss, "field 'llLoss'", LinearLayout.class);
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_warning, "field 'llWarning' and method 'onViewClicked'");
        target.llWarning = Utils.castView(view, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
        view7f09029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'onViewClicked'");
        target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
        view7f09025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_position, "field 'llPosition' and method 'onViewClicked'");
        target.llPosition = Utils.castView(view, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_brightness, "field 'llBrightness' and method 'onViewClicked'");
        target.llBrightness = Utils.castView(view, R.id.ll_brightness, "field 'llBrightness'", LinearLayout.class);
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_disturb, "field 'llDisturb' and method 'onViewClicked'");
        target.llDisturb = Utils.castView(view, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
        view7f09023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recovery, "field 'llRecovery' and method 'onViewClicked'");
        target.llRecovery = Utils.castView(view, R.id.ll_recovery, "field 'llRecovery'", LinearLayout.class);
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_photograph, "field 'llPhotograph' and method 'onViewClicked'");
        target.llPhotograph = Utils.castView(view, R.id.ll_photograph, "field 'llPhotograph'", LinearLayout.class);
        view7f090273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
        // ch_light is bound as an ImageView, so the layout entry must be an ImageView or a
        // subclass, or this lookup throws.
        target.chLight = Utils.findRequiredViewAsType(source, R.id.ch_light, "field 'chLight'", ImageView.class);
        // disconnect is the last clickable view. Its click also goes to onViewClicked, where the
        // activity tells it apart by its id.
        view = Utils.findRequiredView(source, R.id.disconnect, "field 'disconnect' and method 'onViewClicked'");
        target.disconnect = Utils.castView(view, R.id.disconnect, "field 'disconnect'", TextView.class);
        view7f09010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local copy before this.target is cleared, so the rest of the method can still
        // reach the activity's fields.
        MyDeviceActivity target = this.target;
        // Guards against a second unbind. After the first one target is null, so another call
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets go of the old view hierarchy. Any activity code that reads
        // these fields after unbind gets null.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvTheme = null;
        target.llTheme = null;
        target.llNotice = null;
        target.llSedentary = null;
        target.tvAlarm = null;
        target.llAlarm = null;
        target.tvHeartRate = null;
        target.llHeartRate = null;
        target.llTemperature = null;
        target.llLoss = null;
        target.llWarning = null;
        target.llLight = null;
        target.tvPosition = null;
        target.llPosition = null;
        target.tvBrightness = null;
        target.llBrightness = null;
        target.llDisturb = null;
        target.llRecovery = null;
        target.llPhotograph = null;
        target.tvWarning = null;
        target.chLight = null;
        target.disconnect = null;

        // Listeners are removed through this object's fields because the activity's fields are
        // already null by now. Removing a listener also drops the anonymous class that holds the
        // activity.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f09029b.setOnClickListener(null);
        view7f09029b = null;
        view7f09025b.setOnClickListener(null);
        view7f09025b = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
        view7f09023c.setOnClickListener(null);
        view7f09023c = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
    }
}
