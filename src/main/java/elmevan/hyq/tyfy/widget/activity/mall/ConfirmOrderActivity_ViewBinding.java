/*
 * Looks up every view ConfirmOrderActivity keeps in a field and assigns it straight into the
 * activity. It also hooks eleven clickable views to the activity's single onViewClicked(View)
 * method, which has to tell them apart by view id. The constructor does all the binding at once,
 * so the activity's layout must already be in place, and any missing id or wrong view type throws
 * right there. The eleven clickable views are also kept in this object's own fields so that
 * unbind() can detach their listeners. unbind() reverses the constructor and can run only once per
 * instance.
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
 * Binds ConfirmOrderActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind() clears it, and unbind()
     * treats null here as a sign that it has already run.
     */
    private ConfirmOrderActivity target;

    /**
     * One field for each view that has a click listener. These are held only so that unbind() can
     * set each listener back to null.
     */
    private View viewBtnLeft;
    private View viewWchatPay;
    private View viewAliPay;
    private View viewBalancePay;
    private View viewPurchasePay;
    private View viewEarnPay;
    private View viewFuPay;
    private View viewSubmit;
    private View viewLlAddress;
    private View viewType2;
    private View viewType1;

    /**
     * Uses the window's decor view as the search root, so the views are found only after the
     * activity's content view has been set. Calling this earlier makes the first required lookup
     * throw.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains the layout, such as an inflated view instead of
     * the whole window. target is final because each anonymous listener below captures it and
     * calls back into it.
     */
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that findRequiredView throws
        // when btn_left is not under source. That message names both the field and the method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        // castView throws if the view it found is not a TextView, so a layout change to another
        // widget type fails here at bind time rather than later in the activity.
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, across all such listeners, so a quick double tap runs onViewClicked once. Every
        // clickable view below shares the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in a single call. Each
        // lookup is independent, and the first missing id stops the constructor with an exception,
        // leaving the fields assigned before it already set.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The id ll is bound as a TextView, so the layout must declare that view as a TextView or
        // a subclass of one.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", TextView.class);
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
        target.fu = Utils.findRequiredViewAsType(source, R.id.fu, "field 'fu'", TextView.class);
        target.llFugou = Utils.findRequiredViewAsType(source, R.id.ll_fugou, "field 'llFugou'", LinearLayout.class);
        target.llBanlance = Utils.findRequiredViewAsType(source, R.id.ll_banlance, "field 'llBanlance'", LinearLayout.class);
        target.llWepay = Utils.findRequiredViewAsType(source, R.id.ll_wepay, "field 'llWepay'", LinearLayout.class);
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        target.llFu = Utils.findRequiredViewAsType(source, R.id.ll_fu, "field 'llFu'", LinearLayout.class);
        // The five wv fields must be DropDownView instances, or subclasses of it, in the layout.
        // The cast checks only the class.
        target.wvPro = Utils.findRequiredViewAsType(source, R.id.wv_pro, "field 'wvPro'", DropDownView.class);
        target.wvCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wvCity'", DropDownView.class);
        target.wvArea = Utils.findRequiredViewAsType(source, R.id.wv_area, "field 'wvArea'", DropDownView.class);
        target.wvShop = Utils.findRequiredViewAsType(source, R.id.wv_shop, "field 'wvShop'", DropDownView.class);
        target.wvWaiter = Utils.findRequiredViewAsType(source, R.id.wv_waiter, "field 'wvWaiter'", DropDownView.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.llChoose1 = Utils.findRequiredViewAsType(source, R.id.ll_choose1, "field 'llChoose1'", LinearLayout.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        // Nothing here groups the payment CheckBoxes. Each one only forwards its click, so any
        // rule linking them rests on the activity's handler.
        view = Utils.findRequiredView(source, R.id.wchat_pay, "field 'wchatPay' and method 'onViewClicked'");
        target.wchatPay = Utils.castView(view, R.id.wchat_pay, "field 'wchatPay'", CheckBox.class);
        viewWchatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", CheckBox.class);
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balancePay' and method 'onViewClicked'");
        target.balancePay = Utils.castView(view, R.id.balance_pay, "field 'balancePay'", CheckBox.class);
        viewBalancePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.purchase_pay, "field 'purchasePay' and method 'onViewClicked'");
        target.purchasePay = Utils.castView(view, R.id.purchase_pay, "field 'purchasePay'", CheckBox.class);
        viewPurchasePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.earn_pay, "field 'earnPay' and method 'onViewClicked'");
        target.earnPay = Utils.castView(view, R.id.earn_pay, "field 'earnPay'", CheckBox.class);
        viewEarnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fu_pay, "field 'fuPay' and method 'onViewClicked'");
        target.fuPay = Utils.castView(view, R.id.fu_pay, "field 'fuPay'", CheckBox.class);
        viewFuPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The whole address row is a clickable LinearLayout, so a tap anywhere in it reaches
        // onViewClicked with the row itself as the argument.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // type2 and type1 are RadioButtons that also forward their clicks, unlike the other
        // screen's binding, which binds them by type only.
        view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
        target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", RadioButton.class);
        viewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
        target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", RadioButton.class);
        viewType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The view with id status is stored in the field Fstatus. The id and the field name
        // differ, so a search for one will not turn up the other.
        target.Fstatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'Fstatus'", TextView.class);
        target.llFeetype = Utils.findRequiredViewAsType(source, R.id.ll_feetype, "field 'llFeetype'", LinearLayout.class);
        // llFee is cast to RelativeLayout while the other ll fields are LinearLayouts. Changing
        // its type in the layout means changing this cast and the activity's field as well.
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", RelativeLayout.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    }

    /**
     * Undoes the constructor. It clears the activity's view fields so they no longer point at the
     * old views, then detaches each listener so the views stop holding listeners that hold the
     * activity.
     */
    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind() on the same instance throws here, because the first call has already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above catches any repeat call even if a later
        // step fails.
        this.target = null;

        // Every field the constructor assigned is nulled here. A field added to the constructor
        // needs a matching line in this list.
        target.btnLeft = null;
        target.tvText = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.recyclerView = null;
        target.ll = null;
        target.purchase = null;
        target.balance = null;
        target.earn = null;
        target.fu = null;
        target.llFugou = null;
        target.llBanlance = null;
        target.llWepay = null;
        target.llAli = null;
        target.llEarn = null;
        target.llFu = null;
        target.wvPro = null;
        target.wvCity = null;
        target.wvArea = null;
        target.wvShop = null;
        target.wvWaiter = null;
        target.llChoose = null;
        target.llChoose1 = null;
        target.payMoney = null;
        target.note = null;
        target.wchatPay = null;
        target.aliPay = null;
        target.balancePay = null;
        target.purchasePay = null;
        target.earnPay = null;
        target.fuPay = null;
        target.editPassword = null;
        target.submit = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.type2 = null;
        target.type1 = null;
        target.llBottom = null;
        target.Fstatus = null;
        target.llFeetype = null;
        target.llFee = null;
        target.llPassword = null;

        // The views kept in this binding's fields are the only route back to the listeners. After
        // setOnClickListener(null), a tap on them does nothing until they are bound again.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewWchatPay.setOnClickListener(null);
        viewWchatPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewBalancePay.setOnClickListener(null);
        viewBalancePay = null;
        viewPurchasePay.setOnClickListener(null);
        viewPurchasePay = null;
        viewEarnPay.setOnClickListener(null);
        viewEarnPay = null;
        viewFuPay.setOnClickListener(null);
        viewFuPay = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewType2.setOnClickListener(null);
        viewType2 = null;
        viewType1.setOnClickListener(null);
        viewType1 = null;
    }
}
