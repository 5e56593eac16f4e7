/*
 * Connects the list activity's annotated fields to views in its layout, forwards clicks on the
 * back and buy views to onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches the activity window's decor view; the two-argument one takes any root view. The two
 * click views are kept in fields so unbind can detach their listeners.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class InviteGiftGoodListActivity_ViewBinding implements Unbinder {

    private InviteGiftGoodListActivity target;
    private View view7f09009b;
    private View view7f090469;

    public InviteGiftGoodListActivity_ViewBinding(InviteGiftGoodListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteGiftGoodListActivity_ViewBinding(final InviteGiftGoodListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with the quoted text
        // naming the field and method; castView then checks the view is a TextView.
        target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvBuy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'"), R.id.tv_buy, "field 'tvBuy'", TextView.class);
        view7f090469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InviteGiftGoodListActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.recyclerview = null;
        target.tvBuy = null;
        target.refreshView = null;

        // Removing the listeners stops the views from referring to the activity through the
        // anonymous classes that capture target.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
    }
}
