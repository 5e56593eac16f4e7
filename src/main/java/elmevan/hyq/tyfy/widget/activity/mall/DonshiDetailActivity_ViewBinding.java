/*
 * Connects the views of DonshiDetailActivity's layout to its annotated fields and routes clicks on
 * the confirm and back buttons into onViewClicked. The constructor looks each view up by id,
 * failing if one is missing or has the wrong type. unbind then nulls every field and detaches both
 * click listeners.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class DonshiDetailActivity_ViewBinding implements Unbinder {
    private DonshiDetailActivity target;

    /**
     * Holds the confirm button so unbind can remove its click listener.
     */
    private View view7f090088;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view7f090053;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's content.
     */
    public DonshiDetailActivity_ViewBinding(DonshiDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong class throws instead of leaving
     * the field null.
     */
    public DonshiDetailActivity_ViewBinding(final DonshiDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        // The confirm button is fetched as a plain View first, so the same reference can be cast
        // into the field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f090088 = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked,
        // which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    }

    @Override
    public void unbind() {
        DonshiDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.recyclerview = null;
        target.tvInfo = null;
        target.tvTotalCount = null;
        target.btnConfirm = null;
        target.llBottom = null;
        target.picture = null;
        target.back = null;
        target.tvTime = null;
        target.tvPrice1 = null;

        // Listeners are detached from the kept views, not through the nulled fields, because those
        // fields were cleared above.
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
    }
}
