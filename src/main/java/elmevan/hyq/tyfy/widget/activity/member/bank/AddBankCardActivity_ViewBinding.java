/*
 * Binds AddBankCardActivity's views by id from a root view into the activity's fields, and routes
 * clicks on the back and next buttons to onViewClicked. unbind reverses this. The two click
 * targets are also held here, in view7f09009b and view7f0900a4, so their listeners can be removed
 * after the activity's fields are nulled.
 */
package elmevan.hyq.tyfy.widget.activity.member.bank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {

    private AddBankCardActivity target;

    private View view7f09009b;
    private View view7f0900a4;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // When only the activity is given, its window's decor view serves as the search root for
        // every id.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        // findRequiredView returns a plain View. castView then checks it against Button, so a
        // layout with a different widget type fails at once with the given description rather than
        // at some later use.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.etCardName = null;
        target.etCardNo = null;
        target.btnNext = null;

        // Removing the listeners matters because each anonymous listener holds the activity
        // through the captured target, which would otherwise stay reachable from these views.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
