/*
 * Finds the do-not-disturb screen's views under a root view and stores them in the activity's
 * fields. Clicks on the back button and on the two time labels go to the activity's onViewClicked.
 * unbind clears those fields and removes the three listeners, and a second unbind on the same
 * instance throws.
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

public class NotDisturbActivity_ViewBinding implements Unbinder {
    private NotDisturbActivity target;

    /**
     * This field and the two below keep the three views that got a click listener, so unbind can
     * detach them after the activity's fields are cleared.
     */
    private View view7f09009b;

    private View view7f090402;

    private View view7f0903ff;

    /**
     * Searches the window's decor view, so the activity's content view must be set first, or each
     * required lookup throws.
     */
    public NotDisturbActivity_ViewBinding(NotDisturbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotDisturbActivity_ViewBinding(final NotDisturbActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // ll_time is bound as a field only. Taps reach the two time labels inside it through their
        // own listeners.
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.time_start, "field 'timeStart' and method 'onViewClicked'");
        target.timeStart = Utils.castView(view, R.id.time_start, "field 'timeStart'", TextView.class);
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onViewClicked'");
        target.timeEnd = Utils.castView(view, R.id.time_end, "field 'timeEnd'", TextView.class);
        view7f0903ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ch_remind gets no click listener here. The activity attaches its own checked-change
        // listener in afterCreate.
        target.chRemind = Utils.findRequiredViewAsType(source, R.id.ch_remind, "field 'chRemind'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NotDisturbActivity target = this.target;
        // After the first unbind target is null, so calling unbind again throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.llTime = null;
        target.timeStart = null;
        target.timeEnd = null;
        target.chRemind = null;

        // Listeners are removed through this object's fields because the activity's fields were
        // nulled just above.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f0903ff.setOnClickListener(null);
        view7f0903ff = null;
    }
}
