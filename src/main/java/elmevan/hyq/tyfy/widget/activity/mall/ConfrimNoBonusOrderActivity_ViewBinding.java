/*
 * Binds ConfrimNoBonusOrderActivity's layout into its fields and routes eight clickable views to
 * its single onViewClicked(View). Those eight are the back button, submit, five payment CheckBoxes
 * and the address row. Every other view is only looked up and type-checked. The constructor does
 * all the work at once and throws on the first missing id or wrong type. unbind() clears the
 * activity's fields and the listeners, and a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds ConfrimNoBonusOrderActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class ConfrimNoBonusOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bound views. It becomes null after unbind(), which is what lets
     * unbind() refuse a repeat call.
     */
    private ConfrimNoBonusOrderActivity target;

    /**
     * One field for each view with a click listener, eight in all. They are kept only so that
     * unbind() can set each listener back to null.
     */
    private View viewBtnLeft;
    private View viewSubmit;
    private View viewBalancePay;
    private View viewWchatPay;
    private View viewAliPay;
    private View viewPurchasePay;
    private View viewLlAddress;
    private View viewEarnPay;

    /**
     * Takes the window's decor view as the root, so this works only after the activity has set its
     * content view.
     */
    public ConfrimNoBonusOrderActivity_ViewBinding(ConfrimNoBonusOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Works from any root view that holds the layout. The lookups search only that root's subtree,
     * so views outside it fail the required checks.
     */
    public ConfrimNoBonusOrderActivity_ViewBinding(final ConfrimNoBonusOrderActivity target, View source) {
        this.target = target;

        View view;
        // If btn_left is not under source, this throws with a message naming the field btnLeft and
        // the method onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // Debounced, so a rapid second tap on any bound view is ignored until the first has been
        // handled. Each clickable view gets its own instance of the same forwarding listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only show data are fetched and cast in one step, and a wrong widget class in
        // the layout throws here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", RelativeLayout.class);
        target.llFeetype = Utils.findRequiredViewAsType(source, R.id.ll_feetype, "field 'llFeetype'", LinearLayout.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        // submit is cast to Button, so the layout's submit view must be a Button or a subclass of
        // one.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        // The balance TextView and its balancePay CheckBox are bound separately, and only the
        // CheckBox gets a listener.
        view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balancePay' and method 'onViewClicked'");
        target.balancePay = Utils.castView(view, R.id.balance_pay, "field 'balancePay'", CheckBox.class);
        viewBalancePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // purchase and earn follow the same pattern: a TextView for display plus a clickable
        // CheckBox.
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase_pay, "field 'purchasePay' and method 'onViewClicked'");
        target.purchasePay = Utils.castView(view, R.id.purchase_pay, "field 'purchasePay'", CheckBox.class);
        viewPurchasePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        // Here the id status is stored as expressStatus, a field name that differs from the id.
        target.expressStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'expressStatus'", TextView.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.llWepay = Utils.findRequiredViewAsType(source, R.id.ll_wepay, "field 'llWepay'", LinearLayout.class);
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        target.llFugou = Utils.findRequiredViewAsType(source, R.id.ll_fugou, "field 'llFugou'", LinearLayout.class);
        // The whole address row is clickable, and onViewClicked receives the LinearLayout itself.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.earn_pay, "field 'earnPay' and method 'onViewClicked'");
        target.earnPay = Utils.castView(view, R.id.earn_pay, "field 'earnPay'", CheckBox.class);
        viewEarnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
        // type1 and type2 get no listener here, so taps on them do not reach onViewClicked through
        // this binding.
        target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
        target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        // etNote is an EditText and llNote the LinearLayout bound next to it. Both are bound by
        // type only.
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConfrimNoBonusOrderActivity target = this.target;
        // Throws on a second call, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled, so the activity stops referring to views
        // from this layout. A field added to the constructor needs a line here too.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.llFee = null;
        target.llFeetype = null;
        target.editPassword = null;
        target.llPassword = null;
        target.submit = null;
        target.balance = null;
        target.balancePay = null;
        target.wchatPay = null;
        target.aliPay = null;
        target.purchase = null;
        target.purchasePay = null;
        target.ivIndex = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvGift = null;
        target.tvContent = null;
        target.tvReceiverName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvGiftPrice = null;
        target.payMoney = null;
        target.tvText = null;
        target.expressStatus = null;
        target.llBalance = null;
        target.llWepay = null;
        target.llAli = null;
        target.llFugou = null;
        target.llAddress = null;
        target.llEarn = null;
        target.earnPay = null;
        target.earn = null;
        target.type1 = null;
        target.type2 = null;
        target.llNote = null;
        target.etNote = null;
        target.llBottom = null;

        // Detaches the listeners, which capture the activity. After this the eight views ignore
        // taps.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBalancePay.setOnClickListener(null);
        viewBalancePay = null;
        viewWchatPay.setOnClickListener(null);
        viewWchatPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewPurchasePay.setOnClickListener(null);
        viewPurchasePay = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewEarnPay.setOnClickListener(null);
        viewEarnPay = null;
    }
}
