/*
 * Binds a MallSearchActivity's view fields to views found under a root view, and later unbinds
 * them. The constructor resolves btn_left, edit_search and tv_right and stores them in the
 * activity. Clicks on btn_left and tv_right go to the activity's onViewClicked. unbind clears
 * those fields and listeners and may run only once per binding.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MallSearchActivity target;

    private View viewBtnLeft;
    private View viewTvRight;

    public MallSearchActivity_ViewBinding(MallSearchActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set; if
        // any of the three ids is missing, findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MallSearchActivity target = this.target;
        // Unbinding twice fails here rather than dereferencing the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.editSearch = null;
        target.tvRight = null;

        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
