/*
 * Looks up every view SchoolActivity needs from a view tree and stores each one in the activity's
 * own fields. Clicks on the back button and on the "more" labels all go to the activity's single
 * onViewClicked method. The constructor must run before the activity touches any of those fields.
 * unbind reverses the work: it nulls the fields and detaches the listeners. A binding can be
 * unbound only once, and the target field doubles as the "still bound" flag.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import elmevan.hyq.tyfy.R;

/**
 * Binds SchoolActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class SchoolActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private SchoolActivity target;

    /**
     * Keeps the btn_left view so unbind can remove its listener after the activity's field has
     * been cleared. The tvMore fields below do the same for their labels.
     */
    private View viewBtnLeft;
    private View viewTvMore1;
    private View viewTvMore2;
    private View viewTvMore3;
    private View viewTvMore4;
    private View viewTvMore5;
    private View viewTvMore7;

    /**
     * Uses the window's decor view as the search root, so it finds the layout's views only once
     * the activity's content view has been set.
     */
    public SchoolActivity_ViewBinding(SchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup fails with an error naming its
     * description string if the id is absent or has another type, so a layout change that drops or
     * retypes a view breaks here rather than later.
     */
    public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Clickable views are first fetched as a plain View and then cast for the field, so one
        // lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // The anonymous listener holds target, so the view keeps the activity reachable until
        // unbind replaces the listener with null. DebouncingOnClickListener drops a click that
        // arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClicked tells the buttons and labels apart by
                // its id.
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
        target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
        target.recy3 = Utils.findRequiredViewAsType(source, R.id.recy3, "field 'recy3'", RecyclerView.class);
        target.recy4 = Utils.findRequiredViewAsType(source, R.id.recy4, "field 'recy4'", RecyclerView.class);
        target.recy5 = Utils.findRequiredViewAsType(source, R.id.recy5, "field 'recy5'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        // The "more" labels all share onViewClicked. Each is stored in its own field so its
        // listener can be detached individually.
        view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tvMore1' and method 'onViewClicked'");
        target.tvMore1 = Utils.castView(view, R.id.tv_more1, "field 'tvMore1'", TextView.class);
        viewTvMore1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tvMore2' and method 'onViewClicked'");
        target.tvMore2 = Utils.castView(view, R.id.tv_more2, "field 'tvMore2'", TextView.class);
        viewTvMore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more3, "field 'tvMore3' and method 'onViewClicked'");
        target.tvMore3 = Utils.castView(view, R.id.tv_more3, "field 'tvMore3'", TextView.class);
        viewTvMore3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more4, "field 'tvMore4' and method 'onViewClicked'");
        target.tvMore4 = Utils.castView(view, R.id.tv_more4, "field 'tvMore4'", TextView.class);
        viewTvMore4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more5, "field 'tvMore5' and method 'onViewClicked'");
        target.tvMore5 = Utils.castView(view, R.id.tv_more5, "field 'tvMore5'", TextView.class);
        viewTvMore5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recy6 and recy7 are looked up after tvMore5. Lookup order does not change the result;
        // what matters is that every id exists under source.
        target.recy6 = Utils.findRequiredViewAsType(source, R.id.recy6, "field 'recy6'", RecyclerView.class);
        target.recy7 = Utils.findRequiredViewAsType(source, R.id.recy7, "field 'recy7'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more7, "field 'tvMore7' and method 'onViewClicked'");
        target.tvMore7 = Utils.castView(view, R.id.tv_more7, "field 'tvMore7'", TextView.class);
        viewTvMore7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the clearing below can still reach
        // the activity.
        SchoolActivity target = this.target;
        // A second call finds target already null and throws, because the views and listeners have
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the released views be collected even if the activity
        // object lives on.
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.btnLeft = null;
        target.banner = null;
        target.recy1 = null;
        target.recy2 = null;
        target.recy3 = null;
        target.recy4 = null;
        target.recy5 = null;
        target.refreshView = null;
        target.flowlayout = null;
        target.tvMore1 = null;
        target.tvMore2 = null;
        target.tvMore3 = null;
        target.tvMore4 = null;
        target.tvMore5 = null;
        target.recy6 = null;
        target.recy7 = null;
        target.tvMore7 = null;

        // Removing each listener breaks the path from view back to activity that the anonymous
        // listeners hold. The kept view fields are needed here because the activity's own fields
        // are already null.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvMore1.setOnClickListener(null);
        viewTvMore1 = null;
        viewTvMore2.setOnClickListener(null);
        viewTvMore2 = null;
        viewTvMore3.setOnClickListener(null);
        viewTvMore3 = null;
        viewTvMore4.setOnClickListener(null);
        viewTvMore4 = null;
        viewTvMore5.setOnClickListener(null);
        viewTvMore5 = null;
        viewTvMore7.setOnClickListener(null);
        viewTvMore7 = null;
    }
}
