/*
 * Connects HeartRateActivity's annotated fields to their views and routes clicks on the back
 * button and the value row to onViewClicked. The constructor looks up every view in the source
 * view, and missing or wrongly typed views fail right there. unbind reverses this once: it clears
 * the fields and detaches the two listeners.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class HeartRateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private HeartRateActivity target;

    /**
     * These clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View viewBtnLeft;
    private View viewLlValue;

    public HeartRateActivity_ViewBinding(HeartRateActivity target) {
        // With no source given, views are found from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked,
        // which tells the two sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.chMonitoring = Utils.findRequiredViewAsType(source, R.id.ch_monitoring, "field 'chMonitoring'", CheckBox.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_value, "field 'llValue' and method 'onViewClicked'");
        target.llValue = Utils.castView(view, R.id.ll_value, "field 'llValue'", LinearLayout.class);
        viewLlValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HeartRateActivity target = this.target;
        // A second unbind call fails here instead of trying to clear fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.chMonitoring = null;
        target.tvValue = null;
        target.llValue = null;

        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewLlValue.setOnClickListener(null);
        viewLlValue = null;
    }
}
