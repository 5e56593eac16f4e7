/*
 * Binds the ShapeActivity layout into the activity's fields and sends clicks on back, previous and
 * next to its onViewClicked. The constructor finds each view by id under the source view and
 * checks its type, including the nine CheckedTextView shape boxes and the two StandardLineView
 * bars. It then assigns each view directly into a non-private field of the activity. unbind
 * reverses this once: it nulls every bound field, detaches the three listeners and throws on a
 * second call.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.StandardLineView;

/**
 * Must be built after the activity's views exist, and unbound at most once; the activity's bound
 * fields are valid only between the two.
 */
public class ShapeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a repeated unbind throw.
     */
    private ShapeActivity target;

    /**
     * The three views given listeners, held only so unbind can remove them.
     */
    private View backClickView;
    private View previousClickView;
    private View nextClickView;

    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set.
     */
    public ShapeActivity_ViewBinding(ShapeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShapeActivity_ViewBinding(final ShapeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException carrying this description, and a view of
        // another type makes castView throw, so layout mismatches fail during binding.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        backClickView = view;
        // Every listener here calls the same onViewClicked, whose switch on the view id picks the
        // action. The debouncing base drops a click that arrives while another is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        // right is only bound here; the activity's click handler covers back, previous and next.
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
        target.weightNumber = Utils.findRequiredViewAsType(source, R.id.weight_number, "field 'weightNumber'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", StandardLineView.class);
        // These nine boxes are looked up as CheckedTextView, and a successful load in the activity
        // checks at most one of them per record.
        target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", CheckedTextView.class);
        target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", CheckedTextView.class);
        target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", CheckedTextView.class);
        target.type4 = Utils.findRequiredViewAsType(source, R.id.type4, "field 'type4'", CheckedTextView.class);
        target.type5 = Utils.findRequiredViewAsType(source, R.id.type5, "field 'type5'", CheckedTextView.class);
        target.type6 = Utils.findRequiredViewAsType(source, R.id.type6, "field 'type6'", CheckedTextView.class);
        target.type7 = Utils.findRequiredViewAsType(source, R.id.type7, "field 'type7'", CheckedTextView.class);
        target.type8 = Utils.findRequiredViewAsType(source, R.id.type8, "field 'type8'", CheckedTextView.class);
        target.type9 = Utils.findRequiredViewAsType(source, R.id.type9, "field 'type9'", CheckedTextView.class);
        target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", StandardLineView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // previous_btn is bound as a TextView to match the activity's field type, and castView
        // enforces that.
        view = Utils.findRequiredView(source, R.id.previous_btn, "field 'previousBtn' and method 'onViewClicked'");
        target.previousBtn = Utils.castView(view, R.id.previous_btn, "field 'previousBtn'", TextView.class);
        previousClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weightChange = Utils.findRequiredViewAsType(source, R.id.weight_change, "field 'weightChange'", TextView.class);
        target.healthRange = Utils.findRequiredViewAsType(source, R.id.health_range, "field 'healthRange'", TextView.class);
        target.weightMeaning = Utils.findRequiredViewAsType(source, R.id.weight_meaning, "field 'weightMeaning'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and the field cleared before anything else, so a second call sees
        // null and throws.
        ShapeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.rightImg = null;
        target.rightText = null;
        target.right = null;
        target.weightNumber = null;
        target.date = null;
        target.topLine = null;
        target.type1 = null;
        target.type2 = null;
        target.type3 = null;
        target.type4 = null;
        target.type5 = null;
        target.type6 = null;
        target.type7 = null;
        target.type8 = null;
        target.type9 = null;
        target.bottomLine = null;
        target.recyclerView = null;
        target.previousBtn = null;
        target.nextBtn = null;
        target.weightChange = null;
        target.healthRange = null;
        target.weightMeaning = null;

        // Removing the listeners drops the anonymous classes that hold the final target, so the
        // views no longer reference the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        previousClickView.setOnClickListener(null);
        previousClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
