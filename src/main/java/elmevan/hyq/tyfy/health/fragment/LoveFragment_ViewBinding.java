/*
 * Binds a LoveFragment's views from a root view. The constructor looks up each required id in
 * `source`, casts the view to its expected type and assigns it to the fragment's field. For
 * `back`, `right_img` and `ll_new_friend` it also installs a click listener that forwards to
 * `target.onViewClicked`. Those three views are kept in this object's fields so that `unbind` can
 * detach their listeners after clearing every fragment field. `unbind` can succeed only once; a
 * second call throws `IllegalStateException`.
 */
package elmevan.hyq.tyfy.health.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elmevan.hyq.tyfy.R;

public class LoveFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set to null by `unbind`, and that null is how a repeated
     * `unbind` is detected.
     */
    private LoveFragment target;

    /**
     * Keeps the `back` view so `unbind` can remove its listener. The next two fields do the same
     * for `right_img` and `ll_new_friend`.
     */
    private View view7f090053;

    private View view7f090353;

    private View view7f090262;

    public LoveFragment_ViewBinding(final LoveFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception `Utils` raises when the id is missing
        // from `source`. A layout lacking any of these ids therefore fails here, at bind time,
        // rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        view7f090053 = view;
        // All three clickable views share the one `onViewClicked` method and pass it the clicked
        // view, so the fragment has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // `findRequiredViewAsType` does lookup and cast in one step, for views that need no
        // listener and so are not kept here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_new_friend, "field 'llNewFriend' and method 'onViewClicked'");
        target.llNewFriend = Utils.castView(view, R.id.ll_new_friend, "field 'llNewFriend'", LinearLayout.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    }

    @Override
    public void unbind() {
        LoveFragment target = this.target;
        // A second `unbind` fails loudly instead of clearing fields that may belong to a newer
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.rightImg = null;
        target.rightText = null;
        target.right = null;
        target.titleLayout = null;
        target.llNewFriend = null;
        target.recyclerView = null;
        target.noData = null;
        target.scrollView = null;
        target.refreshView = null;
        target.number = null;

        // The saved view references are still valid after the fragment fields were nulled, because
        // they are held here rather than on the fragment.
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
    }
}
