/*
 * Looks up eleven views of MesureReportActivity in a root view, stores them in its fields, and
 * makes the right image, delete and back views call onViewClicked; unbind reverses both steps. The
 * two constructors share one path, with the one-argument form using the window's decor view as the
 * root. All three clickable views go to one handler, so that handler must tell them apart by view
 * id.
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

/**
 * Binds MesureReportActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class MesureReportActivity_ViewBinding implements Unbinder {
    private MesureReportActivity target;

    /**
     * These are kept apart from the activity's fields so that unbind can still detach the
     * listeners after nulling those fields.
     */
    private View viewRightImg;
    private View viewDelete;
    private View viewBack;

    public MesureReportActivity_ViewBinding(MesureReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MesureReportActivity_ViewBinding(final MesureReportActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // One lookup serves both the field and the listener: findRequiredView fails if the id is
        // absent, and castView fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        viewRightImg = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
        // rapid taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only stored and get no listener, but a missing id or a wrong type still
        // fails the binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", LinkedView.class);
        target.lineViewLayout = Utils.findRequiredViewAsType(source, R.id.lineView_layout, "field 'lineViewLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    }

    @Override
    public void unbind() {
        MesureReportActivity target = this.target;
        // Throws if unbind has already run, because target was cleared then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the view references that the activity holds.
        target.title = null;
        target.rightImg = null;
        target.recyclerView = null;
        target.date = null;
        target.lineView = null;
        target.lineViewLayout = null;
        target.delete = null;
        target.back = null;
        target.right = null;
        target.username = null;
        target.rightText = null;

        // Listeners are removed through the binding's own references, because once the fields are
        // nulled those views can no longer be reached from the activity.
        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
