/*
 * Looks up twenty views of ProjectDetailActivity in a root view, stores each one in its field, and
 * wires the back, next and previous views to onViewClicked; unbind nulls the fields and detaches
 * those three listeners. The one-argument constructor delegates with the window's decor view, so
 * the activity's content view must be in place first. All three clickable views share one handler,
 * which has to branch on the view id.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.LinkedView;
import elmevan.hyq.tyfy.widget.view.StandardLineView;

/**
 * Binds ProjectDetailActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
    private ProjectDetailActivity target;

    /**
     * Clickable views are held here as well, so their listeners can be removed in unbind
     * independently of the activity's fields.
     */
    private View viewBack;
    private View viewNextBtn;
    private View viewPreviousBtn;

    public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back view is found once, cast to Button for the field and then given the listener; a
        // view with this id that is not a Button fails the cast.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Unlike in MesureReportActivity's binding, right_img here is only stored and gets no
        // click listener.
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
        target.weightNumber = Utils.findRequiredViewAsType(source, R.id.weight_number, "field 'weightNumber'", TextView.class);
        target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'weightUnit'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
        // The two lines and the chart are cast to StandardLineView and LinkedView, so the layout
        // must use those classes or their subclasses.
        target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", StandardLineView.class);
        target.linkedView = Utils.findRequiredViewAsType(source, R.id.linkedView, "field 'linkedView'", LinkedView.class);
        target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", StandardLineView.class);
        target.chartLayout = Utils.findRequiredViewAsType(source, R.id.chart_layout, "field 'chartLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Next and previous are cast to TextView, so any TextView subclass in the layout, such as
        // a Button, passes the cast.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        viewNextBtn = view;
        // Debounced like the back view, so clicks in quick succession call the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.previous_btn, "field 'previousBtn' and method 'onViewClicked'");
        target.previousBtn = Utils.castView(view, R.id.previous_btn, "field 'previousBtn'", TextView.class);
        viewPreviousBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weightChange = Utils.findRequiredViewAsType(source, R.id.weight_change, "field 'weightChange'", TextView.class);
        target.weightMeaning = Utils.findRequiredViewAsType(source, R.id.weight_meaning, "field 'weightMeaning'", TextView.class);
        target.dataAWeek = Utils.findRequiredViewAsType(source, R.id.data_a_week, "field 'dataAWeek'", TextView.class);
        target.healthRange = Utils.findRequiredViewAsType(source, R.id.health_range, "field 'healthRange'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailActivity target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty fields are nulled, so the activity holds no views after unbinding.
        target.back = null;
        target.title = null;
        target.rightImg = null;
        target.rightText = null;
        target.right = null;
        target.weightNumber = null;
        target.weightUnit = null;
        target.date = null;
        target.itemStatus = null;
        target.topLine = null;
        target.linkedView = null;
        target.bottomLine = null;
        target.chartLayout = null;
        target.recyclerView = null;
        target.nextBtn = null;
        target.previousBtn = null;
        target.weightChange = null;
        target.weightMeaning = null;
        target.dataAWeek = null;
        target.healthRange = null;

        // The three listeners are detached last, through the binding's own references, because the
        // nulled fields no longer provide them.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewPreviousBtn.setOnClickListener(null);
        viewPreviousBtn = null;
    }
}
