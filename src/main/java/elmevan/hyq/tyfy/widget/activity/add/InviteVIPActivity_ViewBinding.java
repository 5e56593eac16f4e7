/*
 * Binds the invitation activity's five view fields and routes clicks on the back view to the
 * no-argument onViewClicked; unbind clears them again. Only btn_left gets a listener, so only its
 * view is kept in a field.
 */
package elmevan.hyq.tyfy.widget.activity.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class InviteVIPActivity_ViewBinding implements Unbinder {

    private InviteVIPActivity target;
    private View view7f09009b;

    public InviteVIPActivity_ViewBinding(InviteVIPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteVIPActivity_ViewBinding(final InviteVIPActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the quoted description names the
        // field and method in that error.
        target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target method takes no argument.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteVIPActivity target = this.target;
        // A second unbind call throws here, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.llBottom = null;

        // Detaching the listener lets the view stop referring to the activity captured by the
        // anonymous class.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
    }
}
