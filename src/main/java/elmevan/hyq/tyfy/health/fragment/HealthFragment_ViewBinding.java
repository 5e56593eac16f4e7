/*
 * Wires HealthFragment's view fields to the views found under a root view. It attaches click
 * listeners to eleven of those views, and every one of them forwards to target.onViewClicked. The
 * constructor does all lookups and listener setup at once, and keeps each clickable view in its
 * own field so unbind can later detach the listener. unbind clears the fragment's view fields and
 * those listeners. It may run only once per instance, because the second call finds target null
 * and throws.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.step.view.StepArcView;

public class HealthFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null check on it to reject a
     * repeated call.
     */
    private HealthFragment target;

    /**
     * Each of these fields holds one clickable view so unbind can remove the listener set on that
     * exact view. Each field's name must stay paired with the same view in both the constructor
     * and unbind.
     */
    private View view2131624053;
    private View view2131624382;
    private View view2131624377;
    private View view2131624385;
    private View view2131624386;
    private View view2131624387;
    private View view2131624389;
    private View view2131624390;
    private View view2131624391;
    private View view2131624395;
    private View view2131624397;

    /**
     * All lookups run against source. findRequiredView fails with an IllegalStateException naming
     * the field when an id is absent, so a layout missing any of these ids stops the binding here.
     */
    public HealthFragment_ViewBinding(HealthFragment target, View source) {
        this.target = target;

        View view;
        // castView checks that the found view is a Button before assigning; the description string
        // only feeds the error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        view2131624053 = view;
        // The debouncing listener suppresses a click that arrives while an earlier one is still
        // being handled, so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same method, so the fragment must tell the views
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one call; it is used for views that get no
        // listener and need no held reference.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        view2131624382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", TextView.class);
        // The parameter named target shadows the field here, so target.target is the fragment's
        // TextView field called target, not this binding's fragment reference.
        target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
        // The step arc is clickable as well as displayed, so it takes the two-step lookup that
        // keeps the view for unbind.
        view = Utils.findRequiredView(source, R.id.stepCircle, "field 'stepCircle' and method 'onViewClicked'");
        target.stepCircle = Utils.castView(view, R.id.stepCircle, "field 'stepCircle'", StepArcView.class);
        view2131624377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_blood_pressure, "field 'llBloodPressure' and method 'onViewClicked'");
        target.llBloodPressure = Utils.castView(view, R.id.ll_blood_pressure, "field 'llBloodPressure'", RelativeLayout.class);
        view2131624385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_heart_rate, "field 'llHeartRate' and method 'onViewClicked'");
        target.llHeartRate = Utils.castView(view, R.id.ll_heart_rate, "field 'llHeartRate'", RelativeLayout.class);
        view2131624386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOxygen = Utils.findRequiredViewAsType(source, R.id.tv_oxygen, "field 'tvOxygen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_oxygen, "field 'llOxygen' and method 'onViewClicked'");
        target.llOxygen = Utils.castView(view, R.id.ll_oxygen, "field 'llOxygen'", RelativeLayout.class);
        view2131624387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sleep, "field 'llSleep' and method 'onViewClicked'");
        target.llSleep = Utils.castView(view, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
        view2131624389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBreath = Utils.findRequiredViewAsType(source, R.id.tv_breath, "field 'tvBreath'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_temperature, "field 'llTemperature' and method 'onViewClicked'");
        target.llTemperature = Utils.castView(view, R.id.ll_temperature, "field 'llTemperature'", RelativeLayout.class);
        // The temperature row is kept in view2131624397, and unbind must clear that same field.
        view2131624397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_breath, "field 'llBreath' and method 'onViewClicked'");
        target.llBreath = Utils.castView(view, R.id.ll_breath, "field 'llBreath'", LinearLayout.class);
        view2131624391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_heart_test, "field 'llHeartTest' and method 'onViewClicked'");
        target.llHeartTest = Utils.castView(view, R.id.ll_heart_test, "field 'llHeartTest'", RelativeLayout.class);
        view2131624395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rest of the text fields are display-only, so no holder field or listener is needed
        // for them.
        target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
        target.tvHrv = Utils.findRequiredViewAsType(source, R.id.tv_hrv, "field 'tvHrv'", TextView.class);
        target.tvSleepHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'tvSleepHour'", TextView.class);
        target.tvSleepMin = Utils.findRequiredViewAsType(source, R.id.tv_sleep_min, "field 'tvSleepMin'", TextView.class);
        target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
        target.tvSportDistance = Utils.findRequiredViewAsType(source, R.id.tv_sport_distance, "field 'tvSportDistance'", TextView.class);
        target.tvSportCalorie = Utils.findRequiredViewAsType(source, R.id.tv_sport_calorie, "field 'tvSportCalorie'", TextView.class);
        target.tvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
        target.dUnit = Utils.findRequiredViewAsType(source, R.id.d_unit, "field 'dUnit'", TextView.class);
        target.tUnit = Utils.findRequiredViewAsType(source, R.id.t_unit, "field 'tUnit'", TextView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        // The connect row is the last clickable view; its holder view2131624390 is released at the
        // end of unbind.
        view = Utils.findRequiredView(source, R.id.ll_connect, "field 'llConnect' and method 'onViewClicked'");
        target.llConnect = Utils.castView(view, R.id.ll_connect, "field 'llConnect'", LinearLayout.class);
        view2131624390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be nulled through it after this.target is already
        // cleared.
        HealthFragment target = this.target;
        // A second unbind call, or one after a failed construction, reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later unbind call fails fast.
        this.target = null;

        // Nulling each bound field lets the fragment drop its references to the old view tree when
        // its view is destroyed, while the fragment object itself lives on.
        target.back = null;
        target.title = null;
        target.rightImg = null;
        target.rightText = null;
        target.right = null;
        target.titleLayout = null;
        target.step = null;
        target.target = null;
        target.stepCircle = null;
        target.scrollView = null;
        target.smartrefresh = null;
        target.llBloodPressure = null;
        target.tvHeartRate = null;
        target.llHeartRate = null;
        target.tvOxygen = null;
        target.llOxygen = null;
        target.llSleep = null;
        target.tvBreath = null;
        target.tvTemperature = null;
        target.llTemperature = null;
        target.llBreath = null;
        target.llHeartTest = null;
        target.tvBlood = null;
        target.tvHrv = null;
        target.tvSleepHour = null;
        target.tvSleepMin = null;
        target.tvSleepTime = null;
        target.tvSportDistance = null;
        target.tvSportCalorie = null;
        target.tvSportTime = null;
        target.dUnit = null;
        target.tUnit = null;
        target.tvTarget = null;
        target.llConnect = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the fragment. The held view field is then nulled so this binding no longer
        // references the view either.
        view2131624053.setOnClickListener(null);
        view2131624053 = null;
        view2131624382.setOnClickListener(null);
        view2131624382 = null;
        view2131624377.setOnClickListener(null);
        view2131624377 = null;
        view2131624385.setOnClickListener(null);
        view2131624385 = null;
        view2131624386.setOnClickListener(null);
        view2131624386 = null;
        view2131624387.setOnClickListener(null);
        view2131624387 = null;
        view2131624389.setOnClickListener(null);
        view2131624389 = null;
        view2131624397.setOnClickListener(null);
        view2131624397 = null;
        view2131624391.setOnClickListener(null);
        view2131624391 = null;
        view2131624395.setOnClickListener(null);
        view2131624395 = null;
        view2131624390.setOnClickListener(null);
        view2131624390 = null;
    }
}
