/*
 * Each lookup in the constructor searches one root view and throws if an id is absent or holds
 * another widget type, so the layout must match these types. Three views, btn_left, iv_get and
 * iv_share, are stored in fields and also given debouncing listeners that all call onClick(View).
 * The binding keeps its own reference to each of the three so unbind() can detach it. unbind()
 * nulls the target first and throws on a repeated call.
 */
package elmevan.hyq.tyfy.widget.activity.member.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds RedEnvelopesActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class RedEnvelopesActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared by unbind(), after which a second unbind() throws.
     */
    private RedEnvelopesActivity target;

    private View viewBtnLeft;
    private View viewIvGet;
    private View viewIvShare;

    public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target) {
        // Convenience form that uses the decor view as the root; it is valid only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public RedEnvelopesActivity_ViewBinding(final RedEnvelopesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        // btn_left is read as a TextView here, so the layout must declare it as a TextView or a
        // subclass of one, or castView throws.
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.todayPrice = Utils.findRequiredViewAsType(source, R.id.today_price, "field 'todayPrice'", TextView.class);
        target.todayGrade = Utils.findRequiredViewAsType(source, R.id.today_grade, "field 'todayGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_get, "field 'ivGet' and method 'onClick'");
        target.ivGet = Utils.castView(view, R.id.iv_get, "field 'ivGet'", ImageView.class);
        viewIvGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recyclerView and llTotalPrice are bound for display only and get no click listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RedEnvelopesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.totalPrice = null;
        target.todayPrice = null;
        target.todayGrade = null;
        target.ivGet = null;
        target.ivShare = null;
        target.recyclerView = null;
        target.llTotalPrice = null;

        // The listeners are removed through the binding's own references, because the target's
        // fields were already nulled above.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewIvGet.setOnClickListener(null);
        viewIvGet = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
