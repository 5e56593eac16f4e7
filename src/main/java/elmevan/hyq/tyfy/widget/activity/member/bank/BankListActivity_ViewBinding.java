/*
 * Connects BankListActivity's title bar, RecyclerView and add button to the activity's fields, and
 * sends clicks on the back and add buttons to onViewClicked. The constructor does every lookup at
 * once. unbind clears the same fields and detaches both listeners, and it may be called only once.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    private View view7f09009b;
    private View view7f09007a;


    public BankListActivity_ViewBinding(BankListActivity target) {
        // Searches from the decor view, which covers the whole window's content.
        this(target, target.getWindow().getDecorView());
    }

    public BankListActivity_ViewBinding(final BankListActivity target, View source) {
        this.target = target;

         View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        // A DebouncingOnClickListener ignores a further click that arrives while an earlier one is
        // still being released, so a quick double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BankListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a later unbind call hits the IllegalStateException above;
        // the activity's fields are then nulled so the activity no longer holds these views.
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.recyclerView = null;
        target.btnAdd = null;

        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
    }
}
