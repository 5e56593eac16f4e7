/*
 * Looks up views from a layout, stores them into fields of a ConfirmDonshiOrderActivity, and wires
 * ten of them to that activity's single onViewClicked handler. The two-argument constructor does
 * all the lookup and wiring in one pass. Unbind later reverses it by nulling every activity field
 * it set and detaching every listener it attached. Each clickable view is also kept in its own
 * field here, because unbind needs that exact view to clear its listener. The binding is
 * single-use: after unbind, target is null and a second unbind throws.
 */
package elmevan.hyq.tyfy.widget.activity.mall;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.view.select.DropDownView;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold the binding through that interface and
 * release every view with one unbind call.
 */
public class ConfirmDonshiOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
     * null state to detect a repeated call.
     */
    private ConfirmDonshiOrderActivity target;

    /**
     * Each of these ten fields keeps one view that received a click listener, so unbind can detach
     * it. They are non-null from the end of construction until unbind.
     */
    private View view2131296360;
    private View view2131296345;
    private View view2131296361;
    private View view2131296480;
    private View view2131296347;
    private View view2131296352;
    private View view2131296357;
    private View view2131296388;
    private View view2131296344;
    private View view2131296356;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set; before that, the required lookups find nothing and throw.
     */
    public ConfirmDonshiOrderActivity_ViewBinding(ConfirmDonshiOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception whose message includes the quoted description if
     * the id is absent under source or the view is not of the requested class. A layout change
     * that drops or retypes one of these ids therefore stops binding at that line rather than
     * leaving a null field.
     */
    public ConfirmDonshiOrderActivity_ViewBinding(final ConfirmDonshiOrderActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are first found as a plain View and then cast, so the same reference can
        // be both stored in the activity and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296360 = view;
        // Every listener forwards to the same onViewClicked and passes the clicked view, so the
        // activity has to tell the ten views apart by that argument. The debouncing base class
        // drops further clicks after one is accepted until the main thread re-enables them, and
        // that gate is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a handler are found and cast in one call and are not kept here, because
        // unbind only needs to null the activity field for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
        target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", RadioButton.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
        target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", RadioButton.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFeetype = Utils.findRequiredViewAsType(source, R.id.ll_feetype, "field 'llFeetype'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", RelativeLayout.class);
        // ll is bound as a TextView, so the view with this id in the layout must be a TextView or
        // the cast fails.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        // Five payment CheckBoxes (wchatPay, balancePay, earnPay, aliPay, purchasePay) each get a
        // listener in this constructor. Nothing in this binding makes them mutually exclusive;
        // checked state is left to the views and onViewClicked.
        view = Utils.findRequiredView(source, R.id.wchat_pay, "field 'wchatPay' and method 'onViewClicked'");
        target.wchatPay = Utils.castView(view, R.id.wchat_pay, "field 'wchatPay'", CheckBox.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llWepay = Utils.findRequiredViewAsType(source, R.id.ll_wepay, "field 'llWepay'", LinearLayout.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balancePay' and method 'onViewClicked'");
        target.balancePay = Utils.castView(view, R.id.balance_pay, "field 'balancePay'", CheckBox.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBanlance = Utils.findRequiredViewAsType(source, R.id.ll_banlance, "field 'llBanlance'", LinearLayout.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.earn_pay, "field 'earnPay' and method 'onViewClicked'");
        target.earnPay = Utils.castView(view, R.id.earn_pay, "field 'earnPay'", CheckBox.class);
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        // The four address and shop DropDownViews, and wvWaiter below, are bound by type only and
        // get no listener here.
        target.wvPro = Utils.findRequiredViewAsType(source, R.id.wv_pro, "field 'wvPro'", DropDownView.class);
        target.wvCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wvCity'", DropDownView.class);
        target.wvArea = Utils.findRequiredViewAsType(source, R.id.wv_area, "field 'wvArea'", DropDownView.class);
        target.wvShop = Utils.findRequiredViewAsType(source, R.id.wv_shop, "field 'wvShop'", DropDownView.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.wvWaiter = Utils.findRequiredViewAsType(source, R.id.wv_waiter, "field 'wvWaiter'", DropDownView.class);
        target.llChoose1 = Utils.findRequiredViewAsType(source, R.id.ll_choose1, "field 'llChoose1'", LinearLayout.class);
        // Lookup order has no effect on the result of a successful bind; it only decides which
        // missing view throws first.
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", CheckBox.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase_pay, "field 'purchasePay' and method 'onViewClicked'");
        target.purchasePay = Utils.castView(view, R.id.purchase_pay, "field 'purchasePay'", CheckBox.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFugou = Utils.findRequiredViewAsType(source, R.id.ll_fugou, "field 'llFugou'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the following lines can still
        // reach the activity.
        ConfirmDonshiOrderActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field the constructor set lets the views be collected even if the
        // activity object outlives its layout.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvContent = null;
        target.type1 = null;
        target.type2 = null;
        target.llFeetype = null;
        target.tvText = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.recyclerView = null;
        target.status = null;
        target.llFee = null;
        target.ll = null;
        target.note = null;
        target.wchatPay = null;
        target.llWepay = null;
        target.balance = null;
        target.balancePay = null;
        target.llBanlance = null;
        target.earn = null;
        target.earnPay = null;
        target.llEarn = null;
        target.editPassword = null;
        target.llPassword = null;
        target.payMoney = null;
        target.submit = null;
        target.llBottom = null;
        target.etNote = null;
        target.llNote = null;
        target.wvPro = null;
        target.wvCity = null;
        target.wvArea = null;
        target.wvShop = null;
        target.llChoose = null;
        target.wvWaiter = null;
        target.llChoose1 = null;
        target.aliPay = null;
        target.llAli = null;
        target.purchase = null;
        target.purchasePay = null;
        target.llFugou = null;

        // Each anonymous listener captures the final target, so clearing the listener removes the
        // view-to-activity reference before the kept view itself is dropped. These calls rely on
        // the constructor having completed, which left all ten fields non-null.
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
