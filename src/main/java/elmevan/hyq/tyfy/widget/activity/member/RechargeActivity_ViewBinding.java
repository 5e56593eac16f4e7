/*
 * Eight clickable views are each found once, cast to their field type, kept in a matching view
 * field and given a debouncing listener that calls onViewClicked; five more views are only found
 * and cast. unbind, allowed once, nulls all thirteen activity fields and then detaches all eight
 * listeners.
 */
package elmevan.hyq.tyfy.widget.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmevan.hyq.tyfy.R;

/**
 * Binds RechargeActivity's views from its layout and sends the clickable ones to its click handler.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the flag for whether the binding is still live.
     */
    private RechargeActivity target;

    /**
     * Each of these eight fields is set together with its activity field in the constructor, so
     * unbind can later remove that view's listener.
     */
    private View viewBtnLeft;
    private View viewWchatPay;
    private View viewIvWechat;
    private View viewAliPay;
    private View viewBalancePay;
    private View viewBtnConfirm;
    private View viewRbBanlnce;
    private View viewRbFugou;

    /**
     * Binds against the decor view, so every id is searched across the whole window.
     */
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and appears in the exception thrown
        // when the id is not found.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        // The same found view is cast and stored, so the activity field and the listener refer to
        // one object; a view of another type makes the cast step throw.
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another one, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are found and cast in a single call and get no view field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wchat_pay, "field 'wchatPay' and method 'onViewClicked'");
        target.wchatPay = Utils.castView(view, R.id.wchat_pay, "field 'wchatPay'", CheckBox.class);
        viewWchatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WeChat icon shares onViewClicked with the wchat_pay checkbox, so the handler has to
        // tell them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        viewIvWechat = view;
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
        // btn_confirm also goes to onViewClicked; all eight listeners share that one entry point.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_under_line gets no listener, so unbind only nulls its field.
        target.llUnderLine = Utils.findRequiredViewAsType(source, R.id.ll_under_line, "field 'llUnderLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_banlnce, "field 'rbBanlnce' and method 'onViewClicked'");
        target.rbBanlnce = Utils.castView(view, R.id.rb_banlnce, "field 'rbBanlnce'", RadioButton.class);
        viewRbBanlnce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_fugou, "field 'rbFugou' and method 'onViewClicked'");
        target.rbFugou = Utils.castView(view, R.id.rb_fugou, "field 'rbFugou'", RadioButton.class);
        viewRbFugou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind throws instead of running the clearing steps twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in RechargeActivity that reads these fields gets null.
        target.btnLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.etMoney = null;
        target.wchatPay = null;
        target.ivWechat = null;
        target.aliPay = null;
        target.balancePay = null;
        target.btnConfirm = null;
        target.llUnderLine = null;
        target.rbBanlnce = null;
        target.rbFugou = null;

        // Each view field must still be non-null here, which holds because the constructor sets
        // all eight before it returns.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewWchatPay.setOnClickListener(null);
        viewWchatPay = null;
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewBalancePay.setOnClickListener(null);
        viewBalancePay = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewRbBanlnce.setOnClickListener(null);
        viewRbBanlnce = null;
        viewRbFugou.setOnClickListener(null);
        viewRbFugou = null;
    }
}
