/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on the start view to onViewClicked. The constructor does the binding; unbind clears it and may
 * run only once.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class SportListFragment_ViewBinding implements Unbinder {
    private SportListFragment target;

    private View startView;

    public SportListFragment_ViewBinding(final SportListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.iamge = Utils.findRequiredViewAsType(source, R.id.iamge, "field 'iamge'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        View view;
        // The start view is found once, cast into the field, and kept in startView so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
        startView = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SportListFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
        target.iamge = null;
        target.scrollView = null;
        target.start = null;

        // Removing the listener drops its reference to the fragment.
        startView.setOnClickListener(null);
        startView = null;
    }
}
