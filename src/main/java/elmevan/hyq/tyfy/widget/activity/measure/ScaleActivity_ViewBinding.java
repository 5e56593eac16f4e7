/*
 * Binds views of a ScaleActivity layout into the activity's fields, and sends clicks on six of
 * them to one click handler. The constructor finds each view by id under a source view and checks
 * its type. It then assigns the view directly into a field of the target and attaches a debouncing
 * listener where a click is wanted. unbind undoes this once: it nulls every field it filled,
 * removes the listeners and refuses a second call. Because the assignments reach the activity's
 * fields directly, those fields must stay non-private and in this package.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Calls run in the order constructor, then unbind at most once. Between the two the bound fields
 * of the activity are non-null, and after unbind they are null again.
 */
public class ScaleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; a null here is how unbind recognises that the bindings were already
     * cleared.
     */
    private ScaleActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners later.
     */
    private View backClickView;
    private View rightClickView;
    private View childClickView;
    private View lastClickView;
    private View helpClickView;
    private View unconnectedClickView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, or the required lookups below fail.
     */
    public ScaleActivity_ViewBinding(ScaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScaleActivity_ViewBinding(final ScaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // missing from the layout, and castView throws if the view is not a Button. A layout
        // change therefore surfaces at bind time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        backClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being dispatched. Every clickable view here forwards to the same onViewClicked,
        // which can tell them apart only by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one call; they only need to
        // be present in the layout.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", LinearLayout.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.setup1 = Utils.findRequiredViewAsType(source, R.id.setup1, "field 'setup1'", LinearLayout.class);
        target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
        target.insturction = Utils.findRequiredViewAsType(source, R.id.insturction, "field 'insturction'", TextView.class);
        target.setup2 = Utils.findRequiredViewAsType(source, R.id.setup2, "field 'setup2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.child, "field 'child' and method 'onViewClicked'");
        target.child = Utils.castView(view, R.id.child, "field 'child'", Button.class);
        childClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
        target.last = Utils.castView(view, R.id.last, "field 'last'", Button.class);
        lastClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
        target.help = Utils.castView(view, R.id.help, "field 'help'", Button.class);
        helpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unconnected, "field 'unconnected' and method 'onViewClicked'");
        target.unconnected = Utils.castView(view, R.id.unconnected, "field 'unconnected'", Button.class);
        unconnectedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before anything else, so a second
        // unbind sees null and throws instead of running again.
        ScaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.rightImg = null;
        target.rightText = null;
        target.right = null;
        target.username = null;
        target.setup1 = null;
        target.circle = null;
        target.weight = null;
        target.insturction = null;
        target.setup2 = null;
        target.child = null;
        target.last = null;
        target.help = null;
        target.unconnected = null;
        target.bottomLayout = null;
        target.text = null;
        target.state = null;

        // The anonymous listeners capture the final target, so removing them stops these views
        // from keeping the activity reachable after unbind.
        backClickView.setOnClickListener(null);
        backClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        childClickView.setOnClickListener(null);
        childClickView = null;
        lastClickView.setOnClickListener(null);
        lastClickView = null;
        helpClickView.setOnClickListener(null);
        helpClickView = null;
        unconnectedClickView.setOnClickListener(null);
        unconnectedClickView = null;
    }
}
