/*
 * Connects HelpFragment's views to its fields and its category buttons to onViewClicked. The
 * constructor looks up each view by id in the given root and assigns it to the matching field.
 * Each of the four radio buttons also gets a click listener that calls target.onViewClicked. The
 * four button views are kept in fields so that unbind can detach their listeners. unbind clears
 * every field on the fragment and may be called only once.
 */
package elmevan.hyq.tyfy.widget.fragment.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import elmevan.hyq.tyfy.R;

public class HelpFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private HelpFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View btnTye1ClickView;
    private View btnTye2ClickView;
    private View btnTye3ClickView;
    private View btnTye4ClickView;

    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the root has no view with this id or if the view is not
        // a TextView. The quoted text names the field in that error message.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        View view;
        // Each button is looked up once as a plain View, then cast for the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_tye1, "field 'btnTye1' and method 'onViewClicked'");
        target.btnTye1 = Utils.castView(view, R.id.btn_tye1, "field 'btnTye1'", RadioButton.class);
        btnTye1ClickView = view;
        // A DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap triggers only one autoRefresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tye2, "field 'btnTye2' and method 'onViewClicked'");
        target.btnTye2 = Utils.castView(view, R.id.btn_tye2, "field 'btnTye2'", RadioButton.class);
        btnTye2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tye3, "field 'btnTye3' and method 'onViewClicked'");
        target.btnTye3 = Utils.castView(view, R.id.btn_tye3, "field 'btnTye3'", RadioButton.class);
        btnTye3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list, refresh layout and banner are bound in the same way as the title views, with
        // no listeners.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.btn_tye4, "field 'btnTye4' and method 'onViewClicked'");
        target.btnTye4 = Utils.castView(view, R.id.btn_tye4, "field 'btnTye4'", RadioButton.class);
        btnTye4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.btnTye1 = null;
        target.btnTye2 = null;
        target.btnTye3 = null;
        target.recyclerView = null;
        target.smartrefresh = null;
        target.banner = null;
        target.btnTye4 = null;

        // The listeners are removed so the button views no longer hold the fragment through
        // onViewClicked.
        btnTye1ClickView.setOnClickListener(null);
        btnTye1ClickView = null;
        btnTye2ClickView.setOnClickListener(null);
        btnTye2ClickView = null;
        btnTye3ClickView.setOnClickListener(null);
        btnTye3ClickView = null;
        btnTye4ClickView.setOnClickListener(null);
        btnTye4ClickView = null;
    }
}
