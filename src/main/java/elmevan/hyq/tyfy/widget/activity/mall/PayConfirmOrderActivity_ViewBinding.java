/*
 * Binds a PayConfirmOrderActivity to the views of its order-confirmation layout. The constructor
 * looks up each required id under a root view, casts it to the field's declared type and assigns
 * it to the activity. For ten of those views it also installs a click listener that forwards to
 * the activity's single onViewClicked(View) method. The views that get a listener are also kept in
 * this object's own fields, so that unbind can later detach the listeners. unbind nulls the
 * target, every assigned activity field and every stored listener view, and it throws if called
 * after a previous unbind.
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

public class PayConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the view references; it is null after unbind, which guards against
     * clearing twice.
     */
    private PayConfirmOrderActivity target;

    /**
     * Each view field below holds a view that received a click listener and is kept only so unbind
     * can remove that listener; views bound without a listener are not tracked here.
     */
    private View viewBtnLeft;
    private View viewType1;
    private View viewType2;
    private View viewLlAddress;
    private View viewWchatPay;
    private View viewBalancePay;
    private View viewPurchasePay;
    private View viewSubmit;
    private View viewEarnPay;
    private View viewAliPay;

    public PayConfirmOrderActivity_ViewBinding(PayConfirmOrderActivity target) {
        // Searches from the window's decor view, so this must run after the activity's content
        // view is set; otherwise the first lookup, btn_left, fails with an exception naming the
        // field.
        this(target, target.getWindow().getDecorView());
    }

    public PayConfirmOrderActivity_ViewBinding(final PayConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fetches the view once and castView then checks it against TextView. The
        // same View object is reused for the listener and the tracking field, so the lookup is not
        // repeated.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // Every listener calls onViewClicked on the same final target, so all ten clickable views
        // share one method that must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These plain lookups bind a field without any click handling; a missing id or a view of
        // another class throws, and the message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // type1 and type2 are RadioButtons, but their clicks still go to the shared onViewClicked
        // rather than to a checked-change listener.
        view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
        target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", RadioButton.class);
        viewType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
        target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", RadioButton.class);
        viewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // recyclerView is only assigned here; its adapter and layout manager are left to the
        // activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The status id fills the field Fstatus and the ll id fills a TextView field, so field
        // names and view kinds do not follow the id naming.
        target.Fstatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'Fstatus'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        // The pay-option CheckBoxes that get listeners (wchat_pay, balance_pay, purchase_pay,
        // earn_pay, ali_pay) report clicks only; their checked state is left to the activity.
        view = Utils.findRequiredView(source, R.id.wchat_pay, "field 'wchatPay' and method 'onViewClicked'");
        target.wchatPay = Utils.castView(view, R.id.wchat_pay, "field 'wchatPay'", CheckBox.class);
        viewWchatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.balance_pay, "field 'balancePay' and method 'onViewClicked'");
        target.balancePay = Utils.castView(view, R.id.balance_pay, "field 'balancePay'", CheckBox.class);
        viewBalancePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase_pay, "field 'purchasePay' and method 'onViewClicked'");
        target.purchasePay = Utils.castView(view, R.id.purchase_pay, "field 'purchasePay'", CheckBox.class);
        viewPurchasePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // editPassword and its container llPassword are only looked up; their text and visibility
        // are left to the activity.
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llFeetype = Utils.findRequiredViewAsType(source, R.id.ll_feetype, "field 'llFeetype'", LinearLayout.class);
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", RelativeLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.earn_pay, "field 'earnPay' and method 'onViewClicked'");
        target.earnPay = Utils.castView(view, R.id.earn_pay, "field 'earnPay'", CheckBox.class);
        viewEarnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        target.llWepay = Utils.findRequiredViewAsType(source, R.id.ll_wepay, "field 'llWepay'", LinearLayout.class);
        target.llBanlance = Utils.findRequiredViewAsType(source, R.id.ll_banlance, "field 'llBanlance'", LinearLayout.class);
        target.llFugou = Utils.findRequiredViewAsType(source, R.id.ll_fugou, "field 'llFugou'", LinearLayout.class);
        // The five DropDownView fields are assigned by type only, and no listener is attached to
        // them here.
        target.wvPro = Utils.findRequiredViewAsType(source, R.id.wv_pro, "field 'wvPro'", DropDownView.class);
        target.wvCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'wvCity'", DropDownView.class);
        target.wvArea = Utils.findRequiredViewAsType(source, R.id.wv_area, "field 'wvArea'", DropDownView.class);
        target.wvShop = Utils.findRequiredViewAsType(source, R.id.wv_shop, "field 'wvShop'", DropDownView.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.wvWaiter = Utils.findRequiredViewAsType(source, R.id.wv_waiter, "field 'wvWaiter'", DropDownView.class);
        target.llChoose1 = Utils.findRequiredViewAsType(source, R.id.ll_choose1, "field 'llChoose1'", LinearLayout.class);
        target.fu = Utils.findRequiredViewAsType(source, R.id.fu, "field 'fu'", TextView.class);
        // fuPay is a CheckBox like the other pay options, but it is bound without a click
        // listener, so clicks on it do not reach onViewClicked.
        target.fuPay = Utils.findRequiredViewAsType(source, R.id.fu_pay, "field 'fuPay'", CheckBox.class);
        target.llFu = Utils.findRequiredViewAsType(source, R.id.ll_fu, "field 'llFu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", CheckBox.class);
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_ali is the final lookup. If any earlier lookup throws, the activity stays partly
        // bound, with the earlier fields set and the earlier listeners installed.
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayConfirmOrderActivity target = this.target;
        // A second unbind on the same binding fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer holds references
        // to views from the layout.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvContent = null;
        target.type1 = null;
        target.type2 = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.recyclerView = null;
        target.Fstatus = null;
        target.ll = null;
        target.note = null;
        target.payMoney = null;
        target.wchatPay = null;
        target.balance = null;
        target.balancePay = null;
        target.purchase = null;
        target.purchasePay = null;
        target.editPassword = null;
        target.llPassword = null;
        target.submit = null;
        target.llBottom = null;
        target.llFeetype = null;
        target.llFee = null;
        target.tvText = null;
        target.earn = null;
        target.earnPay = null;
        target.llEarn = null;
        target.llWepay = null;
        target.llBanlance = null;
        target.llFugou = null;
        target.wvPro = null;
        target.wvCity = null;
        target.wvArea = null;
        target.wvShop = null;
        target.llChoose = null;
        target.wvWaiter = null;
        target.llChoose1 = null;
        target.fu = null;
        target.fuPay = null;
        target.llFu = null;
        target.aliPay = null;
        target.llAli = null;

        // Listeners are removed from the tracked views because each anonymous listener captures
        // the activity; a view that outlives the activity would otherwise keep it reachable.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewType1.setOnClickListener(null);
        viewType1 = null;
        viewType2.setOnClickListener(null);
        viewType2 = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewWchatPay.setOnClickListener(null);
        viewWchatPay = null;
        viewBalancePay.setOnClickListener(null);
        viewBalancePay = null;
        viewPurchasePay.setOnClickListener(null);
        viewPurchasePay = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewEarnPay.setOnClickListener(null);
        viewEarnPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
    }
}
