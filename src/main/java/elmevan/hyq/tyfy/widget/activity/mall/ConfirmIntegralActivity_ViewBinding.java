/*
 * Looks up ConfirmIntegralActivity's views into the activity's fields: item, receiver, note,
 * totals, payment options and the password row. Clicks on the back button, the address row, the
 * submit button and the four payment checkboxes all go to its single onViewClicked. Because one
 * method receives all seven, it must tell them apart by the clicked view's id. unbind nulls every
 * field and removes the seven listeners, may run only once, and the activity must not use these
 * fields afterwards.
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
 * Binds ConfirmIntegralActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class ConfirmIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding is already released and another unbind
     * throws.
     */
    private ConfirmIntegralActivity target;

    /**
     * Each view field here keeps one click-wired view so unbind can detach its listener after the
     * activity's fields are gone.
     */
    private View viewBtnLeft;
    private View viewLlAddress;
    private View viewSubmit;
    private View viewWchatPay;
    private View viewAliPay;
    private View viewBalancePay;
    private View viewEarnPay;

    /**
     * Searches the window's decor view, so setContentView must already have run.
     */
    public ConfirmIntegralActivity_ViewBinding(ConfirmIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an error naming its description string if the id is missing or the
     * view has another type. A failure stops binding partway, leaving earlier fields set and later
     * ones null.
     */
    public ConfirmIntegralActivity_ViewBinding(final ConfirmIntegralActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as a plain View and then cast, so the field and the listener
        // share one object.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // The anonymous listener keeps target, and so the activity, reachable from the view until
        // unbind replaces it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
        // llFee is a RelativeLayout while the other rows are LinearLayouts, so changing its type
        // in the layout fails this lookup.
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", RelativeLayout.class);
        // The address row is both a field and a click target; its clicks reach onViewClicked like
        // the buttons' clicks.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFujinfen = Utils.findRequiredViewAsType(source, R.id.tv_fujinfen, "field 'tvFujinfen'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The field Fstatus is bound to R.id.status. The id and the field have different names, so
        // searching by one name does not find the other.
        target.Fstatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'Fstatus'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        // type1 and type2 are bound as RadioButtons without listeners, so any reading of their
        // state happens in the activity.
        target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
        target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
        target.llFeetype = Utils.findRequiredViewAsType(source, R.id.ll_feetype, "field 'llFeetype'", LinearLayout.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        // submit is cast to Button, so a different view type in the layout fails here.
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
        // llBanlance is bound to R.id.ll_banlance; both keep that spelling and must be changed
        // together.
        target.llBanlance = Utils.findRequiredViewAsType(source, R.id.ll_banlance, "field 'llBanlance'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
        // The four payment options are CheckBoxes, each wired to onViewClicked, and each click
        // arrives with that checkbox as the argument.
        view = Utils.findRequiredView(source, R.id.wchat_pay, "field 'wchatPay' and method 'onViewClicked'");
        target.wchatPay = Utils.castView(view, R.id.wchat_pay, "field 'wchatPay'", CheckBox.class);
        viewWchatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llWepay = Utils.findRequiredViewAsType(source, R.id.ll_wepay, "field 'llWepay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", CheckBox.class);
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balancePay' and method 'onViewClicked'");
        target.balancePay = Utils.castView(view, R.id.balance_pay, "field 'balancePay'", CheckBox.class);
        viewBalancePay = view;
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
        // editPassword and llPassword are plain lookups with no listener.
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps access to the activity after the field is cleared.
        ConfirmIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer holds the released views.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivIndex = null;
        target.ivRight = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvReceiverName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvGift = null;
        target.tvGiftPrice = null;
        target.llFee = null;
        target.llAddress = null;
        target.tvFujinfen = null;
        target.tvContent = null;
        target.payMoney = null;
        target.tvTotal = null;
        target.Fstatus = null;
        target.llBottom = null;
        target.etNote = null;
        target.type1 = null;
        target.type2 = null;
        target.llFeetype = null;
        target.llNote = null;
        target.submit = null;
        target.balance = null;
        target.llBanlance = null;
        target.tvText = null;
        target.earn = null;
        target.wchatPay = null;
        target.llWepay = null;
        target.aliPay = null;
        target.llAli = null;
        target.balancePay = null;
        target.llEarn = null;
        target.earnPay = null;
        target.editPassword = null;
        target.llPassword = null;

        // Listeners are removed through the kept view fields, since the activity's own fields are
        // already null.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewWchatPay.setOnClickListener(null);
        viewWchatPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewBalancePay.setOnClickListener(null);
        viewBalancePay = null;
        viewEarnPay.setOnClickListener(null);
        viewEarnPay = null;
    }
}
